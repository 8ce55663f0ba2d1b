package com.beldario.module.main.adapter.holder;

import android.view.View;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.module.main.bean.HomeSiteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a site row. It keeps the holder, row view, position and bean from bind time
 * and passes them on when a click goes through.
 */
class HomeShopStarItemClick implements android.view.View.OnClickListener {
    final HomeShopStarHolder holder ;
    final View view;
    final int position;
    final HomeSiteBean.ListBean bean;

    HomeShopStarItemClick (HomeShopStarHolder holder,View view, int position, HomeSiteBean.ListBean bean) {
        this.holder = holder;
        this.view = view;
        this.position = position;
        this.bean = bean;
    }

    /**
     * 点击的实际处理，由 ClickLimitAspect 放行后经闭包调用
     */
    static final void performClick( HomeShopStarItemClick listener, View clickedView, JoinPoint joinPoint) {
        // With no listener set, the click does nothing.
        if(listener.holder.itemListener != null) {
            listener.holder.itemListener.onItemListItemClickListener(listener.view, listener.position, listener.bean);
        }

    }

    @Override
    @ClickLimit(1000)
    public void onClick(View v) {
        // The handler is not called directly. The arguments are packed into a closure and handed
        // to ClickLimitAspect, which runs performClick when it lets the click through.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // Order must match performClick's parameters: listener, clicked view, join point.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.processJoinPoint(new ShopStarClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast lets a checked Throwable leave onClick unwrapped. The return type only lets
     * the caller write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * This initializer runs before the static block below because of textual order. Moving the
     * block above this line would reset the field to null after it is set.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeShopStarHolder.java", HomeShopStarItemClick.class);
        onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick",
                "com.beldario.module.main.adapter.holder.HomeShopStarItemClick", "android.view.View", "v", "", "void"), 76);
    }
}
