/*
 * Drives the main module's content activities under Robolectric, usually with a token saved so
 * requests go out signed in, and waits with ScreenProbe.until until server data reaches the screen
 * before asserting on the shown texts. Some tests also read the server directly over HTTP
 * (pageViews, integral) and compare a value read before the screen opened with one read after, so
 * they check only the change the screen itself caused. The share-chances test checks
 * HomeShareNumActivity's input rules with asserts placed straight after setText, with no looper
 * run between.
 */
package com.beldario.module.main.activity;

import static com.beldario.module.main.activity.ScreenProbe.server;
import static com.beldario.module.main.activity.ScreenProbe.texts;
import static com.beldario.module.main.activity.ScreenProbe.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.R;
import com.beldario.module.main.bean.PolicyLawTitleBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** M15–M17 and M19–M21: the main module's content screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainContentScreensTest {

    /**
     * Visible TextView texts under the decor view, in layout order; containsAll below ignores that
     * order, and ScreenProbe skips any view whose own visibility is not VISIBLE.
     */
    private static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Throws if the body is not a JSON object; the *Quiet wrappers turn that into -1 so a polling
     * lambda keeps waiting instead of failing.
     */
    private static JsonObject data(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    // M16: the newcomer zone lists articles and videos (with their length)
    @Test
    public void newcomerZoneListsArticlesAndVideos() throws Exception {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        Activity a = Robolectric.buildActivity(NoviceActivity.class).setup().get();
        // until returns after its rounds whether or not the text appeared, so the assertion below
        // is what fails a test whose data never arrives.
        until(() -> screen(a).contains("03:12"));
        assertTrue(screen(a).containsAll(java.util.Arrays.asList("三分钟学会双色球", "03:12", "如何兑奖")));
    }

    // M17: policies and laws: banner and sections, then a section's full list in the "more" tabs
    @Test
    public void policiesAndLawsWithSectionsAndMoreTabs() throws Exception {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        Activity a = Robolectric.buildActivity(PolicyLawActivity.class).setup().get();
        until(() -> screen(a).contains("政策解读"));
        assertTrue(screen(a).containsAll(java.util.Arrays.asList("法律法规", "彩票管理条例实施细则", "政策解读", "福彩公益金使用说明")));

        // The more screen is built straight from extras: the tab list under "obj", the city id,
        // and index 1, which points to the second of the two tabs.
        ArrayList<PolicyLawTitleBean> tabs = new ArrayList<>();
        tabs.add(new PolicyLawTitleBean("法律法规", "21"));
        tabs.add(new PolicyLawTitleBean("政策解读", "22"));
        Intent more = new Intent().putParcelableArrayListExtra("obj", tabs).putExtra("cityId", "370100").putExtra("index", 1);
        Activity m = Robolectric.buildActivity(PolicyLawMoreActivity.class, more).setup().get();
        until(() -> screen(m).contains("2020-02-01"));
        assertTrue(screen(m).contains("福彩公益金使用说明"));
    }

    // M19: an article page counts the view, and the read time earns points when the page is left
    @Test
    public void articlePageCountsViewAndReportsReadTime() throws Exception {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        // Both counts are read before the page opens so the asserts check a rise of exactly one,
        // whatever earlier tests left on the server.
        int views = pageViews("pl2");
        int points = integral("tk-demo-1");
        Intent i = new Intent().putExtra("url", StartAppUrl("h5/policy/article.html?id=pl2")).putExtra("id", "pl2")
                .putExtra("title", "彩票管理条例实施细则").putExtra("baseweb_type", 101);
        ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, i).setup();
        // The quiet variant is needed because a BooleanSupplier cannot throw checked exceptions; a
        // failed request reads as -1 and the wait goes on.
        until(() -> pageViewsQuiet("pl2") == views + 1);
        assertEquals(views + 1, pageViews("pl2"));
        // Moves the looper clock 61 s so more than a minute of read time has passed before pause
        // and stop end the visit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        c.pause().stop();
        // Waits for any rise; the assert then pins it to exactly one point.
        until(() -> integralQuiet("tk-demo-1") > points);
        assertEquals(points + 1, integral("tk-demo-1"));
    }

    // M19: a lottery page shows its trend tabs, the first one picked
    @Test
    public void lotteryPageShowsTrendTabs() throws Exception {
        Intent i = new Intent().putExtra("url", StartAppUrl("h5/kj/ssq.html")).putExtra("baseweb_type", 1);
        Activity a = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        TextView tab = a.findViewById(R.id.centerSelect);
        // contentEquals compares with the CharSequence as is, so no toString is needed while
        // polling.
        until(() -> "基本走势".contentEquals(tab.getText()));
        assertEquals("基本走势", tab.getText().toString());
    }

    // M20: wonderful activities; an ended one only says so
    @Test
    public void wonderfulActivitiesListAndEndedActivity() throws Exception {
        SharedPreferencesUtil.saveToken("tk-demo-1");
        SharedPreferencesUtil.getInstance().putPreferences("cityid", "370100");
        Activity a = Robolectric.buildActivity(WonderfulActivitiesActivity.class).setup().get();
        until(() -> screen(a).contains("开奖直播竞猜"));
        assertTrue(screen(a).containsAll(java.util.Arrays.asList("济南最美站点评选", "11月1日-11月30日", "开奖直播竞猜")));
        RecyclerView list = a.findViewById(R.id.more_recyclerView);
        java.lang.reflect.Field last = com.beldario.conmonbase.util.ViewClickUitil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1); // the tap gate is static; an earlier test's clock must not drop this tap
        // Child 1 is the second laid-out row, the activity the test expects to have ended; tapping
        // it should only raise the toast.
        list.getChildAt(1).performClick();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }

    // M21: share game chances: the count comes from the server; a valid split opens the share dialog
    @Test
    public void shareGameChances() throws Exception {
        SharedPreferencesUtil.saveToken("tk-demo-2");
        Activity a = Robolectric.buildActivity(HomeShareNumActivity.class).setup().get();
        TextView count = a.findViewById(R.id.cunt_num_tv);
        // Waits for the server's count; parseInt below throws if the text is not a plain integer.
        until(() -> count.getText().length() > 0);
        int chances = Integer.parseInt(count.getText().toString());
        assertTrue(chances > 0);

        // rule: more people than chances is refused
        ((EditText) a.findViewById(R.id.ci_Num)).setText("1");
        ((EditText) a.findViewById(R.id.people_Num)).setText("2");
        // No looper run follows setText, so the button state and the error label must be set
        // synchronously by the text listeners.
        assertFalse(a.findViewById(R.id.share_butn).isEnabled());
        assertEquals("分享人数不能多于分享次数", ((TextView) a.findViewById(R.id.people_Num_file)).getText().toString());

        // rule: a count too long for a number is refused like any count over the chances
        ((EditText) a.findViewById(R.id.ci_Num)).setText("99999999999");
        // Eleven digits exceed Integer.MAX_VALUE (2147483647), so the count cannot fit an int; the
        // button must still end up disabled.
        assertFalse(a.findViewById(R.id.share_butn).isEnabled());

        ((EditText) a.findViewById(R.id.ci_Num)).setText("1");
        ((EditText) a.findViewById(R.id.people_Num)).setText("1");
        assertTrue(a.findViewById(R.id.share_butn).isEnabled());
        // INVISIBLE rather than GONE: the error label keeps its space while hidden.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.people_Num_file).getVisibility());
        // Lets 1.1 s of clock pass so the click debounce window is over before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        a.findViewById(R.id.share_butn).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Page URLs are built on the server's base URL so the WebView loads from the same server the
     * tests query.
     */
    private static String StartAppUrl(String path) {
        return com.beldario.sdfc.host.StartApp.SERVER.baseUrl() + path;
    }

    /**
     * Scans only page 1 of the policy list for the item with this id and returns its pageView; -1
     * when the id is not on that page.
     */
    private static int pageViews(String id) throws Exception {
        for (com.google.gson.JsonElement e : data(server("GET", "lottery-service-video-index/policy/getPolicyList?page=1"))
                .getAsJsonObject("data").getAsJsonArray("items")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().get("pageView").getAsInt();
            }
        }
        return -1;
    }

    private static int pageViewsQuiet(String id) {
        try {
            return pageViews(id);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Posts with the token in the query string and reads data.integral; throws if the reply lacks
     * those fields.
     */
    private static int integral(String token) throws Exception {
        return data(server("POST", "lottery-service-user/user/get-userinfo?token=" + token)).getAsJsonObject("data").get("integral").getAsInt();
    }

    private static int integralQuiet(String token) {
        try {
            return integral(token);
        } catch (Exception e) {
            return -1;
        }
    }
}
