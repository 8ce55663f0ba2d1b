// Stand-in for the live-lesson SDK's event reporter (com.pelvador.logmanager.LogReporter): keeps the
// reported events in memory (nothing is sent anywhere).
package com.pelvador.logmanager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogReporter {

    /** One collected event: its id, whether it succeeded and the error set before it. */
    public static final class Event {
        public final String id;
        public final boolean success;
        public final String err;

        Event(String id, boolean success, String err) {
            this.id = id;
            this.success = success;
            this.err = err;
        }
    }

    private static final LogReporter INSTANCE = new LogReporter();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    private String err = "";

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    /** The error code the next failed event carries. */
    public void setErr(String err) {
        this.err = err == null ? "" : err;
    }

    public void onCollection(String id, JSONObject extra) {
        onCollection(id, true, extra);
    }

    public void onCollection(String id, boolean success, JSONObject extra) {
        events.add(new Event(id, success, success ? "" : err));
        if (!success) {
            err = "";
        }
        L.i("LogReporter", id + (success ? " ok" : " failed " + err));
    }

    public List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
