/*
 * Holds the fragment, the clicked View and the join point in its state array, and run passes them
 * to BaseFragment.onClick_aroundBody0.
 */
package com.beldario.conmonbase.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseFragmentOnClickClosure extends AroundClosure {
    public BaseFragmentOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        BaseFragment.onClick_aroundBody0((BaseFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
