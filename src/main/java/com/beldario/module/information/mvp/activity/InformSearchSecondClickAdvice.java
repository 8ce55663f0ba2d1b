package com.beldario.module.information.mvp.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

// Around-closure that runs the woven click handler body.
public class InformSearchSecondClickAdvice extends org.aspectj.runtime.internal.AroundClosure {
    public InformSearchSecondClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Target, clicked view and join point come from state fixed at construction. run's own
        // args are ignored; result always null.
        Object[] state = this.state;
        InformSearchActivity$2.handleViewClick((InformSearchActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
