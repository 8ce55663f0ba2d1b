/*
 * AspectJ around closure that, when run, calls onViewClicked on the stored LoginActivity with the
 * stored view and returns null.
 */
package com.beldario.module.main.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class LoginClosure extends AroundClosure {
    public LoginClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ((LoginActivity) ajc$state[0]).onViewClicked(
                (android.view.View) ajc$state[1]);
        return null;
    }
}
