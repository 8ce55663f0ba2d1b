/*
 * Replays a pending click for an AspectJ around advice. run() ignores actualArgs, calls onClick on
 * the listener held in state[0] with the view in state[1], and returns null.
 */
package com.beldario.module.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FucaiDajleFragmentClickClosure extends AroundClosure {


    public FucaiDajleFragmentClickClosure(Object[] staticArgs) {

        super(staticArgs);

    }


    @Override
    public Object run(Object[] actualArgs) {
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);

        return null;

    }

}
