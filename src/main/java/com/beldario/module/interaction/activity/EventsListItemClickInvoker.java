/*
 * Acts as an AspectJ around-advice closure whose run replays EventsListActivity.onItemClick from
 * captured state. Slot 0 is the activity, slots 1 and 2 are the adapter and view, and slot 3 is
 * the boxed position, unwrapped to an int.
 */
package com.beldario.module.interaction.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EventsListItemClickInvoker extends AroundClosure {
    public EventsListItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((EventsListActivity) state[0]).onItemClick((BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]));
        return null;
    }
}
