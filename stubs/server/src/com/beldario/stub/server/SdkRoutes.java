package com.beldario.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.beldario.stub.server.Store.*;

/**
 * The version check, the wh college gate beforeLogin/appCheckUser and the se JSON packets posted
 * to "j" (busiCode 13010120 winning query, 13010121 OCR result).
 */
final class SdkRoutes {

    private final Store st;

    SdkRoutes(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Route> m) {
        m.put("lottery-service-index/version/versionAndroid", r -> wrap("version", HomeRoutes.one(st.at("version"))));
        m.put("beforeLogin/appCheckUser", this::checkUser);
        m.put("j", this::packet);
    }

    /**
     * resCode 0 with the H5 root for an authorised cell, 100 (no root: the app keeps its own) for an
     * authorised cell not yet registered on the platform; 101 bad sign, 104 unknown cell, 105 not
     * authorised. The app itself uses 102 (unreadable reply) and 103 (no connection).
     */
    private Object checkUser(Req r) {
        String cell = r.p("cell");
        int code;
        JsonObject known = find(st.list("college.cells"), "cell", cell);
        if (cell.isEmpty() || !md5(cell).equals(r.p("sign"))) {
            code = 101;
        } else if (known == null) {
            code = 104;
        } else if (!known.get("authorised").getAsBoolean()) {
            code = 105;
        } else {
            code = known.has("registered") && !known.get("registered").getAsBoolean() ? 100 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("resCode", code);
        o.addProperty("data", code == 0 ? st.baseUrl + "h5/college/" : "");
        o.addProperty("message", code <= 100 ? "ok" : code == 101 ? "签名参数错误" : code == 104 ? "用户不存在" : "用户未授权");
        return StubServer.Out.raw(StubServer.GSON.toJson(o), "application/json; charset=utf-8");
    }

    private Object packet(Req r) {
        JsonObject in;
        try {
            in = new JsonParser().parse(r.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(null, 102, "报文格式错误", new JsonObject());
        }
        JsonObject head = in.has("head") ? in.getAsJsonObject("head") : new JsonObject();
        JsonObject body = in.has("body") && in.get("body").isJsonObject() ? in.getAsJsonObject("body") : new JsonObject();
        String busi = s(body, "busiCode").isEmpty() ? s(head, "transactionType") : s(body, "busiCode");
        if (busi.equals("13010120")) {
            return winning(head, s(body, "issueName"), body.has("betList") ? body.getAsJsonArray("betList") : new JsonArray());
        }
        if (busi.equals("13010121")) {
            return ocr(head, s(body, "strBefore"));
        }
        return reply(head, 1, "不支持的业务代码 " + busi, new JsonObject());
    }

    private static Object reply(JsonObject reqHead, int code, String message, JsonObject body) {
        JsonObject head = reqHead == null ? new JsonObject() : reqHead.deepCopy();
        head.addProperty("resCode", code);
        head.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("head", head);
        body.addProperty("resCode", String.valueOf(code));
        body.addProperty("message", message);
        o.add("body", body);
        return StubServer.Out.raw(StubServer.GSON.toJson(o), "application/json; charset=utf-8");
    }

    /** Checks 双色球 bets (6+ red, 1+ blue each, complex bets expanded) against the draw of the issue. */
    private Object winning(JsonObject head, String issueName, JsonArray bets) {
        String issue = issueName.replaceAll("\\D", "");
        JsonObject draw = find(st.list("draws"), "issue", issue);
        if (draw == null) {
            return reply(head, 1, "第" + issue + "期尚未开奖", new JsonObject());
        }
        List<Integer> red = nums(s(draw, "red"));
        int blue = nums(s(draw, "blue")).get(0);
        long[] counts = new long[7];
        for (JsonElement e : bets) {
            JsonObject b = e.getAsJsonObject();
            List<Integer> r = nums(s(b, "preNumS"));
            List<Integer> bl = nums(s(b, "postNumS"));
            int times = Math.max(1, n(b, "times"));
            if (r.size() < 6 || bl.isEmpty() || r.stream().anyMatch(x -> x < 1 || x > 33) || bl.stream().anyMatch(x -> x < 1 || x > 16)) {
                return reply(head, 2, "投注号码不正确", new JsonObject());
            }
            int hr = (int) r.stream().filter(red::contains).count();
            int hb = bl.contains(blue) ? 1 : 0;
            for (int k = 0; k <= 6; k++) {
                long tickets = comb(hr, k) * comb(r.size() - hr, 6 - k) * times;
                counts[level(k, true)] += tickets * hb;
                counts[level(k, false)] += tickets * (bl.size() - hb);
            }
        }
        JsonArray money = st.at("prizeMoney").getAsJsonArray();
        JsonArray prizes = new JsonArray();
        long total = 0;
        for (int lv = 1; lv <= 6; lv++) {
            if (counts[lv] > 0) {
                JsonObject p = new JsonObject();
                p.addProperty("level", lv);
                p.addProperty("count", counts[lv]);
                p.addProperty("money", money.get(lv - 1).getAsLong());
                prizes.add(p);
                total += counts[lv] * money.get(lv - 1).getAsLong();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("issueName", issue);
        out.add("drawRed", draw.get("red"));
        out.add("drawBlue", draw.get("blue"));
        out.add("prizes", prizes);
        out.addProperty("totalMoney", total);
        out.addProperty("winFlag", total > 0 ? 1 : 0);
        return reply(head, 0, total > 0 ? "恭喜中奖，奖金" + total + "元" : "未中奖", out);
    }

    /** 双色球 prize level (1-6) of k red hits with or without the blue; 0 = no prize. */
    private static int level(int k, boolean blue) {
        if (blue) {
            return k == 6 ? 1 : k == 5 ? 3 : k == 4 ? 4 : k == 3 ? 5 : 6;
        }
        return k == 6 ? 2 : k == 5 ? 4 : k == 4 ? 5 : 0;
    }

    private static long comb(int n, int k) {
        if (k < 0 || k > n) {
            return 0;
        }
        long c = 1;
        for (int i = 1; i <= k; i++) {
            c = c * (n - k + i) / i;
        }
        return c;
    }

    private static List<Integer> nums(String s) {
        List<Integer> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(s);
        while (m.find()) {
            out.add(Integer.parseInt(m.group()));
        }
        return out;
    }

    /**
     * Reads an OCR'd 双色球 ticket: the 7-digit issue and each line of 7 two-digit numbers (6 red
     * + 1 blue), then checks them like a winning query.
     */
    private Object ocr(JsonObject head, String text) {
        Matcher issue = Pattern.compile("(?<!\\d)(20\\d{5})(?!\\d)").matcher(text);
        JsonArray bets = new JsonArray();
        Matcher line = Pattern.compile("((?:\\d{2}[\\s,+*-]*){6})[\\s+*-]*(\\d{2})").matcher(text.replaceAll("(?<!\\d)20\\d{5}(?!\\d)", " "));
        while (line.find()) {
            JsonObject b = new JsonObject();
            b.addProperty("preNumS", String.join(",", line.group(1).trim().split("[\\s,+*-]+")));
            b.addProperty("postNumS", line.group(2));
            b.addProperty("times", "1");
            bets.add(b);
        }
        if (!issue.find() || bets.size() == 0) {
            return reply(head, 1, "未识别到彩票信息", new JsonObject());
        }
        Object result = winning(head, issue.group(1), bets);
        String json = ((StubServer.Out) result).raw;
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        o.getAsJsonObject("body").add("betList", bets);
        return StubServer.Out.raw(StubServer.GSON.toJson(o), "application/json; charset=utf-8");
    }
}
