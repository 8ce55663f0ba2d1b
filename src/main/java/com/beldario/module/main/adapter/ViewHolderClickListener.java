/*
 * Click listener for one ActionAdapter row that routes each click through ClickLimitAspect.
 * onClick builds a join point from the shared static part, packs the listener, view and join point
 * into a closure and hands it to the aspect; dispatchClick reports the captured position and item
 * to the adapter's listener.
 */
package com.beldario.module.main.adapter;

import android.view.View;

import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.module.main.bean.ActionSelectionBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class ViewHolderClickListener implements View.OnClickListener {
    final  ActionAdapter adapter;
    final  int position;
    final  ActionSelectionBean.ItemsBean item;

    ViewHolderClickListener(ActionAdapter adapter, int position, ActionSelectionBean.ItemsBean item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    static final void dispatchClick(ViewHolderClickListener listener, View v, JoinPoint jp){
        // Requires the adapter's clickListener to have been set.
        listener.adapter.clickListener.onActionItemSelected(listener.position, listener.item);
    }

    /**
     * Built once by the static initializer and shared by every instance; each click makes its own
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("ActionAdapter.java",ViewHolderClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.beldario.module.main.adapter.ViewHolderClickListener","android.view.View","v","","void"),114);
    }

    @Override
    public void onClick(View v) {
        // The click runs through ClickLimitAspect, which decides whether dispatchClick is reached.
        try{
            JoinPoint jp = Factory.makeJP(clickJoinPoint,this,this,v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] arg={this,v,jp};
            AroundClosure closure=new ActionClickInvoker(arg);
            int flag=69648;
            aspect.processJoinPoint(closure.linkClosureAndJoinPoint(flag));
        }catch (Throwable throwable){
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates without wrapping; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
