/*
 * Replays a pending list item click for an AspectJ around advice. run() reads fragment, adapter
 * and view from state[0] to state[2], and unboxes the position in state[3] through
 * Conversions.intValue. It then calls onItemClick and returns null.
 */
package com.beldario.module.main.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InteractionFragmentItemClickClosure
        extends AroundClosure {


    public InteractionFragmentItemClickClosure(Object[] staticArgs) {

        super(staticArgs);

    }


    @Override
    public Object run(Object[] actualArgs) {
        Object[] state = this.state;
        ((InteractionFragment) state[0]).onItemClick((BaseQuickAdapter) state[1], (View) state[2],
                Conversions.intValue(state[3]));

        return null;

    }

}
