package com.beldario.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.beldario.stub.server.Store.*;

/** InformationApi: news, videos, lives, the live quiz, newcomer videos, search and watch time. */
final class InformationRoutes {

    private static final String VID = "lottery-service-video-index/";
    private static final String VL = VID + "videoAndLive/";
    private static final String NC = VID + "newComer/";
    private static final String SEARCH = "lottery-service-index/search/";

    private final Store st;

    InformationRoutes(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Route> m) {
        m.put(VID + "information/getConfigList", r -> HomeRoutes.items(st.list("news.configs")));
        m.put(VID + "information/getInformationList", r -> HomeRoutes.items(page(sorted(
                where(inCity(st.list("news.items"), r.p("cityId")), "configId", r.p("configId")), r.p("sortType")),
                r.i("page", 1), 10)));
        m.put(VID + "information/recommendList", r -> HomeRoutes.items(page(inCity(st.list("recommend"), r.p("cityId")), r.i("page", 1), 10)));
        m.put(VL + "getConfigList", r -> HomeRoutes.items(st.list("videos.configs")));
        m.put(VL + "getVideoList", r -> HomeRoutes.items(page(sorted(
                where(inCity(st.list("videos.items"), r.p("cityId")), "configId", r.p("configId")), r.p("sortType")),
                r.i("page", 1), 10)));
        m.put(VL + "getVideoList_Video", r -> HomeRoutes.items(withLikes(r, page(
                where(inCity(st.list("videos.items"), r.p("cityId")), "configId", r.p("configId")), r.i("page", 1), 10))));
        m.put(VL + "getVideo", r -> detail(r, st.list("videos.items")));
        m.put(NC + "getList_Token", r -> HomeRoutes.items(withLikes(r, page(inCity(st.list("newcomer"), r.p("cityId")), r.i("page", 1), 10))));
        m.put(NC + "getVideo", r -> detail(r, st.list("newcomer")));
        m.put(VL + "lotteryList", r -> lottery(r, true));
        m.put(VL + "lotteryLive", r -> lottery(r, false));
        m.put(VL + "getLiveList", r -> HomeRoutes.items(page(inCity(st.list("lives"), r.p("cityId")), r.i("page", 1), 10)));
        m.put(VL + "getLive", r -> {
            JsonObject o = detail(r, st.list("lives"));
            o.addProperty("state", o.getAsJsonArray("detail").get(0).getAsJsonObject().get("isLive").getAsBoolean() ? 1 : 0);
            o.add("items", new JsonArray());
            return o;
        });
        m.put(VL + "liveHistory", r -> {
            List<JsonObject> past = new ArrayList<>();
            for (JsonObject live : inCity(st.list("lives"), r.p("cityId"))) {
                if (!s(live, "id").equals(r.p("liveId"))) {
                    past.add(live);
                }
            }
            JsonObject o = HomeRoutes.items(page(past, r.i("page", 1), 10));
            o.addProperty("state", 1);
            return o;
        });

        m.put(VL + "livePageView", r -> bump(r, st.list("lives"), "pageView", false));
        m.put(VL + "videoPageView", r -> bump(r, st.list("videos.items"), "pageView", false));
        m.put(NC + "videoPageView", r -> bump(r, st.list("newcomer"), "pageView", false));
        m.put(VL + "videoThumbUp", r -> bump(r, st.list("videos.items"), "thumbUp", true));
        m.put(NC + "videoThumbUp", r -> bump(r, st.list("newcomer"), "thumbUp", true));
        m.put(VL + "liveThumbUp", r -> bump(r, st.list("lives"), "thumbUp", true));
        m.put(VL + "videoShare", r -> bump(r, st.list("videos.items"), "share", false));
        m.put(NC + "videoShare", r -> bump(r, st.list("newcomer"), "share", false));
        m.put(VL + "liveShare", r -> bump(r, st.list("lives"), "share", false));
        m.put(VID + "integral/watchDuration", r -> new HomeRoutes(st).duration(st.user(r), "watchSeconds", r.i("seconds", 0)));

        m.put(VID + "liveQuiz/quizInit", this::quizInit);
        m.put(VID + "liveQuiz/submit", this::submitQuiz);
        m.put(VID + "liveQuiz/quizRecord", r -> {
            JsonObject u = st.user(r);
            JsonArray items = new JsonArray();
            JsonObject answers = obj(u, "quizAnswers");
            for (String liveId : answers.keySet()) {
                JsonObject q = quiz(liveId);
                JsonObject o = new JsonObject();
                o.addProperty("liveId", liveId);
                o.add("title", q.get("title"));
                o.add("question", q.get("question"));
                o.add("prize", q.get("prize"));
                o.add("userChoice", answers.get(liveId));
                o.add("answer", q.get("answer"));
                o.addProperty("resultText", result(q, answers.get(liveId).getAsString()));
                items.add(o);
            }
            return wrap("items", items);
        });

        m.put(SEARCH + "findGlobalHotWordList", r -> words(st.list("hotWords")));
        m.put(SEARCH + "findInformationHotWord", r -> words(st.list("infoHotWords")));
        m.put(SEARCH + "global_search", r -> search(r, new int[]{1, 2, 3, 4, 5, 6, 7, 8}));
        m.put(SEARCH + "informationSearch", r -> search(r, new int[]{3}));
        m.put(SEARCH + "findMore", r -> HomeRoutes.items(page(module(r, r.i("moduleType", 3)), r.i("page", 1), 10)));
    }

    // ---- details, counters and likes ----

    private JsonObject item(JsonArray list, String id) {
        JsonObject o = find(list, "id", id);
        if (o == null) {
            throw new Refused(REFUSED, "内容不存在");
        }
        return o;
    }

    private JsonObject detail(Req r, JsonArray list) {
        JsonArray one = withLikes(r, HomeRoutes.one(item(list, r.p("id"))));
        return wrap("detail", one);
    }

    /** Copies of the items with canThumbUp set for the requesting user (true when signed out). */
    private JsonArray withLikes(Req r, JsonArray items) {
        JsonObject u = st.userOrNull(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("canThumbUp", u == null || !arr(u, "thumbUps").contains(o.get("id")));
            out.add(o);
        }
        return out;
    }

    /** Counts a view, share or like; a like needs a user and counts once per user. */
    private Object bump(Req r, JsonArray list, String field, boolean once) {
        JsonObject it = item(list, r.p("id"));
        if (once) {
            JsonArray mine = arr(st.user(r), "thumbUps");
            if (mine.contains(it.get("id"))) {
                throw new Refused(REFUSED, "您已经点过赞了");
            }
            mine.add(it.get("id"));
        }
        it.addProperty(field, n(it, field) + 1);
        JsonObject o = new JsonObject();
        o.addProperty(field, n(it, field));
        return o;
    }

    private Object lottery(Req r, boolean withList) {
        JsonObject o = new JsonObject();
        List<JsonObject> lives = inCity(st.list("lotteryLives"), r.p("cityId"));
        o.add("lotteryLive", toArray(lives));
        o.add("items", withList ? page(inCity(st.list("lotteryVideos"), r.p("cityId")), r.i("page", 1), 10) : new JsonArray());
        return o;
    }

    // ---- live quiz ----

    private JsonObject quiz(String liveId) {
        JsonObject q = find(st.list("quizzes"), "liveId", liveId);
        if (q == null) {
            throw new Refused(REFUSED, "该直播没有竞猜");
        }
        return q;
    }

    private static String result(JsonObject q, String choice) {
        if (s(q, "answer").isEmpty()) {
            return "已提交，等待公布答案";
        }
        return choice.equals(s(q, "answer")) ? "恭喜您答对了，获得" + s(q, "prize") : "很遗憾，答错了";
    }

    /** state 0: no quiz; 1: open and not yet answered; 2: answered or closed. */
    private Object quizInit(Req r) {
        JsonObject u = st.userOrNull(r);
        JsonObject q = find(st.list("quizzes"), "liveId", r.p("liveId"));
        JsonObject o = new JsonObject();
        if (q == null) {
            o.addProperty("state", 0);
            o.add("quiz", new JsonArray());
            return o;
        }
        JsonObject item = q.deepCopy();
        String choice = u == null ? "" : s(obj(u, "quizAnswers"), r.p("liveId"));
        boolean open = s(q, "answer").isEmpty() && n(q, "leftTime") > 0;
        item.addProperty("userChoice", choice);
        item.addProperty("resultText", choice.isEmpty() ? (open ? "" : "竞猜已结束") : result(q, choice));
        o.addProperty("state", open && choice.isEmpty() ? 1 : 2);
        o.add("quiz", HomeRoutes.one(item));
        return o;
    }

    private Object submitQuiz(Req r) {
        JsonObject u = st.user(r);
        JsonObject q = quiz(r.p("liveId"));
        if (!s(q, "answer").isEmpty() || n(q, "leftTime") <= 0) {
            throw new Refused(REFUSED, "竞猜已结束");
        }
        if (find(q.getAsJsonArray("options"), "option", r.p("option")) == null) {
            throw new Refused(REFUSED, "请选择一个选项");
        }
        JsonObject answers = obj(u, "quizAnswers");
        if (answers.has(r.p("liveId"))) {
            throw new Refused(REFUSED, "您已提交过答案");
        }
        answers.addProperty(r.p("liveId"), r.p("option"));
        return StubServer.Out.ok("提交成功", null);
    }

    // ---- search ----

    private static JsonObject words(JsonArray list) {
        JsonArray items = new JsonArray();
        for (JsonElement w : list) {
            items.add(wrap("word", w));
        }
        return wrap("items", items);
    }

    /** One module per type with matches: up to 3 items each and haveMore when there are more. */
    private Object search(Req r, int[] types) {
        JsonArray modules = new JsonArray();
        for (int t : types) {
            List<JsonObject> found = module(r, t);
            if (!found.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("moduleType", t);
                o.addProperty("haveMore", found.size() > 3 ? 1 : 0);
                o.add("arr", slice(found, 0, 3));
                modules.add(o);
            }
        }
        return wrap("items", modules);
    }

    /** Items of a search module whose title/name holds the sent title, shaped as APPItemBean (station distance in metres). */
    private List<JsonObject> module(Req r, int type) {
        List<JsonObject> src = new ArrayList<>();
        switch (type) {
            case 1:
                for (JsonObject group : objects(st.list("home.poly"))) {
                    src.addAll(objects(arr(group, "result")));
                }
                break;
            case 2: src = objects(st.list("wonderful")); break;
            case 3: src = objects(st.list("news.items")); break;
            case 4: src = objects(st.list("videos.items")); break;
            case 5: src = objects(st.list("lives")); break;
            case 6: src = objects(st.list("newcomer")); break;
            case 7:
                for (JsonObject site : objects(st.list("sites"))) {
                    JsonObject o = site.deepCopy();
                    o.addProperty("title", s(site, "name"));
                    double lng = r.d("longitude", Double.NaN);
                    double lat = r.d("latitude", Double.NaN);
                    o.addProperty("no", s(site, "number"));
                    o.addProperty("distance", Double.isNaN(lng) || Double.isNaN(lat) ? 0 : Math.round(1000
                            * HomeRoutes.distanceKm(lat, lng, num(site, "latitude"), num(site, "longitude"))));
                    src.add(o);
                }
                break;
            default: src = objects(st.list("lotteryVideos")); break;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : matching(src, r.p("title"))) {
            JsonObject a = o.deepCopy();
            a.addProperty("title", s(o, "title").isEmpty() ? s(o, "name") : s(o, "title"));
            a.addProperty("name", s(o, "name").isEmpty() ? s(o, "title") : s(o, "name"));
            a.addProperty("img", s(o, "img").isEmpty() ? s(o, "imageUrl") : s(o, "img"));
            a.addProperty("moduleType", type);
            if (type == 6) {
                a.addProperty("newComerType", s(o, "type"));
            }
            out.add(a);
        }
        return out;
    }
}
