package com.beldario.module.interaction.adapter;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body.
public class LuckyAdapter1ClickCall extends AroundClosure {
    public LuckyAdapter1ClickCall(Object[] objects) {
        super(objects);
    }


    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // Runs onTrendClick with state read as listener, clicked view and join point, in that
        // order; args is ignored.
        com.beldario.module.interaction.adapter.MLuckyAdapter$1.onTrendClick(((com.beldario.module.interaction.adapter.MLuckyAdapter$1) (state[0])), ((android.view.View) (state[1])), ((org.aspectj.lang.JoinPoint) (state[2])));
        return null;
    }
}
