/*
 * Lets AspectJ around advice proceed with an intercepted click: run takes the listener and view
 * from state and calls onClick.
 */
package com.beldario.module.interaction.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HonorFragment5Click extends AroundClosure {

    public HonorFragment5Click(Object[] vals) {
        super(vals);
    }

    @Override
    public Object run(Object[] vals) {
        // state holds the listener, the clicked view and the join point
        Object[] sjp = this.state;
        final View.OnClickListener linkClosureAndJoinPoint = (View.OnClickListener) sjp[0];
        // The vals argument passed to run is unused; only slots 0 and 1 of the constructor's array
        // matter, and the void call yields null.
        linkClosureAndJoinPoint.onClick((View) sjp[1]);
        return null;
    }
}
