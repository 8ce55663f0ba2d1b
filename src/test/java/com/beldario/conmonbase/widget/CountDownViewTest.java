/*
 * Tests CountDownView and TimeUtil on the main looper's controllable clock. The view should show
 * the remaining time, move down as the clock advances, clear its text at zero and call onTimerEnd
 * once. TimeUtil's span text leaves out leading zero units.
 */
package com.beldario.conmonbase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.beldario.conmonbase.R;
import com.beldario.conmonbase.widget.timer.CountDownView;
import com.beldario.conmonbase.widget.timer.OnCountDownTimerCallback;
import com.beldario.conmonbase.widget.timer.TimeUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C7: the countdown view ticks down in 天/小时/分/秒 and reports the end. */
@RunWith(RobolectricTestRunner.class)
public class CountDownViewTest {

    @Test
    public void countsDownAndEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownView view = new CountDownView(activity);
        activity.setContentView(view);
        List<String> ends = new ArrayList<>();
        view.setOnCallback(new OnCountDownTimerCallback() {
            @Override
            public void onTick(long time) {
            }

            @Override
            public void onTimerEnd() {
                ends.add("end");
            }
        });
        // 65 000 ms is 1 minute 5 seconds, so the text has no day or hour part.
        view.start(65_000L);
        TextView date = view.findViewById(R.id.tv_date);
        // Idling the looper runs the first update of the text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01分05秒", date.getText().toString());
        // Advancing the clock 10 s takes 65 s down to 55 s, shown as "00分55秒".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00分55秒", date.getText().toString());
        // Another 60 s goes past zero. The text is cleared and the end callback fires, once only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("", date.getText().toString());
        assertEquals(1, ends.size());
    }

    @Test
    public void timeSpanShowsDaysOnlyWhenThereAreAny() {
        // 90 061 000 ms = 86 400 000 (one day) + 3 600 000 + 60 000 + 1 000, so one of each unit,
        // with units after the first padded to two digits.
        assertEquals("1天01小时01分01秒", TimeUtil.millis2FitTimeSpan(90_061_000L));
        // 7 200 000 ms is exactly 2 hours. The leading unit is not padded and no day part appears.
        assertEquals("2小时00分00秒", TimeUtil.millis2FitTimeSpan(7_200_000L));
        // A zero span gives null rather than an empty text.
        assertNull(TimeUtil.millis2FitTimeSpan(0));
    }
}
