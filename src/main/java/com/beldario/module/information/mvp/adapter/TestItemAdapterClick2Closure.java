package com.beldario.module.information.mvp.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls TestItemAdapterTwoClick.notifyItemClick with the captured listener, view and join point, in that
 * order. It ignores args.
 */
public class TestItemAdapterClick2Closure extends AroundClosure {

    public TestItemAdapterClick2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestItemAdapterTwoClick.notifyItemClick((TestItemAdapterTwoClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
