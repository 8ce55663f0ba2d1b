/*
 * Replays a captured UserMusicCurrencyFragment.onItemClick call for AspectJ around advice,
 * ignoring run's own args and returning null.
 */
package com.beldario.module.user.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;

public class MusicCurrencyItemClickInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public MusicCurrencyItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 holds the fragment, and slots 1 to 3 hold the adapter, the view and the boxed
        // position, which Conversions.intValue unboxes.
        Object[] state = this.state;
        ((UserMusicCurrencyFragment) state[0]).onItemClick((BaseQuickAdapter) state[1], (View) state[2], org.aspectj.runtime.internal.Conversions.intValue(state[3]));
        return null;
    }
}
