/*
 * Robolectric tests of the college H5 container ZhcwActivity and its WebViewJsBridge. The @Before
 * grants four permissions, runs CollegeLauncher.init and opens the page with the extras
 * CollegeLauncher passes. It waits until the WebView exists and has loaded an address, then keeps
 * the page, the WebView and the bridge in fields. Each test sends the bridge the JSON {type,
 * content} a page would send and checks the outcome: a started activity, a broadcast, a toast, a
 * finished page or a saved file. The last test checks that PermissionManager routes each result to
 * its own request.
 */
package com.wh.zhcw.collegesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beldario.sdfc.R;
import com.beldario.sdfc.host.StartApp;
import com.pelvador.uilibs.Param;
import com.wh.zhcw.common.permission.PermissionCallback;
import com.wh.zhcw.common.permission.PermissionManager;
import com.wh.zhcw.common.util.HashUtil;
import com.wh.zhcw.launcher.CollegeLauncher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** K2: the college H5 container and its JavaScript bridge "zhcwclient", called as a page would. */
@RunWith(RobolectricTestRunner.class)
public class ZhcwActivityTest {

    private ZhcwActivity page;
    private WebView web;
    private WebViewJsBridge bridge;

    /**
     * Polls at most 100 rounds, advancing the looper clock 50 ms and sleeping 50 ms each; on
     * timeout it simply returns.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Before
    public void openAsCollegeLauncherDoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CollegeLauncher.init(app);
        Bundle b = new Bundle();
        b.putString("url", StartApp.SERVER.baseUrl() + "h5/college/");
        b.putInt("paramType", 0);
        b.putString("cell", "13800000001");
        b.putInt("responseCode", 0);
        b.putString("stationNo", "37010001");
        b.putString("name", "王小明");
        page = Robolectric.buildActivity(ZhcwActivity.class, new Intent(app, ZhcwActivity.class).putExtras(b)).setup().get();
        ViewGroup holder = page.findViewById(R.id.webView);
        // Waiting for a loaded address as well as the child matters because the page loads only
        // after a ping.
        await(() -> holder.getChildCount() > 0 && shadowOf((WebView) holder.getChildAt(0)).getLastLoadedUrl() != null);
        web = (WebView) holder.getChildAt(0);
        bridge = (WebViewJsBridge) shadowOf(web).getJavascriptInterface("zhcwclient");
    }

    @Test
    public void pageLoadsWithTheUsersParametersAndOpensFurtherPages() throws Exception {
        // K2: after the ping the page loads with username, sign=md5(cell) and the common parameters
        String url = shadowOf(web).getLastLoadedUrl();
        // Built as base + "h5/college/?username=" + cell + "&sign=" + md5(cell) + "&code=" +
        // responseCode + "&stationNo=" + stationNo + "&name="; the name's form is left unchecked
        // between these two assertions.
        assertTrue(url, url.startsWith(StartApp.SERVER.baseUrl() + "h5/college/?username=13800000001&sign="
                + HashUtil.md5("13800000001") + "&code=0&stationNo=37010001&name="));
        assertTrue(url, url.endsWith("&from=client&src=0301001003"));

        // webwindowRotate opens another ZhcwActivity for a page on the same host, carrying the
        // cell and a true "webwindowRotate" flag.
        bridge.zhcwclientCallBack("{\"type\":\"webwindowRotate\",\"content\":\"" + StartApp.SERVER.baseUrl() + "h5/lesson\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ZhcwActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("cell"));
        assertTrue(next.getBooleanExtra("webwindowRotate", false));
    }

    @Test
    public void dollarSeparatedCommandsReachTheirTargets() throws Exception {
        // videoLearning$type$watchId$liveType$room$title$nick opens the lesson with its Param
        bridge.zhcwclientCallBack("{\"type\":\"cmd\",\"content\":\"videoLearning$1$w-88$stu_1$room-1$第一课$小王\"}");
        // peek leaves the intent queued, so the get on the next line still returns it.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent watch = shadowOf(page).getNextStartedActivity();
        Param param = (Param) watch.getSerializableExtra("param");
        assertEquals("w-88", param.watchId);
        assertEquals("第一课", param.filters.get(0));
        assertEquals(2, watch.getIntExtra("type", 0));

        Thread.sleep(850); // the bridge ignores a command within 0.8 s of the last
        // watchGradeCallback$0 broadcasts the video_grade_result action with resCode "0", the
        // action WatchActivityTest shows WatchActivity reacting to.
        bridge.zhcwclientCallBack("{\"type\":\"cmd\",\"content\":\"watchGradeCallback$0\"}");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // findFirst().get() throws when no such broadcast was sent, which fails the test.
        Intent grade = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.wh.zhcw.collegesdk.video_grade_result".equals(i.getAction())).findFirst().get();
        assertEquals("0", grade.getStringExtra("resCode"));

        Thread.sleep(850);
        bridge.zhcwclientCallBack("{\"type\":\"cmd\",\"content\":\"webclose\"}");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(page.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore decodes the saved picture with ImageDecoder
    public void saveImageStoresThePicture() throws Exception {
        // DCIM is created first because the file count below is read from it; a missing folder
        // would make listFiles return null.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the Base64 free of line breaks, which a JSON string must not contain raw.
        bridge.zhcwclientCallBack("{\"type\":\"saveImage\",\"content\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The PNG sent is stored as exactly one .jpg file.
        assertEquals(1, dcim.listFiles((d, n) -> n.endsWith(".jpg")).length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: bytes that are no picture give no bitmap
    public void saveImageWithUnreadableDataReportsFailure() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        // The bytes of "no picture" decode to no bitmap, so the bridge toasts 保存失败 instead of
        // 保存成功.
        bridge.zhcwclientCallBack("{\"type\":\"saveImage\",\"content\":\""
                + Base64.encodeToString("no picture".getBytes(), Base64.NO_WRAP) + "\"}");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /** The permission requests of the SDK's page: a result reaches only the request that asked for it. */
    @Test
    public void aPermissionResultReachesOnlyItsOwnRequest() {
        // This overrides the grants made in @Before, so neither request can be met without a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        List<String> heard = new ArrayList<>();
        PermissionManager.getInstance().requestPermissions(page, new String[]{Manifest.permission.CAMERA}, heard("camera", heard));
        PermissionManager.getInstance().requestPermissions(page, new String[]{Manifest.permission.READ_PHONE_STATE}, heard("phone", heard));
        PermissionManager.getInstance().onRequestPermissionsResult(new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        PermissionManager.getInstance().onRequestPermissionsResult(new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("camera denied " + Manifest.permission.CAMERA, "phone granted"), heard);
    }

    /**
     * Records each event with the request's name, so the assertion shows which callback heard
     * which result.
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
