/*
 * Holds the arguments of one intercepted click so that an AspectJ around advice can resume it
 * later by calling run, which hands them to InForHolderNextClick.onClickBody.
 */
package com.beldario.module.user.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包，转调原始的点击逻辑
public class ClickClosure1 extends AroundClosure {
    public ClickClosure1(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] state) {
        // The run parameter is ignored and the constructor's array is used instead. Slots 0, 1 and
        // 2 must hold the holder, the View and the JoinPoint, or a cast throws.
        Object[] state0 = this.state;
        InForHolderNextClick.onClickBody((InForHolderNextClick) state0[0], (View) state0[1], (JoinPoint) state0[2]);
        return null;
    }
}
