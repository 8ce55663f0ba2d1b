/*
 * AspectJ around-closure that, when run, unpacks the state array passed to its constructor and
 * calls the static MaterialExchangeFragment.handleItemClick with those values; the _state argument
 * of run is not read.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Proceeds to MaterialExchangeFragment.handleItemClick. state holds the target, adapter, view,
 * boxed position and join point.
 */
public class MaterialExchangeItemClickClosure extends AroundClosure {
    public MaterialExchangeItemClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] _state) {
        Object[] state = this.state;
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint)state[4];
        // Conversions.intValue unboxes the Integer at index 3 back to the int position; the
        // handler's outcome is not returned, run always yields null.
        MaterialExchangeFragment.handleItemClick((MaterialExchangeFragment)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), joinPoint);
        return null;
    }
}
