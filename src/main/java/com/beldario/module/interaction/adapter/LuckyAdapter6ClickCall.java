package com.beldario.module.interaction.adapter;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body.
public class LuckyAdapter6ClickCall extends AroundClosure {
    public LuckyAdapter6ClickCall(Object[] objects) {
        super(objects);
    }


    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // Runs the listener's click body (onClick) with state read as listener, clicked view
        // and join point, in that order; args is ignored.
        ((android.view.View.OnClickListener) (state[0])).onClick((android.view.View) (state[1]));
        return null;
    }
}
