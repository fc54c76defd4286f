// Stand-in for the app's HTTP backend (AppConfig.appUrl): a small JSON server on 127.0.0.1 that
// does the real work on a store of its own. Each area registers its endpoints in its own *Routes
// class from the constructor below. Replies: {"app_token":..,"result_data":{..}}; errors: HTTP 400
// with {"error_code":..,"msg":..}. Payments and billing stay unpaid unless a test marks them paid.
package com.ixlevex.stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Backend {
    /** Handles one endpoint; returns the result_data object (maps, lists, strings, numbers). */
    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** An error reply with the app's error code. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request's form fields, query parameters, multipart parts and the app's App-* headers. */
    public static final class Request {
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        public String str(String name) throws ApiError {
            String value = params.get(name);
            if (value == null) throw new ApiError(-1, "missing " + name);
            return value;
        }

        public String str(String name, String otherwise) {
            return params.getOrDefault(name, otherwise);
        }

        public int num(String name) throws ApiError {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(-1, "bad " + name);
            }
        }

        public float real(String name) throws ApiError {
            try {
                return Float.parseFloat(str(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(-1, "bad " + name);
            }
        }
    }

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public Backend(int port) throws IOException {
        store = new Store("http://127.0.0.1:" + port + "/");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        CoreRoutes.register(this);
        VideoRoutes.register(this);
        ChargeRoutes.register(this);
        MessageRoutes.register(this);
        FeedRoutes.register(this);
        HomeRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Backend start() {
        http.start();
        return this;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        Object reply;
        try {
            if (path.startsWith("files/") || path.startsWith("guide/")) {
                byte[] file = (path.startsWith("files/") ? store.files : store.pages).get(path.substring(path.indexOf('/') + 1));
                if (path.startsWith("guide/")) exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            Route route = routes.get(path);
            if (route == null) throw new ApiError(-404, "no endpoint " + path);
            Request request = read(exchange);
            Object data;
            synchronized (store) {
                data = route.handle(request);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("app_token", store.token);
            body.put("result_data", data == null ? new LinkedHashMap<>() : data);
            reply = body;
        } catch (ApiError e) {
            status = 400;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("error_code", e.code);
            body.put("msg", e.getMessage());
            reply = body;
        } catch (RuntimeException e) {
            status = 500;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("error_code", -500);
            body.put("msg", String.valueOf(e));
            reply = body;
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, JSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The rows from offset on, at most limit of them: a page of a list endpoint. */
    static <T> List<T> page(List<T> rows, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, rows.size()));
        return new ArrayList<>(rows.subList(from, Math.max(from, Math.min(rows.size(), from + limit))));
    }

    /** A reply object from name, value pairs. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body into text fields (params) and file parts (files, fileNames). */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                request.files.put(name, bytes);
                request.fileNames.put(name, fileName);
            } else {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8).replaceAll("^\"|\"$", ""));
            }
        }
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int start = headers.indexOf(key);
        if (start < 0) return null;
        start += key.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
