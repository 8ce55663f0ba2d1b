package com.beldario.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.beldario.conmonbase.base.BsaeEventMessage;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.widget.NoTouchViewPager;
import com.beldario.module.main.activity.LoginActivity;
import com.beldario.module.main.fragment.FucaiDajleFragment;
import com.beldario.sdfc.R;
import com.beldario.sdfc.host.StartApp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The training (M24), information (M25) and "me" (M26) tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private static MainActivity main() {
        SharedPreferencesUtil.getInstance().putPreferences("onemain", "2");
        Ui.locationAllowed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoTouchViewPager pager = main.findViewById(R.id.viewPager_main);
        assertTrue(Ui.until(() -> pager.getAdapter() != null));
        return main;
    }

    private static void show(MainActivity main, int code, Object data) {
        NoTouchViewPager pager = main.findViewById(R.id.viewPager_main);
        EventBus.getDefault().post(new BsaeEventMessage(code, data));
        Ui.until(() -> pager.getCurrentItem() == 1);
    }

    // M24: the training page loads its web address; a load error shows the retry view, which loads it again
    @Test
    public void trainingPageLoadsAndRetries() {
        MainActivity main = main();
        FucaiDajleFragment training = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            training = f instanceof FucaiDajleFragment ? (FucaiDajleFragment) f : training;
        }
        WebView web = training.getView().findViewById(R.id.x5WebView);
        String page = com.beldario.conmonbase.http.BaseApiUrl.BASEURL_WEB + "lottery-service-index/activity/index.html";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", page);
        View retry = training.getView().findViewById(R.id.empty_retry_view);
        assertEquals(View.VISIBLE, retry.getVisibility());
        Ui.click(retry);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    // M25: event code 1 opens the information tab with its search box and sub-tabs
    @Test
    public void informationTabHostsItsPages() {
        MainActivity main = main();
        show(main, 1, 0);
        assertTrue(Ui.until(() -> Ui.screen(main).contains("搜索资讯、视频")));
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(5, tabs.getTabCount());
    }

    // M26: a signed-in user sees the profile and points; signed out, the header row opens login
    @Test
    public void meTabShowsProfileOrLogin() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        MainActivity main = main();
        assertTrue(Ui.until(() -> Ui.screen(main).contains("福彩小王")));
        // the seed's 120 points, plus any that other tests' reading time earned this user
        String points = ((android.widget.TextView) main.findViewById(R.id.integral)).getText().toString();
        assertTrue(points, Integer.parseInt(points) >= 120);
        assertEquals("13800000001", SharedPreferencesUtil.getInstance().getPreferences("phone", ""));
        // 积分商城: the page address with the token once (the one the profile last handed out)
        Ui.nextStartedOrNull(main);
        Ui.click(main.findViewById(R.id.ll_integral));
        assertEquals(StartApp.SERVER.baseUrl() + "h5/integral.html?token=" + SharedPreferencesUtil.getToken(),
                Ui.nextStarted(main).getStringExtra("url"));

        SharedPreferencesUtil.saveToken("");
        MainActivity out = main();
        Ui.nextStartedOrNull(out);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a person's next tap
        Ui.click(out.findViewById(R.id.user_titlell));
        assertEquals(LoginActivity.class.getName(), Ui.target(Ui.nextStarted(out)));
        assertTrue(Ui.texts(out.findViewById(R.id.user_titlell)).contains("点击登录"));
    }
}
