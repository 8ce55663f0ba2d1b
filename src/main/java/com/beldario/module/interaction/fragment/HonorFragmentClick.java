/*
 * Lets AspectJ around advice proceed with an intercepted click by calling the stored
 * HonorFragment's onClick with the stored view.
 */
package com.beldario.module.interaction.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HonorFragmentClick extends AroundClosure {
    public HonorFragmentClick(Object[] vals) {
        super(vals);
    }

    @Override
    public Object run(Object[] vals) {
        // state holds the fragment, the clicked view and the join point
        Object[] sjp = this.state;
        final HonorFragment linkClosureAndJoinPoint = (HonorFragment) sjp[0];
        // run reads only state slots 0 and 1, ignores vals, and returns null since there is no
        // result to pass back.
        linkClosureAndJoinPoint.onClick((View) sjp[1]);
        return null;
    }
}
