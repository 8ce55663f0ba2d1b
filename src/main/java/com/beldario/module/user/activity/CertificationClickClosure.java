/*
 * Runs CertificationActivity.onClick for a click that AspectJ around advice has intercepted, once
 * the advice chooses to proceed.
 */
package com.beldario.module.user.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CertificationClickClosure extends AroundClosure {

	public CertificationClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// The state array must hold the activity at index 0 and the clicked View at index 1.
		Object[] state = this.state;
		((CertificationActivity) state[0]).onClick((View) state[1]);
		return null;
	}
}
