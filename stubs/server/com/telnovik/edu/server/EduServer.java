// Stand-in for the app's backend, which can't be had: a small HTTP server that answers the Api
// paths the app's jobs call, from state it keeps in memory, loaded from the JSON files in
// stubs/server/data (each file's top-level keys are merged into one state object; the text
// "{server}" in them stands for this server's own address). Replies use the app's envelope
// {"flag":1,"message":"...","data":...}. Routes are added by the *Routes classes beside it.
package com.telnovik.edu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EduServer {
    /** The data folder, relative to the project root. */
    static final File DATA = new File("stubs/server/data");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one path; returns the envelope's data, a Raw reply, or throws Refused. */
    public interface Route {
        Object handle(Call call);
    }

    /** A refusal: the reply's flag is 0 and its message is this one's. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    /** A reply sent as it is, outside the envelope. */
    public static class Raw {
        final String json;

        public Raw(Object body) {
            this.json = GSON.toJson(body);
        }
    }

    /** One request: its JSON (or form) body, and the user its token names, if any. */
    public class Call {
        public final JsonObject body;
        public final String token;

        Call(JsonObject body, String token) {
            this.body = body;
            this.token = token;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The user who logged in with this request's token, or null for a visitor. */
        public JsonObject userOrNull() {
            return token == null ? null : sessions.get(token);
        }

        /** The user who logged in with this request's token, or a refusal. */
        public JsonObject user() {
            JsonObject user = userOrNull();
            if (user == null) {
                throw new Refused("请先登录");
            }
            return user;
        }
    }

    /** The whole state: every data file's keys, changed by the routes as the app calls them. */
    public final JsonObject data = new JsonObject();
    /** Text messages the server has sent, as a phone would receive them. */
    public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    /** Logged-in users by token. */
    public final Map<String, JsonObject> sessions = Collections.synchronizedMap(new HashMap<String, JsonObject>());
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private String address;

    public EduServer() {
        // Each part of the app registers the paths its jobs call.
        AccountRoutes.register(this);
        MyClassRoutes.register(this);
        HomeRoutes.register(this);
        QuestionRoutes.register(this);
        OrderRoutes.register(this);
        RecordRoutes.register(this);
        ExamRoutes.register(this);
        MineRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on a free loopback port and points the app at it; returns the address. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = "http://127.0.0.1:" + http.getAddress().getPort();
        File[] files = DATA.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".json")) {
                    String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{server}", address);
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                        data.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        http.createContext("/", this::serve);
        http.start();
        System.setProperty("edu.server", address);
        return address;
    }

    public void stop() {
        System.clearProperty("edu.server");
        http.stop(0);
    }

    public String address() {
        return address;
    }

    /** The user with this phone number, or null. */
    public JsonObject findUser(String phone) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens a session for the user; returns its token. */
    public String logIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    /** Records an order as paid in full, as the payment service's notice would; tests alone call it. */
    public synchronized void payOrder(String saleOrderId) {
        OrderRoutes.pay(this, saleOrderId);
    }

    /** Writes a text message to the log, as the phone would receive it. */
    public void sendMessage(String phone, String text) {
        messages.add(phone + ": " + text);
        System.out.println("[edu-server] SMS to " + phone + ": " + text);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/")) {
            File file = new File(DATA, path.substring("/files/".length()));
            if (file.isFile() && file.getParentFile().equals(DATA)) {
                reply = Files.readAllBytes(file.toPath());
                type = file.getName().endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            } else {
                status = 404;
                reply = new byte[0];
            }
        } else {
            reply = answer(path.replaceFirst("^/hc-app/", "/").substring(1), exchange).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String answer(String path, HttpExchange exchange) throws IOException {
        Route route = routes.get(path);
        JsonObject reply = new JsonObject();
        if (route == null) {
            reply.addProperty("flag", 0);
            reply.addProperty("message", "未知接口: " + path);
            return reply.toString();
        }
        Call call = new Call(readBody(exchange), exchange.getRequestHeaders().getFirst("token"));
        try {
            Object data;
            synchronized (this) {
                data = route.handle(call);
            }
            if (data instanceof Raw) {
                return ((Raw) data).json;
            }
            reply.addProperty("flag", 1);
            reply.addProperty("message", "成功");
            reply.add("data", GSON.toJsonTree(data));
        } catch (Refused refused) {
            reply.addProperty("flag", 0);
            reply.addProperty("message", refused.getMessage());
        }
        return GSON.toJson(reply);
    }

    /**
     * The item of the list whose key holds this value (compared as text), or a refusal with this
     * message; null when the message is null.
     */
    static JsonObject find(JsonArray items, String key, Object value, String missing) {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        if (missing == null) {
            return null;
        }
        throw new Refused(missing);
    }

    /** One page of the items, as the request's pageNum and pageSize ask. */
    static JsonObject page(Call call, JsonArray all) {
        int size = call.body.get("pageSize").getAsInt();
        int num = call.body.get("pageNum").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(all.get(i));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.add("list", list);
        pageInfo.addProperty("pageNum", num);
        pageInfo.addProperty("pageSize", size);
        pageInfo.addProperty("total", all.size());
        JsonObject reply = new JsonObject();
        reply.add("pageInfo", pageInfo);
        return reply;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        String text = bytes.toString("UTF-8").trim();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } else if (text.startsWith("{")) {
            body = new JsonParser().parse(text).getAsJsonObject();
        }
        return body;
    }
}
