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
		Object[] state = this.state;
		// state[0] is the MyFriendsListActivity$1 instance, not the activity, followed by view and
		// join point.
		MyFriendsListActivity$1._reloadFirstPage((MyFriendsListActivity$1)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
