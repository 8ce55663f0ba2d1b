/*
 * Holds, in the state array given to the constructor, the fragment at index 0 and the clicked view
 * at index 1. run ignores its own args and always returns null.
 */
package com.beldario.module.information.mvp.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure whose run passes the captured view to InfosFragment.onViewClicked.
 */
public class InfosFragmentAspectClosure extends AroundClosure {
    public InfosFragmentAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((InfosFragment) state[0]).onViewClicked((View) state[1]);
        return null;
    }
}
