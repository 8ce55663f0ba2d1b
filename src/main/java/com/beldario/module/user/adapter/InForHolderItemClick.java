package com.beldario.module.user.adapter;

import android.view.View;

import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for rlListItemTop that passes the row's bean to the adapter's listener.
 */
class InForHolderItemClick implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final LotterypurDetailsAdapter.InForHolder holder;
    final UserAccoutDetailsBean.DetailsBean bean;

    static {
        // The join point description is built once for the class, before any click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("LotterypurDetailsAdapter.java",
                InForHolderItemClick.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.beldario.module.user.adapter.InForHolderItemClick",
                "android.view.View", "v", "", "void"), 144);
    }

    InForHolderItemClick(LotterypurDetailsAdapter.InForHolder holder,
            UserAccoutDetailsBean.DetailsBean bean) {
        this.holder = holder;
        // bean stays fixed to the bind that created this handler.
        this.bean = bean;
    }

    // Actual click work, run by ClickLimitAspect through ClickClosure2
    static final void onClickBody(InForHolderItemClick clickListener, View view, JoinPoint joinPoint) {
        // The listener is read at click time and must be non-null by then.
        clickListener.holder.getAdapter().listener.onDetailsSelected(clickListener.bean);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The args follow the parameter order of onClickBody.
            aspect.processJoinPoint(new ClickClosure2(args).linkClosureAndJoinPoint(69648));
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
