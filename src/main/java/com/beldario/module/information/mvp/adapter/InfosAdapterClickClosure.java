package com.beldario.module.information.mvp.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls InfosAdapterItemClick.handleClick with the captured listener, view and join point. It ignores
 * args.
 */
public class InfosAdapterClickClosure extends AroundClosure {

    public InfosAdapterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InfosAdapterItemClick.handleClick((InfosAdapterItemClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
