package com.beldario.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.activity.GuideActivity;
import com.beldario.sdfc.InitialActivtiy;
import com.beldario.sdfc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start chain from the launcher (S2) through the guide (S3) or the splash (S4) to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

    // S2, S3: a first run goes launcher → guide; the start button of the last page stores the flag and opens main
    @Test
    public void firstRunGoesThroughTheGuideToMain() {
        Ui.locationAllowed();
        // the person already allowed what the guide asks for, so no permission or settings screen comes between
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        InitialActivtiy launcher = Robolectric.buildActivity(InitialActivtiy.class).setup().get();
        Intent guide = Ui.nextStarted(launcher);
        assertEquals(GuideActivity.class.getName(), Ui.target(guide));

        GuideActivity pages = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        Ui.nextStartedOrNull(pages);
        ViewPager pager = pages.findViewById(R.id.vp_guide);
        View start = pages.findViewById(R.id.start_guibtn);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        Ui.click(start);

        Intent main = Ui.nextStarted(pages);
        assertEquals(MainActivity.class.getName(), Ui.target(main));
        assertTrue(pages.isFinishing());
        assertEquals("isNOFirstUser", SharedPreferencesUtil.getInstance().getPreferences("isFirstUser", ""));
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(Ui.until(() -> Ui.screen(shell).contains("资讯视频")));
    }

    // S2, S4: a later run goes launcher → splash, which counts down and opens main after 3 s
    @Test
    public void laterRunShowsTheSplashThenMain() {
        Ui.locationAllowed();
        SharedPreferencesUtil.getInstance().putPreferences("isFirstUser", "isNOFirstUser");
        InitialActivtiy launcher = Robolectric.buildActivity(InitialActivtiy.class).setup().get();
        Intent splashIntent = Ui.nextStarted(launcher);
        assertEquals(SplashActivity.class.getName(), Ui.target(splashIntent));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        TextView timer = splash.findViewById(R.id.tv_timerhand);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertTrue(timer.getText().toString().startsWith("跳过"));
        assertEquals(null, Ui.startedNow(splash));

        assertEquals(MainActivity.class.getName(), Ui.target(Ui.nextStarted(splash)));
        assertEquals("跳过0秒", timer.getText().toString());
        assertTrue(splash.isFinishing());
    }

    // S4: tapping the timer skips the countdown at once
    @Test
    public void skipOpensMainAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.click(splash.findViewById(R.id.tv_timerhand));
        Intent main = null;
        for (int i = 0; i < 100 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();   // no clock time passes: the timer cannot fire
            main = Ui.startedNow(splash);
        }
        assertEquals(MainActivity.class.getName(), Ui.target(main));
        assertTrue(splash.isFinishing());
    }
}
