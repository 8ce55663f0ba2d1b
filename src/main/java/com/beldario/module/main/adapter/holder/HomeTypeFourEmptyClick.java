package com.beldario.module.main.adapter.holder;

import android.view.View;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the empty notice image; it forwards to onReloadAreas.
 */
class HomeTypeFourEmptyClick  implements android.view.View.OnClickListener {
    final HomeTypeFourHolder holder ;

    HomeTypeFourEmptyClick (HomeTypeFourHolder holder) {
        this.holder = holder;
    }
    /**
     * 点击的实际处理，由 ClickLimitAspect 放行后经闭包调用
     */
    static final void performClick(HomeTypeFourEmptyClick listener, View clickedView, JoinPoint joinPoint) {
        // No null check, so the holder needs a non-null listener before this image can be tapped.
        listener.holder.typeListener.onReloadAreas();
    }
    @Override
    @ClickLimit(1000)
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            // The argument order matches performClick. ClickLimitAspect decides whether the
            // closure runs.
            aspect.processJoinPoint((new TypeFourClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Passes a checked Throwable out of onClick unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Must stay above the static block, or this null would overwrite the value set there.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeTypeFourHolder.java", HomeTypeFourEmptyClick.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.beldario.module.main.adapter.holder.HomeTypeFourEmptyClick", "android.view.View", "v", "", "void"), 69);
    }
}
