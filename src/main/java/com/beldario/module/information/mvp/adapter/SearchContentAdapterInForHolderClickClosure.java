package com.beldario.module.information.mvp.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls SearchContentAdapter$InForHolder$1.handleClick with the captured listener, view and join
 * point, in that order. It ignores args.
 */
public class SearchContentAdapterInForHolderClickClosure extends AroundClosure {

    public SearchContentAdapterInForHolderClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchContentAdapter$InForHolder$1.handleClick((SearchContentAdapter$InForHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
