package com.beldario.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.beldario.stub.server.Store.*;

/** UserApi: profile, WeChat binding, addresses, real name, owner and station, machines, assets. */
final class UserRoutes {

    private static final String USR = "lottery-service-user/";
    private static final String ACC = "lottery-service-account/";
    private static final String LBS = "lottery-service-lbs/lbs/";
    /** The app's default city, 济南. */
    private static final String DEFAULT_CITY = "370100";

    private final Store st;

    UserRoutes(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Route> m) {
        m.put(USR + "user-wechat/auth-wechat", this::authWechat);
        m.put(USR + "user-wechat/update-wechat-userinfo", r -> {
            JsonObject u = st.user(r);
            if (n(u, "authWechat") != 1) {
                throw new Refused(REFUSED, "尚未绑定微信");
            }
            return wechat(u);
        });
        m.put(LBS + "mac_unbind", r -> {
            JsonObject u = st.user(r);
            JsonObject machine = find(st.list("machines"), "mac", r.p("mac").toUpperCase());
            if (machine == null || !s(machine, "phone").equals(s(u, "phone"))) {
                throw new Refused(REFUSED, "您未绑定该一体机");
            }
            machine.addProperty("phone", "");
            return StubServer.Out.ok("解绑成功", null);
        });
        m.put(LBS + "mac_init", r -> {
            JsonObject u = st.user(r);
            JsonArray macs = new JsonArray();
            for (JsonObject mc : objects(st.list("machines"))) {
                if (s(mc, "phone").equals(s(u, "phone"))) {
                    macs.add(mc.get("mac"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("mac", macs.size() == 0 ? "" : macs.get(0).getAsString());
            o.add("macs", macs);
            return o;
        });
        m.put(ACC + "user-address/add-address", this::saveAddress);
        m.put(ACC + "user-address/delete-address", r -> {
            JsonArray list = arr(st.user(r), "addresses");
            JsonObject a = find(list, "id", r.p("id"));
            if (a == null) {
                throw new Refused(REFUSED, "地址不存在");
            }
            list.remove(a);
            if (n(a, "state") == 1 && list.size() > 0) {
                list.get(0).getAsJsonObject().addProperty("state", 1);
            }
            return StubServer.Out.ok("删除成功", null);
        });
        m.put(ACC + "user-address/get-address-user", r -> arr(st.user(r), "addresses"));
        m.put(USR + "realname/get-realname-token", r -> realName(st.user(r)));
        m.put(USR + "realname/upload-realname-img", this::uploadRealName);
        m.put(LBS + "add_owner_page", r -> ownerApplication(st.user(r)));
        m.put(LBS + "add_owner", this::addOwner);
        m.put(USR + "user/update-userinfo", this::updateUserInfo);
        m.put(USR + "user/change-phone", this::changePhone);
        m.put(USR + "user/get-promote", r -> {
            JsonObject u = st.user(r);
            List<JsonObject> all = objects(arr(u, "promote"));
            JsonObject o = new JsonObject();
            o.addProperty("count", all.size());
            o.add("users", page(all, r.i("page", 1), 10));
            return o;
        });

        m.put(ACC + "account-common/get-account-type", r -> {
            JsonObject accounts = obj(st.user(r), "accounts");
            // a type marked holdersOnly (电子卡) is listed to the users who hold such an account
            JsonArray types = new JsonArray();
            for (JsonObject t : objects(st.list("accountTypes"))) {
                if (!t.has("holdersOnly") || accounts.has(s(t, "accountType"))) {
                    types.add(t);
                }
            }
            return types;
        });
        m.put(ACC + "account-common/get-account-details", r -> {
            JsonObject u = st.user(r);
            String type = r.p("accountType");
            JsonObject t = find(st.list("accountTypes"), "accountType", type);
            // the app reads the first account of every listed type: one without any gets an empty one in 济南
            if (accounts(u, type).size() == 0 && t != null && !t.has("holdersOnly")) {
                account(st, u, type, DEFAULT_CITY);
            }
            return accounts(u, type);
        });
        m.put(ACC + "redpacket/withdrawal-redpacket", r -> withdraw(r, "0", "红包提现"));
        m.put(ACC + "jdecard/withdrawal-jdecard", r -> withdraw(r, "3", "京东卡提现"));
        m.put(ACC + "coupon-owner/get-owner-coupon", r -> {
            JsonObject col = obj(st.user(r), "collection");
            if (!col.has("amount")) {
                col.addProperty("amount", "0.00");
            }
            arr(col, "coupons");
            arr(col, "orders");
            return col;
        });
        m.put(ACC + "coupon/pay-coupon", this::payCoupon);
        m.put(ACC + "fuzi/get-fuzi-prize", r -> {
            JsonObject acc = account(st, st.user(r), "4", r.p("cityId"));
            JsonObject o = new JsonObject();
            o.addProperty("amount", n(acc, "amount"));
            o.add("prizes", toArray(inCity(st.list("fuziPrizes"), r.p("cityId"))));
            return o;
        });
        m.put(ACC + "fuzi/exchange-prize", this::exchangePrize);
        m.put(ACC + "physical/receive-physical", this::receivePhysical);
        m.put(ACC + "physical/get-order-detail", r -> {
            JsonObject u = st.user(r);
            JsonObject o = st.orders.get(r.p("orderId"));
            if (o == null || !s(o, "owner").equals(s(u, "phone"))) {
                throw new Refused(REFUSED, "订单不存在");
            }
            return o;
        });

        m.put(LBS + "find_site_info", r -> siteInfo(mySite(st.user(r))));
        m.put(LBS + "update_site_info", this::updateSite);
        m.put(LBS + "site_unbind", r -> {
            JsonObject u = st.user(r);
            JsonObject site = mySite(u);
            site.addProperty("ownerPhone", "");
            u.addProperty("owner", 0);
            u.addProperty("authIdentity", 0);
            return StubServer.Out.ok("解绑成功", null);
        });
    }

    // ---- profile and WeChat ----

    private Object updateUserInfo(Req r) {
        JsonObject u = st.user(r);
        if (!r.uploads.isEmpty()) {
            u.addProperty("photo", st.saveUpload(r.uploads.get(0)));
        }
        if (!r.p("sex").isEmpty()) {
            if (!r.p("sex").matches("[012]")) {
                throw new Refused(REFUSED, "性别不正确");
            }
            u.addProperty("sex", r.p("sex"));
        }
        if (r.params.containsKey("nickname")) {
            String name = r.p("nickname");
            if (name.isEmpty() || name.length() > 16) {
                throw new Refused(REFUSED, "昵称长度应为1-16个字");
            }
            u.addProperty("nickname", name);
        }
        return StubServer.Out.ok("修改成功", HomeRoutes.loginBean(u));
    }

    /** type "0" checks the code sent to the current phone; "1" moves the account to the new phone. */
    private Object changePhone(Req r) {
        JsonObject u = st.user(r);
        String phone = r.p("phone");
        st.checkSms(phone, r.p("code"));
        if (r.p("type").equals("1")) {
            if (st.users.containsKey(phone)) {
                throw new Refused(REFUSED, "该手机号已注册");
            }
            st.changePhone(u, phone);
        } else if (!phone.equals(s(u, "phone"))) {
            throw new Refused(REFUSED, "与当前绑定手机号不一致");
        }
        return StubServer.Out.ok("验证成功", null);
    }

    /** The stand-in WeChat auth code is the openId itself. */
    private Object authWechat(Req r) {
        JsonObject u = st.user(r);
        String openId = r.p("wechatCode");
        if (openId.isEmpty()) {
            throw new Refused(REFUSED, "微信授权失败");
        }
        for (JsonObject other : st.users.values()) {
            if (other != u && openId.equals(s(other, "openId"))) {
                throw new Refused(REFUSED, "该微信已绑定其他账号");
            }
        }
        u.addProperty("openId", openId);
        u.addProperty("authWechat", 1);
        if (s(u, "wechatNickname").isEmpty()) {
            u.addProperty("wechatNickname", "微信用户" + openId.substring(Math.max(0, openId.length() - 4)));
            u.addProperty("wechatHeadimg", st.baseUrl + "h5/img/wechat-head.png");
        }
        return wechat(u);
    }

    private static JsonObject wechat(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("nickname", u.get("wechatNickname"));
        o.add("headimg", u.get("wechatHeadimg"));
        return o;
    }

    // ---- addresses ----

    /** Adds an address, or edits the one whose id is sent; state "1" makes it the default. */
    private Object saveAddress(Req r) {
        JsonObject u = st.user(r);
        JsonArray list = arr(u, "addresses");
        if (r.p("userName").isEmpty() || !r.p("userPhone").matches("1\\d{10}") || r.p("userAddress").isEmpty()) {
            throw new Refused(REFUSED, "请填写完整的收货人、手机号和地址");
        }
        JsonObject a = r.p("id").isEmpty() ? null : find(list, "id", r.p("id"));
        if (a == null && !r.p("id").isEmpty()) {
            throw new Refused(REFUSED, "地址不存在");
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", st.nextId());
            list.add(a);
        }
        a.addProperty("userName", r.p("userName"));
        a.addProperty("userPhone", r.p("userPhone"));
        a.addProperty("userAddress", r.p("userAddress"));
        boolean makeDefault = r.p("state").equals("1") || list.size() == 1;
        for (JsonObject o : objects(list)) {
            if (makeDefault) {
                o.addProperty("state", o == a ? 1 : 0);
            } else if (o == a && !o.has("state")) {
                o.addProperty("state", 0);
            }
        }
        return StubServer.Out.ok("保存成功", a);
    }

    // ---- real name and station owner ----

    private static JsonObject realName(JsonObject u) {
        JsonObject c = obj(u, "certification");
        if (!c.has("state")) {
            c.addProperty("state", -1);
        }
        return c;
    }

    private Object uploadRealName(Req r) {
        JsonObject u = st.user(r);
        if (r.uploads.size() < 2) {
            throw new Refused(REFUSED, "请上传身份证正反面照片");
        }
        JsonObject c = realName(u);
        if (n(c, "state") == 0 || n(c, "state") == 1) {
            throw new Refused(REFUSED, "身份证信息已提交");
        }
        c.addProperty("idPosPic", st.saveUpload(r.uploads.get(0)));
        c.addProperty("idOthPic", st.saveUpload(r.uploads.get(1)));
        // Seeded identities pass at once; others wait for review.
        boolean known = !s(u, "realName").isEmpty();
        c.addProperty("state", known ? 1 : 0);
        c.addProperty("realName", s(u, "realName"));
        c.addProperty("idNumber", s(u, "idNumber"));
        c.addProperty("invalidDate", s(u, "idInvalidDate"));
        c.addProperty("remark", known ? "" : "审核中");
        u.addProperty("authRealname", known ? s(u, "realName") : "");
        return c;
    }

    private static JsonObject ownerApplication(JsonObject u) {
        JsonObject a = obj(u, "ownerApplication");
        if (!a.has("state")) {
            a.addProperty("state", -1);
            a.addProperty("phone", s(u, "phone"));
        }
        return a;
    }

    private Object addOwner(Req r) {
        JsonObject u = st.user(r);
        JsonObject a = ownerApplication(u);
        if (n(a, "state") == 0 || n(a, "state") == 3) {
            throw new Refused(REFUSED, "申请审核中，请勿重复提交");
        }
        // RepickActivity requires the licence photo (cerImg); the deposit slip (yaImg) is optional.
        if (r.p("name").isEmpty() || r.p("site").isEmpty() || r.uploads.isEmpty()) {
            throw new Refused(REFUSED, "请填写姓名、站点编号并上传证件照片");
        }
        a.addProperty("name", r.p("name"));
        a.addProperty("site", r.p("site"));
        a.addProperty("phone", r.p("phone").isEmpty() ? s(u, "phone") : r.p("phone"));
        a.addProperty("cerImg", st.saveUpload(r.uploads.get(0)));
        a.addProperty("yaImg", r.uploads.size() > 1 ? st.saveUpload(r.uploads.get(1)) : "");
        a.addProperty("state", 0);
        a.addProperty("remark", "");
        return StubServer.Out.ok("提交成功，请等待审核", null);
    }

    private JsonObject mySite(JsonObject u) {
        for (JsonObject site : objects(st.list("sites"))) {
            if (s(site, "ownerPhone").equals(s(u, "phone")) && !s(u, "phone").isEmpty()) {
                return site;
            }
        }
        throw new Refused(REFUSED, "您还没有绑定站点");
    }

    private static JsonObject siteInfo(JsonObject site) {
        JsonObject s = site.deepCopy();
        s.remove("lbsSiteImages");
        s.remove("serviceRanges");
        JsonObject o = new JsonObject();
        o.add("site", s);
        o.add("lbsSiteImages", arr(site, "lbsSiteImages"));
        o.add("serviceRanges", arr(site, "serviceRanges"));
        return o;
    }

    /** Text parts replace site fields, "serviceRanges" picks the service ranges, files add or replace photos, "deleteImgIds" drops some. */
    private Object updateSite(Req r) {
        JsonObject site = mySite(st.user(r));
        for (String k : new String[]{"ownerName", "phone", "weChat", "openTime", "endTime", "cityCounty", "cityCode",
                "address", "longitude", "latitude"}) {
            if (r.params.containsKey(k)) {
                site.addProperty(k, r.p(k));
            }
        }
        if (r.params.containsKey("serviceRanges")) {
            // ShopPresenter sends the checked range ids joined with commas, e.g. "1,3".
            List<String> rids = List.of(r.p("serviceRanges").split(","));
            for (JsonObject range : objects(arr(site, "serviceRanges"))) {
                range.addProperty("state", rids.contains(s(range, "rid")) ? 1 : 0);
            }
        }
        JsonArray imgs = arr(site, "lbsSiteImages");
        for (String id : r.p("deleteImgIds").split(",")) {
            JsonObject img = find(imgs, "id", id);
            if (img != null) {
                imgs.remove(img);
            }
        }
        for (Req.Upload up : r.uploads) {
            if (up.field.equals("menFile")) { // the front-door photo
                site.addProperty("menUrl", st.saveUpload(up));
                continue;
            }
            // dianFile1..3 replace the photo whose id comes as dian1Id..dian3Id, if any.
            JsonObject old = find(imgs, "id", r.p(up.field.replace("File", "") + "Id"));
            if (old != null) {
                imgs.remove(old);
            }
            JsonObject img = new JsonObject();
            img.addProperty("id", st.nextId());
            img.addProperty("imgUrl", st.saveUpload(up));
            imgs.add(img);
        }
        return StubServer.Out.ok("保存成功", null);
    }

    // ---- assets ----

    /** The user's per-city accounts of one type (0 red packet, 1 voucher, 2 physical, 3 JD card, 4 福字). */
    static JsonArray accounts(JsonObject u, String type) {
        return arr(obj(u, "accounts"), type);
    }

    /** The user's account of a type in a city, created empty when missing. */
    static JsonObject account(Store st, JsonObject u, String type, String cityId) {
        JsonArray list = accounts(u, type);
        JsonObject acc = cityId.isEmpty() && list.size() > 0 ? list.get(0).getAsJsonObject() : find(list, "cityId", cityId);
        if (acc == null) {
            acc = new JsonObject();
            acc.addProperty("id", st.nextId());
            acc.addProperty("cityId", cityId);
            JsonObject city = find(st.list("cities"), "cityId", cityId);
            acc.addProperty("cityName", city == null ? "" : s(city, "cityName"));
            acc.addProperty("amount", "0.00");
            acc.add("details", new JsonArray());
            acc.add("orders", new JsonArray());
            list.add(acc);
        }
        return acc;
    }

    /** Withdraws the whole balance of the city; refused when there is nothing to take out. */
    private Object withdraw(Req r, String type, String what) {
        JsonObject u = st.user(r);
        JsonObject acc = find(accounts(u, type), "cityId", r.p("cityId"));
        double amount = acc == null ? 0 : num(acc, "amount");
        if (amount <= 0) {
            throw new Refused(REFUSED, "可提现余额不足");
        }
        if (n(u, "authWechat") != 1 || s(u, "authRealname").isEmpty()) {
            throw new Refused(REFUSED, "请先绑定微信并完成实名认证");
        }
        acc.addProperty("amount", "0.00");
        JsonObject rec = new JsonObject();
        rec.addProperty("orderId", "W" + st.nextId());
        rec.addProperty("gameName", what);
        rec.addProperty("balance", money(-amount));
        rec.addProperty("state", 1);
        rec.addProperty("count", 1);
        rec.addProperty("remark", what + money(amount) + "元");
        rec.addProperty("createTime", now());
        arr(acc, "orders").add(rec);
        return StubServer.Out.ok(what + "成功", null);
    }

    /** Spends a voucher once and answers the code a station owner scans to collect it. */
    private Object payCoupon(Req r) {
        JsonObject u = st.user(r);
        JsonObject detail = null;
        for (JsonObject acc : objects(accounts(u, "1"))) {
            detail = detail != null ? detail : find(arr(acc, "details"), "id", r.p("detailId"));
        }
        if (detail == null) {
            throw new Refused(REFUSED, "优惠券不存在");
        }
        if (n(detail, "state") != 0) {
            throw new Refused(REFUSED, "该优惠券已使用");
        }
        String qrcode = "CP" + st.nextId() + Long.toHexString(st.random.nextLong() & 0xffffffL);
        detail.addProperty("state", 1);
        JsonObject c = new JsonObject();
        c.addProperty("qrcode", qrcode);
        c.addProperty("balance", s(detail, "balance"));
        c.addProperty("detailName", s(detail, "prizeName"));
        c.addProperty("payer", s(u, "phone"));
        st.list("coupons").add(c);
        return qrcode;
    }

    /** Exchanges 福字 for prizes: costs price × count, and the stock must hold. */
    private Object exchangePrize(Req r) {
        JsonObject u = st.user(r);
        JsonObject prize = find(st.list("fuziPrizes"), "prizeId", r.p("prizeId"));
        int count = r.i("count", 0);
        if (prize == null || count <= 0) {
            throw new Refused(REFUSED, "奖品或数量不正确");
        }
        if (count > n(prize, "surCount")) {
            throw new Refused(REFUSED, "奖品库存不足");
        }
        JsonObject acc = account(st, u, "4", r.p("cityId"));
        int cost = n(prize, "prizeBalance") * count;
        if (cost > n(acc, "amount")) {
            throw new Refused(REFUSED, "福字余额不足");
        }
        acc.addProperty("amount", String.valueOf(n(acc, "amount") - cost));
        prize.addProperty("surCount", n(prize, "surCount") - count);
        JsonObject rec = new JsonObject();
        rec.addProperty("orderId", "F" + st.nextId());
        rec.addProperty("gameName", s(prize, "prizeName"));
        rec.addProperty("balance", String.valueOf(-cost));
        rec.addProperty("count", count);
        rec.addProperty("state", 1);
        rec.addProperty("remark", "福字兑换");
        rec.addProperty("createTime", now());
        arr(acc, "orders").add(rec);
        return StubServer.Out.ok("兑换成功", null);
    }

    /** Claims won physical prizes (comma-separated detail ids) to an address and makes an order. */
    private Object receivePhysical(Req r) {
        JsonObject u = st.user(r);
        JsonObject address = find(arr(u, "addresses"), "id", r.p("addressId"));
        if (address == null) {
            throw new Refused(REFUSED, "请选择收货地址");
        }
        JsonObject acc = account(st, u, "2", r.p("cityId"));
        List<JsonObject> picked = new ArrayList<>();
        for (String id : r.p("physicals").split(",")) {
            JsonObject d = find(arr(acc, "details"), "id", id.trim());
            if (d == null || n(d, "state") != 0) {
                throw new Refused(REFUSED, "奖品不存在或已领取");
            }
            picked.add(d);
        }
        String orderId = "P" + st.nextId();
        JsonArray prizes = new JsonArray();
        for (JsonObject d : picked) {
            d.addProperty("state", 1);
            JsonObject p = new JsonObject();
            for (String k : new String[]{"prizeName", "gameName", "prizeUrl"}) {
                p.add(k, d.get(k));
            }
            p.add("time", d.get("createTime"));
            prizes.add(p);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderid", orderId);
        order.addProperty("createTime", now());
        order.addProperty("status", 0); // OrderActivity: 0 客服受理中, 1 已发货, 2 已取件, 3 已收货, 4 已完成
        order.add("username", address.get("userName"));
        order.add("phone", address.get("userPhone"));
        order.add("address", address.get("userAddress"));
        order.addProperty("mailname", "");
        order.addProperty("mailno", "");
        order.add("prizes", prizes);
        order.addProperty("owner", s(u, "phone"));
        st.orders.put(orderId, order);
        JsonObject rec = new JsonObject();
        rec.addProperty("orderId", orderId);
        rec.addProperty("gameName", s(picked.get(0), "gameName"));
        rec.addProperty("count", picked.size());
        rec.addProperty("state", 0);
        rec.addProperty("balance", "0");
        rec.addProperty("remark", "实物领取");
        rec.addProperty("createTime", now());
        arr(acc, "orders").add(rec);
        return StubServer.Out.ok("领取成功", wrapId(orderId));
    }

    private static JsonElement wrapId(String orderId) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        return o;
    }
}
