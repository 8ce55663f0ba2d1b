package com.beldario.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.beldario.stub.server.Store.*;

/**
 * The live-lesson SDK's interactive room API (v2/inav/*, com.pelvador.ilss.VHInteractiveApi) and
 * the room's signalling messages (v2/inav/messages, polled by the SDK stand-in), and the lessons the
 * watch page opens (v2/webinar/info). Rooms, lessons and access
 * tokens come from the seed's "inav"; the caller is the user its access_token names. A room keeps
 * its members (watching or publishing), publish requests, granted and kicked users, the shared
 * stream and its messages. Replies are {code: 200 | error, msg, data}.
 */
final class InavRoutes {

    static final List<String> HOST_PERMISSIONS = Arrays.asList("publish_inav_stream", "kick_inav_stream",
            "kick_inav", "publish_inav_another", "askfor_inav_publish", "audit_inav_publish");

    private static final class Room {
        final String id;
        final String host;
        final Map<String, JsonObject> members = new LinkedHashMap<>();
        final Set<String> applied = new LinkedHashSet<>();
        final Set<String> granted = new LinkedHashSet<>();
        final Set<String> kicked = new LinkedHashSet<>();
        final List<JsonObject> messages = new ArrayList<>();
        JsonObject shared;

        Room(String id, String host) {
            this.id = id;
            this.host = host;
        }
    }

    private final Store st;
    private final Map<String, Room> rooms = new HashMap<>();

    InavRoutes(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Route> m) {
        put(m, "v2/inav/get-inav-info", this::info);
        put(m, "v2/inav/get-access-token-permission", this::permission);
        put(m, "v2/inav/inav-user-list", r -> reply(200, "success", wrap("list", members(room(r)))));
        put(m, "v2/inav/leave-inav", this::leave);
        put(m, "v2/inav/user-publish-callback", this::publishState);
        put(m, "v2/inav/publish-inav-another", this::broadcast);
        put(m, "v2/inav/apply-inav-publish", this::apply);
        put(m, "v2/inav/audit-inav-publish", this::audit);
        put(m, "v2/inav/askfor-inav-publish", this::invite);
        put(m, "v2/inav/kick-inav-stream", r -> kick(r, "kick_inav_stream"));
        put(m, "v2/inav/kick-inav", r -> kick(r, "kick_inav"));
        put(m, "v2/inav/leave-room-force-inav", r -> kick(r, null));
        put(m, "v2/inav/messages", this::messages);
        put(m, "v2/webinar/info", this::webinar);
    }

    /** A refusal answers in this API's own envelope {code, msg, data}. */
    private static void put(Map<String, StubServer.Route> m, String path, StubServer.Route route) {
        m.put(path, r -> {
            try {
                return route.call(r);
            } catch (Refused e) {
                return reply(e.code, e.getMessage(), new JsonObject());
            }
        });
    }

    // ---- calls ----

    /** Enters the caller into the room: the room's RTC token and the caller's permissions. */
    private Object info(Req r) {
        String user = caller(r);
        Room room = room(r);
        if (room.kicked.contains(user)) {
            throw refuse(10012, "您已被踢出该房间");
        }
        if (!room.members.containsKey(user)) {
            JsonObject mem = new JsonObject();
            mem.addProperty("third_party_user_id", user);
            mem.addProperty("status", "watching");
            mem.addProperty("stream_id", "");
            mem.addProperty("join_seq", room.messages.size());
            room.members.put(user, mem);
            memberMessage(room, "join", user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("inav_id", room.id);
        data.addProperty("inav_token", "inav-token-" + room.id);
        data.addProperty("host", room.host);
        JsonArray perms = new JsonArray();
        for (String p : permissions(room, user)) {
            perms.add(p);
        }
        data.add("permission", perms);
        return reply(200, "success", data);
    }

    private Object permission(Req r) {
        String user = caller(r);
        Room room = rooms(r.p("resourse_id"));
        JsonObject data = new JsonObject();
        data.addProperty("permission", r.p("permission"));
        data.addProperty("result", permissions(room, user).contains(r.p("permission")) ? 1 : 0);
        return reply(200, "success", data);
    }

    private Object leave(Req r) {
        String user = caller(r);
        Room room = room(r);
        if (room.members.remove(user) != null) {
            memberMessage(room, "leave", user);
        }
        room.applied.remove(user);
        return reply(200, "success", new JsonObject());
    }

    /** type 1 publish, 2 unpublish, 3 refused an invitation. */
    private Object publishState(Req r) {
        String user = caller(r);
        Room room = room(r);
        JsonObject mem = member(room, user);
        int type = r.i("type", 0);
        if (type == 1) {
            if (!permissions(room, user).contains("publish_inav_stream")) {
                throw refuse(10020, "没有上麦权限");
            }
            mem.addProperty("status", "publishing");
            mem.addProperty("stream_id", r.p("stream_id"));
        } else if (type == 2 || type == 3) {
            mem.addProperty("status", "watching");
            mem.addProperty("stream_id", "");
            if (type == 3) {
                room.granted.remove(user);
            }
        } else {
            throw refuse(10002, "type参数错误");
        }
        JsonObject d = event("user_publish_callback", user);
        d.addProperty("stream_id", r.p("stream_id"));
        d.addProperty("type", type);
        send(room, d);
        return reply(200, "success", new JsonObject());
    }

    private Object broadcast(Req r) {
        String user = caller(r);
        Room room = room(r);
        need(room, user, "publish_inav_another");
        int type = r.i("type", 0);
        if (type < 1 || type > 3) {
            throw refuse(10002, "type参数错误");
        }
        JsonObject shared = new JsonObject();
        for (String k : new String[]{"room_id", "type", "dpi", "frame_rate", "bitrate", "layout", "max_screen_stream"}) {
            if (r.params.containsKey(k)) {
                shared.addProperty(k, r.p(k));
            }
        }
        room.shared = shared;
        return reply(200, "success", shared);
    }

    private Object apply(Req r) {
        String user = caller(r);
        Room room = room(r);
        member(room, user);
        need(room, user, "apply_inav_publish");
        room.applied.add(user);
        send(room, event("apply_inav_publish", user));
        return reply(200, "success", new JsonObject());
    }

    /** audit_type 1 grants the applicant publishing, 2 refuses it. */
    private Object audit(Req r) {
        String user = caller(r);
        Room room = room(r);
        need(room, user, "audit_inav_publish");
        String target = r.p("audit_user_id");
        int type = r.i("audit_type", 0);
        if (!room.applied.contains(target)) {
            throw refuse(10030, "该用户没有申请上麦");
        }
        if (type != 1 && type != 2) {
            throw refuse(10002, "audit_type参数错误");
        }
        room.applied.remove(target);
        if (type == 1) {
            room.granted.add(target);
        }
        JsonObject d = event("audit_inav_publish", target);
        d.addProperty("status", type);
        send(room, d);
        return reply(200, "success", new JsonObject());
    }

    private Object invite(Req r) {
        String user = caller(r);
        Room room = room(r);
        need(room, user, "askfor_inav_publish");
        String target = r.p("askfor_third_user_id");
        member(room, target);
        room.granted.add(target);
        send(room, event("askfor_inav_publish", target));
        return reply(200, "success", new JsonObject());
    }

    /** topic kick_inav_stream takes the user off the mic; kick_inav (and a forced leave) out of the room. */
    private Object kick(Req r, String topic) {
        String user = caller(r);
        Room room = room(r);
        need(room, user, topic == null || topic.equals("kick_inav") ? "kick_inav" : "kick_inav_stream");
        String target = r.p("kick_user_id");
        JsonObject mem = member(room, target);
        room.granted.remove(target);
        if ("kick_inav_stream".equals(topic)) {
            mem.addProperty("status", "watching");
            mem.addProperty("stream_id", "");
        } else {
            room.members.remove(target);
            room.applied.remove(target);
            if (topic != null) {
                room.kicked.add(target);
            }
            memberMessage(room, "leave", target);
        }
        if (topic != null) {
            send(room, event(topic, target));
        }
        return reply(200, "success", new JsonObject());
    }

    /** Messages after seq "since"; since -1 means from when the user (third_party_user_id) joined. */
    private Object messages(Req r) {
        Room room = room(r);
        long since = r.i("since", -1);
        if (since < 0) {
            JsonObject mem = room.members.get(r.p("third_party_user_id"));
            since = mem == null ? room.messages.size() : n(mem, "join_seq");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : room.messages) {
            if (m.get("seq").getAsLong() > since) {
                list.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("last", room.messages.size());
        return reply(200, "success", data);
    }

    /** A lesson (seed inav.webinars) with the address for type 1 live (only while live) or 2 replay. */
    private Object webinar(Req r) {
        JsonObject w = find(st.list("inav.webinars"), "webinar_id", r.p("webinar_id"));
        if (w == null) {
            throw refuse(10010, "活动不存在");
        }
        int type = r.i("type", 1);
        String url;
        if (type == 1) {
            if (n(w, "status") != 1) {
                throw refuse(10013, "直播未开始");
            }
            url = s(w, "live_url");
        } else {
            url = s(w, "replay_url");
            if (url.isEmpty()) {
                throw refuse(10014, "暂无回放");
            }
        }
        JsonObject d = w.deepCopy();
        d.remove("live_url");
        d.remove("replay_url");
        d.addProperty("play_url", url);
        return reply(200, "success", d);
    }

    // ---- helpers ----

    private String caller(Req r) {
        JsonObject t = find(st.list("inav.tokens"), "token", r.p("access_token"));
        if (t == null) {
            throw refuse(10401, "access_token无效");
        }
        return s(t, "user");
    }

    private Room room(Req r) {
        return rooms(r.p("inav_id"));
    }

    private Room rooms(String id) {
        Room room = rooms.get(id);
        if (room == null) {
            JsonObject seeded = find(st.list("inav.rooms"), "inav_id", id);
            if (seeded == null) {
                throw refuse(10010, "房间不存在");
            }
            room = new Room(id, s(seeded, "host"));
            rooms.put(id, room);
        }
        return room;
    }

    private static JsonObject member(Room room, String user) {
        JsonObject mem = room.members.get(user);
        if (mem == null) {
            throw refuse(10011, "用户不在房间中");
        }
        return mem;
    }

    private static Set<String> permissions(Room room, String user) {
        Set<String> p = new LinkedHashSet<>();
        if (user.equals(room.host)) {
            p.addAll(HOST_PERMISSIONS);
        } else {
            p.add("apply_inav_publish");
            if (room.granted.contains(user)) {
                p.add("publish_inav_stream");
            }
        }
        return p;
    }

    private static void need(Room room, String user, String permission) {
        if (!permissions(room, user).contains(permission)) {
            throw refuse(10403, "没有权限");
        }
    }

    private static JsonArray members(Room room) {
        JsonArray a = new JsonArray();
        for (JsonObject m : room.members.values()) {
            JsonObject o = m.deepCopy();
            o.remove("join_seq");
            a.add(o);
        }
        return a;
    }

    private static JsonObject event(String topic, String user) {
        JsonObject d = new JsonObject();
        d.addProperty("inav_event", topic);
        d.addProperty("third_party_user_id", user);
        return d;
    }

    /** A signalling message: {"event": "Inav", "data": {...}}. */
    private static void send(Room room, JsonObject data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("event", "Inav");
        msg.add("data", data);
        add(room, msg);
    }

    /** A member broadcast: another event, with "text" the URL-encoded member change. */
    private static void memberMessage(Room room, String type, String user) {
        JsonObject text = new JsonObject();
        text.addProperty("type", type);
        text.addProperty("third_party_user_id", user);
        text.add("list", members(room));
        JsonObject msg = new JsonObject();
        msg.addProperty("event", "Member");
        msg.addProperty("text", URLEncoder.encode(StubServer.GSON.toJson(text), StandardCharsets.UTF_8));
        add(room, msg);
    }

    private static void add(Room room, JsonObject msg) {
        JsonObject m = new JsonObject();
        m.addProperty("seq", room.messages.size() + 1);
        m.addProperty("message", StubServer.GSON.toJson(msg));
        room.messages.add(m);
    }

    private static Refused refuse(int code, String msg) {
        return new Refused(code, msg);
    }

    private static Object reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return StubServer.Out.raw(StubServer.GSON.toJson(o), "application/json; charset=utf-8");
    }
}
