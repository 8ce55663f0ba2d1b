package com.beldario.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The server's memory: the seed (mutated in place as users act), the users by phone and token,
 * the SMS codes handed out, claimed orders and uploaded files, plus small JSON helpers.
 */
final class Store {

    /** A refused request: becomes the envelope {return_code: code, return_msg: msg}. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final int OK = 10000;
    static final int NO_TOKEN = 20001;
    static final int REFUSED = 40000;

    final JsonObject seed;
    final Map<String, JsonObject> users = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    String baseUrl = "";
    private int seq;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(s(u, "phone"), u);
            if (!s(u, "token").isEmpty()) {
                tokens.put(s(u, "token"), s(u, "phone"));
            }
        }
        seq = maxId(seed);
    }

    /** The largest number that the seed uses as an id: new ids start above it. */
    private static int maxId(JsonElement e) {
        int max = 0;
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                max = Math.max(max, maxId(c));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().entrySet()) {
                JsonElement v = p.getValue();
                boolean id = p.getKey().equals("id") || p.getKey().equals("appUserId");
                if (id && v.isJsonPrimitive() && v.getAsString().matches("\\d{1,9}")) {
                    max = Math.max(max, Integer.parseInt(v.getAsString()));
                } else {
                    max = Math.max(max, maxId(v));
                }
            }
        }
        return max;
    }

    /** The user the request's token names; refuses with 20001 when it is missing or unknown. */
    JsonObject user(Req r) {
        JsonObject u = userOrNull(r);
        if (u == null) {
            throw new Refused(NO_TOKEN, "登录信息已失效，请重新登录");
        }
        return u;
    }

    JsonObject userOrNull(Req r) {
        String phone = tokens.get(r.p("token"));
        return phone == null ? null : users.get(phone);
    }

    /** Creates the user on first sign-in and hands out a fresh token (earlier tokens stay valid). */
    JsonObject signIn(String phone) {
        JsonObject u = users.get(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("appUserId", nextId());
            u.addProperty("code", "INV" + s(u, "appUserId"));
            u.addProperty("state", 1);
            u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("sex", "0");
            u.addProperty("photo", "");
            u.addProperty("owner", 0);
            u.addProperty("authIdentity", 0);
            u.addProperty("authWechat", 0);
            u.addProperty("authRealname", "");
            u.addProperty("integral", 0);
            u.addProperty("time", now());
            users.put(phone, u);
            seed.getAsJsonArray("users").add(u);
        }
        String token = "tk" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, phone);
        u.addProperty("token", token);
        u.addProperty("lastUpdateTime", now());
        return u;
    }

    /** Moves a user to a new phone, with every record that names the old one. */
    void changePhone(JsonObject u, String phone) {
        String old = s(u, "phone");
        users.remove(old);
        users.put(phone, u);
        tokens.replaceAll((t, p) -> p.equals(old) ? phone : p);
        rename(seed, old, phone);
        for (JsonObject o : orders.values()) {
            rename(o, old, phone);
        }
    }

    private static void rename(JsonElement e, String old, String phone) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                rename(c, old, phone);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : o.keySet()) {
                JsonElement v = o.get(k);
                if (v.isJsonPrimitive() && v.getAsString().equals(old)) {
                    o.addProperty(k, phone);
                } else {
                    rename(v, old, phone);
                }
            }
        }
    }

    /** Checks and uses up the SMS code sent to the phone. */
    void checkSms(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Refused(REFUSED, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** Keeps an uploaded file and answers the URL it is served from. */
    String saveUpload(Req.Upload up) {
        String name = nextId() + "-" + up.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, up.bytes);
        return baseUrl + "files/" + name;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** The seed object at a dotted path, e.g. "home.flashScreen". */
    JsonElement at(String path) {
        JsonElement e = seed;
        for (String k : path.split("\\.")) {
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }

    JsonArray list(String path) {
        return at(path).getAsJsonArray();
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) {
            o.add(k, new JsonObject());
        }
        return o.getAsJsonObject(k);
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    /** Finds the element whose field k equals v, or null. */
    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) {
            if (v.equals(s(e.getAsJsonObject(), k))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Items of the city, plus those with no cityId (shown everywhere); all items when no city is sent. */
    static List<JsonObject> inCity(JsonArray a, String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(a)) {
            String c = s(o, "cityId");
            if (cityId.isEmpty() || c.isEmpty() || c.equals(cityId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Items whose value of k equals v, all items when v is empty. */
    static List<JsonObject> where(List<JsonObject> items, String k, String v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (v.isEmpty() || v.equals(s(o, k))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Items whose title or name holds the keyword, all items when it is empty. */
    static List<JsonObject> matching(List<JsonObject> items, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (keyword.isEmpty() || s(o, "title").contains(keyword) || s(o, "name").contains(keyword)
                    || s(o, "address").contains(keyword)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Page (1-based) of the given size. */
    static JsonArray page(List<JsonObject> items, int page, int size) {
        return slice(items, (Math.max(page, 1) - 1) * size, size);
    }

    static JsonArray slice(List<JsonObject> items, int offset, int limit) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(offset, 0); i < items.size() && i < offset + limit; i++) {
            a.add(items.get(i));
        }
        return a;
    }

    /** Sorts by the sortType the news and video menus send: 1/2 reads, 3/4 likes, 5/6 time; odd ascending. */
    static List<JsonObject> sorted(List<JsonObject> items, String sortType) {
        List<JsonObject> out = new ArrayList<>(items);
        int t;
        try {
            t = Integer.parseInt(sortType);
        } catch (NumberFormatException e) {
            return out;
        }
        String key = t <= 2 ? "pageView" : t <= 4 ? "thumbUp" : "time";
        Comparator<JsonObject> c = key.equals("time") ? Comparator.comparing(o -> s(o, key))
                : Comparator.comparingDouble(o -> num(o, key));
        out.sort(t % 2 == 1 ? c : c.reversed());
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String md5(String s) {
        return okio.ByteString.encodeUtf8(s).md5().hex();
    }

    static byte[] bytes(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int k; (k = in.read(buf)) != -1; ) {
            out.write(buf, 0, k);
        }
        return out.toByteArray();
    }
}
