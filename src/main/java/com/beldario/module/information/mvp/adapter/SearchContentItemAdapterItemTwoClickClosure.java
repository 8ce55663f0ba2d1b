package com.beldario.module.information.mvp.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls SearchContentItemAdapter$ItemTwoHolder$1.runClick with the captured listener, view and
 * join point, in that order. It ignores args.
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
