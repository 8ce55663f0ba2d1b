/*
 * Tests the application's start-up path. TaskDispatcher has to run tasks in dependency order and
 * return from await only after they are done. The start-up tasks have to store the default city
 * and load the ARouter route table. LoginInterceptor has to stop routes in the user group while no
 * token is saved.
 */
package com.beldario.conmonbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.aop.LoginInterceptor;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.conmonbase.launchstarter.TaskDispatcher;
import com.beldario.conmonbase.launchstarter.task.Task;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.sdfc.InitialActivtiy;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S1/S2: the application's start-up tasks and the route table and gate they load. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * The list is thread-safe, so entries added by whichever thread runs a task are all seen by
     * the test thread.
     */
    static final List<String> ran = new CopyOnWriteArrayList<>();

    static class Slow extends Task {
        @Override
        public void run() {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that Thread.sleep cleared when it threw.
                Thread.currentThread().interrupt();
            }
            ran.add("slow");
        }
    }

    static class AfterSlow extends Task {
        @Override
        public List<Class<? extends Task>> dependsOn() {
            // Declaring Slow as a dependency makes the dispatcher hold AfterSlow back until Slow
            // has finished.
            return Collections.singletonList(Slow.class);
        }

        @Override
        public void run() {
            ran.add("after");
        }
    }

    @Test
    public void dispatcherRunsEveryTaskInDependencyOrderBeforeAwaitReturns() {
        // ran is static and outlives each test, so it is emptied first.
        ran.clear();
        TaskDispatcher.init(RuntimeEnvironment.getApplication());
        TaskDispatcher dispatcher = TaskDispatcher.createInstance();
        // AfterSlow is added before Slow, and Slow sleeps 200 ms. "after" can only come second if
        // the dispatcher follows dependsOn rather than the order in which tasks were added.
        dispatcher.addTask(new AfterSlow()).addTask(new Slow()).start();
        // await has to block until both tasks have finished, since the list is checked right after
        // it returns.
        dispatcher.await();
        assertEquals(java.util.Arrays.asList("slow", "after"), ran);
    }

    @Test
    public void applicationStartStoresDefaultCityAndLoadsRoutes() throws Exception {
        // S1: LocationTask ran after ARouterMmkvTask opened the store: the first city of goods.json
        assertEquals("370100", BaseApplication.getInstance().getCtyID());
        // The same default city has to be readable by name under the "city" preference key.
        assertEquals("济南", SharedPreferencesUtil.getInstance().getPreferences("city", ""));

        // the real ARouter found the route table and runs the gate before starting the screen
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/app/InitialActivtiy").navigation(host);
        Intent next = null;
        // The interceptor chain finishes asynchronously, so the main looper is idled and checked
        // up to 300 times, 10 ms apart (about 3 s), until an activity start shows up.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(host).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("no activity was started", next);
        assertEquals(InitialActivtiy.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginGateStopsUserScreensWithoutToken() {
        // An empty saved token counts as not logged in.
        SharedPreferencesUtil.saveToken("");
        AtomicReference<String> result = new AtomicReference<>();
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                result.set("continue");
            }

            @Override
            public void onInterrupt(Throwable exception) {
                result.set("interrupt");
            }
        };
        LoginInterceptor gate = new LoginInterceptor();
        // A route in the "user" group without a token is interrupted.
        gate.process(new Postcard("/user/SettingActivity", "user"), callback);
        assertEquals("interrupt", result.get());
        // A route outside the "user" group goes through, even with no token.
        gate.process(new Postcard("/information/InformSearchActivity", "information"), callback);
        assertEquals("continue", result.get());

        // Once any non-empty token is saved, the same user route continues.
        SharedPreferencesUtil.saveToken("t-1");
        gate.process(new Postcard("/user/SettingActivity", "user"), callback);
        assertEquals("continue", result.get());
    }
}
