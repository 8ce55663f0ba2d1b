package com.beldario.module.main.adapter.holder;

import android.view.View;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the empty lottery layout; it reports the tap through the holder's listener.
 */
class HomeTypeFiveEmptyClick implements android.view.View.OnClickListener {
    final HomeTypeFiveHolder holder ;

    HomeTypeFiveEmptyClick (HomeTypeFiveHolder holder) {
        this.holder = holder;
    }

    /**
     * 点击的实际处理，由 ClickLimitAspect 放行后经闭包调用
     */
    static final void performClick( HomeTypeFiveEmptyClick listener,View clickedView, JoinPoint joinPoint){
        // No null check here, so the holder must be built with a non-null listener before the
        // empty layout can be tapped.
        listener.holder.typeListener.onReloadLotteries();

    }

    @Override
    @ClickLimit(1000)
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            // The arguments follow performClick's parameter order. The aspect decides whether the
            // closure runs.
            aspect.processJoinPoint(new TypeFiveClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable pass through onClick without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Must stay above the static block, or this null would overwrite the value set in
     * initJoinPoints.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeTypeFiveHolder.java", HomeTypeFiveEmptyClick.class);
        onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick",
                "com.beldario.module.main.adapter.holder.HomeTypeFiveEmptyClick", "android.view.View", "v", "", "void"), 116);
    }

}
