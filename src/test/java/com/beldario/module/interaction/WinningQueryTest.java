package com.beldario.module.interaction;

import static com.beldario.module.interaction.InteractKit.layout;
import static com.beldario.module.interaction.InteractKit.tap;
import static com.beldario.module.interaction.InteractKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.beldario.module.interaction.activity.WinningQureyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WinningQueryTest {
    private View page;

    /** The query screen as the hall opens it; the 双色球 page is shown first. */
    @Before
    public void openQueryPage() {
        WinningQureyActivity activity = Robolectric.buildActivity(WinningQureyActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_msg);
        waitFor("the first page", () -> pager.getChildCount() > 0);
        page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":0").getView();
        layout(page);
    }

    private void pick(int[] red, int... blue) {
        for (int ball : red) {
            tap(page.findViewById(R.id.ii_ssq_red_number_container), ball - 1);
        }
        for (int ball : blue) {
            tap(page.findViewById(R.id.ii_ssq_blue_number_container), ball - 1);
        }
    }

    private String query() {
        ShadowToast.reset();
        page.findViewById(R.id.bt_query).performClick();
        waitFor("an answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** X2: 6 red + 1 blue on a chosen issue go through the se SDK to the server's winning check. */
    @Test
    public void picksOnChosenIssueAreCheckedAgainstItsDraw() {
        page.findViewById(R.id.ll_issue).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        wheel.setValue(1);
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        assertEquals("2020129期", ((TextView) page.findViewById(R.id.tv_issue)).getText().toString());

        pick(new int[]{3, 9, 14, 20, 27, 32}, 11);
        String answer = query();
        assertTrue(answer, answer.startsWith("查询结果：0"));
        assertTrue(answer, answer.contains("\"issueName\":\"2020129\"") && answer.contains("恭喜中奖"));
    }

    /** The rule the page checks: fewer than 6 red balls are refused before anything is sent. */
    @Test
    public void fiveRedBallsAreRefused() {
        pick(new int[]{1, 5, 12, 18, 23}, 6);
        assertEquals("最少选择6个红球", query());
    }

    /** Without a blue ball the query is refused too. */
    @Test
    public void noBlueBallIsRefused() {
        pick(new int[]{1, 5, 12, 18, 23, 30});
        assertEquals("最少选择1个蓝球", query());
    }

    /** A second tap on a red ball clears it, so the pick falls back under six. */
    @Test
    public void tappingAPickedRedBallAgainClearsIt() {
        pick(new int[]{1, 5, 12, 18, 23, 30, 30}, 6);
        assertEquals("最少选择6个红球", query());
    }

    /** Red balls add up, blue keeps one: a second blue replaces the first, so one ticket is checked. */
    @Test
    public void aSecondBlueBallReplacesTheFirst() {
        pick(new int[]{1, 5, 12, 18, 23, 30}, 3, 6);
        String answer = query();
        assertTrue(answer, answer.contains("\"level\":1,\"count\":1"));
        assertFalse(answer, answer.contains("\"level\":2"));
    }

    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
