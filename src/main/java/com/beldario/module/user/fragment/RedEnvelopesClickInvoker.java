/*
 * Replays a captured UserRedEnvelopesFragment.onClick call for AspectJ around advice; run ignores
 * its args and returns null.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class RedEnvelopesClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public RedEnvelopesClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must be the fragment and slot 1 the clicked view.
        Object[] state = this.state;
        ((UserRedEnvelopesFragment) state[0]).onClick((View) state[1]);
        return null;
    }
}
