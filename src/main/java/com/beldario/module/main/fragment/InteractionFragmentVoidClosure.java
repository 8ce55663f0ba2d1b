/*
 * Replays a pending argument-less onClick on the InteractionFragment held in state[0] for an
 * AspectJ around advice. run() ignores actualArgs and returns null.
 */
package com.beldario.module.main.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InteractionFragmentVoidClosure
        extends AroundClosure {


    public InteractionFragmentVoidClosure(Object[] staticArgs) {

        super(staticArgs);

    }


    @Override
    public Object run(Object[] actualArgs) {
        Object[] state = this.state;
        ((InteractionFragment) state[0]).onClick();

        return null;

    }

}
