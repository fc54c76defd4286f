// Stand-in for the app's backend: sign-up, the jjim (favourite) lists, a user's album, the point and
// cash history, refund requests and inquiries (the start, home and more screens).
package com.ixlevex.stubs;

import static com.ixlevex.stubs.Backend.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeRoutes {
    /** Refund bonus percents the review tiers give. */
    static final List<Integer> BONUS_TIERS = Arrays.asList(0, 3, 6, 9, 15, 17, 20);

    /** Jjim pairs {uid, target uid}, oldest first. */
    public static final List<int[]> jjims = new ArrayList<>();
    /** Album pictures per owner uid (ZzalInfo's fields), oldest first. */
    public static final Map<Integer, List<Map<String, Object>>> albums = new LinkedHashMap<>();
    /** Refund requests: uid, cash, bonus_percent, payout and the bank details. */
    public static final List<Map<String, Object>> refunds = new ArrayList<>();
    /** Inquiries: uid, email, category, content, image_url. */
    public static final List<Map<String, Object>> inquiries = new ArrayList<>();
    private static int nextPictureId = 1;

    /** Puts a picture (an uploaded file's URL) into the owner's album; the app itself adds none. */
    public static Map<String, Object> addPicture(Store.Account owner, String image) {
        Map<String, Object> picture = owner.userInfo();
        picture.put("zzalbe_id", nextPictureId++);
        picture.put("image", image);
        picture.put("images", Collections.singletonList(image));
        picture.put("regtime", String.valueOf(System.currentTimeMillis()));
        albums.computeIfAbsent(owner.uid, uid -> new ArrayList<>()).add(picture);
        return picture;
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("user/signup", request -> {
            Store.Account existing = store.byDevice(request.str("device_id"));
            if (existing != null && existing.suspended) throw new Backend.ApiError(-10, "this device is suspended");
            if (existing != null) throw new Backend.ApiError(-9, "this device already has an account");
            String nickname = request.str("nickname").trim();
            int sex = request.num("sex");
            int age = request.num("age");
            String motto = request.str("motto").trim();
            if (nickname.length() < 2 || nickname.length() > 8) throw new Backend.ApiError(-1, "nickname must be 2 to 8 characters");
            if (sex != 0 && sex != 1 || age < 20 || age > 60 || motto.isEmpty()) throw new Backend.ApiError(-1, "bad profile");
            for (Store.Account account : store.accounts.values()) {
                if (account.nickname.equalsIgnoreCase(nickname)) throw new Backend.ApiError(-2, "nickname " + nickname + " is taken");
            }
            Store.Account account = store.createAccount(request.str("device_id"), nickname, sex, age, motto);
            account.fcmToken = request.str("fcm_token", "");
            account.online = true;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("user_info", account.userData());
            body.put("checkin_point", CoreRoutes.CHECK_IN_POINTS);
            return body;
        });
        backend.route("jjim/create", request -> {
            Store.Account account = store.account(request.num("uid"));
            Store.Account target = store.account(request.num("target_uid"));
            if (account == target) throw new Backend.ApiError(-1, "cannot add yourself");
            if (find(account.uid, target.uid) >= 0) throw new Backend.ApiError(-1, "already in your jjim list");
            jjims.add(new int[]{account.uid, target.uid});
            return null;
        });
        // type 0: the users I added; type 1: the users who added me. Newest first.
        backend.route("jjim/list", request -> {
            int uid = store.account(request.num("uid")).uid;
            int type = request.num("type");
            List<Object> users = new ArrayList<>();
            for (int i = jjims.size() - 1; i >= 0; i--) {
                int[] pair = jjims.get(i);
                if (pair[type == 0 ? 0 : 1] != uid) continue;
                Store.Account other = store.accounts.get(pair[type == 0 ? 1 : 0]);
                if (other != null) users.add(other.userInfo());
            }
            return Collections.singletonMap("users", page(users, request.num("offset"), request.num("limit")));
        });
        backend.route("jjim/delete", request -> {
            int uid = store.account(request.num("uid")).uid;
            int other = request.num("target_uid");
            int index = request.num("type") == 0 ? find(uid, other) : find(other, uid);
            if (index < 0) throw new Backend.ApiError(-1, "not in the jjim list");
            jjims.remove(index);
            return null;
        });
        backend.route("jjim/delete_all", request -> {
            int uid = store.account(request.num("uid")).uid;
            int side = request.num("type") == 0 ? 0 : 1;
            jjims.removeIf(pair -> pair[side] == uid);
            return null;
        });
        backend.route("user/album", request -> {
            store.account(request.num("uid"));
            int owner = store.account(request.num("target_uid")).uid;
            List<Object> pictures = new ArrayList<>(albums.getOrDefault(owner, Collections.emptyList()));
            Collections.reverse(pictures);
            return Collections.singletonMap("images", page(pictures, request.num("offset"), request.num("limit")));
        });
        // category 0: the point ledger; 1: the cash ledger. Newest first.
        backend.route("user/logs", request -> {
            int uid = store.account(request.num("uid")).uid;
            String kind = request.num("category") == 0 ? "point" : "cash";
            List<Object> logs = new ArrayList<>();
            for (int i = store.ledger.size() - 1; i >= 0; i--) {
                Map<String, Object> entry = store.ledger.get(i);
                if (entry.get("uid").equals(uid) && entry.get("kind").equals(kind)) logs.add(entry);
            }
            return Collections.singletonMap("logs", page(logs, request.num("offset"), request.num("limit")));
        });
        // Pays out the cash plus the review bonus percent; the cash leaves the balance at once.
        backend.route("refund/request", request -> {
            Store.Account account = store.account(request.num("uid"));
            int cash = request.num("cash");
            int bonus = request.num("bonus_percent");
            if (cash <= 0 || !BONUS_TIERS.contains(bonus)) throw new Backend.ApiError(-1, "bad refund amount");
            Map<String, Object> refund = new LinkedHashMap<>();
            refund.put("uid", account.uid);
            refund.put("cash", cash);
            refund.put("bonus_percent", bonus);
            refund.put("payout", cash + cash * bonus / 100);
            for (String field : new String[]{"bank", "account_number", "account_holder", "phone", "resident_number", "address"}) {
                if (request.str(field).trim().isEmpty()) throw new Backend.ApiError(-1, "missing " + field);
                refund.put(field, request.str(field).trim());
            }
            refund.put("image_url", request.str("image_url", ""));
            store.cash(account, -cash, "refund");
            refunds.add(refund);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("point", account.points);
            body.put("cash", account.cash);
            return body;
        });
        backend.route("user/ask", request -> {
            Store.Account account = store.account(request.num("uid"));
            if (request.str("content").trim().isEmpty()) throw new Backend.ApiError(-1, "the inquiry is empty");
            Map<String, Object> inquiry = new LinkedHashMap<>();
            inquiry.put("uid", account.uid);
            inquiry.put("email", request.str("email", ""));
            inquiry.put("category", request.str("category", ""));
            inquiry.put("content", request.str("content").trim());
            inquiry.put("image_url", request.str("image_url", ""));
            inquiries.add(inquiry);
            return null;
        });
    }

    private static int find(int uid, int target) {
        for (int i = 0; i < jjims.size(); i++) {
            if (jjims.get(i)[0] == uid && jjims.get(i)[1] == target) return i;
        }
        return -1;
    }
}
