// Stand-in for the RTC SDK's room (com.pelvador.vhallrtc.client.Room). There is no media server:
// rooms live in this process's memory, keyed by their room token, and keep their members (with
// each member's delegate) and published streams. Delegates are told on the caller's thread.
package com.pelvador.vhallrtc.client;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Room {

    /** What a member hears about the room. */
    public interface RoomDelegate {
        void onDidConnect(Room room, JSONObject data);

        void onDidError(Room room, String error);

        /** The member's own stream is now published. */
        void onDidPublishStream(Room room, Stream stream);

        void onDidUnPublishStream(Room room, Stream stream);

        /** Another member published a stream. */
        void onDidAddStream(Room room, Stream stream);

        void onDidRemoveStream(Room room, Stream stream);

        void onDidDisconnect(Room room);
    }

    private static final Map<String, Room> ROOMS = new HashMap<>();

    private final String mToken;
    private final Map<String, RoomDelegate> mMembers = new LinkedHashMap<>();
    private final Map<String, Stream> mStreams = new LinkedHashMap<>();

    private Room(String token) {
        mToken = token;
    }

    /** The room the token opens (created on first use). */
    public static synchronized Room obtain(String token) {
        Room room = ROOMS.get(token);
        if (room == null) {
            room = new Room(token);
            ROOMS.put(token, room);
        }
        return room;
    }

    /** Forgets every room (for a fresh run). */
    public static synchronized void reset() {
        ROOMS.clear();
    }

    public String getToken() {
        return mToken;
    }

    public void connect(String userId, RoomDelegate delegate) {
        List<Stream> existing;
        synchronized (this) {
            mMembers.put(userId, delegate);
            existing = new ArrayList<>(mStreams.values());
        }
        if (delegate != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("token", mToken);
                data.put("userId", userId);
            } catch (JSONException e) {
                // string values only
            }
            delegate.onDidConnect(this, data);
            for (Stream s : existing) {
                delegate.onDidAddStream(this, s);
            }
        }
    }

    public void disconnect(String userId) {
        Stream own;
        RoomDelegate delegate;
        synchronized (this) {
            delegate = mMembers.remove(userId);
            own = null;
            for (Stream s : mStreams.values()) {
                if (s.userId.equals(userId)) {
                    own = s;
                }
            }
        }
        if (own != null) {
            unpublish(own);
        }
        if (delegate != null) {
            delegate.onDidDisconnect(this);
        }
    }

    public void publish(Stream stream) {
        RoomDelegate own;
        synchronized (this) {
            own = mMembers.get(stream.userId);
            if (own == null && !mMembers.containsKey(stream.userId)) {
                return;
            }
            mStreams.put(stream.streamId, stream);
        }
        if (own != null) {
            own.onDidPublishStream(this, stream);
        }
        for (Map.Entry<String, RoomDelegate> e : others(stream.userId)) {
            e.getValue().onDidAddStream(this, stream);
        }
    }

    public void unpublish(Stream stream) {
        RoomDelegate own;
        synchronized (this) {
            if (mStreams.remove(stream.streamId) == null) {
                return;
            }
            own = mMembers.get(stream.userId);
        }
        if (own != null) {
            own.onDidUnPublishStream(this, stream);
        }
        for (Map.Entry<String, RoomDelegate> e : others(stream.userId)) {
            e.getValue().onDidRemoveStream(this, stream);
        }
    }

    private synchronized List<Map.Entry<String, RoomDelegate>> others(String userId) {
        List<Map.Entry<String, RoomDelegate>> list = new ArrayList<>();
        for (Map.Entry<String, RoomDelegate> e : mMembers.entrySet()) {
            if (!e.getKey().equals(userId) && e.getValue() != null) {
                list.add(e);
            }
        }
        return list;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(mMembers.keySet());
    }

    public synchronized List<Stream> getStreams() {
        return new ArrayList<>(mStreams.values());
    }

    public synchronized boolean isPublished(String streamId) {
        return mStreams.containsKey(streamId);
    }
}
