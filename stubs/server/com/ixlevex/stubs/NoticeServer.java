// Stand-in for the notice server (AppConfig.noticeUrl): answers getNotices for the general notices
// (auto and manual) and the charge notices from a store of its own, empty by default, giving a list
// only where it has notices; other paths (the notices' images) answer 404.
package com.ixlevex.stubs;

import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NoticeServer {
    /** One notice: where it shows (kind auto, manual or charge; category; class; market or package). */
    public static final class Notice {
        public String kind;
        public int category;
        public int appClass;
        public String target;
        public String imageUrl;
        public String text;
        public String linkUrl;
    }

    public final List<Notice> notices = new ArrayList<>();
    private final HttpServer http;

    public NoticeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public NoticeServer start() {
        http.start();
        return this;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) Backend.parseForm(query, params);
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (notices) {
            if (path.equals("/api/notice/getNotices")) {
                select(data, "auto", params, "market");
                select(data, "manual", params, "market");
            } else if (path.equals("/api/charge/getNotices")) {
                select(data, "charge", params, "package_name");
            } else {
                Backend.send(exchange, 404, new byte[0]);
                return;
            }
        }
        reply.put("result_code", 0);
        reply.put("result_msg", "");
        reply.put("result_data", data);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        Backend.send(exchange, 200, new Moshi.Builder().build().adapter(Object.class).toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Puts the kind's notices for the request into data, where it has any. */
    private void select(Map<String, Object> data, String kind, Map<String, String> params, String targetParam) {
        List<Map<String, Object>> selected = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.kind.equals(kind)
                    && String.valueOf(notice.category).equals(params.get("category"))
                    && String.valueOf(notice.appClass).equals(params.get("class"))
                    && (notice.target == null || notice.target.equals(params.get(targetParam)))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("image_url", notice.imageUrl);
                item.put("text", notice.text);
                item.put("link_url", notice.linkUrl);
                selected.add(item);
            }
        }
        if (!selected.isEmpty()) data.put(kind, selected);
    }
}
