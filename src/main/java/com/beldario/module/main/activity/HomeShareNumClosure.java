/*
 * AspectJ around closure whose run ignores its arguments, passes the stored activity, view and
 * join point to the static handleShareClick, and returns null.
 */
package com.beldario.module.main.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class HomeShareNumClosure extends AroundClosure {
    public HomeShareNumClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        HomeShareNumActivity.handleShareClick((HomeShareNumActivity) ajc$state[0],
                (android.view.View) ajc$state[1],
                (org.aspectj.lang.JoinPoint) ajc$state[2]);
        return null;
    }
}
