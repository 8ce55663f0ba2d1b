/*
 * Tests the recommendation hall opened for event 11 by a signed-in user. The setup builds the
 * activity fresh for each test and waits until the issue header shows the current issue, so both
 * tests start after the first answer has arrived. One test covers the record list, the single
 * allowed like and the hot-number tab. The other opens the weekly honour board and checks that its
 * countdown text changes as the main looper's clock moves forward.
 */
package com.beldario.module.interaction;

import static com.beldario.module.interaction.InteractKit.layout;
import static com.beldario.module.interaction.InteractKit.signIn;
import static com.beldario.module.interaction.InteractKit.texts;
import static com.beldario.module.interaction.InteractKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beldario.module.interaction.activity.RecomHallActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecomHallActivityTest {
    /**
     * Rebuilt by openHall before every test, so no state carries over between tests.
     */
    private RecomHallActivity hall;

    /** The hall of the 双色球 event, as an event or the lucky-lottery hall opens it, signed in. */
    @Before
    public void openHall() {
        signIn("tk-demo-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecomHallActivity.class).putExtra("id", 11);
        hall = Robolectric.buildActivity(RecomHallActivity.class, intent).setup().get();
        // Every later assertion in both tests reads views that the header's answer fills, so this
        // wait comes before them.
        waitFor("the issue header", () -> text(R.id.tv_head_issue).equals("第2020131期"));
    }

    /**
     * The cast means an id that is not a TextView throws ClassCastException, and an id missing
     * from the layout throws NullPointerException.
     */
    private String text(int id) {
        return ((TextView) hall.findViewById(id)).getText().toString();
    }

    /** X5: this issue's 8+3 records, the like (once only), the hot red numbers. */
    @Test
    public void recordsCanBeLikedOnceAndHotNumbersRanked() {
        assertEquals("距本期荐号截止", text(R.id.tv_head_tip));
        assertEquals("您本期已荐号，等待开奖", text(R.id.foot_tv_content));
        RecyclerView records = hall.findViewById(R.id.eight_two_recycler);
        waitFor("the records", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2);
        layout(records);
        View second = records.getChildAt(1);
        // The second row starts with the author's name and a like count of 1, which the like below
        // must raise to 2.
        assertTrue(texts(second), texts(second).startsWith("彩民老张|1|"));

        second.findViewById(R.id.item_up).performClick();
        // The like goes to the server off the main thread, so the toast is polled here rather than
        // asserted right after the click.
        waitFor("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Lays the list out again so the rebound row shows the new count before it is read.
        layout(records);
        assertEquals("2", ((TextView) records.getChildAt(1).findViewById(R.id.item_tv_like)).getText().toString());
        // Moves the clock past the app's click debounce, so the second tap reaches its handler
        // instead of being dropped as a double click. The refusal toast is then asserted with no
        // wait.
        SystemClock.sleep(600);
        records.getChildAt(1).findViewById(R.id.item_up).performClick();
        assertEquals("您已点过赞,请勿重复点赞", ShadowToast.getTextOfLatestToast());

        ((android.view.ViewGroup) ((com.flyco.tablayout.SlidingTabLayout) hall.findViewById(R.id.tab_recom_hall))
                .getTabsContainer()).getChildAt(1).performClick();
        RecyclerView hot = hall.findViewById(R.id.hot_number_recycler);
        // The hot list is built only after the tab switch and its own answer, so this waits for
        // the full 34 rows.
        waitFor("the hot red numbers", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 34);
        layout(hot);
        // ball 05 and 18 were picked twice this issue; equal counts keep the ball order
        assertTrue(texts(hot), texts(hot).contains("05|" + hall.getString(R.string.text_heat, "2") + "|18|"));
    }

    /** X5: the weekly honour board, with my rank and the week's countdown running. */
    @Test
    public void honourBoardShowsRankAndCountsDown() {
        hall.findViewById(R.id.root_honor).performClick();
        // Clicking the honour entry switches views; the week header is filled only when the
        // board's answer comes in.
        waitFor("the board", () -> text(R.id.tv_head_week).equals("第45周光荣榜"));
        assertEquals("本周排名：1", text(R.id.foot_tv_content));
        RecyclerView board = hall.findViewById(R.id.honor_recycler);
        layout(board);
        assertTrue(texts(board), texts(board).contains("福彩小王|历史荣誉 2|历史命中 5|本周荣誉 2|"));

        assertEquals("距本周榜单结束", text(R.id.tv_honor_head_tip));
        View countdown = hall.findViewById(R.id.head_honor_count_down);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // idleFor advances the paused main looper's clock and runs the countdown ticks that fall
        // due; the first reading is taken one second in.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        String first = texts(countdown);
        // After 60 more seconds the text must differ. The startsWith check on the first reading
        // can come after this idle because that reading was already captured.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertTrue(first, first.startsWith("2天"));
        assertNotEquals(first, texts(countdown));
    }
}
