package com.calsatro.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's REST server: answers the POST /api/... calls of
 * com.calsatro.service.ServiceManger with {"code", "msg", "data"} computed from a {@link Store}
 * (seed data from seed.json beside this class, plus what the app changes during the run), and
 * serves uploaded files back by GET /files/NAME.
 * An area adds its endpoints with {@link #route} from a register method called in the constructor.
 * Start it alone: main(port), or in-process once per JVM: {@link #startOnce()}.
 */
public class Backend extends Dispatcher {

    /** The code HttpResult carries on success. */
    public static final int OK = 200;
    /** A refused request (wrong input, missing record). */
    public static final int FAIL = 1;
    /** No token or an unknown one: ProxyHandler clears the token and asks for a new login. */
    public static final int NO_LOGIN = 401;
    /** An expired token: ProxyHandler refreshes it and repeats the request. */
    public static final int EXPIRED = 400;
    /** The app's base URL setting, read in ServiceAPI's constructor. */
    public static final String BASE_URL_PROPERTY = "calsatro.baseUrl";

    /** One endpoint: computes the reply's data from the request and the store. */
    public interface Endpoint {
        Object answer(Call call) throws Failure;
    }

    /** A refused request: answered as {"code": code, "msg": msg}. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Failure(String msg) {
            this(FAIL, msg);
        }
    }

    /** One form-data part of a multipart request. */
    public static class Part {
        public String fileName;
        public byte[] content;
    }

    /** What an endpoint gets: the JSON body, the logged-in user (null on open endpoints without a token), the parts. */
    public static class Call {
        public final JsonObject body;
        public final JsonObject user;
        public final List<Part> parts;
        public final Store store;

        Call(JsonObject body, JsonObject user, List<Part> parts, Store store) {
            this.body = body;
            this.user = user;
            this.parts = parts;
            this.store = store;
        }

        /** A body field as text, "" when absent or null. */
        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** The logged-in user, or the refusal a request without a login gets. */
        public JsonObject user() throws Failure {
            if (user == null) {
                throw new Failure(NO_LOGIN, "请先登录");
            }
            return user;
        }

        /** The logged-in user's id. */
        public String userId() throws Failure {
            return user().get("id").getAsString();
        }

        /** The caller's record (by userId) of the collection with that id, or the refusal missing. */
        public JsonObject own(String collection, String id, String missing) throws Failure {
            JsonObject record = store.find(collection, "id", id);
            if (record == null || !userId().equals(Store.text(record, "userId"))) {
                throw new Failure(missing);
            }
            return record;
        }

        /** The request's page (from 1; page 0 is the first too) of the records, pageSize (default 20) a page. */
        public JsonArray page(Iterable<? extends JsonElement> all) {
            return page(all, str("page").isEmpty() ? 1 : Integer.parseInt(str("page")),
                    str("pageSize").isEmpty() ? 20 : Integer.parseInt(str("pageSize")));
        }

        /** The given page (from 1; page 0 is the first too) of the records, size records a page. */
        public static JsonArray page(Iterable<? extends JsonElement> all, int page, int size) {
            int from = (Math.max(page, 1) - 1) * size;
            int i = 0;
            JsonArray part = new JsonArray();
            for (JsonElement e : all) {
                if (i++ >= from && part.size() < size) {
                    part.add(e);
                }
            }
            return part;
        }
    }

    private static Backend running;
    /** Held so its level stays set: MockWebServer logs every request at INFO otherwise. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final Store store;
    private final String baseUrl;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    public Backend(int port) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        server.setDispatcher(this);
        server.start(InetAddress.getLoopbackAddress(), port);
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort();
        store = new Store(baseUrl);
        StartEndpoints.register(this);
        HomeEndpoints.register(this);
        DiscoveryEndpoints.register(this);
        LineEndpoints.register(this);
        DiyEndpoints.register(this);
        OrderEndpoints.register(this);
        EquipEndpoints.register(this);
        NoteEndpoints.register(this);
        InterphoneEndpoints.register(this);
        AccountEndpoints.register(this);
        System.out.println("[backend] listening on " + baseUrl);
    }

    /** Starts the stand-in on 127.0.0.1 (a free port) once for this JVM, points the app at it and gives its base URL. */
    public static synchronized String startOnce() {
        if (running == null) {
            try {
                running = new Backend(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(BASE_URL_PROPERTY, running.baseUrl);
        }
        return running.baseUrl;
    }

    /** Runs the stand-in on its own, on the port given (default 8080), until the process ends. */
    public static void main(String[] args) throws IOException {
        new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** Adds an endpoint; path as in ServiceManger without "/api/"; open endpoints need no token. */
    public void route(String path, boolean open, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        if (open) {
            this.open.add(path);
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals("/ws/interphone")) return InterphoneEndpoints.socket(store);
        if ("GET".equals(request.getMethod()) && path.startsWith("/files/")) {
            return file(path.substring("/files/".length()));
        }
        JsonObject reply = new JsonObject();
        JsonElement data = JsonNull.INSTANCE;
        try {
            data = gson.toJsonTree(answer(path, request));
            reply.addProperty("code", OK);
            reply.addProperty("msg", "成功");
        } catch (Failure f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            // A fault of the stand-in itself (or a body it cannot read) still gets a readable answer.
            e.printStackTrace();
            reply.addProperty("code", 500);
            reply.addProperty("msg", "backend stand-in error on " + path + ": " + e);
        }
        reply.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(reply));
    }

    private Object answer(String path, RecordedRequest request) throws Failure {
        String name = path.startsWith("/api/") ? path.substring("/api/".length()) : path;
        Endpoint endpoint = endpoints.get(name);
        if (!"POST".equals(request.getMethod()) || endpoint == null) {
            throw new Failure(404, "backend stand-in: " + request.getMethod() + " " + path + " is not implemented");
        }
        String contentType = request.getHeader("Content-Type");
        List<Part> parts = new ArrayList<>();
        JsonObject body = new JsonObject();
        if (contentType != null && contentType.startsWith("multipart/")) {
            parts = parts(contentType, request.getBody().readByteArray());
        } else if (request.getBodySize() > 0) {
            body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        }
        synchronized (store) {
            JsonObject user = store.userOf(request.getHeader("Authorization"), !open.contains(name));
            return endpoint.answer(new Call(body, user, parts, store));
        }
    }

    private MockResponse file(String name) {
        byte[] bytes;
        synchronized (store) {
            bytes = store.file(name);
        }
        if (bytes == null) {
            return new MockResponse().setResponseCode(404);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    /** Splits a multipart/form-data body into its parts. */
    private static List<Part> parts(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so the file bytes survive the round trip.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        for (String chunk : text.split(Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = chunk.substring(0, split);
            Part part = new Part();
            part.fileName = fileName(headers);
            part.content = chunk.substring(split + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
        }
        return parts;
    }

    private static String fileName(String headers) {
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
