/*
 * Replays a pending click for an AspectJ around advice. run() ignores actualArgs, calls
 * HomeLotteryFragment.onViewClicked on state[0] with the view in state[1], and returns null.
 */
package com.beldario.module.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeLotteryFragmentClickClosure
        extends AroundClosure {


    public HomeLotteryFragmentClickClosure(Object[] staticArgs) {

        super(staticArgs);

    }


    @Override
    public Object run(Object[] actualArgs) {
        Object[] state = this.state;
        ((HomeLotteryFragment) state[0]).onViewClicked((View) state[1]);


        return null;

    }

}
