/*
 * Proceeds from AspectJ around advice into ShippingAddresActivity.onItemClick, so a list-item
 * click still reaches the activity's handler.
 */
package com.beldario.module.user.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ShippingAddresItemClickClosure extends AroundClosure {

	public ShippingAddresItemClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		((ShippingAddresActivity) state[0]).onItemClick((BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]));
		return null;
	}
}
