/*
 * On proceed from AspectJ around advice, calls the static RevisionPhoneNewActivity.handleClick
 * with the activity, the clicked View and the join point.
 */
package com.beldario.module.user.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RevisionPhoneNewClickClosure extends AroundClosure {

	public RevisionPhoneNewClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slot order must be activity, then View, then JoinPoint to match the parameters of
		// handleClick.
		RevisionPhoneNewActivity.handleClick((RevisionPhoneNewActivity)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
