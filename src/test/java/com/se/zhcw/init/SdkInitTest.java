/*
 * One Robolectric test of the se SDK against its server. It runs SdkInit.init on a host activity,
 * then startWithJson with a bet JSON, and awaits the callback by idling the main looper up to 100
 * times with 50 ms sleeps. After that, HttpHelper's calls are checked as soon as they return,
 * since their callbacks run on the calling thread.
 */
package com.se.zhcw.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.se.zhcw.common.http.HttpHelper;
import com.beldario.sdfc.host.StartApp;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** K3: the se SDK's init, its JSON business call and HttpHelper, against the server's se packets. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

    @Test
    public void startWithJsonAnswersOnTheUiThreadAndHttpHelperPostsPackets() throws Exception {
        // K3: init, then the call X2 makes (busiCode 13010120)
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SdkInit.init(host);
        Bundle json = new Bundle();
        json.putString("json", "{\"issueName\":\"第2020130期\",\"betList\":[{\"preNumS\":\"01,05,12,18,23,30\",\"postNumS\":\"06\",\"times\":\"1\"}]}");
        AtomicReference<String> answer = new AtomicReference<>();
        // The callback appends " ui" or " bg" by comparing the current looper with the main one,
        // so the second assertion proves it ran on the UI thread.
        SdkInit.startWithJson(host, json, (code, msg) -> answer.set(code + " " + msg
                + (Looper.myLooper() == Looper.getMainLooper() ? " ui" : " bg")));
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(answer.get(), answer.get().startsWith("0 {"));
        assertTrue(answer.get(), answer.get().contains("\"totalMoney\":5000000") && answer.get().endsWith(" ui"));

        // postJsonWithBusiness (13010121 carries the OCR text in strBefore), on the caller's thread
        AtomicReference<String> ocr = new AtomicReference<>();
        HttpHelper.postJsonWithBusiness("13010121", "2020129\n03 09 14 20 27 32 11", "", (code, msg) -> ocr.set(code + " " + msg));
        assertTrue(ocr.get(), ocr.get().startsWith("0 ") && ocr.get().contains("\"issueName\":\"2020129\""));

        // an unknown business code is the server's refusal; a wrong address is 103
        AtomicReference<Integer> refused = new AtomicReference<>();
        HttpHelper.postRawBody("99999999", "{}", (code, msg) -> refused.set(code));
        // An unknown busiCode still reaches the server, which answers with code 1.
        assertEquals(Integer.valueOf(1), refused.get());
        assertEquals(200, HttpHelper.pingUrl(StartApp.SERVER.baseUrl() + "h5/college/"));
        // Nothing listens on port 1 of the loopback address, so the connection fails and pingUrl
        // returns 103 rather than an HTTP status.
        assertEquals(103, HttpHelper.pingUrl("http://127.0.0.1:1/"));
    }
}
