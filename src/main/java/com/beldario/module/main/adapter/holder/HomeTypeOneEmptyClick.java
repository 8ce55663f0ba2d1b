package com.beldario.module.main.adapter.holder;

import android.view.View;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the empty banner image; it forwards to onReloadBanners.
 */
class HomeTypeOneEmptyClick  implements android.view.View.OnClickListener {
    final HomeTypeOneHolder holder ;

    HomeTypeOneEmptyClick (HomeTypeOneHolder holder) {
        this.holder = holder;
    }

    /**
     * 点击的实际处理，由 ClickLimitAspect 放行后经闭包调用
     */
    static final void performClick(HomeTypeOneEmptyClick listener, View clickedView, JoinPoint joinPoint){
            // The listener is used without a check, so it must be set before the image can be
            // tapped.
            listener.holder.typeListener.onReloadBanners();
    }
    @Override
    @ClickLimit(1000)
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            // The argument order matches performClick. The call only goes through if
            // ClickLimitAspect lets it.
            aspect.processJoinPoint((new HomeTypeOneClickHandler(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows a checked Throwable from onClick without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Must stay above the static block, or this null would overwrite the join point set there.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeTypeOneHolder.java", HomeTypeOneEmptyClick.class);
        onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick",
                "com.beldario.module.main.adapter.holder.HomeTypeOneEmptyClick", "android.view.View", "v", "", "void"), 68);

    }
}
