/*
 * Checks that a method marked @ClickLimit(500) runs its body once when it is called twice in a
 * row, and again after the interval has passed. Clicker builds by hand the join point and around
 * closure that ClickLimitAspect receives.
 */
package com.beldario.conmonbase;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A click woven as ajc weaves the app's @ClickLimit methods goes through once per interval. */
@RunWith(RobolectricTestRunner.class)
public class ClickLimitAspectTest {

    /**
     * clicks counts how often the aspect let the method body run.
     */
    public static class Clicker {
        static final JoinPoint.StaticPart CLICK;
        int clicks;

        static {
            // The static part describes the execution of a public void onClick on Clicker; the
            // aspect reads the method and its @ClickLimit value from this signature.
            Factory factory = new Factory("Clicker.java", Clicker.class);
            CLICK = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.beldario.conmonbase.ClickLimitAspectTest$Clicker", "", "", "", "void"), 1);
        }

        @ClickLimit(500)
        public void onClick() {
            try {
                // The aspect decides whether to proceed; only when it does, the closure's run adds
                // one to clicks.
                ClickLimitAspect.aspectOf().processJoinPoint(new AroundClosure(new Object[]{this,
                        Factory.makeJP(CLICK, this, this)}) {
                    @Override
                    public Object run(Object[] args) {
                        ((Clicker) state[0]).clicks++;
                        return null;
                    }
                }.linkClosureAndJoinPoint(69648));
            } catch (Throwable t) {
                // processJoinPoint may throw any Throwable, which onClick cannot declare, so it is
                // wrapped in an unchecked exception.
                throw new RuntimeException(t);
            }
        }
    }

    @Test
    public void secondClickInsideIntervalIsDropped() {
        Clicker clicker = new Clicker();
        clicker.onClick();
        clicker.onClick();
        // The second call comes right after the first and falls inside the 500 interval, so it is
        // dropped.
        assertEquals(1, clicker.clicks);
        // 600 ms is longer than the 500 limit, so the third call goes through and clicks reaches
        // 2.
        SystemClock.sleep(600);
        clicker.onClick();
        assertEquals(2, clicker.clicks);
    }
}
