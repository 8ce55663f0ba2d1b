/*
 * AspectJ around-closure that, when run, calls onClick on the UserJDFragment at index 0 of its
 * constructor state with the View at index 1, then returns null.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class UserJDSecondClickClosure extends AroundClosure {
    public UserJDSecondClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] _state) {
        Object[] state = this.state;
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint)state[2];
        ((UserJDFragment) state[0]).onClick((View) state[1]);
        return null;
    }
}
