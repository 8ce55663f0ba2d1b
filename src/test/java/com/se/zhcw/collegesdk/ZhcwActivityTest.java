/*
 * Robolectric tests of the se H5 container ZhcwActivity and its JsBridge. The first test grants
 * permissions, runs SdkInit.init, opens the page with the extras JsBridge's "web" command uses and
 * waits for the WebView to be added. It then calls the bridge as page script would and reads what
 * it did: started intents, values put through SharedPrefUtil, and the ocrResult script the page
 * receives once resumed. The second test checks that PermissionManager's singleton hands each
 * permission result to the request that asked for it.
 */
package com.se.zhcw.collegesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beldario.sdfc.R;
import com.se.zhcw.common.permission.PermissionCallback;
import com.se.zhcw.common.permission.PermissionManager;
import com.se.zhcw.common.util.CryptoUtils;
import com.se.zhcw.common.util.SharedPrefUtil;
import com.se.zhcw.common.util.StringUtils;
import com.se.zhcw.init.SdkInit;
import com.se.zhcw.secretary.distinguish.OcrActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** K4: the se H5 container, opened as its own bridge opens it, and the OCR commands of its bridge. */
@RunWith(RobolectricTestRunner.class)
public class ZhcwActivityTest {

    @Test
    public void bridgeOpensOcrAndTheResultGoesBackToThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
        SdkInit.init(app);
        // K4: what JsBridge's "web" command starts
        Intent intent = new Intent(app, ZhcwActivity.class).putExtra("url", "http://portal.example/lottery")
                .putExtra("paramType", 0).putExtra("cell", "13800000001");
        ActivityController<ZhcwActivity> controller = Robolectric.buildActivity(ZhcwActivity.class, intent).setup();
        ZhcwActivity page = controller.get();
        ViewGroup holder = page.findViewById(R.id.webView);
        // The WebView joins the holder only after setup, so this polls up to 20 rounds, advancing
        // the looper clock 50 ms and sleeping 50 ms each.
        for (int i = 0; i < 20 && holder.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        WebView web = (WebView) holder.getChildAt(0);
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("zhcwclient");
        // The loaded address is the url extra plus "?username=" and the cell, then "&sign=" and
        // the md5 of the cell.
        assertEquals("http://portal.example/lottery?username=13800000001&sign=" + StringUtils.md5("13800000001"), bridge.getUrl());
        // "web" to another host opens without the user's cell and sign; the page's own host keeps them
        bridge.zhcwclientCallBack("{\"type\":\"web\",\"content\":\"http://other.example/page\"}");
        // getNextStartedActivity removes the intent it returns, so each later call reads the next
        // one started.
        Intent foreign = shadowOf(page).getNextStartedActivity();
        assertEquals("http://other.example/page", foreign.getStringExtra("url"));
        assertNull(foreign.getStringExtra("cell"));
        bridge.zhcwclientCallBack("{\"type\":\"web\",\"content\":\"http://portal.example/next\"}");
        assertEquals("13800000001", shadowOf(page).getNextStartedActivity().getStringExtra("cell"));

        // lotteryOCR$type$count opens the ticket scanner with the OCR type and the encoded count
        bridge.zhcwclientCallBack("{\"type\":\"cmd\",\"content\":\"lotteryOCR$1$5\"}");
        Intent ocr = shadowOf(page).getNextStartedActivity();
        assertEquals(OcrActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals("1", ocr.getStringExtra("ocrType"));
        // The count is compared with a fresh encodeParam of the same digits, so the test does not
        // depend on the encoding itself.
        assertEquals(CryptoUtils.encodeParam("5"), ocr.getStringExtra("ocrTotalCount"));
        // noLoginLotteryOCR$count only keeps the count
        bridge.zhcwclientCallBack("{\"type\":\"cmd\",\"content\":\"noLoginLotteryOCR$3\"}");
        // Unlike lotteryOCR, this command's outcome is read from the prefs under "defaultCount",
        // again encoded.
        assertEquals(CryptoUtils.encodeParam("3"), SharedPrefUtil.get("defaultCount", ""));

        // the OCR screens leave their result in the prefs; back on the page it is handed to the page
        SharedPrefUtil.put("ocrResult", "{\"words\":\"2020130\"}");
        // Pausing then resuming runs onResume again, where the page picks up "ocrResult";
        // OcrResultActivityTest shows the scan screen writing that key.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // it is sent at uptime 300 ms
        assertEquals("javascript:ocrResult('{\"words\":\"2020130\"}')", shadowOf(web).getLastLoadedUrl());
        // Default "x" would come back for a missing key, so "" shows the entry was overwritten
        // with an empty string after the hand-off.
        assertEquals("", SharedPrefUtil.get("ocrResult", "x"));
    }

    /** The permission requests of the SDK's screens: a result reaches only the request that asked for it. */
    @Test
    public void aPermissionResultReachesOnlyItsOwnRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        List<String> heard = new ArrayList<>();
        // Both requests are outstanding at once; the two results below arrive in the order they
        // were asked, each naming only its own permission.
        PermissionManager.getInstance().requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, heard("camera", heard));
        PermissionManager.getInstance().requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, heard("phone", heard));
        PermissionManager.getInstance().onRequestPermissionsResult(new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        PermissionManager.getInstance().onRequestPermissionsResult(new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Callbacks may be posted to the main looper, so it is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("camera denied " + Manifest.permission.CAMERA, "phone granted"), heard);
    }

    /**
     * Tags every event with the request's name, so the list shows which callback heard which
     * result, e.g. "camera denied android.permission.CAMERA".
     */
    private static PermissionCallback heard(String name, List<String> heard) {
        return new PermissionCallback() {
            @Override
            public void onPermissionDenied(String permission) {
                heard.add(name + " denied " + permission);
            }

            @Override
            public void onAllPermissionsGranted() {
                heard.add(name + " granted");
            }
        };
    }
}
