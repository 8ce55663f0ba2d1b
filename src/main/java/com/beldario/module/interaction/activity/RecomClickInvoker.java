/*
 * Acts as an AspectJ around-advice closure whose run forwards to RecomActivity.onClick, using the
 * activity and clicked View held in state slots 0 and 1.
 */
package com.beldario.module.interaction.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecomClickInvoker extends AroundClosure {
    public RecomClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((RecomActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
