/*
 * Replays a captured View.OnClickListener.onClick call for AspectJ around advice, so any listener
 * type fits here, not only a fragment.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class MusicCurrencyInnerClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public MusicCurrencyInnerClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 is the listener and slot 1 the clicked view; run returns null.
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
