/*
 * Acts as an AspectJ around-advice closure whose run calls EventsListActivity.onClick on the
 * activity held in state slot 0, ignoring its arguments and returning null.
 */
package com.beldario.module.interaction.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventsListInvoker extends AroundClosure {
    public EventsListInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((EventsListActivity) state[0]).onClick();
        return null;
    }
}
