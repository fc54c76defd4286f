// Stand-in for the offerwall server (daily init, reward history, part completion): HTTP on 127.0.0.1 at AppConfig.offerwallUrl, a store of its own.
package bundled;

import com.ixlevex.AppConfig;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfferwallServer {
    static final int PAGE = 20;
    private final Map<String, String[]> campaigns = new HashMap<>();  // campaign id -> {title, reward}
    private final Map<String, String[]> parts = new HashMap<>();      // part id -> {user id, campaign id}
    private final Map<String, JSONArray> rewards = new HashMap<>();   // user id -> rewards, newest first
    private final List<String> inits = new ArrayList<>();             // "user_id" or "user_id new-day"
    private HttpServer server;
    private int lastPartId;

    public synchronized void addCampaign(String id, String title, String reward) {
        campaigns.put(id, new String[]{title, reward});
    }

    /** The user joins a campaign; returns the part id that completes it. */
    public synchronized String join(String userId, String campaignId) {
        String partId = "p" + (++lastPartId);
        parts.put(partId, new String[]{userId, campaignId});
        return partId;
    }

    public synchronized List<String> inits() {
        return new ArrayList<>(inits);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(AppConfig.offerwallUrl).getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] out = null;
        try {
            out = answer(ex.getRequestURI().getPath(), ex.getRequestHeaders()).toString().getBytes("UTF-8");
        } catch (Exception ignored) {
        }
        AdServer.reply(ex, out);
    }

    private JSONObject answer(String path, Headers h) throws Exception {
        String user = h.getFirst("user_id");
        if (user == null || user.isEmpty()) return new JSONObject().put("code", 401).put("message", "no user");
        switch (path) {
            case "/v1/sdk/init":
                inits.add("Y".equals(h.getFirst("tf")) ? user + " new-day" : user);
                return new JSONObject().put("code", 0);
            case "/v1/ofw/rwd_list":
                JSONArray all = rewards.containsKey(user) ? rewards.get(user) : new JSONArray();
                int offset = h.getFirst("offset") == null ? 0 : Integer.parseInt(h.getFirst("offset"));
                JSONArray page = new JSONArray();
                for (int i = offset; i < all.length() && i < offset + PAGE; i++) page.put(all.get(i));
                return new JSONObject().put("code", 0).put("list", page);
            case "/v1/ofw/comp":
                String[] part = parts.get(h.getFirst("part_id"));
                if (part == null || !part[0].equals(user)) return new JSONObject().put("code", -1).put("message", "no such part");
                parts.remove(h.getFirst("part_id"));
                String[] campaign = campaigns.get(part[1]);
                JSONArray list = new JSONArray().put(new JSONObject().put("title", campaign[0]).put("rwd", campaign[1])
                        .put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
                JSONArray old = rewards.containsKey(user) ? rewards.get(user) : new JSONArray();
                for (int i = 0; i < old.length(); i++) list.put(old.get(i));
                rewards.put(user, list);
                return new JSONObject().put("code", 0).put("rwd", campaign[1]);
            default:
                throw new IOException("no route " + path);
        }
    }
}
