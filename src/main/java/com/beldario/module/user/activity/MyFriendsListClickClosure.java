/*
 * Proceeds from AspectJ around advice by calling onClick on whatever View.OnClickListener was
 * intercepted.
 */
package com.beldario.module.user.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyFriendsListClickClosure extends AroundClosure {

	public MyFriendsListClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Slot 0 may be any OnClickListener rather than a particular activity; slot 1 is the
		// clicked View.
		Object[] state = this.state;
		((View.OnClickListener) state[0]).onClick((View) state[1]);
		return null;
	}
}
