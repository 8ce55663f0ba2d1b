package com.beldario.module.information.mvp.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls HistoryAdapterItemClick.handleClick with the captured listener, view and join point. It ignores
 * args.
 */
public class HistoryClickClosure extends AroundClosure {

    public HistoryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HistoryAdapterItemClick.handleClick((HistoryAdapterItemClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
