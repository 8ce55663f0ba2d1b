/*
 * An AspectJ around-closure that, when run, calls onViewClicked on the InformSearchActivity held
 * in slot 0 of its stored array, passing the View held in slot 1.
 */
package com.beldario.module.information.mvp.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

// Around-closure that runs the woven click handler body.
public class InformSearchClickAdvice extends org.aspectj.runtime.internal.AroundClosure {
    public InformSearchClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((InformSearchActivity) state[0]).onViewClicked((View) state[1]);
        return null;
    }
}
