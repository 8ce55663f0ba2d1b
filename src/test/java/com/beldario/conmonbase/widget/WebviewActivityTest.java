/*
 * Tests the web page activity and the script interface it registers as "android". openPage starts
 * the page the way the app does and polls the application for the started intent, because the
 * launch finishes asynchronously. It then builds the activity from that intent, takes the
 * interface object from the WebView's shadow, and registers the test on the default EventBus.
 * Tests call interface methods either directly or through fromPage, which runs the call on a
 * thread named "JavaBridge" and rethrows any failure. They check the toolbar, dialogs, toasts,
 * loaded URLs, results, media players, events and the WeChat requests kept by ShadowWXAPIFactory.
 * The class config installs that shadow and instruments the SDK package it replaces.
 */
package com.beldario.conmonbase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beldario.conmonbase.R;
import com.beldario.conmonbase.base.BsaeEventMessage;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.widget.web.WebViewJavaScriptUitil;
import com.beldario.conmonbase.widget.web.WebviewActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** C1 the web page container and its "android" bridge; C3 its share to WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
public class WebviewActivityTest {
    /**
     * Every BsaeEventMessage posted on the default bus after registration, in posting order; tests
     * read index 0 and 1.
     */
    private final List<BsaeEventMessage> events = new ArrayList<>();
    private WebviewActivity page;
    private WebViewJavaScriptUitil android;

    /**
     * With EventBus's default POSTING mode this runs on the posting thread, so a post made during
     * a direct interface call is recorded before that call returns.
     */
    @Subscribe
    public void on(BsaeEventMessage event) {
        events.add(event);
    }

    @Before
    public void openPage() throws InterruptedException {
        // as the app opens it: StartActUtils.startActWebView → ARouter (gate on its own thread) → the page
        StartActUtils.startActWebView("http://assets.service.example/act.html?token=tk-demo-1", "活动");
        Intent started = null;
        // Up to 300 rounds of idling and a 10 ms sleep, about three seconds in all; if nothing has
        // started by then, started stays null and the test fails at the next line.
        for (int i = 0; i < 300 && started == null; i++) {
            idle();
            // The launch goes through the application context, so the intent is read from the
            // application's shadow rather than an activity's.
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, so the page has built its WebView and registered
        // the interface before the lookups below.
        ActivityController<WebviewActivity> controller = Robolectric.buildActivity(WebviewActivity.class, started).setup();
        page = controller.get();
        // The interface object the page's script would call; tests call its methods directly.
        android = (WebViewJavaScriptUitil) shadowOf(webView()).getJavascriptInterface("android");
        // Registered only after setup, so events posted while the page was being created are not
        // collected.
        EventBus.getDefault().register(this);
    }

    private android.webkit.WebView webView() {
        android.widget.FrameLayout layout = page.findViewById(R.id.webLayout);
        // The WebView is taken as the first child of webLayout, not found by id.
        return (android.webkit.WebView) layout.getChildAt(0);
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the bridge as a page does: on the WebView's bridge thread, not the main thread. */
    private void fromPage(Runnable call) throws InterruptedException {
        // An exception on the bridge thread would otherwise only reach the default handler and the
        // test would pass; the handler stores it, join waits for the thread, and it is rethrown
        // here.
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Thread bridge = new Thread(call, "JavaBridge");
        bridge.setUncaughtExceptionHandler((t, e) -> failed.set(e));
        bridge.start();
        bridge.join();
        if (failed.get() != null) {
            throw new AssertionError(failed.get());
        }
        // Idling afterwards runs whatever the call posted to the main thread, so the checks see
        // its effect.
        idle();
    }

    @Test
    public void pageLoadsAndBridgeDrivesBarDialogsAndResults() throws InterruptedException {
        // C1: the url and title the caller gave
        assertEquals("http://assets.service.example/act.html?token=tk-demo-1", shadowOf(webView()).getLastLoadedUrl());
        assertEquals("活动", ((TextView) page.findViewById(R.id.tv_bar_left)).getText().toString());
        // A title change requested from the bridge thread must show in the toolbar once the main
        // looper runs.
        fromPage(() -> android.setTitie("开奖公告"));
        assertEquals("开奖公告", ((TextView) page.findViewById(R.id.tv_bar_left)).getText().toString());
        View bar = page.findViewById(R.id.toolbar);
        // Called directly on the test thread; idling applies the visibility change either way.
        android.hiddenNav();
        idle();
        assertEquals(View.GONE, bar.getVisibility());
        android.showNav();
        idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        android.hiddenBackBtn();
        // After hiding the back button, hiddenNavNoStBar must also leave the toolbar GONE.
        android.hiddenNavNoStBar();
        idle();
        assertEquals(View.GONE, bar.getVisibility());

        android.msgTK("已保存");
        assertEquals("已保存", dialogText(R.id.dialog_two_miaoshu));
        android.chooseTK("确定删除？");
        // The confirm dialog's right button makes the page run its script by loading
        // "javascript:del()".
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_bt_rigt).performClick();
        assertEquals("javascript:del()", shadowOf(webView()).getLastLoadedUrl());
        android.showCommendNumberDialog("荐号 01 02 03");
        idle();
        // The left button of the recommendation dialog only toasts the cancel text.
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_bt_left).performClick();
        assertEquals("取消荐号", ShadowToast.getTextOfLatestToast());
        // With "2" as its first argument, the second argument shows as the description of the
        // two-button dialog.
        android.showSubmitDialog("2", "本期已截止");
        idle();
        assertEquals("本期已截止", dialogText(R.id.dialog_two_miaoshu));

        fromPage(android::loading);
        // The same Dialog instance is kept, so removeLoading is checked to dismiss exactly that
        // dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("玩命加载中...", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
        fromPage(android::removeLoading);
        assertFalse(loading.isShowing());

        // Traced values: signRemind("1") leaves getJPushInt at 2, and signRemind("0") then leaves
        // it at 3.
        android.signRemind("1");
        assertEquals(2, page.getJPushInt());
        android.signRemind("0");
        assertEquals(3, page.getJPushInt());

        // The number must come back as a tel: URI on the started intent.
        android.callPhone("053112345");
        assertEquals("tel:053112345", shadowOf(page).getNextStartedActivity().getDataString());

        // the choose callback: an empty location sends nothing back; a full one returns all four
        android.getShooseValue("", "117.1", "36.6", "x");
        idle();
        // An empty first argument sets no result and leaves the page open.
        assertFalse(page.isFinishing());
        android.getShooseValue("济南市历下区", "117.12", "36.65", "泉城路1号");
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        // The fourth argument goes back under "specific_address" and the third under "latitude"; a
        // valid call also finishes the page.
        assertEquals("泉城路1号", result.getStringExtra("specific_address"));
        assertEquals("36.65", result.getStringExtra("latitude"));
        assertTrue(page.isFinishing());
    }

    // rule: a link on the page's own host loads in the page; a link to another site leaves the bridge page
    @Test
    public void linkToAnotherSiteLeavesTheBridgePage() {
        android.webkit.WebViewClient client = shadowOf(webView()).getWebViewClient();
        // A link on the page's own host returns true and is loaded into the same WebView by the
        // page itself.
        assertTrue(client.shouldOverrideUrlLoading(webView(), "http://assets.service.example/next.html"));
        assertEquals("http://assets.service.example/next.html", shadowOf(webView()).getLastLoadedUrl());
        // A link to another host also returns true, but the WebView's URL stays unchanged and an
        // ACTION_VIEW intent for the link is started instead.
        assertTrue(client.shouldOverrideUrlLoading(webView(), "http://other.example/x.html"));
        assertEquals("http://assets.service.example/next.html", shadowOf(webView()).getLastLoadedUrl());
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://other.example/x.html", out.getDataString());
    }

    @Test
    public void getShooseValuesReturnsIdAsLongitudeAndNameAsLatitude() {
        // The second argument comes back under "longitude" and the third under "latitude"; the
        // first argument is not checked.
        android.getShooseValues("site", "88", "历下站点");
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("88", result.getStringExtra("longitude"));
        assertEquals("历下站点", result.getStringExtra("latitude"));
    }

    @Test
    public void playmusicPlaysTheAssetAndStopmusicPausesIt() throws Exception {
        // the host decodes no audio: every source the app opens plays for one second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A non-game asset plays on the field named commenPlayer.
        android.playmusic("fcdjl_bg.mp3");
        MediaPlayer player = player("commenPlayer");
        assertNotNull(player);
        assertTrue(player.isPlaying());
        // stopmusic("0") pauses the common player, and the playmusic that follows stays silent;
        // stopmusic("1") below lets playback start again.
        android.stopmusic("0");
        assertFalse(player.isPlaying());
        android.playmusic("fcdjl_bg.mp3"); // muted: nothing restarts
        assertFalse(player.isPlaying());
        // the game pages' sounds: a background loops on its own player, a result plays once on another
        android.stopmusic("1");
        // The jwyj background asset goes to bgPlayer with looping on; the msyj result asset goes
        // to winningResultPlayer.
        android.playmusic("jwyj_bg.mp3");
        assertTrue(player("bgPlayer").isPlaying());
        assertTrue(player("bgPlayer").isLooping());
        android.playmusic("msyj_win.mp3");
        assertTrue(player("winningResultPlayer").isPlaying());
        android.back(); // no page history: audio released, page closed with 1005
        idle();
        // After back, the common player field must be null, besides the page closing with result
        // code 1005.
        assertNull(player("commenPlayer"));
        assertEquals(1005, shadowOf(page).getResultCode());
    }

    /**
     * Reads the page's private MediaPlayer field by name through reflection; a null field gives
     * null.
     */
    private MediaPlayer player(String name) throws Exception {
        Field field = WebviewActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (MediaPlayer) field.get(page);
    }

    @Test
    public void popToNavVCAndIntegralTaskRouteByNativeId() {
        // nativeId 15 switches the main screen to tab 0; integralTask (type -3) also closes the page
        android.popToNavVC("15");
        // popToNavVC("15") posts an event with code 1 and data 0 and leaves the page open.
        assertEquals(1, events.get(0).getCode());
        assertEquals(0, events.get(0).getData());
        assertFalse(page.isFinishing());
        // For this JSON with nativeId "19", the second event carries data 4 and the page finishes.
        android.integralTask("{\"type\":0,\"nativeId\":\"19\"}");
        assertEquals(4, events.get(1).getData());
        assertTrue(page.isFinishing());
    }

    @Test
    public void showIntegralAlertShowsTheBannerDialog() {
        // A JSON list with one item must open a showing dialog that contains a banner view; its
        // close image then dismisses it.
        android.showIntegralAlert("{\"items\":[{\"img\":\"http://img.example/1.png\",\"type\":0,\"nativeId\":\"15\"}]}");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.banner));
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openSignScanCameraWithoutPermissionOnlyToasts() {
        // The test grants no camera permission, so the call only toasts camera_no and the "zing"
        // preference still reads 0.
        android.openSignScanCamera("s1", "0", "a", "t");
        assertEquals(page.getString(R.string.camera_no), ShadowToast.getTextOfLatestToast());
        assertEquals(0, SharedPreferencesUtil.getInstance().getPreferences("zing", 0));
    }

    @Test
    public void callWechatStartsWeChatsLauncher() {
        // the device has WeChat installed: its launcher activity answers MAIN/LAUNCHER
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registers the launcher activity with a MAIN filter carrying the LAUNCHER and DEFAULT
        // categories, so package manager queries resolve it.
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        android.callWechat();
        // The launch is read from the application's shadow, like the page launch in openPage.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void wxShareWebSendsTheWebpageToMoments() {
        // C3: the share sheet's right item sends a WXWebpageObject to the timeline scene
        ShadowWXAPIFactory.SENT.clear();
        android.wxShareWeb("http://assets.service.example/share.html", "福彩活动", "快来参加");
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // In this share sheet the share_cet item is hidden; share_right sends the request and
        // closes the sheet.
        assertEquals(View.GONE, sheet.findViewById(R.id.share_cet).getVisibility());
        sheet.findViewById(R.id.share_right).performClick();
        assertFalse(sheet.isShowing());
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXAPIFactory.SENT.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("http://assets.service.example/share.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("福彩活动", req.message.title);
        assertEquals("快来参加", req.message.description);
        // The thumbnail must be non-empty and at most 32 * 1024 = 32768 bytes.
        assertTrue(req.message.thumbData.length > 0 && req.message.thumbData.length <= 32 * 1024);
        // the cancel item sends nothing
        android.wxShareWeb("http://a/b", "t", "d");
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_cancle).performClick();
        // The cancel item adds nothing, so the count stays at the single request above.
        assertEquals(1, ShadowWXAPIFactory.SENT.size());
    }
}
