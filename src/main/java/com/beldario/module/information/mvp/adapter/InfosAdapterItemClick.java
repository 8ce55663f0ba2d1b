/*
 * Click listener for one news row that holds the adapter and a position. onClick creates a join
 * point from the static part built at class load. It sends a closure over this, the view and the
 * join point to ClickLimitAspect.processJoinPoint. handleClick passes the item at the position to
 * the adapter's listener.
 */
package com.beldario.module.information.mvp.adapter;

import android.view.View;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a news item; the click runs through ClickLimitAspect.
 */
class InfosAdapterItemClick implements View.OnClickListener
{

    InfosAdapterItemClick(com.beldario.module.information.mvp.adapter.InfosAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position= position;
    }

    final com.beldario.module.information.mvp.adapter.InfosAdapter adapter;

    final int position;

    private static StaticPart ajc$tjp_0 = null;

    static
    {
        // Runs ajc$preClinit at class load, so ajc$tjp_0 is set before onClick needs it.
        ajc$preClinit();
    }

    static final void handleClick(com.beldario.module.information.mvp.adapter.InfosAdapterItemClick ajc$this, View view, JoinPoint joinPoint)
    {
        // Only the item is reported, not the position; the item is looked up from mData when the
        // click is handled.
        ajc$this.adapter.clickListener.onItemClick(ajc$this.adapter.mData.get(ajc$this.position));
    }

    @Override
    @ClickLimit(1000)
    public void onClick(View view)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.processJoinPoint(new com.beldario.module.information.mvp.adapter.InfosAdapterClickClosure(args).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // T is erased, so this throws the original throwable unchanged, whether checked or not.
        throw (T) thrown;
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("InfosAdapter.java", InfosAdapterItemClick.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.beldario.module.information.mvp.adapter.InfosAdapterItemClick", "android.view.View", "v", "", "void"), 65);
    }

}
