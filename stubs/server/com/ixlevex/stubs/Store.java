// Stand-in for the app's backend: the store the backend stand-in works on (accounts, the points
// and cash ledger, uploaded files, mottos, app version). Areas keep their own data in their
// *Routes classes and use the accounts and ledger here.
package com.ixlevex.stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    /** One account; the fields are the app's JSON names. */
    public static final class Account {
        public int uid;
        public String deviceId = "";
        public String fcmToken = "";
        public String nickname = "";
        public int sex;
        public int age;
        public int area;
        public String countryCode = "kr";
        public float latitude;
        public float longitude;
        public int likeCnt;
        public int lineBusy;
        public String motto = "";
        public String profileImage = "";
        public String profileVideo = "";
        public int videoAlarm;
        public int videoAlarmGlobal;
        public int points;
        public int cash;
        public int bonus;
        public int isVip;
        /** 1: the profile must still be completed (the app opens its profile screen). */
        public int status;
        /** Set by the operator: the nickname was rejected, login answers -2. */
        public String rejectedNickname;
        /** Set by the operator: the account is suspended, login answers -10. */
        public boolean suspended;
        public long lastCheckIn;
        public boolean online;

        /** The public profile, as UserInfo's JSON. */
        public Map<String, Object> userInfo() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("uid", uid);
            map.put("user_nickname", nickname);
            map.put("user_sex", sex);
            map.put("user_age", age);
            map.put("user_area", area);
            map.put("user_class", isVip);
            map.put("user_country_code", countryCode);
            map.put("user_latitude", latitude);
            map.put("user_longitude", longitude);
            map.put("user_like_cnt", likeCnt);
            map.put("user_line_busy", lineBusy);
            map.put("user_motto", motto);
            map.put("user_profile_image", profileImage);
            map.put("user_profile_video", profileVideo);
            map.put("user_video_alarm", videoAlarm);
            map.put("user_video_alarm_global", videoAlarmGlobal);
            return map;
        }

        /** The signed-in user's view of the account (FmLogin's user_info). */
        public Map<String, Object> userData() {
            Map<String, Object> map = userInfo();
            map.put("points", points);
            map.put("cash", cash);
            map.put("bonus", bonus);
            map.put("account_id", "u" + uid);
            map.put("is_vip", isVip);
            map.put("referer_type", 0);
            map.put("direct_charge_visible", 1);
            map.put("refund_visible", 1);
            map.put("status", status);
            return map;
        }
    }

    /** Called when an account is made, e.g. to open its XMPP account (uid, password = device id). */
    public interface AccountListener {
        void created(Account account);
    }

    public final String baseUrl;
    public final String token = UUID.randomUUID().toString();
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final List<Map<String, Object>> ledger = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** The guide's web pages (usage, terms, privacy). */
    public final Map<String, byte[]> pages = new HashMap<>();
    public final List<String> mottos = new ArrayList<>(Arrays.asList(
            "Nice to meet you", "Let's talk", "Looking for friends", "Call me anytime"));
    public final Map<String, Object> version = new LinkedHashMap<>();
    public AccountListener accountListener;
    private int nextUid = 1000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        for (String page : new String[] {"usage", "terms", "privacy"}) {
            pages.put(page, ("<html><body><h3>" + page + "</h3><p>The " + page + " page of the service.</p></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        version.put("strPackage", "com.ixlevex.web");
        version.put("update_msg", "");
        version.put("update_market_code", "web");
        version.put("force_update", 0);
        version.put("version_min", 1);
        version.put("version_max", 1);
        version.put("version_name", "1.0");
    }

    /** Empties the accounts, the ledger and the files (uids keep counting up). */
    public void clear() {
        accounts.clear();
        ledger.clear();
        files.clear();
    }

    public Account byDevice(String deviceId) {
        for (Account account : accounts.values()) {
            if (account.deviceId.equals(deviceId)) return account;
        }
        return null;
    }

    public Account account(int uid) throws Backend.ApiError {
        Account account = accounts.get(uid);
        if (account == null) throw new Backend.ApiError(-3, "no such user");
        return account;
    }

    public Account createAccount(String deviceId, String nickname, int sex, int age, String motto) {
        Account account = new Account();
        account.uid = nextUid++;
        account.deviceId = deviceId;
        account.nickname = nickname;
        account.sex = sex;
        account.age = age;
        account.motto = motto;
        accounts.put(account.uid, account);
        if (accountListener != null) accountListener.created(account);
        return account;
    }

    /** Adds (or with a negative amount takes) points; taking more than the balance answers -4. */
    public void points(Account account, int amount, String reason) throws Backend.ApiError {
        if (account.points + amount < 0) throw new Backend.ApiError(-4, "not enough points");
        account.points += amount;
        log(account, "point", amount, reason);
    }

    /** Adds (or with a negative amount takes) cash; taking more than the balance answers -4. */
    public void cash(Account account, int amount, String reason) throws Backend.ApiError {
        if (account.cash + amount < 0) throw new Backend.ApiError(-4, "not enough cash");
        account.cash += amount;
        log(account, "cash", amount, reason);
    }

    private void log(Account account, String kind, int amount, String reason) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("uid", account.uid);
        entry.put("kind", kind);
        entry.put("update_date", System.currentTimeMillis());
        entry.put("reason", reason);
        entry.put("value", amount);
        ledger.add(entry);
    }

    /** Keeps an uploaded file and answers the URL it is served at. */
    public String keepFile(String name, byte[] bytes) {
        String key = UUID.randomUUID() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return baseUrl + "files/" + key;
    }
}
