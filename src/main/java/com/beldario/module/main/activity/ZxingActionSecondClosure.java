package com.beldario.module.main.activity;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Forwards to onViewClicked on ZxingActionActivity; state order is activity, view, join point,
 * and it returns null.
 */
public class ZxingActionSecondClosure extends AroundClosure {
    public ZxingActionSecondClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ((ZxingActionActivity) ajc$state[0]).onViewClicked(
                (android.view.View) ajc$state[1]);
        return null;
    }
}
