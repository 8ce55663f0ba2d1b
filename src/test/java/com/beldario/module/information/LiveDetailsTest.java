/*
 * Tests of the live detail page and of the quiz record list, opened through StartActUtils as the
 * app does and built from the intent that start produced. Server counters (views, likes, shares)
 * are read before the page opens, and waits then expect each to rise by one. The chat room is
 * reached through the page's own socket client, taken by reflection. The red packet is closed
 * through the WebView's JavaScript interface on a separate thread. Separate tokens keep each
 * user's quiz records free of answers from other tests.
 */
package com.beldario.module.information;

import static com.beldario.module.information.InfoKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldario.conmonbase.http.JWebSocketClient;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.widget.player.LiveAnsPlayerView;
import com.beldario.module.information.mvp.activity.CompetitionListActivity;
import com.beldario.module.information.mvp.activity.LiveDetailsActivity;
import com.beldario.sdfc.R;
import com.google.gson.JsonArray;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.FutureTask;

/** I9–I10: the live detail page (play, history, quiz, like, share, chat, red packet) and my quiz records. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailsTest {
    /**
     * Every counter read for live 401 goes through this GET path, whose first detail item holds
     * pageView, thumbUp and share.
     */
    private static final String LIVE = "lottery-service-video-index/videoAndLive/getLive?id=401";

    @Before
    public void signedIn() {
        // The phone is saved along with the token before every test.
        SharedPreferencesUtil.saveToken("tk-demo-1");
        SharedPreferencesUtil.savePhone("13800000001");
    }

    private static Activity open(String liveId) {
        StartActUtils.startActLiveDetails(null, liveId);
        return Robolectric.buildActivity(LiveDetailsActivity.class, nextStarted()).setup().get();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    // I9: the live plays, its history lists the other live, the quiz is answered, like, share, chat
    @Test
    public void liveDetailPlaysAnswersLikesSharesAndHearsTheRoom() throws Exception {
        // All three baselines come from the server before the page opens, so each later check is
        // an exact +1.
        int views = count(LIVE, "pageView"), likes = count(LIVE, "thumbUp"), shares = count(LIVE, "share");
        Activity page = open("401");
        waitFor("the live", () -> text(page, R.id.tv_live_title).equals("双色球第2020131期开奖直播"));
        assertTrue(GSYVideoManager.instance().getPlayUrl().endsWith("files/l1.m3u8"));
        waitFor("the recorded view", () -> count(LIVE, "pageView") == views + 1);
        RecyclerView history = page.findViewById(R.id.live_recycler);
        // The history list holds one item, the other live.
        waitFor("the live history", () -> history.getAdapter().getItemCount() == 1);
        assertTrue(texts(layout(history)).contains("双色球第2020130期开奖回放"));

        waitFor("the open quiz", () -> text(page, R.id.tv_question).equals("本期双色球蓝球是奇数还是偶数？"));
        RecyclerView options = layout((RecyclerView) page.findViewById(R.id.live_answer_recycler));
        // The option at position 1 is stored as "B" at the server, while position 0 gives "A" in
        // the full-screen test.
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.answer_rl).performClick();
        page.findViewById(R.id.live_submit).performClick();
        waitFor("the submitted answer", () -> page.findViewById(R.id.live_submit_des).getVisibility() == View.VISIBLE);
        // The records are read from the server for this token, not from the page, so this checks
        // the submit actually arrived.
        JsonArray records = call("GET", "lottery-service-video-index/liveQuiz/quizRecord?token=tk-demo-1")
                .getAsJsonObject("data").getAsJsonArray("items");
        assertTrue(records.toString(), records.toString().contains("\"userChoice\":\"B\""));

        page.findViewById(R.id.ll_up).performClick();
        waitFor("the like", () -> text(page, R.id.tv_up_num).equals("" + (likes + 1)));
        page.findViewById(R.id.ll_share).performClick();
        // The share dialog's right-hand button completes the share here; the video page uses the
        // left one.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_right).performClick();
        waitFor("the share", () -> count(LIVE, "share") == shares + 1);

        View redPacket = page.findViewById(R.id.red_web);
        // webSocketClient is private, so reflection is the only way for the test to send into the
        // same room the page joined.
        java.lang.reflect.Field socket = LiveDetailsActivity.class.getDeclaredField("webSocketClient");
        socket.setAccessible(true);
        JWebSocketClient member = (JWebSocketClient) socket.get(page);
        // Waits for the connection to open before sending into the room.
        waitFor("the chat room joined", member::isOpen);
        member.send("RED_PACKET_RAIN_START"); // the room relays it to every member, this page too
        waitFor("the red packet from the chat room", () -> redPacket.getVisibility() == View.VISIBLE);
        // the page closes it from the WebView's bridge thread
        Object bridge = shadowOf((android.webkit.WebView) redPacket).getJavascriptInterface("android");
        // A FutureTask lets the test wait for the call and get any failure back from get();
        // setAccessible lets the method be invoked even when the bridge's class is not public.
        FutureTask<Object> close = new FutureTask<>(() -> {
            java.lang.reflect.Method m = bridge.getClass().getMethod("closeRedPaper");
            m.setAccessible(true);
            return m.invoke(bridge);
        });
        new Thread(close, "JavaBridge").start();
        // get() blocks until the bridge call returns; waitFor then idles the main looper, so any
        // work the call hands to it runs.
        close.get();
        waitFor("the red packet closed", () -> redPacket.getVisibility() == View.GONE);
    }

    // I9 full screen: the screen turns, the activity keeps its player and the landscape panel's answer is sent
    @Test
    public void fullScreenQuizAnswerReachesTheServer() {
        // A token of its own means this user's records can only hold the answer this test sends.
        SharedPreferencesUtil.saveToken("tk-demo-3");
        StartActUtils.startActLiveDetails(null, "401");
        // The controller is kept so the same activity can be put through a configuration change.
        ActivityController<LiveDetailsActivity> c = Robolectric.buildActivity(LiveDetailsActivity.class, nextStarted()).setup();
        Activity page = c.get();
        waitFor("the open quiz", () -> text(page, R.id.tv_question).equals("本期双色球蓝球是奇数还是偶数？"));
        ((LiveAnsPlayerView) page.findViewById(R.id.live_player)).getFullscreenButton().performClick();
        // Android turns the screen as the player asked
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange();
        // assertSame shows the activity was not recreated by the turn, so the player and the quiz
        // state stay on it.
        assertSame(page, c.get());
        // The full-screen player is put into the view with GSYVideoManager.FULLSCREEN_ID; its
        // first child is the landscape player with its answer panel.
        View full = ((ViewGroup) page.findViewById(GSYVideoManager.FULLSCREEN_ID)).getChildAt(0);
        // isShown is true only when the view and every parent are visible, so it waits for the
        // panel to appear on screen.
        waitFor("the answer entry", () -> full.findViewById(R.id.live_viewplyer_ansbgrl).isShown());
        full.findViewById(R.id.live_viewplyer_ansbgrl).performClick();
        RecyclerView options = layout((RecyclerView) full.findViewById(R.id.live_answerview_recycler));
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.answer_rl).performClick();
        full.findViewById(R.id.liveview_submit).performClick();
        waitFor("the answer at the server", () -> call("GET", "lottery-service-video-index/liveQuiz/quizRecord?token=tk-demo-3")
                .toString().contains("\"userChoice\":\"A\""));
    }

    // rule: a closed quiz shows its result and offers no submit; an ended live does not play
    @Test
    public void closedQuizShowsResultWithoutSubmit() {
        // Live 402 has ended and its quiz is closed.
        Activity page = open("402");
        waitFor("the ended live", () -> text(page, R.id.tv_live_title).equals("双色球第2020130期开奖回放"));
        waitFor("the ended quiz", () -> page.findViewById(R.id.live_submit_des).getVisibility() == View.VISIBLE);
        assertEquals("竞猜已结束", text(page, R.id.live_submit_des));
        assertEquals(View.GONE, page.findViewById(R.id.live_submit).getVisibility());
        // The ended live shows the not-live panel rather than playing.
        assertEquals(View.VISIBLE, page.findViewById(R.id.root_unlive).getVisibility());
    }

    // I10: my quiz records list the answers I gave
    @Test
    public void myQuizRecords() {
        SharedPreferencesUtil.saveToken("tk-demo-2");
        // The answer is sent straight to the server for this user before the page opens, so the
        // list has exactly this one record.
        call("POST", "lottery-service-video-index/liveQuiz/submit?token=tk-demo-2&liveId=401&option=A");
        StartActUtils.startActCompetitionList(null);
        Activity page = Robolectric.buildActivity(CompetitionListActivity.class, nextStarted()).setup().get();
        RecyclerView rows = page.findViewById(R.id.conpelist_recycler);
        waitFor("the records", () -> rows.getAdapter().getItemCount() == 1);
        // The answer shows "--" because it has not been published yet.
        assertEquals("双色球第2020131期开奖直播|本期双色球蓝球是奇数还是偶数？|奖品：10元红包|我的选择：A　答案：--|已提交，等待公布答案|",
                texts(layout(rows)));
    }
}
