package com.beldario.module.information.mvp.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls SearchContentItemAdapter$ItemThreeHolder$1.runClick with the captured listener, view and
 * join point, in that order. It ignores args.
 */
public class SearchContentItemAdapterItemThreeClickClosure extends AroundClosure {

    public SearchContentItemAdapterItemThreeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchContentItemAdapter$ItemThreeHolder$1.runClick((SearchContentItemAdapter$ItemThreeHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
