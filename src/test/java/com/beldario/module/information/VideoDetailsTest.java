/*
 * Tests of the video detail page, opened through StartActUtils with an id, a config id and a type
 * (2 for videos, 1 for newcomer videos). The active network is set on the shadow
 * ConnectivityManager before the page starts, WiFi unless a test changes it. Server counters and
 * the user's integral are read before the page opens, and waits then expect them to rise, checking
 * the page's requests at the server rather than only its texts.
 */
package com.beldario.module.information;

import static com.beldario.module.information.InfoKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.module.information.mvp.activity.VideoDetailsActivity;
import com.beldario.sdfc.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** I8: the video detail page (and its newcomer variant): play, like, share, related list, watch time. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest {
    private static final String VIDEO = "lottery-service-video-index/videoAndLive/getVideo?id=202";
    private static final String NEWCOMER = "lottery-service-video-index/newComer/getVideo?id=301";

    /**
     * WiFi is the default so the page plays without asking; the mobile test switches it.
     */
    @Before
    public void signedInOnWifi() {
        SharedPreferencesUtil.saveToken("tk-demo-2");
        network(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * A connected network of the given type becomes the active one, as the app sees it.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Opens the page as the lists do (id, configId, type 2 video / 1 newcomer). */
    private static Activity open(int id, String configId, int type) {
        StartActUtils.startActVideoDetails(null, id, configId, type, 0);
        return Robolectric.buildActivity(VideoDetailsActivity.class, nextStarted()).setup().get();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The user's points come from a POST to the user-info path with this token.
     */
    private static int integral() {
        return call("POST", "lottery-service-user/user/get-userinfo?token=tk-demo-2")
                .getAsJsonObject("data").get("integral").getAsInt();
    }

    // I8: play, view recorded, related list, like, share and the watch time on leaving
    @Test
    public void videoDetailPlaysAndRecordsLikeShareAndWatchTime() {
        int views = count(VIDEO, "pageView"), likes = count(VIDEO, "thumbUp"), shares = count(VIDEO, "share");
        int points = integral();
        Activity page = open(202, "11", 2);
        waitFor("the detail", () -> text(page, R.id.tv_video_content).equals("双色球开奖现场"));
        // The shown count equals the baseline, not baseline + 1, even though this open is counted
        // at the server below.
        assertEquals((views) + "次播放", text(page, R.id.tv_videolook_num));
        assertTrue(GSYVideoManager.instance().getPlayUrl().endsWith("files/v2.mp4"));
        waitFor("the recorded view", () -> count(VIDEO, "pageView") == views + 1);
        RecyclerView related = page.findViewById(R.id.video_recycler);
        // Three items are the "related" title row plus two videos.
        waitFor("related videos", () -> related.getAdapter().getItemCount() == 3);
        assertTrue(texts(layout(related)).startsWith("相关视频|"));

        page.findViewById(R.id.ll_videoup).performClick();
        waitFor("the like", () -> text(page, R.id.tv_videoup_num).equals("" + (likes + 1)));
        // The like is also checked at the server, not only in the shown number.
        assertEquals(likes + 1, count(VIDEO, "thumbUp"));

        page.findViewById(R.id.ll_videoshare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_left).performClick();
        waitFor("the share", () -> count(VIDEO, "share") == shares + 1);

        // Moves the main looper's clock on by 61 seconds before leaving, so the time the page
        // measures on back is past a minute; the points rise shows the watch time was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        page.onBackPressed();
        waitFor("the watch time", () -> integral() > points);
    }

    // I8: the newcomer variant reads and records through the newComer paths
    @Test
    public void newcomerVideoUsesNewcomerPaths() {
        int views = count(NEWCOMER, "pageView"), likes = count(NEWCOMER, "thumbUp");
        // A newcomer video has type 1 and an empty config id.
        Activity page = open(301, "", 1);
        waitFor("the detail", () -> text(page, R.id.tv_video_content).equals("新手入门"));
        assertTrue(GSYVideoManager.instance().getPlayUrl().endsWith("files/c1.mp4"));
        waitFor("the recorded view", () -> count(NEWCOMER, "pageView") == views + 1);
        RecyclerView related = page.findViewById(R.id.video_recycler);
        waitFor("newcomer videos", () -> related.getAdapter().getItemCount() == 3);
        page.findViewById(R.id.ll_videoup).performClick();
        // Only the server counter is checked, through the newComer path.
        waitFor("the like", () -> count(NEWCOMER, "thumbUp") == likes + 1);
    }

    // rule: a tapped related video is played and its view recorded; it is not liked for the user
    @Test
    public void relatedVideoTapRecordsAViewNotALike() {
        // Video 201 is one of the related items of video 202.
        String other = "lottery-service-video-index/videoAndLive/getVideo?id=201";
        int views = count(other, "pageView"), likes = count(other, "thumbUp");
        Activity page = open(202, "11", 2);
        RecyclerView related = page.findViewById(R.id.video_recycler);
        waitFor("related videos", () -> related.getAdapter().getItemCount() == 3);
        layout(related);
        android.view.View row = null;
        // The loop starts at 1 because position 0 is the title row.
        for (int i = 1; i < related.getAdapter().getItemCount(); i++) {
            android.view.View v = related.findViewHolderForAdapterPosition(i).itemView;
            if (texts(v).contains("第2020130期双色球开奖视频")) row = v;
        }
        assertNotNull(texts(related), row);
        row.findViewById(R.id.item_root).performClick();
        // The tapped video plays in the same page, with no new activity.
        assertTrue(GSYVideoManager.instance().getPlayUrl().endsWith("files/v1.mp4"));
        waitFor("the recorded view of the tapped video", () -> count(other, "pageView") == views + 1);
        // The tapped video's like count stays at its baseline.
        assertEquals(likes, count(other, "thumbUp"));
    }

    // rule: off WiFi the first video asks before playing, and does not start
    @Test
    public void mobileNetworkPromptsInsteadOfPlaying() {
        network(ConnectivityManager.TYPE_MOBILE);
        // Both the active network and the application flag are set before the page opens, so it
        // starts under these conditions.
        BaseApplication.getInstance().setMobileNetWork(false);
        Activity page = open(203, "12", 2);
        waitFor("the detail", () -> text(page, R.id.tv_video_content).equals("取之于民，用之于民"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前为非WiFi网络"));
        String playing = GSYVideoManager.instance().getPlayUrl();
        // The player may have no URL at all, hence the null check before endsWith.
        assertFalse(playing != null && playing.endsWith("files/v3.mp4"));
    }
}
