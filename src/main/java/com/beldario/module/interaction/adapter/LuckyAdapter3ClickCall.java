package com.beldario.module.interaction.adapter;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body.
public class LuckyAdapter3ClickCall extends AroundClosure {
    public LuckyAdapter3ClickCall(Object[] objects) {
        super(objects);
    }


    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // Runs onItemClick with state read as listener, clicked view and join point, in that
        // order; args is ignored.
        com.beldario.module.interaction.adapter.MLuckyAdapter$3.onItemClick(((com.beldario.module.interaction.adapter.MLuckyAdapter$3) (state[0])), ((android.view.View) (state[1])), ((org.aspectj.lang.JoinPoint) (state[2])));
        return null;
    }
}
