/*
 * An AspectJ around-closure that, when run, calls onViewClicked on the VideoDetailsActivity in
 * slot 0 of its stored array, passing the View in slot 1.
 */
package com.beldario.module.information.mvp.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

// Around-closure that runs the woven click handler body.
public class VideoDetailsClickAdvice extends org.aspectj.runtime.internal.AroundClosure {
    public VideoDetailsClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((VideoDetailsActivity) state[0]).onViewClicked((View) state[1]);
        return null;
    }
}
