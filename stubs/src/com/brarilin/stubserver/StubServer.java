package com.brarilin.stubserver;

import com.google.gson.Gson;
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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server, which can't be had here. Serves the paths the app calls from
 * one data file (stubs/server-data.json), answering in the app's envelope
 * {result, msg, errorMsg, data, meta:{last_page}}. Whatever the app posts is kept in memory and
 * read back. Start: StubServer PORT DATA_FILE.
 */
public class StubServer {

    /** One request: its path without the leading slash, query and form fields, and raw body. */
    public static class Request {
        public String path;
        public Map<String, String> params = new LinkedHashMap<>();
        public byte[] body;
        public String contentType;

        public String get(String key, String fallback) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /**
     * Answers one path, or every page of a folder when registered as "folder/": a JsonElement is
     * sent as JSON, a byte[] as a PNG image, a String as an HTML page.
     */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port, File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        CoreRoutes.register(this);
        FoundRoutes.register(this);
        TranslatorRoutes.register(this);
        ChatRoutes.register(this);
        OrderRoutes.register(this);
        MineRoutes.register(this);
        PackageRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's base host setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("msg", "");
        o.addProperty("errorMsg", "");
        o.add("data", data);
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("msg", msg);
        o.addProperty("errorMsg", msg);
        return o;
    }

    /** One page (page and page_size from the request) of items, with meta.last_page. */
    public static JsonObject page(Request request, JsonArray items) {
        int size = Math.max(1, request.getInt("page_size", 10));
        int page = Math.max(1, request.getInt("page", 1));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            slice.add(items.get(i));
        }
        JsonObject o = ok(slice);
        JsonObject meta = new JsonObject();
        meta.addProperty("last_page", Math.max(1, (items.size() + size - 1) / size));
        meta.addProperty("current_page", page);
        meta.addProperty("total", items.size());
        o.add("meta", meta);
        return o;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        request.body = readAll(exchange.getRequestBody());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        if (request.contentType != null && request.contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(request.body, StandardCharsets.UTF_8), request.params);
        }
        Route route = routes.get(request.path);
        if (route == null) {
            route = routes.get(request.path.substring(0, request.path.lastIndexOf('/') + 1));
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Object answer = route == null ? null : route.handle(request);
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = "image/png";
            } else if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (answer != null) {
                out = new Gson().toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                out = new Gson().toJson(fail("not found: " + request.path)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = new Gson().toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("stub-server " + exchange.getRequestMethod() + " /" + request.path + " " + request.params + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server-data.json");
        StubServer server = new StubServer(port, dataFile).start();
        System.out.println("stub-server listening on " + server.baseUrl());
    }
}
