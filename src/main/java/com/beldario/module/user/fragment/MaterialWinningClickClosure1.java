/*
 * AspectJ around-closure that, when run, passes the NextButtonClickListener at index 0, the
 * clicked View at index 1 and the join point at index 2 of its constructor state to
 * NextButtonClickListener.handleClick.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class MaterialWinningClickClosure1 extends AroundClosure {
    public MaterialWinningClickClosure1(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] _state) {
        Object[] state = this.state;
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint)state[2];
        NextButtonClickListener.handleClick((NextButtonClickListener)state[0], (View)state[1], joinPoint);
        return null;
    }
}
