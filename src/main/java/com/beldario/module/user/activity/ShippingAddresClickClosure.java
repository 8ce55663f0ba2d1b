/*
 * Proceeds from AspectJ around advice into ShippingAddresActivity.onViewClicked, passing on the
 * clicked View.
 */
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
		// Slot 0 must hold the ShippingAddresActivity and slot 1 the View, or the casts below
		// throw.
		Object[] state = this.state;
		((ShippingAddresActivity) state[0]).onViewClicked((View) state[1]);
		return null;
	}
}
