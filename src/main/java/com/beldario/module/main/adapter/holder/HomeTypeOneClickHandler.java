/*
 * Replays a captured click when AspectJ advice proceeds: run ignores its argument, passes
 * state[0], state[1] and state[2] to HomeTypeOneEmptyClick.performClick as target, view and join
 * point, then returns null.
 */
package com.beldario.module.main.adapter.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeTypeOneClickHandler extends AroundClosure {
    public HomeTypeOneClickHandler(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        HomeTypeOneEmptyClick.performClick((HomeTypeOneEmptyClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
