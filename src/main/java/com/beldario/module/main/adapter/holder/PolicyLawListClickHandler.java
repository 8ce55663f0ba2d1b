/*
 * When the around advice proceeds, run casts state[0] to a click listener and state[1] to a View
 * and calls onClick; the argument to run is unused and null is returned.
 */
package com.beldario.module.main.adapter.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PolicyLawListClickHandler extends AroundClosure {
    public PolicyLawListClickHandler(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
