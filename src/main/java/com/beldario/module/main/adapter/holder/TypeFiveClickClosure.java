package com.beldario.module.main.adapter.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays the click on the empty lottery layout once ClickLimitAspect lets it through.
 * The state slots are listener, clicked view and join point; the run argument is ignored.
 */
public class TypeFiveClickClosure extends AroundClosure {
    public TypeFiveClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        HomeTypeFiveEmptyClick.performClick((HomeTypeFiveEmptyClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
