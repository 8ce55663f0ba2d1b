/*
 * Debounces annotated click methods by keeping each join point's last allowed run time in one
 * shared map. processJoinPoint checks and updates that time under the map's lock, then runs the
 * method outside the lock. A call that arrives too early returns null and its body never runs.
 * aspectOf and hasAspect hand the single instance to the woven code.
 */
package com.beldario.conmonbase.aop;

import android.os.SystemClock;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The aspect woven around the app's click methods: a second call of the same method within the
 * interval of its @ClickLimit or @SingleClick (1000 ms without one) is dropped.
 */
public class ClickLimitAspect {
    private static final long DEFAULT_INTERVAL = 1000;
    private static final ClickLimitAspect INSTANCE = new ClickLimitAspect();

    /**
     * The key is the join point's long string and the value is the uptime of its last allowed run.
     * Nothing removes entries, so the map grows by one per distinct method.
     */
    private final Map<String, Long> mLastPass = new HashMap<>();

    public static ClickLimitAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    public Object processJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        String key = joinPoint.getStaticPart().toLongString();
        // Uptime is used so that changing the wall clock can neither shorten nor lengthen the
        // window.
        long now = SystemClock.uptimeMillis();
        synchronized (mLastPass) {
            Long last = mLastPass.get(key);
            // Example: with an interval of 1000 and the last run at 5000, a call at 5600 gives 600
            // < 1000 and is dropped, while a call at 6000 passes. A dropped call does not update
            // the time, so the window counts from the last run.
            if (last != null && now - last < interval(joinPoint)) {
                return null;
            }
            mLastPass.put(key, now);
        }
        return joinPoint.proceed();
    }

    /**
     * ClickLimit is checked before SingleClick, so ClickLimit's value wins when a method carries
     * both.
     */
    private static long interval(ProceedingJoinPoint joinPoint) {
        if (!(joinPoint.getSignature() instanceof MethodSignature)) {
            return DEFAULT_INTERVAL;
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (method == null) {
            return DEFAULT_INTERVAL;
        }
        ClickLimit clickLimit = method.getAnnotation(ClickLimit.class);
        if (clickLimit != null) {
            return clickLimit.value();
        }
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        return singleClick != null ? singleClick.value() : DEFAULT_INTERVAL;
    }
}
