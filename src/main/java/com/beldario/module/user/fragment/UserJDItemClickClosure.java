/*
 * AspectJ around-closure that replays an item click: run calls onItemClick on the UserJDFragment
 * at index 0 with the adapter and View at indexes 1 and 2 and the position unboxed from index 3.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UserJDItemClickClosure extends AroundClosure {
    public UserJDItemClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] _state) {
        Object[] state = this.state;
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint)state[4];
        ((UserJDFragment) state[0]).onItemClick((BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]));
        return null;
    }
}
