package com.beldario.module.information.mvp.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls TestItemAdapterOneClick.notifyItemClick with the captured listener, view and join point, in that
 * order. It ignores args.
 */
public class TestItemAdapterClick1Closure extends AroundClosure {

    public TestItemAdapterClick1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestItemAdapterOneClick.notifyItemClick((TestItemAdapterOneClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
