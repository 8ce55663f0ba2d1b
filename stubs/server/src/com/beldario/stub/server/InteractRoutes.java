package com.beldario.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.beldario.stub.server.Store.*;

/** InteractService: events, the 双色球 recommend hall (records, likes, honours, hot balls), the big screen. */
final class InteractRoutes {

    private static final String MUT = "lottery-service-mutual/";

    private final Store st;

    InteractRoutes(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Route> m) {
        m.put(MUT + "interactive_config/type-list", r -> toArray(where(
                inCity(st.list("interact.events"), r.p("cityId")), "typeId", r.p("typeId"))));
        m.put(MUT + "ssq/configAll", this::config);
        m.put(MUT + "ssqRecord/mySsq", r -> {
            JsonObject u = st.user(r);
            List<JsonObject> mine = new ArrayList<>();
            int hit = 0;
            int honor = 0;
            for (JsonObject rec : objects(st.list("interact.records"))) {
                if (s(rec, "phone").equals(s(u, "phone"))) {
                    mine.add(rec);
                    hit += n(rec, "hitNum");
                    honor += n(rec, "honorNum");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("historyHit", String.valueOf(hit));
            o.addProperty("historyHonor", String.valueOf(honor));
            o.add("data", page(mine, r.i("page", 1), 10));
            return o;
        });
        m.put(MUT + "ssqRecord/list", r -> {
            JsonObject u = st.user(r);
            List<JsonObject> list = where(objects(st.list("interact.records")), "issue", r.p("issue"));
            list.sort(Comparator.comparingInt((JsonObject o) -> n(o, "sumLike")).reversed());
            JsonArray out = new JsonArray();
            for (JsonElement e : page(list, r.i("page", 1), 10)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("userLike", likes(u).contains(o.get("id")) ? "1" : "0");
                o.remove("phone");
                out.add(o);
            }
            return out;
        });
        m.put(MUT + "ssqRecord/giveLike", r -> {
            JsonObject u = st.user(r);
            JsonObject rec = find(st.list("interact.records"), "id", r.p("recordId"));
            if (rec == null) {
                throw new Refused(REFUSED, "推荐记录不存在");
            }
            if (likes(u).contains(rec.get("id"))) {
                throw new Refused(REFUSED, "您已点过赞了");
            }
            likes(u).add(rec.get("id"));
            rec.addProperty("sumLike", n(rec, "sumLike") + 1);
            return StubServer.Out.ok("点赞成功", null);
        });
        m.put(MUT + "ssqRecord/weekList", this::week);
        // The app asks for the drop-down without a token (HonorPresenter.loadDropList sends "").
        m.put(MUT + "ssqRecord/ssqDropDown", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : objects(st.list("interact.weeks"))) {
                JsonObject o = new JsonObject();
                o.add("id", w.get("id"));
                o.add("name", w.get("name"));
                out.add(o);
            }
            return out;
        });
        m.put(MUT + "ssqRecord/ball", this::balls);
        m.put("lottery-service-index/kjsj/game_list", r -> st.list("interact.games"));
        m.put(MUT + "upTv/findUpTv", r -> page(objects(arr(st.user(r), "upTv")), r.i("page", 1), 10));
        m.put(MUT + "upTv/findUpTvByUserId", r -> {
            JsonArray posts = arr(st.user(r), "upTv");
            return posts.size() == 0 ? null : posts.get(0);
        });
        m.put(MUT + "upTv/addUpTv", this::addUpTv);
    }

    /** The clock of the recommend hall: the seed's interact.serverDate (the world of its issues), else now. */
    private String clock() {
        String date = s(st.at("interact").getAsJsonObject(), "serverDate");
        return date.isEmpty() ? now() : date;
    }

    private static JsonArray likes(JsonObject u) {
        return arr(u, "likedRecords");
    }

    /** The current issue, the last drawn one and whether the user has sent a recommendation this issue. */
    private Object config(Req r) {
        JsonObject u = st.user(r);
        JsonObject cfg = st.at("interact.config").getAsJsonObject().deepCopy();
        String issue = s(cfg.getAsJsonObject("kj"), "issue");
        int state = 0;
        for (JsonObject rec : objects(st.list("interact.records"))) {
            if (s(rec, "phone").equals(s(u, "phone")) && s(rec, "issue").equals(issue)) {
                state = 1;
            }
        }
        cfg.addProperty("userState", state);
        cfg.addProperty("serverDate", clock());
        JsonArray out = new JsonArray();
        out.add(cfg);
        return out;
    }

    /** The honour board of a week: users ranked by that week's honours. */
    private Object week(Req r) {
        JsonObject u = st.user(r);
        JsonArray weeks = st.list("interact.weeks");
        JsonObject w = r.p("weekId").isEmpty() ? weeks.get(0).getAsJsonObject() : find(weeks, "id", r.p("weekId"));
        if (w == null) {
            throw new Refused(REFUSED, "榜单不存在");
        }
        List<JsonObject> board = objects(arr(w, "board"));
        board.sort(Comparator.comparingInt((JsonObject o) -> n(o, "weekHonor")).reversed());
        int rank = 0;
        for (int i = 0; i < board.size(); i++) {
            rank = s(board.get(i), "phone").equals(s(u, "phone")) ? i + 1 : rank;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : page(board, r.i("page", 1), 10)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("phone");
            data.add(o);
        }
        JsonObject config = new JsonObject();
        config.add("name", w.get("name"));
        config.add("beginTime", w.get("beginTime"));
        config.add("endTime", w.get("endTime"));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("userRank", rank == 0 ? "未上榜" : String.valueOf(rank));
        o.add("config", config);
        o.addProperty("serverDate", clock());
        return o;
    }

    /** How often each ball was picked in the issue's recommendations: detailType 1 red (33), 2 blue (16). */
    private Object balls(Req r) {
        st.user(r);
        boolean red = r.i("detailType", 1) == 1;
        int[] counts = new int[red ? 33 : 16];
        for (JsonObject rec : objects(st.list("interact.records"))) {
            if (r.p("issue").isEmpty() || s(rec, "issue").equals(r.p("issue"))) {
                for (String b : s(rec, red ? "betRed" : "betBlue").split(",")) {
                    int k = b.trim().isEmpty() ? 0 : Integer.parseInt(b.trim());
                    if (k >= 1 && k <= counts.length) {
                        counts[k - 1]++;
                    }
                }
            }
        }
        JsonArray ball = new JsonArray();
        for (int c : counts) {
            ball.add(c);
        }
        return wrap("ball", ball);
    }

    private Object addUpTv(Req r) {
        JsonObject u = st.user(r);
        String content = r.p("content");
        if (content.isEmpty() && r.uploads.isEmpty()) {
            throw new Refused(REFUSED, "请输入上屏内容或选择图片");
        }
        if (content.length() > 200 || r.uploads.size() > 9) {
            throw new Refused(REFUSED, "内容最多200字、图片最多9张");
        }
        JsonArray imgs = new JsonArray();
        for (Req.Upload up : r.uploads) {
            imgs.add(st.saveUpload(up));
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", st.nextId());
        post.addProperty("content", content);
        post.add("imgs", imgs);
        post.addProperty("img", imgs.size() == 0 ? "" : imgs.get(0).getAsString());
        post.addProperty("state", 0);
        post.addProperty("nickname", s(u, "nickname"));
        post.addProperty("createTime", now());
        JsonArray posts = arr(u, "upTv");
        JsonArray sorted = new JsonArray();
        sorted.add(post);
        sorted.addAll(posts);
        u.add("upTv", sorted);
        return StubServer.Out.ok("提交成功，等待上屏", null);
    }
}
