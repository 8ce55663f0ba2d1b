/*
 * Lets AspectJ around advice that wraps a click on AllOneManagementActivity proceed to that
 * activity's onClick.
 */
package com.beldario.module.user.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AllOneManagementClickClosure extends AroundClosure {

	public AllOneManagementClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Slot 0 of state is the activity and slot 1 the View, in the order passed to the
		// constructor.
		Object[] state = this.state;
		((AllOneManagementActivity) state[0]).onClick((View) state[1]);
		return null;
	}
}
