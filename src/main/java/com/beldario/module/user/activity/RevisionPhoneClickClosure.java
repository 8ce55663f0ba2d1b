/*
 * Proceeds from AspectJ around advice by calling the static RevisionPhoneActivity.handleClick,
 * passing the join point along with the click.
 */
package com.beldario.module.user.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RevisionPhoneClickClosure extends AroundClosure {

	public RevisionPhoneClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// State needs three slots here, in this order: the activity, the View and the JoinPoint.
		RevisionPhoneActivity.handleClick((RevisionPhoneActivity)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
