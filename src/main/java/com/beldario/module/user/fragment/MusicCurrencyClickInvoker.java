/*
 * Replays a captured UserMusicCurrencyFragment.onViewClicked call for AspectJ around advice; run
 * ignores its own args and returns null.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class MusicCurrencyClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public MusicCurrencyClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must be the fragment and slot 1 the clicked view.
        Object[] state = this.state;
        ((UserMusicCurrencyFragment) state[0]).onViewClicked((View) state[1]);
        return null;
    }
}
