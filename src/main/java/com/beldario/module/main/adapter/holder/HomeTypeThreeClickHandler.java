/*
 * AspectJ closure that, when the around advice proceeds, calls onClick on the listener held in
 * state[0] with the view in state[1]; run's own argument is ignored and it returns null.
 */
package com.beldario.module.main.adapter.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeTypeThreeClickHandler extends AroundClosure {
    public HomeTypeThreeClickHandler(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
