package com.beldario.module.user.adapter;

import android.view.View;

import com.beldario.conmonbase.aop.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for rlLotterypuNext that asks the adapter's listener to reload.
 */
class InForHolderNextClick implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final LotterypurDetailsAdapter.InForHolder holder;

    static {
        // The join point description is built once for the class, before any click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("LotterypurDetailsAdapter.java",
                InForHolderNextClick.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.beldario.module.user.adapter.InForHolderNextClick",
                "android.view.View", "v", "", "void"), 138);
    }

    InForHolderNextClick(LotterypurDetailsAdapter.InForHolder holder) {
        this.holder = holder;
    }

    // Actual click work, run by ClickLimitAspect through ClickClosure1
    static final void onClickBody(InForHolderNextClick clickListener, View view, JoinPoint joinPoint) {
        // The listener is read at click time and must be non-null by then.
        clickListener.holder.getAdapter().listener.onReload();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The args follow the parameter order of onClickBody.
            aspect.processJoinPoint(new ClickClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is taken as RuntimeException, so any Throwable, checked or not, propagates unwrapped. The
     * call never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
