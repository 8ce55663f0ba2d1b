/*
 * AspectJ around-closure that replays an item click: run casts the fragment, adapter and View at
 * indexes 0 to 2, unboxes the position at index 3, and passes these and the join point at index 4
 * to MaterialWinningFragment.handleItemClick.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialWinningItemClickClosure extends AroundClosure {
    public MaterialWinningItemClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] _state) {
        Object[] state = this.state;
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint)state[4];
        MaterialWinningFragment.handleItemClick((MaterialWinningFragment)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), joinPoint);
        return null;
    }
}
