package com.beldario.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.beldario.stub.server.Store.*;

/** HomeApi: home feed, messages, stations, machines, the 大家乐 game, sign-in, policies. */
final class HomeRoutes {

    private static final String IDX = "lottery-service-index/";
    private static final String GAME = "lottery-service-fcdjl-index/";
    private static final String LBS = "lottery-service-lbs/lbs/";
    private static final String USR = "lottery-service-user/";
    private static final String VID = "lottery-service-video-index/";

    private final Store st;

    HomeRoutes(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Route> m) {
        m.put(IDX + "home/queryFlashScreen", r -> wrap("screen", st.at("home.flashScreen")));
        m.put(IDX + "home/findHomeList", r -> items(inCity(st.list("home.poly"), r.p("cityId"))));
        m.put(IDX + "home/findProvinceActivity", r -> items(inCity(st.list("home.banners"), r.p("cityId"))));
        m.put(IDX + "home/findAreaActivity", r -> items(inCity(st.list("home.areas"), r.p("cityId"))));
        m.put(IDX + "home/findAppNotice", r -> items(inCity(st.list("home.notices"), r.p("cityId"))));
        m.put(IDX + "home/findAppHorn", r -> items(inCity(st.list("home.horn"), r.p("cityId"))));
        m.put(IDX + "home/findScanList", r -> items(inCity(st.list("home.scanList"), r.p("cityId"))));
        m.put(IDX + "appMessage/homeMessageNum", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("messageNum", unread(st.user(r)));
            return o;
        });
        m.put(IDX + "appMessage/findList", this::messages);
        m.put(IDX + "appMessage/getDetail", r -> {
            JsonObject msg = message(r);
            markRead(st.user(r), r.p("id"));
            return wrap("detail", one(msg.get("detail")));
        });
        m.put(IDX + "appMessage/readMessage", r -> {
            JsonObject u = st.user(r);
            message(r);
            markRead(u, r.p("id"));
            JsonObject o = new JsonObject();
            o.add("nums", unreadByType(u));
            o.add("items", new JsonArray());
            return o;
        });
        m.put(IDX + "appMessage/updateHomeMessage", r -> {
            JsonObject u = st.user(r);
            message(r);
            markRead(u, r.p("id"));
            return null;
        });
        m.put("lottery-service-mutual/interactive_config/list", r -> wrap("list", toArray(inCity(st.list("home.interactive"), r.p("cityId")))));
        m.put("lottery-service-lottery/baseLottery/scanCode", this::scanTicket);
        m.put(LBS + "find_site_main", this::mainSites);
        m.put(LBS + "mac_binding", this::bindMac);
        m.put(LBS + "find_site", this::findSites);

        m.put(GAME + "baseTicket/queryTicket", r -> game(st.user(r), r.p("cityId")));
        m.put(GAME + "baseTicket/changeFcdjl", r -> change(r, "jw"));
        m.put(GAME + "baseTicket/changeMsyj", r -> change(r, "ms"));
        m.put(GAME + "baseTicket/getVoteByCityId", r -> {
            st.user(r);
            return toArray(inCity(st.list("game.votes"), r.p("cityId")));
        });
        m.put(GAME + "vote/queryVote", r -> toArray(inCity(st.list("wonderful"), r.p("cityCode"))));
        m.put(GAME + "baseTicketShare/shareTicket", this::shareTicket);
        // The app reads data as a JSON text: JSON.parseObject(data).getIntValue("totalCount").
        m.put(GAME + "baseTicket/getTicketCount", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("totalCount", n(game(st.user(r), ""), "surplusCount"));
            return o.toString();
        });

        m.put(VID + "policy/countPageView", r -> count(st.list("policy.items"), r, "pageView"));
        m.put(VID + "policy/countShare", r -> count(st.list("policy.items"), r, "share"));
        m.put(VID + "information/countShare", r -> count(st.list("news.items"), r, "share"));
        m.put(VID + "policy/init", this::policyInit);
        m.put(VID + "policy/getPolicyList", r -> items(page(
                where(inCity(st.list("policy.items"), r.p("cityId")), "configId", r.p("configId")), r.i("page", 1), 10)));
        m.put(VID + "newComer/getList", r -> items(page(inCity(st.list("newcomer"), r.p("cityId")), r.i("page", 1), 10)));
        m.put(VID + "integral/readDuration", r -> duration(st.user(r), "readSeconds", r.i("seconds", 0)));
        m.put(IDX + "kjsj/trend_chart", r -> toArray(where(objects(st.list("home.trendCharts")), "type", r.p("type"))));
        m.put(IDX + "kjsj/home_game_list", r -> st.list("home.games"));

        m.put(USR + "smscode/send-smscode", r -> {
            checkSign(r);
            return sendSms(r);
        });
        m.put(USR + "smscode/send-smscode-novalidate", this::sendSms);
        m.put(USR + "user/login-app", r -> {
            st.checkSms(r.p("phone"), r.p("code"));
            return loginBean(st.signIn(r.p("phone")));
        });
        m.put(USR + "user-wechat/login-wechat", r -> {
            // The stand-in WeChat hands out auth codes equal to the account's openId.
            String openId = r.p("wechatCode");
            for (JsonObject u : st.users.values()) {
                if (!openId.isEmpty() && openId.equals(s(u, "openId"))) {
                    return StubServer.Out.ok("登录成功", loginBean(st.signIn(s(u, "phone"))));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("openId", openId);
            return StubServer.Out.code(10002, "请绑定手机号", o);
        });
        m.put(USR + "user-wechat/register-wechat", r -> {
            if (r.p("openId").isEmpty()) {
                throw new Refused(REFUSED, "缺少微信openId");
            }
            st.checkSms(r.p("phone"), r.p("code"));
            JsonObject u = st.signIn(r.p("phone"));
            u.addProperty("openId", r.p("openId"));
            u.addProperty("authWechat", 1);
            return loginBean(u);
        });
        m.put(USR + "user/get-userinfo", r -> userInfo(st.user(r)));
        m.put("lottery-service-account/coupon-owner/charge-coupon", this::chargeCoupon);
    }

    // ---- sign-in ----

    private Object sendSms(Req r) {
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(REFUSED, "手机号格式不正确");
        }
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.smsCodes.put(phone, code);
        System.out.println("[stub-sms] " + phone + " code " + code + " (type " + r.p("type") + ")");
        return StubServer.Out.ok("验证码已发送", null);
    }

    /**
     * The rule of Utils.getSign: sign = lowercase hex MD5 of the UTF-8 "key=..&phone=..&type=.."
     * (every other form field, sorted by name).
     */
    private static void checkSign(Req r) throws Exception {
        String text = "key=" + r.p("key") + "&phone=" + r.p("phone") + "&type=" + r.p("type");
        if (!Store.md5(text).equals(r.p("sign"))) {
            throw new Refused(REFUSED, "签名错误");
        }
    }

    static JsonObject loginBean(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"appUserId", "openId", "token", "code", "phone", "photo", "sex", "nickname",
                "state", "time", "lastUpdateTime", "owner", "authIdentity", "authWechat", "authRealname"}) {
            o.add(k, u.get(k));
        }
        return o;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = loginBean(u);
        o.add("integral", u.get("integral"));
        o.addProperty("integralUrl", st.baseUrl + "h5/integral.html");
        o.add("wechatHeadimg", u.get("wechatHeadimg"));
        o.add("wechatNickname", u.get("wechatNickname"));
        return o;
    }

    // ---- messages ----

    private Object messages(Req r) {
        JsonObject u = st.user(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject msg : where(objects(st.list("messages")), "msgType", r.p("msgType"))) {
            JsonObject item = msg.deepCopy();
            item.remove("detail");
            item.addProperty("state", read(u).contains(msg.get("id")) ? 1 : 0);
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("nums", unreadByType(u));
        o.add("items", page(list, r.i("page", 1), 10));
        return o;
    }

    private JsonObject message(Req r) {
        JsonObject msg = find(st.list("messages"), "id", r.p("id"));
        if (msg == null) {
            throw new Refused(REFUSED, "消息不存在");
        }
        return msg;
    }

    private static JsonArray read(JsonObject u) {
        return arr(u, "readMessages");
    }

    private void markRead(JsonObject u, String id) {
        JsonObject msg = find(st.list("messages"), "id", id);
        if (msg != null && !read(u).contains(msg.get("id"))) {
            read(u).add(msg.get("id"));
        }
    }

    /** Unread counts of the message centre's three tabs, msgType "1", "2" and "3" in tab order. */
    private JsonArray unreadByType(JsonObject u) {
        JsonArray nums = new JsonArray();
        for (String type : new String[]{"1", "2", "3"}) {
            int n = 0;
            for (JsonObject msg : where(objects(st.list("messages")), "msgType", type)) {
                n += read(u).contains(msg.get("id")) ? 0 : 1;
            }
            nums.add(n);
        }
        return nums;
    }

    private int unread(JsonObject u) {
        int n = 0;
        for (JsonElement e : st.list("messages")) {
            n += read(u).contains(e.getAsJsonObject().get("id")) ? 0 : 1;
        }
        return n;
    }

    // ---- stations and machines ----

    /** Stations with their distance in metres from the sent point (0 when none was sent); the app divides by 1000. */
    private List<JsonObject> sitesFrom(Req r) {
        double lng = r.d("longitude", Double.NaN);
        double lat = r.d("latitude", Double.NaN);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject site : objects(st.list("sites"))) {
            JsonObject o = site.deepCopy();
            double km = Double.isNaN(lng) || Double.isNaN(lat) ? 0
                    : distanceKm(lat, lng, num(site, "latitude"), num(site, "longitude"));
            o.addProperty("distance", Math.round(km * 1000));
            o.addProperty("sDistance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> num(o, "distance")));
        return out;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Two groups: lucky stations (by big prizes) and nearby stations (by distance); the group type is the row kind HomeShopListItemAdapter picks ("2" lucky, "0" nearby, "1" star). */
    private Object mainSites(Req r) {
        List<JsonObject> near = sitesFrom(r);
        List<JsonObject> lucky = new ArrayList<>(near);
        lucky.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "bigNum")).reversed());
        JsonArray out = new JsonArray();
        out.add(siteGroup("幸运站点", 2, slice(lucky, 0, 5)));
        out.add(siteGroup("附近站点", 0, slice(near, 0, 5)));
        return out;
    }

    private static JsonObject siteGroup(String title, int type, JsonArray list) {
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.addProperty("type", type);
        g.add("list", list);
        return g;
    }

    private Object findSites(Req r) {
        List<JsonObject> list = matching(where(sitesFrom(r), "cityCode", r.p("cityCode")), r.p("whe"));
        if (!r.p("heat").isEmpty()) {
            Comparator<JsonObject> c = Comparator.comparingDouble(o -> num(o, "heat"));
            list.sort(r.p("heat").equalsIgnoreCase("desc") ? c.reversed() : c);
        } else if (r.p("juli").equalsIgnoreCase("desc")) {
            list.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "distance")).reversed());
        }
        JsonObject o = new JsonObject();
        o.add("list", slice(list, r.i("start", 0), r.i("limit", 10)));
        o.addProperty("total", list.size());
        return o;
    }

    /** Binds a known all-in-one machine (by MAC) to the user; one owner per machine. */
    Object bindMac(Req r) {
        JsonObject u = st.user(r);
        // The scanner sends the 12 hex digits without colons (ZxingActionActivity checks the length).
        String mac = r.p("mac").toUpperCase().replace(":", "");
        JsonObject machine = null;
        for (JsonObject m : objects(st.list("machines"))) {
            machine = s(m, "mac").replace(":", "").equals(mac) ? m : machine;
        }
        if (machine == null) {
            throw new Refused(REFUSED, "未找到该一体机，请核对MAC码");
        }
        String owner = s(machine, "phone");
        if (!owner.isEmpty() && !owner.equals(s(u, "phone"))) {
            throw new Refused(REFUSED, "该一体机已被其他用户绑定");
        }
        machine.addProperty("phone", s(u, "phone"));
        machine.addProperty("bindTime", now());
        return StubServer.Out.ok("绑定成功", null);
    }

    // ---- tickets and coupons ----

    /** A ticket code from the seed, unused and of the sent city, credits its red packet once. */
    private Object scanTicket(Req r) {
        JsonObject u = st.user(r);
        JsonObject t = find(st.list("tickets"), "code", r.p("code"));
        if (t == null) {
            return StubServer.Out.code(40000, "无效的彩票码", null);
        }
        if (!s(t, "usedBy").isEmpty()) {
            return StubServer.Out.code(40000, "该彩票已被扫描", null);
        }
        if (!r.p("cityId").isEmpty() && !s(t, "cityId").equals(r.p("cityId"))) {
            return StubServer.Out.code(40000, "该彩票不属于当前城市", null);
        }
        t.addProperty("usedBy", s(u, "phone"));
        JsonObject acc = UserRoutes.account(st, u, "0", s(t, "cityId"));
        acc.addProperty("amount", money(num(acc, "amount") + num(t, "amount")));
        JsonObject rec = new JsonObject();
        rec.addProperty("orderId", "S" + st.nextId());
        rec.addProperty("gameName", s(t, "gameName"));
        rec.addProperty("balance", s(t, "amount"));
        rec.addProperty("state", 1);
        rec.addProperty("count", 1);
        rec.addProperty("remark", "扫码获得红包");
        rec.addProperty("createTime", now());
        arr(acc, "orders").add(rec);
        return StubServer.Out.ok("扫码成功，获得红包" + s(t, "amount") + "元", null);
    }

    /**
     * A station owner collects a voucher shown by a user (the QR string from payCoupon): HomeApi
     * sends it as qrcode, the scan activity's form as code.
     */
    private Object chargeCoupon(Req r) {
        JsonObject owner = st.user(r);
        if (n(owner, "owner") != 1) {
            return StubServer.Out.code(40000, "只有站主可以核销", null);
        }
        JsonObject c = find(st.list("coupons"), "qrcode", r.p("qrcode").isEmpty() ? r.p("code") : r.p("qrcode"));
        if (c == null) {
            return StubServer.Out.code(40000, "无效的优惠券码", null);
        }
        if (!s(c, "chargedBy").isEmpty()) {
            return StubServer.Out.code(40000, "该优惠券已核销", null);
        }
        c.addProperty("chargedBy", s(owner, "phone"));
        JsonObject col = obj(owner, "collection");
        col.addProperty("amount", money(num(col, "amount") + num(c, "balance")));
        JsonObject rec = new JsonObject();
        rec.addProperty("balance", s(c, "balance"));
        rec.addProperty("detailName", s(c, "detailName"));
        rec.addProperty("createTime", now());
        rec.addProperty("state", "1");
        arr(col, "coupons").add(rec);
        arr(col, "orders").add(rec);
        return StubServer.Out.ok("核销成功，收款" + s(c, "balance") + "元", null);
    }

    // ---- the 大家乐 game ----

    /** The game state of a user: the seed's limits with the user's own counts. */
    private JsonObject game(JsonObject u, String cityId) {
        JsonObject g = obj(u, "game");
        JsonObject base = st.at("game.ticket").getAsJsonObject();
        for (String k : base.keySet()) {
            if (!g.has(k)) {
                g.add(k, base.get(k).deepCopy());
            }
        }
        g.addProperty("surplusCount", n(g, "totalCount") - n(g, "jwChangedCount") - n(g, "msChangedCount"));
        JsonObject out = g.deepCopy();
        // every city of the game: GameFragment lists them and moves the user's own city first
        out.add("cityMatch", base.getAsJsonArray("cityMatch").deepCopy());
        return out;
    }

    private Object change(Req r, String kind) {
        JsonObject u = st.user(r);
        game(u, "");
        JsonObject g = obj(u, "game");
        int num = r.i("num", 0);
        int used = n(g, kind + "ChangedCount");
        if (num <= 0) {
            throw new Refused(REFUSED, "兑换次数不正确");
        }
        if (used + num > n(g, kind + "CountLimit") || num > n(g, "surplusCount")) {
            throw new Refused(REFUSED, "剩余次数不足");
        }
        g.addProperty(kind + "ChangedCount", used + num);
        return String.valueOf(n(game(u, ""), "surplusCount"));
    }

    /** Sharing adds one game chance per person reached, up to the seed's share limit. */
    private Object shareTicket(Req r) {
        JsonObject u = st.user(r);
        game(u, "");
        JsonObject g = obj(u, "game");
        int people = Math.max(r.i("peopleCount", 0), 0);
        int shared = n(g, "sharedPeople");
        int add = Math.min(people, Math.max(n(st.at("game").getAsJsonObject(), "shareLimit") - shared, 0));
        g.addProperty("sharedPeople", shared + add);
        g.addProperty("totalCount", n(g, "totalCount") + add);
        // The app reads data as a JSON text holding the link it shares: getString("path").
        JsonObject o = new JsonObject();
        o.addProperty("path", st.baseUrl + "h5/game/share.html?token=" + s(u, "token") + "&count=" + r.p("shareCount"));
        return StubServer.Out.ok("分享成功，获得" + add + "次机会", new com.google.gson.JsonPrimitive(o.toString()));
    }

    // ---- policies ----

    private Object policyInit(Req r) {
        List<JsonObject> all = inCity(st.list("policy.items"), r.p("cityId"));
        JsonArray items = new JsonArray();
        for (JsonObject cfg : objects(st.list("policy.configs"))) {
            JsonObject o = cfg.deepCopy();
            o.add("content", slice(where(all, "configId", s(cfg, "configId")), 0, 3));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("banner", st.list("policy.banner"));
        o.add("items", items);
        return o;
    }

    /** Counts a view or share of an article; no data (WebSelectPresenter reads it as a String). */
    private Object count(JsonArray list, Req r, String field) {
        JsonObject item = find(list, "id", r.p("id"));
        if (item == null) {
            throw new Refused(REFUSED, "内容不存在");
        }
        item.addProperty(field, n(item, field) + 1);
        return null;
    }

    /** Adds to a user's watch/read time; every full minute earns one integral point. */
    Object duration(JsonObject u, String field, int seconds) {
        if (seconds <= 0) {
            throw new Refused(REFUSED, "时长不正确");
        }
        int before = n(u, field);
        u.addProperty(field, before + seconds);
        u.addProperty("integral", n(u, "integral") + (before + seconds) / 60 - before / 60);
        return null;
    }

    static JsonObject items(JsonElement list) {
        return wrap("items", list);
    }

    static JsonObject items(List<JsonObject> list) {
        return wrap("items", toArray(list));
    }

    static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
