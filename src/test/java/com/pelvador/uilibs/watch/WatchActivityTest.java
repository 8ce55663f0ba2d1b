/*
 * Robolectric tests of WatchActivity, the lesson page started with a Param and a "type" extra.
 * open() logs in through PelvadorSDK, fills the Param's watchId and positional filters, and sets
 * the activity up. await() then pumps the main looper until a player state, a status text or a
 * view's visibility shows that loading has finished. The tests cover a live lesson that plays, a
 * replay that is refused, the rating dialog, and a page destroyed right after create. In the
 * rating test the grade goes out as a broadcast and a result broadcast comes back into the page.
 */
package com.pelvador.uilibs.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** P1/P2: the watch page the college page's videoLearning command opens, and the student rating. */
@RunWith(RobolectricTestRunner.class)
public class WatchActivityTest {

    /** What ZhcwActivity does for "videoLearning$type$watchId$liveType$room_id$title$…": login, Param, extras. */
    private WatchActivity open(String videoType, String watchId, String... filters) {
        PelvadorSDK.login("stu_1", "room-1", null);
        Param param = new Param();
        param.watchId = watchId;
        // Filters are positional: in the rating test index 0 "双色球玩法讲解" becomes the title, 1 the
        // detail, 2 "福彩学院" the source line and 3 "李老师" the teacher line.
        param.filters.addAll(Arrays.asList(filters));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchActivity.class);
        intent.putExtra("param", param);
        // Video type "0" (live) maps to extra 1 and every other value to 2, so the replay tests,
        // which pass "1", open with type 2.
        intent.putExtra("type", "0".equals(videoType) ? 1 : 2);
        return Robolectric.buildActivity(WatchActivity.class, intent).setup().get();
    }

    /**
     * Polls at most 100 rounds with a 50 ms sleep each, about 5 s, idling the main looper every
     * round so work posted from other threads runs; the final idle flushes what was posted during
     * the last sleep. It never fails on timeout: the assertions after it do.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(WatchActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // P1: a live lesson plays its live stream; the lesson's detail shows below.
    @Test
    public void liveLessonPlaysWithDetail() throws Exception {
        WatchActivity a = open("0", "w1001", "即开票销售技巧", "讲解即开票的陈列与推荐", "0", "张老师", "0", "0", "w1001", "0");
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) a.findViewById(R.id.watch_player);
        await(() -> player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);

        assertEquals("即开票销售技巧", text(a, R.id.watch_title));
        assertEquals("直播中", text(a, R.id.watch_status));
        // The play address ends in live/ plus the watchId plus .m3u8, here live/w1001.m3u8.
        assertTrue(GSYVideoManager.instance().getPlayUrl().endsWith("live/w1001.m3u8"));
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals("讲解即开票的陈列与推荐", text(a, R.id.detail_tv));
        // The grade panel stays hidden for a live lesson; the replay in the rating test shows it.
        assertEquals(View.GONE, a.findViewById(R.id.grade_rl).getVisibility());
        assertTrue(PelvadorSDK.isLogin());
    }

    // P1 rule: a lesson with no replay shows the SDK's refusal instead of playing.
    @Test
    public void replayMissingShowsRefusal() throws Exception {
        WatchActivity a = open("1", "w1001", "即开票销售技巧", "讲解");
        await(() -> text(a, R.id.watch_status).equals("暂无回放"));
        assertEquals("暂无回放", text(a, R.id.watch_status));
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) a.findViewById(R.id.watch_player);
        assertFalse(player.isInPlayingState());
    }

    // P2: the student rates the teacher; "watchId$grade" goes out, the result comes back and shows.
    @Test
    public void gradeIsBroadcastAndResultShown() throws Exception {
        WatchActivity a = open("1", "w1002", "双色球玩法讲解", "回放课程", "福彩学院", "李老师", "0", "1", "w1002", "0");
        await(() -> a.findViewById(R.id.grade_rl).getVisibility() == View.VISIBLE);
        assertEquals("来源：福彩学院", text(a, R.id.source_tv));
        assertEquals("讲师：李老师", text(a, R.id.teacher_tv));
        a.findViewById(R.id.grade_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog views are found by name through id(), which yields 0 when the name is not an id
        // of the package.
        View positive = dialog.findViewById(id(a, "positiveView"));

        positive.performClick(); // no stars yet: nothing is sent
        assertTrue(dialog.isShowing());
        assertTrue(gradeBroadcasts().isEmpty());

        ((RatingBar) dialog.findViewById(id(a, "ratingBar"))).setRating(4);
        // Each star is worth two points: setRating(4) gives "8分", the number later sent and shown.
        assertEquals("8分 不错", ((TextView) dialog.findViewById(id(a, "contentView"))).getText().toString());
        positive.performClick();
        assertFalse(dialog.isShowing());
        List<Intent> sent = gradeBroadcasts();
        assertEquals(1, sent.size());
        assertEquals("w1002$8", sent.get(0).getStringExtra("grade"));

        // This is the same result action the college bridge broadcasts for watchGradeCallback;
        // resCode "1" makes the page show the grade just sent. Sending only queues delivery, so
        // the looper is idled before the check.
        a.sendBroadcast(new Intent("com.wh.zhcw.collegesdk.video_grade_result").putExtra("resCode", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的评分：8分", text(a, R.id.grade_tv));
    }

    private static int id(WatchActivity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    private static List<Intent> gradeBroadcasts() {
        // Only the video_grade action is kept, so the video_grade_result broadcast sent later in
        // the test is not counted.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.wh.zhcw.collegesdk.video_grade".equals(i.getAction()))
                .collect(java.util.stream.Collectors.toList());
    }

    // P1: a watch page closed before its detail was ever shown closes without a crash.
    @Test
    public void pageClosedBeforeItStartsClosesCleanly() {
        PelvadorSDK.login("stu_1", "room-1", null);
        Param param = new Param();
        param.watchId = "w1001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchActivity.class)
                .putExtra("param", param).putExtra("type", 1);
        // create() then destroy() with no start or resume: the test passes when neither call
        // throws.
        Robolectric.buildActivity(WatchActivity.class, intent).create().destroy();
    }
}
