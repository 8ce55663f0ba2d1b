/*
 * Builds the lucky-lottery hall without extras and waits until its game list holds four rows. It
 * then reads the rows' visible texts and clicks two entries in turn, checking each started screen.
 * Each click is followed by nextStarted before the next click, because nextStarted takes the
 * oldest started intent off Robolectric's queue.
 */
package com.beldario.module.interaction;

import static com.beldario.module.interaction.InteractKit.layout;
import static com.beldario.module.interaction.InteractKit.texts;
import static com.beldario.module.interaction.InteractKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.beldario.module.interaction.activity.RecomHallActivity;
import com.beldario.module.interaction.activity.WinningQureyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuckyLotteryActivityTest {

    /** X1: the hall lists the games with their last draws, and its entries open query and recommend. */
    @Test
    public void hallShowsGamesAndOpensQueryAndRecommend() {
        LuckyLotteryActivity hall = Robolectric.buildActivity(LuckyLotteryActivity.class).setup().get();
        RecyclerView list = hall.findViewById(R.id.recycler_lucky);
        // The adapter can still be null while the first answer is pending, so it is checked before
        // getItemCount; without that check the condition would throw instead of polling again.
        waitFor("the game list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // A RecyclerView creates no child rows until it is measured and laid out, so texts would
        // return an empty string without this pass.
        layout(list);
        String shown = texts(list);
        // texts joins the visible TextViews in tree order with a trailing "|" after each one, so
        // each check pins these fields as adjacent: name, issue and date, then the six red balls
        // as one run.
        assertTrue(shown, shown.contains("双色球|第2020130期|2020-11-05|"));
        assertTrue(shown, shown.contains("01|05|12|18|23|30|"));
        assertTrue(shown, shown.contains("试机号:5 2 8"));

        hall.findViewById(R.id.ll_lucky_winning_check).performClick();
        Intent query = InteractKit.nextStarted();
        assertEquals(WinningQureyActivity.class.getName(), query.getComponent().getClassName());

        hall.findViewById(R.id.ll_lucky_commend_polite).performClick();
        Intent recommend = InteractKit.nextStarted();
        assertEquals(RecomHallActivity.class.getName(), recommend.getComponent().getClassName());
        // A missing id extra reads as the default 0 and fails the comparison, rather than
        // throwing.
        assertEquals(4, recommend.getIntExtra("id", 0));
    }
}
