/*
 * Navigates through the real ARouter to show that LoginInterceptor sends user routes to the login
 * screen when there is no token. Other routes open as asked, with their extras kept.
 */
package com.beldario.conmonbase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.widget.web.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C11: real ARouter navigations pass the registered LoginInterceptor (priority 1). */
@RunWith(RobolectricTestRunner.class)
public class LoginGateNavigationTest {

    /**
     * Idles the main looper and polls up to 300 times, 10 ms apart, for the next started activity;
     * it returns null if none starts.
     */
    static Intent nextStart(Activity host) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(host).getNextStartedActivity();
            Thread.sleep(10);
        }
        return next;
    }

    @Test
    public void userScreensWithoutTokenOpenLoginInstead() throws Exception {
        // An empty token means not logged in.
        SharedPreferencesUtil.saveToken("");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/user/SettingActivity").navigation(host);
        Intent next = nextStart(host);
        assertNotNull("nothing was opened", next);
        // The gate swaps the settings screen for LoginActivity.
        assertEquals("com.beldario.module.main.activity.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void pagesOutsideTheUserGroupOpenWithoutToken() throws Exception {
        SharedPreferencesUtil.saveToken("");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A route outside the user group, carrying url and title extras.
        ARouter.getInstance().build("/widget/web/WebviewActivity")
                .withString("url", "http://assets.service.example/help.html").withString("title", "帮助")
                .navigation(host);
        Intent next = nextStart(host);
        assertNotNull("the gate did not let the page open", next);
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        // The extras reach the opened activity unchanged.
        assertEquals("http://assets.service.example/help.html", next.getStringExtra("url"));
    }
}
