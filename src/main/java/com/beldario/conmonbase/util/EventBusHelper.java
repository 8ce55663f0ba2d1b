package com.beldario.conmonbase.util;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Static front for the default EventBus instance.
 */
public class EventBusHelper {
    private final static String TAG = EventBusHelper.class.getSimpleName();

    /**
     * Throwing here also blocks reflective construction.
     */
    private EventBusHelper() {
        throw new UnsupportedOperationException("can't be init");
    }

    /**
     * 注册或者销毁
     *
     * @param subscriber
     */
    public static void register(Object subscriber, boolean register) {
        // A null subscriber is ignored. The isRegistered checks make repeated register or
        // unregister calls no-ops, since EventBus throws on a second register.
        if (subscriber != null) {
            if (register) {
                if (!EventBus.getDefault().isRegistered(subscriber))
                    EventBus.getDefault().register(subscriber);
            } else {
                if (EventBus.getDefault().isRegistered(subscriber))
                    EventBus.getDefault().unregister(subscriber);
            }
        }
    }


    /**
     * Posts the given event to the event bus.
     *
     * @param event
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the given event to the event bus.
     *
     * @param event
     */
    public static void post(Object event, int type) {
        // Subscribers receive an EventBusMessge wrapping the event and type, not the event's own
        // class.
        post(new EventBusMessge(event, type));
    }

    /**
     * Posts the given event to the event bus and holds on to the event (because it is sticky).
     *
     * @param event
     */
    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Posts the given event to the event bus and holds on to the event (because it is sticky).
     *
     * @param event
     */
    public static void postSticky(Object event, int type) {
        postSticky(new EventBusMessge(event, type));
    }

    /**
     * Gets the most recent sticky event for the given type.
     *
     * @param subscriber
     * @param eventType  the event type
     * @param <T>        the event type
     * @return the most recent event object, or null if there was no event of the given type
     */
    public static <T> T getStickyEvent(Object subscriber, Class<T> eventType) {
        // The subscriber only gates the call. Sticky events are stored bus-wide, and an
        // unregistered subscriber gets null even when one exists.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return EventBus.getDefault().getStickyEvent(eventType);
        } else {
            Log.e(TAG, "EventBus no register");
            return null;
        }
    }

    /**
     * Remove and gets the recent sticky event for the given event type.
     *
     * @param subscriber
     * @param eventType  the event type
     * @param <T>        the event type
     * @return the most recent event object, or null if there was no event of the given type
     */

    public static <T> T removeStickyEvent(Object subscriber, Class<T> eventType) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return EventBus.getDefault().removeStickyEvent(eventType);
        } else {
            Log.e(TAG, "EventBus no register");
            return null;
        }
    }


    /**
     * Removes all sticky events.
     *
     * @param subscriber
     */
    public static void removeAllStickyEvents(Object subscriber) {
        // Clears every sticky event on the bus, not only those this subscriber reads.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().removeAllStickyEvents();
        } else {
            Log.e(TAG, "EventBus no register");
        }
    }


    /**
     * Cancels the current delivery of the given event.
     *
     * @param subscriber
     * @param event
     */

    public static void cancelEventDelivery(Object subscriber, Object event) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            // EventBus accepts this only inside a POSTING-mode subscriber method that is handling
            // that event. Anywhere else it throws.
            EventBus.getDefault().cancelEventDelivery(event);
        } else {
            Log.e(TAG, "EventBus no register");
        }
    }


}
