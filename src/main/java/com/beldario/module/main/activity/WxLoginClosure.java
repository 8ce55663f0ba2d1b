/*
 * AspectJ around closure that, when run, hands the stored activity, view and join point to the
 * static onViewClicked_aroundBody0 and returns null.
 */
package com.beldario.module.main.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class WxLoginClosure extends AroundClosure {
    public WxLoginClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        WxLoginActivity.onViewClicked_aroundBody0((WxLoginActivity) ajc$state[0],
                (android.view.View) ajc$state[1],
                (org.aspectj.lang.JoinPoint) ajc$state[2]);
        return null;
    }
}
