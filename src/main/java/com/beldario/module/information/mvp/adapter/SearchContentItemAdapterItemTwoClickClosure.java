package com.beldario.module.information.mvp.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls the captured listener's onClick with the captured view; state holds the listener, view
 * and join point, in that order. It ignores args.
 */
public class SearchContentItemAdapterItemTwoClickClosure extends AroundClosure {

    public SearchContentItemAdapterItemTwoClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
