/*
 * Forwards an intercepted click to AboutMeActivity.onViewClicked when AspectJ around advice
 * proceeds, so the activity's own handler still runs.
 */
package com.beldario.module.user.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutMeClickClosure extends AroundClosure {

	public AboutMeClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// The constructor's args become state: slot 0 holds the activity and slot 1 the clicked
		// View.
		Object[] state = this.state;
		((AboutMeActivity) state[0]).onViewClicked((View) state[1]);
		return null;
	}
}
