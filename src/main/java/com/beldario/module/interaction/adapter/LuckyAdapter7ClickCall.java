package com.beldario.module.interaction.adapter;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body.
public class LuckyAdapter7ClickCall extends AroundClosure {
    public LuckyAdapter7ClickCall(Object[] objects) {
        super(objects);
    }


    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // Runs onNearSiteClick with state read as listener, clicked view and join point, in that
        // order; args is ignored.
        com.beldario.module.interaction.adapter.MLuckyAdapter$7.onNearSiteClick(((com.beldario.module.interaction.adapter.MLuckyAdapter$7) (state[0])), ((android.view.View) (state[1])), ((org.aspectj.lang.JoinPoint) (state[2])));
        return null;
    }
}
