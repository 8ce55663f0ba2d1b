package com.beldario.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.beldario.conmonbase.base.BsaeEventMessage;
import com.beldario.conmonbase.config.api.ApiUrls;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.util.JumpIdActUitil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.widget.web.WebviewActivity;
import com.beldario.module.interaction.LuckyLotteryActivity;
import com.beldario.module.main.activity.MoreActivity;
import com.beldario.module.main.activity.ShopRecomActivity;
import com.beldario.sdfc.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab: feed (M1), nativeId routing (M2), update check (M3), draw card (M4), stations (M5), mall (M6). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private MainActivity home() {
        SharedPreferencesUtil.getInstance().putPreferences("onemain", "2");   // first-use overlay already seen
        Ui.locationAllowed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("home feed did not load", Ui.until(() -> Ui.screen(main).contains("站点编号:37010001")));
        return main;
    }

    // M1: banners, horn, the first app group, the draw card, stations and the unread badge of a signed-in user
    @Test
    public void homeFeedShowsEverySection() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        MainActivity main = home();
        String screen = Ui.screen(main);
        assertTrue(screen.contains("恭喜济南历下区福彩站中出双色球一等奖！"));
        assertTrue(screen.contains("开奖查询|站点推荐|新手专区|政策法规"));
        assertFalse(screen.contains("精彩活动"));   // only the first group shows on home
        assertTrue(screen.contains("幸运站点") && screen.contains("附近站点"));
        assertTrue(Ui.until(() -> main.findViewById(R.id.home_titleMsg).isShown()));
        String badge = ((android.widget.TextView) main.findViewById(R.id.home_titleMsg)).getText().toString();
        assertTrue(badge, badge.matches("[1-9]\\d*"));   // unread messages of tk-demo-1
    }

    // M2: a grid item opens its screen by nativeId (6: recommended stations)
    @Test
    public void gridItemOpensItsScreen() {
        MainActivity main = home();
        Ui.nextStartedOrNull(main);
        assertTrue(Ui.tap(main.getWindow().getDecorView(), "站点推荐"));
        assertEquals(ShopRecomActivity.class.getName(), Ui.target(Ui.nextStarted(main)));
    }

    // M15: 更多 in the home's app group lists every app group the home feed sent after the first one
    @Test
    public void moreAppsShowsTheGroupsOfTheHomeFeed() {
        MainActivity main = home();
        Ui.nextStartedOrNull(main);
        assertTrue(Ui.tap(main.getWindow().getDecorView(), "更多"));
        Intent open = Ui.nextStarted(main);
        assertEquals(MoreActivity.class.getName(), Ui.target(open));
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, open).setup().get();
        assertTrue(Ui.until(() -> Ui.screen(more).contains("互动娱乐|精彩活动|大屏上墙|推荐号码")));
        assertFalse("the home's own group is not repeated", Ui.screen(more).contains("常用应用"));
    }

    // M2 rule: event ids post the tab event with the item's index; -2/-3 close the caller, -1 keeps it
    @Test
    public void eventNativeIdsPostTabEventsAndCloseOnlyFromSubScreens() {
        Sink sink = new Sink();
        List<BsaeEventMessage> got = sink.got;
        EventBus.getDefault().register(sink);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        APPItemBean news = new APPItemBean();
        news.setNativeId("17");
        news.setIndex(2);
        JumpIdActUitil.startActId(host, news, -1);
        assertEquals(19, got.get(0).getCode());
        assertEquals(2, got.get(0).getData());
        assertFalse(host.isFinishing());
        JumpIdActUitil.startActId(host, news, -2);
        assertTrue(host.isFinishing());

        APPItemBean web = new APPItemBean();
        web.setNativeId("0");
        web.setType(1);
        web.setName("活动");
        web.setUrl("http://example.test/a.html?x=1");
        SharedPreferencesUtil.saveToken("tk-demo-1");
        JumpIdActUitil.startActId(host, web, -1);
        Intent opened = Ui.nextStarted(host);
        assertEquals(WebviewActivity.class.getName(), Ui.target(opened));
        assertEquals("http://example.test/a.html?x=1&token=tk-demo-1", opened.getStringExtra("url"));
        EventBus.getDefault().unregister(sink);
    }

    // M3: the first load checks the version and offers the update
    @Test
    public void firstLoadOffersTheNewVersion() {
        home();
        assertTrue(Ui.until(() -> dialogs().contains("请升级到1.0.1版本")));
    }

    // M4: the latest-draw card shows the issue and the balls; without a token a tap asks for login, with one it opens the lucky draw
    @Test
    public void drawCardShowsLatestDraw() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        MainActivity main = home();
        assertTrue(Ui.until(() -> Ui.screen(main).contains("双色球第2020130期开奖数据")));
        android.support.v7.widget.RecyclerView balls = main.findViewById(R.id.home_text_ll);
        assertEquals(7, balls.getAdapter().getItemCount());   // six red balls and the blue one
        Ui.nextStartedOrNull(main);
        assertTrue(Ui.tap(main.getWindow().getDecorView(), "双色球第2020130期开奖数据"));
        assertEquals(LuckyLotteryActivity.class.getName(), Ui.target(Ui.nextStarted(main)));
    }

    // M5: lucky and nearby station lists; a station opens its detail page
    @Test
    public void stationListsAndDetail() {
        MainActivity main = home();
        View nearby = main.findViewById(R.id.home_nearbyshop);
        Ui.click(nearby);
        assertTrue(Ui.screen(main), Ui.until(() -> Ui.screen(main).contains("当前人气值: ")));
        Ui.nextStartedOrNull(main);
        assertTrue(Ui.tap(main.getWindow().getDecorView(), "站点编号:37010001"));
        Intent detail = Ui.nextStarted(main);
        assertEquals(WebviewActivity.class.getName(), Ui.target(detail));
        assertTrue(detail.getStringExtra("url").startsWith(ApiUrls.SHOP_DETAIL_URL + "S001&token="));
        assertEquals("店铺详情", detail.getStringExtra("title"));
    }

    // M6: the points mall opens with the token
    @Test
    public void pointsMallOpensWithToken() {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        MainActivity main = home();
        Ui.nextStartedOrNull(main);
        Ui.click(main.findViewById(R.id.ll_home_login));
        Intent mall = Ui.nextStarted(main);
        assertEquals(WebviewActivity.class.getName(), Ui.target(mall));
        assertEquals(ApiUrls.POINTS_MALL_URL + "?token=tk-demo-1", mall.getStringExtra("url"));
        assertEquals("积分商城", mall.getStringExtra("title"));
    }

    public static class Sink {
        final List<BsaeEventMessage> got = new ArrayList<>();

        @Subscribe
        public void on(BsaeEventMessage m) {
            got.add(m);
        }
    }

    private static String dialogs() {
        StringBuilder all = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                all.append(Ui.texts(d.getWindow().getDecorView())).append('|');
            }
        }
        return all.toString();
    }
}
