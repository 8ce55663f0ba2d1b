package com.beldario.module.user.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShippingAddresClickClosure extends AroundClosure {

	public ShippingAddresClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state order is activity, clicked view, join point; the args passed to run are not used.
		ShippingAddresActivity._handleViewClick((ShippingAddresActivity)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
