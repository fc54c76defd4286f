// Stand-in for the app's backend: live users, ranking, talk topics, photo posts ("zzalbe") with their
// comments and recommends, and point gifts to a post's writer. The user lists are computed from the store's
// accounts; topics and posts of users no longer in the store are not listed. A new photo post waits for
// review: approve(id) (the operator's step) publishes it; until then only its writer sees it (type "me").
package com.ixlevex.stubs;

import static com.ixlevex.stubs.Backend.map;
import static com.ixlevex.stubs.Backend.page;

import com.ixlevex.model.GiftItemsInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class FeedRoutes {
    public static final class Topic {
        public int id;
        public int uid;
        public String text;
        public long time;
    }

    public static final class Post {
        public int id;
        public int uid;
        public String content;
        public List<String> images;
        public boolean published;
        public long time;
        public int hits;
        public final Set<Integer> recommenders = new HashSet<>();
        /** Newest first. */
        public final List<Comment> comments = new ArrayList<>();
    }

    public static final class Comment {
        public int id;
        public int uid;
        public String text;
        public long time;
    }

    public static final Map<Integer, Topic> topics = new LinkedHashMap<>();
    public static final Map<Integer, Post> posts = new LinkedHashMap<>();
    private static int nextId = 1;
    private static Store store;

    private static final Comparator<Store.Account> BY_LIKES =
            Comparator.comparingInt((Store.Account a) -> -a.likeCnt).thenComparingInt(a -> -a.uid);
    private static final Comparator<Store.Account> NEWEST = Comparator.comparingInt(a -> -a.uid);

    static void register(Backend backend) {
        store = backend.store;
        backend.route("live/users", request -> {
            Store.Account me = store.account(request.num("uid"));
            String country = request.str("country_code", "");
            List<Store.Account> found = new ArrayList<>();
            for (Store.Account account : store.accounts.values()) {
                if (account.online && account != me && sex(account, request.num("sex"))
                        && (country.isEmpty() || country.equalsIgnoreCase(account.countryCode))) found.add(account);
            }
            found.sort(request.num("rank") == 0 ? BY_LIKES : NEWEST);
            return users(found, request.num("offset"), request.num("limit"));
        });
        backend.route("live/countries", request -> {
            store.account(request.num("uid"));
            Map<String, Integer> online = new LinkedHashMap<>();
            for (Store.Account account : store.accounts.values()) {
                if (account.online) online.merge(account.countryCode.toLowerCase(Locale.ROOT), 1, Integer::sum);
            }
            List<String> codes = new ArrayList<>(online.keySet());
            codes.sort(Comparator.comparingInt(code -> -online.get(code)));
            List<Map<String, Object>> countries = new ArrayList<>();
            for (String code : codes) {
                countries.add(map("country_code", code, "country_name",
                        new Locale("", code.toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH)));
            }
            return map("traffic_countries", countries.subList(0, Math.min(3, countries.size())), "hot_countries", countries);
        });
        backend.route("live/recommend", request -> {
            Store.Account me = store.account(request.num("uid"));
            List<Store.Account> found = new ArrayList<>();
            for (Store.Account account : store.accounts.values()) {
                if (account.online && account.sex != me.sex) found.add(account);
            }
            found.sort(BY_LIKES);
            return users(found, 0, 10);
        });
        backend.route("rank/users", request -> {
            store.account(request.num("uid"));
            int area = request.num("area");
            List<Store.Account> found = new ArrayList<>();
            for (Store.Account account : store.accounts.values()) {
                boolean local = account.countryCode.isEmpty() || account.countryCode.equalsIgnoreCase("kr");
                if (sex(account, request.num("sex")) && (area == 0 || local == (area == 1))) found.add(account);
            }
            found.sort(request.num("sort") == 0 ? BY_LIKES : NEWEST);
            return users(found, request.num("offset"), request.num("limit"));
        });

        backend.route("topic/create", request -> {
            Store.Account account = store.account(request.num("uid"));
            addTopic(account.uid, text(request, "text"));
            return map("point", account.points, "paid_points", 0);
        });
        backend.route("topic/list", request -> {
            Store.Account me = store.account(request.num("uid"));
            int distance = request.num("distance");
            List<Object> found = new ArrayList<>();
            for (Topic topic : reversed(topics.values())) {
                Store.Account writer = store.accounts.get(topic.uid);
                if (writer == null || (distance >= 0 && km(me, writer) > distance)) continue;
                Map<String, Object> json = writer.userInfo();
                json.put("id", topic.id);
                json.put("text", topic.text);
                json.put("regtime", time(topic.time));
                found.add(json);
            }
            return map("topics", page(found, request.num("offset"), request.num("limit")));
        });
        backend.route("topic/delete", request -> {
            Topic topic = topics.get(request.num("topic_id"));
            if (topic == null || topic.uid != store.account(request.num("uid")).uid) {
                throw new Backend.ApiError(-1, "no such topic of yours");
            }
            topics.remove(topic.id);
            return null;
        });

        backend.route("zzalbe/list", request -> {
            Store.Account me = store.account(request.num("uid"));
            String type = request.str("type");
            List<Post> found = new ArrayList<>();
            for (Post post : reversed(posts.values())) {
                if (!store.accounts.containsKey(post.uid)) continue;
                boolean listed = type.equals("me") ? post.uid == me.uid
                        : post.published && (type.equals("all1")
                        || type.equals("gif") && post.images.stream().anyMatch(url -> url.toLowerCase(Locale.ROOT).endsWith(".gif"))
                        || type.equals("recommend") && !post.recommenders.isEmpty()
                        || type.equals("zzalbe") && !post.images.isEmpty());
                if (listed) found.add(post);
            }
            if (type.equals("recommend")) found.sort(Comparator.comparingInt(post -> -post.recommenders.size()));
            List<Object> json = new ArrayList<>();
            for (Post post : page(found, request.num("offset"), request.num("limit"))) json.add(json(post));
            return map("zzalbes", json);
        });
        backend.route("zzalbe/create", request -> {
            Store.Account account = store.account(request.num("uid"));
            String content = text(request, "content"), images = request.str("images", "");
            addPost(account.uid, content, images.isEmpty() ? new ArrayList<>() : Arrays.asList(images.split(",")));
            return null;
        });
        backend.route("zzalbe/item", request -> {
            Post post = post(request);
            post.hits++;
            List<Object> comments = new ArrayList<>();
            for (Comment comment : post.comments) {
                if (store.accounts.containsKey(comment.uid)) comments.add(json(comment));
            }
            return map("content", post.content, "zzalbe_comments", page(comments, request.num("offset"), request.num("limit")));
        });
        backend.route("zzalbe/delete", request -> {
            Post post = post(request);
            if (post.uid != request.num("uid")) throw new Backend.ApiError(-1, "not your post");
            posts.remove(post.id);
            return null;
        });
        backend.route("zzalbe/recommend", request -> {
            Post post = post(request);
            if (post.uid != request.num("writer_uid")) throw new Backend.ApiError(-1, "not the writer of this post");
            if (!post.recommenders.add(request.num("uid"))) throw new Backend.ApiError(-5, "이미 추천하였습니다.");
            return map("recommends", post.recommenders.size());
        });
        backend.route("zzalbe/comment/write", request -> {
            Post post = post(request);
            return map("comment", json(addComment(post, request.num("uid"), text(request, "comment"))));
        });
        backend.route("zzalbe/comment/delete", request -> {
            Post post = post(request);
            int id = request.num("comment_id"), uid = request.num("uid");
            if (!post.comments.removeIf(comment -> comment.id == id && comment.uid == uid)) {
                throw new Backend.ApiError(-1, "no such comment of yours");
            }
            return null;
        });
        backend.route("gift/zzalbe", request -> {
            Store.Account sender = store.account(request.num("uid"));
            Post post = post(request);
            Store.Account writer = store.account(post.uid);
            int point = request.num("point");
            if (GiftItemsInfo.getGiftItemId(point) < 0) throw new Backend.ApiError(-1, "not a gift amount");
            if (writer == sender) throw new Backend.ApiError(-1, "a gift to your own post");
            store.points(sender, -point, "gift to post " + post.id);
            store.points(writer, point, "gift from " + sender.uid + " to post " + post.id);
            return map("point", sender.points, "bonus", sender.bonus);
        });
    }

    public static Topic addTopic(int uid, String text) {
        Topic topic = new Topic();
        topic.id = nextId++;
        topic.uid = uid;
        topic.text = text;
        topic.time = System.currentTimeMillis();
        topics.put(topic.id, topic);
        return topic;
    }

    /** A new photo post; it waits for review. */
    public static Post addPost(int uid, String content, List<String> images) {
        Post post = new Post();
        post.id = nextId++;
        post.uid = uid;
        post.content = content;
        post.images = images;
        post.time = System.currentTimeMillis();
        posts.put(post.id, post);
        return post;
    }

    public static Comment addComment(Post post, int uid, String text) {
        Comment comment = new Comment();
        comment.id = nextId++;
        comment.uid = uid;
        comment.text = text;
        comment.time = System.currentTimeMillis();
        post.comments.add(0, comment);
        return comment;
    }

    /** Publishes a photo post that waits for review (the operator's step). */
    public static void approve(int postId) {
        posts.get(postId).published = true;
    }

    /** A post its caller may see: a published one, or one of the caller's own. */
    private static Post post(Backend.Request request) throws Backend.ApiError {
        Store.Account me = store.account(request.num("uid"));
        Post post = posts.get(request.num("zzalbe_id"));
        if (post == null || !store.accounts.containsKey(post.uid) || !post.published && post.uid != me.uid) {
            throw new Backend.ApiError(-1, "no such post");
        }
        return post;
    }

    private static String text(Backend.Request request, String name) throws Backend.ApiError {
        String text = request.str(name);
        if (text.isEmpty()) throw new Backend.ApiError(-1, "empty " + name);
        return text;
    }

    /** Filter index 0 all, 1 male (sex 0), 2 female (sex 1). */
    private static boolean sex(Store.Account account, int filter) {
        return filter == 0 || account.sex == filter - 1;
    }

    private static double km(Store.Account a, Store.Account b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static Map<String, Object> json(Post post) {
        Store.Account writer = store.accounts.get(post.uid);
        Map<String, Object> json = writer.userInfo();
        json.put("zzalbe_id", post.id);
        json.put("content", post.content);
        json.put("image", post.images.isEmpty() ? "" : post.images.get(0));
        json.put("images", post.images);
        json.put("regtime", time(post.time));
        json.put("hits", post.hits);
        json.put("recommends", post.recommenders.size());
        json.put("comments", post.comments.size());
        json.put("online", writer.online ? 1 : 0);
        return json;
    }

    private static Map<String, Object> json(Comment comment) {
        Map<String, Object> json = store.accounts.get(comment.uid).userInfo();
        json.put("comment_id", comment.id);
        json.put("comment", comment.text);
        json.put("regtime", time(comment.time));
        return json;
    }

    private static Map<String, Object> users(List<Store.Account> accounts, int offset, int limit) {
        List<Object> users = new ArrayList<>();
        for (Store.Account account : page(accounts, offset, limit)) users.add(account.userInfo());
        return map("users", users);
    }

    private static <T> List<T> reversed(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        items.forEach(list::add);
        Collections.reverse(list);
        return list;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
