/*
 * Click listener for a history row that holds the adapter and the row position. onClick wraps
 * this, the view and a join point in a HistoryClickClosure and passes it to
 * ClickLimitAspect.processJoinPoint. handleClick reports the row's item to the adapter's listener
 * with action 0.
 */
package com.beldario.module.information.mvp.adapter;

import android.view.View;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a history row; the click runs through ClickLimitAspect.
 */
class HistoryAdapterItemClick implements View.OnClickListener
{

    HistoryAdapterItemClick(com.beldario.module.information.mvp.adapter.HistoryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position= position;
    }

    final com.beldario.module.information.mvp.adapter.HistoryAdapter adapter;

    final int position;

    /**
     * Set once by the static initializer and shared by every instance.
     */
    private static StaticPart ajc$tjp_0 = null;

    static
    {
        ajc$preClinit();
    }

    static final void handleClick(com.beldario.module.information.mvp.adapter.HistoryAdapterItemClick ajc$this, View view, JoinPoint joinPoint)
    {
        // Action 0 marks a row click and 1 is used by HistoryAdapterDeleteClick; both go to the
        // same onResult.
        ajc$this.adapter.clickListener.onResult(ajc$this.position, 0, ajc$this.adapter.mData.get(ajc$this.position));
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
            aspect.processJoinPoint(new com.beldario.module.information.mvp.adapter.HistoryClickClosure(args).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable undeclared$)
        {
            // Through the erased cast in rethrow$, checked throwables from the aspect leave
            // onClick unwrapped, although onClick declares none.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("HistoryAdapter.java", HistoryAdapterItemClick.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.beldario.module.information.mvp.adapter.HistoryAdapterItemClick", "android.view.View", "v", "", "void"), 76);
    }

}
