/*
 * Drives two custom player views hosted in a bare Robolectric activity. The video test follows a
 * fullscreen copy through the prepared and completion callbacks and checks when the end overlay
 * shows. The live test builds a one-question quiz and feeds it to the small player while a
 * fullscreen copy is open. It then checks that the entry, the question panel, the option marks and
 * the submit callback all work on that copy. The red packet test loads a page, then calls the
 * "android" interface from a background thread named like the WebView bridge, and checks that the
 * view is hidden and its cache cleared once the main looper runs.
 */
package com.beldario.conmonbase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldario.conmonbase.R;
import com.beldario.conmonbase.json.GuessingBean;
import com.beldario.conmonbase.json.LiveDetailsBean;
import com.beldario.conmonbase.widget.player.LiveAnsPlayerView;
import com.beldario.conmonbase.widget.player.OnLandscapePlayClickListener;
import com.beldario.conmonbase.widget.player.VideoPlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C5 the video player's end overlay; C6 the live player's quiz panel and red packet page. */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A fresh activity for each test hosts the player views through setContentView.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void fullscreenVideoShowsTheEndOverlayWhenNotPlaying() {
        VideoPlayerView player = new VideoPlayerView(activity);
        activity.setContentView(player);
        player.setUp("http://service.example/v/1.mp4", false, "开奖视频");
        // startWindowFullscreen returns a separate view; the overlay lookups use full, because the
        // small player keeps its own ll_play_full.
        VideoPlayerView full = (VideoPlayerView) player.startWindowFullscreen(activity, true, true);
        View overlay = full.findViewById(R.id.ll_play_full);
        // Sequence checked: visible before preparation, GONE once onPrepared runs, visible again
        // on auto completion with the start button hidden.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        full.onPrepared();
        assertEquals(View.GONE, overlay.getVisibility());
        full.onAutoCompletion();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.GONE, full.getStartButton().getVisibility());
        // the small player never shows it
        player.onAutoCompletion();
        assertEquals(View.GONE, player.findViewById(R.id.ll_play_full).getVisibility());
    }

    /**
     * Builds a new quiz on each call, so the later setUserChoice and setAnswer calls on one copy
     * do not change another. The empty choice and answer are the state the test uses for a quiz
     * that is still open.
     */
    private GuessingBean quiz() {
        LiveDetailsBean.ItemsBean item = new LiveDetailsBean.ItemsBean();
        item.setQuestion("本期红球最大号码是几？");
        item.setPrize("奖励100积分");
        List<LiveDetailsBean.ItemsBean.OptionsBean> options = new ArrayList<>();
        // Two options: A with content "33" at list position 0, and B with "32" at position 1.
        for (String[] o : new String[][]{{"A", "33"}, {"B", "32"}}) {
            LiveDetailsBean.ItemsBean.OptionsBean option = new LiveDetailsBean.ItemsBean.OptionsBean();
            option.setOption(o[0]);
            option.setContent(o[1]);
            options.add(option);
        }
        item.setOptions(options);
        item.setUserChoice("");
        item.setAnswer("");
        GuessingBean bean = new GuessingBean();
        bean.setQuiz(new ArrayList<>(Arrays.asList(item)));
        return bean;
    }

    @Test
    public void livePlayerAnswersTheQuizInFullscreen() throws Exception {
        LiveAnsPlayerView player = new LiveAnsPlayerView(activity);
        activity.setContentView(player);
        // The fullscreen copy opens before any data arrives, yet the checks read views from full,
        // so updateDate and showAnswer on player must reach that copy.
        LiveAnsPlayerView full = (LiveAnsPlayerView) player.startWindowFullscreen(activity, true, true);
        List<String> submitted = new ArrayList<>();
        // The listener is set on the small player; a submit pressed on the fullscreen copy is
        // expected to arrive here.
        player.setLandscapePlayClickListener(new OnLandscapePlayClickListener() {
            @Override
            public void onLandscapeItemClickLitener(int position) {
            }

            @Override
            public void onLandscapeSumitLitener(String answer) {
                submitted.add(answer);
            }
        });
        // The arguments differ by phase: 1 and 60000L while the quiz is open, then 6 and 0L once
        // it is over.
        player.updateDate(quiz(), 1, "", 60000L);
        player.showAnswer(true, 60000L);
        View entry = full.findViewById(R.id.live_viewplyer_ansbgrl);
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        assertEquals(View.VISIBLE, full.findViewById(R.id.livevie_ansrl).getVisibility());
        assertEquals("本期红球最大号码是几？", ((TextView) full.findViewById(R.id.liveview_answer)).getText().toString());
        assertEquals("距离竞猜结束还有", ((TextView) full.findViewById(R.id.liveview_count_describe)).getText().toString());

        TextView submit = full.findViewById(R.id.liveview_submit);
        submit.performClick(); // nothing chosen yet
        // With no option chosen, submit only toasts and the listener receives nothing.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        RecyclerView options = full.findViewById(R.id.live_answerview_recycler);
        // measure(0, 0) passes UNSPECIFIED for both sizes; the layout then fixes a 1080x600 frame,
        // so holders exist for both options.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 600);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The choice is redrawn through posted work; after idling, the list is laid out again so
        // the holder read next shows its rebound state.
        shadowOf(Looper.getMainLooper()).idle();
        options.layout(0, 0, 1080, 600);
        TextView mark = options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_answer_stu);
        assertEquals("已选择", mark.getText().toString());
        submit.performClick();
        // Submit passes the option letter "B", not its content "32", and only once.
        assertEquals(Arrays.asList("B"), submitted);

        // the quiz is over and B was wrong: B is marked chosen with the fail icon, A the final answer
        GuessingBean over = quiz();
        over.getQuiz().get(0).setUserChoice("B");
        over.getQuiz().get(0).setAnswer("A");
        // After the user chose B and the answer became A, the marks are expected at list positions
        // 0 and 1.
        player.updateDate(over, 6, "B", 0L);
        player.showAnswer(false, 0L);
        shadowOf(Looper.getMainLooper()).idle();
        options.layout(0, 0, 1080, 600);
        assertEquals("最终答案", ((TextView) options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_answer_stu)).getText().toString());
        assertEquals("已选择", ((TextView) options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_answer_stu)).getText().toString());

        // back in the small player, a new quiz shows its entry there
        full.getBackButton().performClick();
        player.updateDate(quiz(), 1, "", 60000L);
        player.showAnswer(true, 60000L);
        // This time the entry is read from player, not full, after the fullscreen copy has been
        // left.
        assertEquals(View.VISIBLE, player.findViewById(R.id.live_viewplyer_ansbgrl).getVisibility());
    }

    @Test
    public void redPacketPageClosesFromItsScript() throws Exception {
        LiveAnsPlayerView player = new LiveAnsPlayerView(activity);
        activity.setContentView(player);
        // showRed should make the page's WebView visible and load the given URL into it.
        player.showRed("http://service.example/red.html");
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = player.findViewById(R.id.redquan_web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://service.example/red.html", shadowOf(web).getLastLoadedUrl());
        // The object registered under "android" is found by name and invoked through reflection;
        // setAccessible lets the call through even if its class is not public.
        Object android = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method close = android.getClass().getMethod("closeRedPaper");
        close.setAccessible(true);
        // the page calls it on the WebView's bridge thread
        java.util.concurrent.FutureTask<Object> bridge = new java.util.concurrent.FutureTask<>(() -> close.invoke(android));
        new Thread(bridge, "JavaBridge").start();
        // get blocks until the call ends and rethrows any failure wrapped in ExecutionException,
        // so a throwing close fails the test.
        bridge.get();
        // The hiding is expected only after the main looper runs the work the bridge call posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, web.getVisibility());
        assertTrue(shadowOf(web).wasClearCacheCalled());
    }
}
