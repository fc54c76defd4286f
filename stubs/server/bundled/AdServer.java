// Stand-in for the banner ad server (app config, banner lists, click reports, creative files): HTTP on 127.0.0.1 at AppConfig.adUrl, a store of its own.
package bundled;

import com.ixlevex.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdServer {
    private final Map<String, JSONObject> apps = new HashMap<>();          // app token -> config
    private final Map<String, JSONArray> banners = new HashMap<>();        // app token -> banners
    private final Map<String, byte[]> creatives = new HashMap<>();         // file name -> bytes
    private final Map<String, Integer> creativeHits = new HashMap<>();
    private final List<String> clicks = new ArrayList<>();                 // "token:link_id"
    private HttpServer server;
    private int lastBannerId;

    public synchronized void addApp(String token, boolean enabled, int intervalSec) throws Exception {
        apps.put(token, new JSONObject().put("app_token", token).put("banner", enabled ? 1 : 0)
                .put("interstitial", 0).put("interval_sec", intervalSec));
    }

    /** Stores a creative file, served under AppConfig.adUrl + "creative/" + name; returns its URL. */
    public synchronized String putCreative(String name, byte[] bytes) {
        creatives.put(name, bytes);
        return AppConfig.adUrl + "creative/" + name;
    }

    public synchronized int addBanner(String token, String clickUrl, String imageName, byte[] image) throws Exception {
        JSONObject banner = new JSONObject().put("id", ++lastBannerId).put("click_url", clickUrl)
                .put("image_url", putCreative(imageName, image));
        if (!banners.containsKey(token)) banners.put(token, new JSONArray());
        banners.get(token).put(banner);
        return lastBannerId;
    }

    public synchronized int hits(String name) {
        return creativeHits.containsKey(name) ? creativeHits.get(name) : 0;
    }

    public synchronized List<String> clicks() {
        return new ArrayList<>(clicks);
    }

    public void start() throws IOException {
        URI uri = URI.create(AppConfig.adUrl);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext(uri.getPath(), this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(URI.create(AppConfig.adUrl).getPath().length());
        byte[] out = null;
        try {
            if (path.startsWith("creative/") && creatives.containsKey(path.substring(9))) {
                String name = path.substring(9);
                creativeHits.put(name, hits(name) + 1);
                out = creatives.get(name);
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                out = answer(path, new JSONObject(body)).toString().getBytes("UTF-8");
            }
        } catch (Exception ignored) {
        }
        reply(ex, out);
    }

    /** Sends the bytes, or 404 for null. */
    static void reply(HttpExchange ex, byte[] out) throws IOException {
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private JSONObject answer(String path, JSONObject req) throws Exception {
        String token = req.getString("app_token");
        JSONObject config = apps.get(token);
        if (config == null) return new JSONObject().put("result_code", -1);
        switch (path) {
            case "ads/getConfig":
                return new JSONObject().put("result_code", 0).put("result_data", config);
            case "ads/loadBannerAdList":
                JSONArray list = banners.get(token);
                if (list == null || list.length() == 0) return new JSONObject().put("result_code", -2);
                return new JSONObject().put("result_code", 0).put("result_data", new JSONObject().put("banners", list));
            case "ads/clickUrl":
                clicks.add(token + ":" + req.getInt("link_id"));
                return new JSONObject().put("result_code", 0).put("result_data", new JSONObject());
            default:
                throw new IOException("no route " + path);
        }
    }
}
