/*
 * Proceeds from AspectJ around advice into ModifyNameActivity.onClick, which takes no View
 * argument.
 */
package com.beldario.module.user.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModifyNameClickClosure extends AroundClosure {

	public ModifyNameClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Only slot 0, the activity, is read here; no View is passed on.
		Object[] state = this.state;
		((ModifyNameActivity) state[0]).onClick();
		return null;
	}
}
