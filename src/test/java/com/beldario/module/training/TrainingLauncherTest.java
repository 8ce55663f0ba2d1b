/*
 * Signs a user in through SharedPreferencesUtil, calls TrainingLauncher.start on a plain host
 * activity and checks what the college SDK's access check leads to: an intent for ZhcwActivity
 * carrying the user's extras, a toast, or nothing. waitForResult polls the main looper until a
 * page starts or a toast shows. The last test calls CollegeLauncher.launch directly with
 * AppConfig.apiBaseUrl changed and forwards the callback code to TrainingLauncher.handler as
 * Message.what, so the app's own handler picks the toast.
 */
package com.beldario.module.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.sdfc.host.StartApp;
import com.wh.zhcw.common.base.AppConfig;
import com.wh.zhcw.launcher.CollegeLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** T1/K1: the training platform opens through the college SDK's access check (appCheckUser). */
@RunWith(RobolectricTestRunner.class)
public class TrainingLauncherTest {

    /**
     * A field initializer, so each test gets its own host activity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only the phone varies between tests; the server's answer to the access check depends on it.
     */
    private void signIn(String phone) {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        SharedPreferencesUtil.savePhone(phone);
        SharedPreferencesUtil.saveAuthRealname("王小明");
        SharedPreferencesUtil.saveOwner("37010001");
    }

    /** Runs the main looper until the college page starts or a toast shows (up to 5 s). */
    private Intent waitForResult() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // peek leaves the intent queued, unlike getNextStartedActivity; a toast also ends the
            // wait, returning null when no page started.
            Intent next = shadowOf(host).peekNextStartedActivity();
            if (next != null || ShadowToast.getTextOfLatestToast() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void signedInUserWhoseCellTheServerKnowsOpensTheCollegePage() throws Exception {
        // T1 + K1: the training tab (or home nativeId 8) calls TrainingLauncher.start; code 0
        signIn("13800000001");
        TrainingLauncher.start(host);
        Intent page = waitForResult();
        // If nothing started, page is null and this line throws, which fails the test.
        assertEquals("com.wh.zhcw.collegesdk.ZhcwActivity", page.getComponent().getClassName());
        Bundle extras = page.getExtras();
        assertEquals(StartApp.SERVER.baseUrl() + "h5/college/", extras.getString("url"));
        assertEquals("13800000001", extras.getString("cell"));
        assertEquals("37010001", extras.getString("stationNo"));
        assertEquals("王小明", extras.getString("name"));
        assertEquals(0, extras.getInt("responseCode"));
    }

    @Test
    public void code100OpensThePlatformAtItsOwnRoot() throws Exception {
        // K1: an authorised cell not yet registered: resCode 100, the configured H5 root
        signIn("13800000003");
        TrainingLauncher.start(host);
        Intent page = waitForResult();
        assertEquals(StartApp.SERVER.baseUrl() + "h5/", page.getStringExtra("url"));
        assertEquals(100, page.getIntExtra("responseCode", -1));
    }

    @Test
    public void cellTheServerRefusesOpensNothing() throws Exception {
        // K1: 13800000002 is known but not authorised: no page and no toast
        signIn("13800000002");
        TrainingLauncher.start(host);
        // Waiting for nothing has no end condition, so all 40 rounds of about 50 ms run before the
        // checks.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codes101To103ShowTheirToastsAndOpenNothing() throws Exception {
        // 101: no phone, so the server finds the sign wrong
        signIn("");
        TrainingLauncher.start(host);
        // A toast ends the wait without a started page, so null is expected.
        assertNull(waitForResult());
        assertEquals("签名参数错误", ShadowToast.getTextOfLatestToast());

        // 102: a reply that is not the expected JSON; 103: no connection
        String[][] cases = {{StartApp.SERVER.baseUrl() + "h5/", "数据解析失败"}, {"http://127.0.0.1:1/", "网络连接失败"}};
        for (String[] c : cases) {
            // Clears the last toast so each case sees only its own, not the one left by the
            // previous case.
            ShadowToast.reset();
            // Changes the SDK's API root for the launch below: first a page on the server that is
            // not the expected JSON, then port 1 on the loopback address.
            AppConfig.apiBaseUrl = c[0];
            Bundle params = new Bundle();
            params.putString("cell", "13800000001");
            // The callback turns the SDK's code into Message.what on TrainingLauncher.handler, the
            // path by which the app shows the matching toast.
            CollegeLauncher.launch(host, params, (code, message) -> {
                android.os.Message msg = new android.os.Message();
                msg.what = code;
                TrainingLauncher.handler.sendMessage(msg);
            });
            assertNull(waitForResult());
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
