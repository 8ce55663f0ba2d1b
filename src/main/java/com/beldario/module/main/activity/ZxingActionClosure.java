package com.beldario.module.main.activity;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Forwards to onClick; state order is activity, view, join point, and it returns null.
 */
public class ZxingActionClosure extends AroundClosure {
    public ZxingActionClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ((ZxingActionActivity) ajc$state[0]).onClick(
                (android.view.View) ajc$state[1]);
        return null;
    }
}
