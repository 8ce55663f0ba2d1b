/*
 * Robolectric tests for the main shell and its helpers: the tab pager, the first-use overlay, the
 * splash image download, the back-key exit dialog, EventBus tab switching, the InitIntentService
 * that prebuilds tab fragments, the WeChat callback screen and the push receiver. Nothing is
 * driven through real system services; each effect is read back through Robolectric shadows as
 * started services, started activities and toasts, or through values left in
 * SharedPreferencesUtil. The startedService helper consumes the shadow queue of started services,
 * so the order in which a test reads it matters.
 */
package com.beldario.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.beldario.conmonbase.base.BsaeEventMessage;
import com.beldario.conmonbase.receiver.MyReceiver;
import com.beldario.conmonbase.service.DownLoadService;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.widget.NoTouchViewPager;
import com.beldario.conmonbase.widget.web.WebviewActivity;
import com.beldario.module.main.activity.LoginActivity;
import com.beldario.sdfc.InitIntentService;
import com.beldario.sdfc.MainApp;
import com.beldario.sdfc.R;
import com.beldario.sdfc.host.StartApp;
import com.beldario.sdfc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main shell (S5), the prebuilt tabs (S6), the WeChat callback (S7) and the push receiver (S8). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Pops started services off the application's shadow queue until one of the given class
     * appears. Services of other classes are discarded on the way, so a later call cannot see
     * them. The result is null once the queue runs dry.
     */
    private static Intent startedService(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        return null;
    }

    // S5: four tabs, the first-use overlay, the new splash image handed to DownLoadService, the exit dialog
    @Test
    public void mainShowsTabsOverlaySplashDownloadAndExitDialog() {
        Ui.locationAllowed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoTouchViewPager pager = main.findViewById(R.id.viewPager_main);
        assertTrue(Ui.until(() -> pager.getAdapter() != null));
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(Ui.screen(main).contains("首页|资讯视频|培训云平台|我的"));

        View stepOne = main.findViewById(R.id.ll_guide_one_ll);
        assertTrue(stepOne.isShown());
        Ui.click(stepOne);
        assertFalse(stepOne.isShown());
        assertTrue(main.findViewById(R.id.ll_guide_two_ll).isShown());

        // The download service can start after the screen is built, so it is awaited rather than
        // read once. Its extras carry the image name and an address under the server base.
        Intent download = Ui.await(() -> startedService(DownLoadService.class));
        assertEquals("splash-2020-11", download.getStringExtra("download_name"));
        assertEquals(StartApp.SERVER.baseUrl() + "img/splash.png", download.getStringExtra("download_url"));

        // Back on the main screen reports false from onKeyDown; the exit confirmation dialog is
        // the visible result.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(Ui.dialog().contains("您确定退出当前应用吗？"));
    }

    // S5 rule: EventBus codes switch the tab; code 3 (training) without a token opens login and keeps the tab
    @Test
    public void eventCodesSwitchTabs() {
        Ui.locationAllowed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoTouchViewPager pager = main.findViewById(R.id.viewPager_main);
        assertTrue(Ui.until(() -> pager.getAdapter() != null));

        // Code 19 with data 1 moves to tab 1 and code 0 moves back to tab 0. Code 42 with data 3
        // must leave tab 0 unchanged.
        EventBus.getDefault().post(new BsaeEventMessage(19, 1));
        Ui.until(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
        EventBus.getDefault().post(new BsaeEventMessage(0));
        Ui.until(() -> pager.getCurrentItem() == 0);
        assertEquals(0, pager.getCurrentItem());
        EventBus.getDefault().post(new BsaeEventMessage(42, 3));
        // The condition never holds, so the assertion after it runs only once that wait is over,
        // which gives any late tab switch from code 42 its chance to show.
        Ui.until(() -> false);
        assertEquals(0, pager.getCurrentItem());

        // No token is saved in this test, so code 3 starts login and the pager stays on tab 0.
        EventBus.getDefault().post(new BsaeEventMessage(3));
        assertEquals(LoginActivity.class.getName(), Ui.target(Ui.nextStarted(main)));
        assertEquals(0, pager.getCurrentItem());
    }

    // S6: the application asks InitIntentService to prebuild the five tab fragments
    @Test
    public void initServicePrebuildsTheTabFragments() {
        // The application starts this service while it is created, so it already waits in the
        // queue when the test begins.
        Intent init = startedService(InitIntentService.class);
        assertNotNull("MainApp did not start InitIntentService", init);
        assertEquals("com.hjc.helloworld.action.INIT", init.getAction());
        // Runs the service once with flags 0 and start id 1.
        Robolectric.buildService(InitIntentService.class, init).create().startCommand(0, 1);
        MainApp app = MainApp.getMainApp();
        // The user fragment is awaited first; the other four are only checked after it is set.
        assertTrue(Ui.until(() -> app.userFragment != null));
        assertNotNull(app.homeFragment);
        assertNotNull(app.informationFragment);
        assertNotNull(app.gameFragment);
        assertNotNull(app.interactionFragment);
    }

    // S7: WeChat's auth result stores the code, its share result stores 1 or 0; both close the screen
    @Test
    public void weChatCallbackStoresCodeAndShareResult() {
        WXEntryActivity auth = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wx-openid-1001";
        auth.onResp(granted);
        assertEquals("wx-openid-1001", SharedPreferencesUtil.getInstance().getPreferences("weChar_code", ""));
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isFinishing());

        WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        share.onResp(cancelled);
        // The default -1 keeps "never stored" apart from the 0 a cancelled share stores.
        assertEquals(0, SharedPreferencesUtil.getInstance().getPreferences("share", -1));
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        share.onResp(shared);
        assertEquals(1, SharedPreferencesUtil.getInstance().getPreferences("share", -1));
        assertTrue(share.isFinishing());
    }

    // S8: an opened push of type 1 shows its page with the token; without a token nothing opens
    @Test
    public void openedPushShowsItsPageWhenSignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        String page = StartApp.SERVER.baseUrl() + "h5/notice/2020130.html";
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1\",\"name\":\"开奖公告\",\"url\":\"" + page + "\"}");
        // Delivered by a direct call while no token is saved, the push must start nothing.
        new MyReceiver().onReceive(app, push);
        assertNull(Ui.startedNow(null));

        SharedPreferencesUtil.saveToken("tk-demo-1");
        // After the token is saved, the same push goes out as a broadcast instead of a direct
        // receiver call.
        app.sendBroadcast(push);
        Intent web = Ui.nextStarted(null);
        assertEquals(WebviewActivity.class.getName(), Ui.target(web));
        // The page address is kept as a prefix, and the token must appear somewhere in the address
        // that is opened.
        assertTrue(web.getStringExtra("url").startsWith(page));
        assertTrue(web.getStringExtra("url").contains("tk-demo-1"));
        assertEquals("开奖公告", web.getStringExtra("title"));
    }
}
