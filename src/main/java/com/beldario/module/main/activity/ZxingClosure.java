/*
 * AspectJ around closure that, when run, calls onViewClicked on the stored ZxingActivity with the
 * stored view and returns null.
 */
package com.beldario.module.main.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class ZxingClosure extends AroundClosure {
    public ZxingClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ((ZxingActivity) ajc$state[0]).onViewClicked(
                (android.view.View) ajc$state[1]);
        return null;
    }
}
