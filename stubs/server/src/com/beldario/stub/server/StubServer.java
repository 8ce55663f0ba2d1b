package com.beldario.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back end on 127.0.0.1: every path of HomeApi, UserApi, InteractService
 * and InformationApi under the server root, the version check, the web pages, the two college SDK
 * gates and the live chat room. State lives in memory, loaded from stubs/server/seed.json.
 */
public final class StubServer {

    /** One endpoint. Answers a JsonElement (sent as data of a success envelope) or an {@link Out}. */
    interface Route {
        Object call(Req r) throws Exception;
    }

    /** A reply other than a plain success: a message of its own, or a raw body. */
    static final class Out {
        final int code;
        final String msg;
        final JsonElement data;
        final String raw;
        final String type;

        private Out(int code, String msg, JsonElement data, String raw, String type) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.raw = raw;
            this.type = type;
        }

        static Out ok(String msg, JsonElement data) {
            return new Out(Store.OK, msg, data, null, null);
        }

        static Out code(int code, String msg, JsonElement data) {
            return new Out(code, msg, data, null, null);
        }

        static Out raw(String body, String type) {
            return new Out(0, null, null, body, type);
        }
    }

    /** A 1×1 PNG answered for every image path the seed names. */
    private static final byte[] PIXEL = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ChatRoom chat;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(String seedText) throws IOException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        // "{base}" in the seed stands for this server's root URL.
        store = new Store(new JsonParser().parse(seedText.replace("{base}", base)).getAsJsonObject());
        store.baseUrl = base;
        new HomeRoutes(store).register(routes);
        new UserRoutes(store).register(routes);
        new InteractRoutes(store).register(routes);
        new InformationRoutes(store).register(routes);
        new SdkRoutes(store).register(routes);
        new InavRoutes(store).register(routes);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        chat = ChatRoom.open();
    }

    /** Starts a server on a free loopback port with the state of the seed file. */
    public static StubServer start() {
        try {
            return new StubServer(new String(readSeed(), StandardCharsets.UTF_8));
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** Root URL of the HTTP server, ending in "/"; every API path goes below it. */
    public String baseUrl() {
        return store.baseUrl;
    }

    /** Root URL of the chat room server, e.g. ws://127.0.0.1:PORT/; the room path goes below it. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + chat.getPort() + "/";
    }

    /** The SMS code last sent to the phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    public void stop() {
        http.stop(0);
        try {
            chat.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = new Req(ex);
            Route route = routes.get(r.path);
            synchronized (this) {
                if (route != null) {
                    result = route.call(r);
                } else if (r.path.startsWith("files/") && store.files.containsKey(r.path.substring(6))) {
                    send(ex, 200, "application/octet-stream", store.files.get(r.path.substring(6)));
                    return;
                } else if (r.method.equals("GET") && r.path.matches(".*\\.(png|jpe?g|gif)$")) {
                    send(ex, 200, "image/png", PIXEL);
                    return;
                } else if (r.method.equals("GET") && isWebPage(r.path)) {
                    result = Out.raw(webPage(r.path), "text/html; charset=utf-8");
                } else {
                    result = Out.code(40400, "接口不存在: " + r.path, JsonNull.INSTANCE);
                }
            }
        } catch (Store.Refused e) {
            result = Out.code(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            result = Out.code(50000, "服务器错误: " + e, JsonNull.INSTANCE);
        }
        Out out = result instanceof Out ? (Out) result
                : Out.ok("成功", result == null ? JsonNull.INSTANCE
                : result instanceof JsonElement ? (JsonElement) result : new JsonPrimitive(result.toString()));
        if (out.raw != null) {
            send(ex, 200, out.type, out.raw.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject env = new JsonObject();
        // As text: the app also reads it from raw responses with JSONObject.getString and
        // compares with "10000" (Gson would turn a number in an Object map into "10000.0").
        env.addProperty("return_code", String.valueOf(out.code));
        env.addProperty("return_msg", out.msg);
        env.add("data", out.data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isWebPage(String path) {
        return path.startsWith("h5/") || path.startsWith("web/") || path.startsWith("html/")
                || path.contains("/h5/") || path.endsWith(".html") || path.endsWith(".htm");
    }

    private static String webPage(String path) {
        String title = path.replaceAll(".*/", "").replaceAll("\\.html?$", "");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>/" + path + "</p></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * The seed: system property stub.seed, else stubs/server/seed.json below the working folder,
     * else the same path found upwards from where this class was loaded.
     */
    private static byte[] readSeed() throws IOException {
        String prop = System.getProperty("stub.seed");
        if (prop != null) {
            return Files.readAllBytes(new File(prop).toPath());
        }
        File f = new File("stubs/server/seed.json");
        if (f.isFile()) {
            return Files.readAllBytes(f.toPath());
        }
        try {
            File dir = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File c = new File(dir, "stubs/server/seed.json");
                if (c.isFile()) {
                    return Files.readAllBytes(c.toPath());
                }
            }
        } catch (URISyntaxException | SecurityException ignored) {
            // fall through to the class path
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found (set -Dstub.seed=...)");
            }
            return Store.bytes(in);
        }
    }
}
