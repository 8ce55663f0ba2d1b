package com.beldario.conmonbase.util;

/**
 * What EventBusHelper.post(event, type) and postSticky(event, type) send: the event together with
 * an int telling subscribers what kind it is.
 */
public class EventBusMessge {
    private final Object event;
    private final int type;

    public EventBusMessge(Object event, int type) {
        this.event = event;
        this.type = type;
    }

    public Object getEvent() {
        return event;
    }

    public int getType() {
        return type;
    }
}
