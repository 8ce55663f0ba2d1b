/*
 * AspectJ around closure that, when run, passes the stored activity, view and join point to the
 * static handleClick and returns null; its own arguments are ignored.
 */
package com.beldario.module.main.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class ShopSearchClosure extends AroundClosure {
    public ShopSearchClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ShopSearchActivity.handleClick((ShopSearchActivity) ajc$state[0],
                (android.view.View) ajc$state[1],
                (org.aspectj.lang.JoinPoint) ajc$state[2]);
        return null;
    }
}
