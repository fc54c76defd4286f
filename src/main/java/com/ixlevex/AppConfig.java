package com.ixlevex;

import com.ixlevex.model.MyInfo;

import org.koin.core.context.GlobalContext;

/**
 * App-wide settings. Kotlin callers read the public static fields as properties
 * (AppConfig.host), Java and Kotlin callers use the static accessors (AppConfig.getHtmlVersion()).
 * Every field is a plain static, so tests may point the server addresses elsewhere before the
 * Koin modules are built.
 */
public final class AppConfig {

    // ---- servers: all local ----

    /** Base URL of the REST API; Retrofit needs the trailing slash. */
    public static String appUrl = "http://127.0.0.1:18080/";
    /** XMPP server host (also the XMPP service name). */
    public static String host = "127.0.0.1";
    /** XMPP client port. */
    public static int port = 15222;
    /** XMPP multi-user chat service. */
    public static String conferenceHost = "conference.127.0.0.1";
    /** Banner ad server (config, banner lists, click reports, creatives); its stand-in listens on this port. */
    public static String adUrl = "http://127.0.0.1:18090/api/";
    /** Offerwall server (init, reward history, part completion). */
    public static String offerwallUrl = "http://127.0.0.1:18091";

    // ---- client identity and session ----

    /** Sent as App-Class and used in the FCM topic names. */
    public static int htmlVersion = 1;
    /** Class number passed to the notice loader. */
    public static int appKey = 1;
    /** Class number passed to the charge notice loader. */
    public static int storeType = 1;
    /** Session token the server hands back on every response, sent as App-Token. */
    public static String cookie = "";
    /** Salt of the key that encrypts the App-X-Authorization device token. */
    public static String keySalt = "local-device-token-salt-";

    // ---- tunables (initConstData of the login response may replace them) ----

    /** Notification id used for every general notification. */
    public static int modeDefault = 1;
    /** Seconds of free video chat before gifts are allowed; also the fallback maximum time. */
    public static int maxRetries = 10;
    /** Points charged per started minute of video chat. */
    public static int timeoutMs = 900;
    /** 1 when incoming-call pushes are handled. */
    public static int pollDelay = 1;
    /** Points charged for a first message to a user. */
    public static int pageSize = 30;
    /** Points rewarded by the daily check-in. */
    public static int checkinPoint = 100;
    /** 1 when card payment is open. */
    public static int cardPayFlag = 1;
    /** 1 when the refund bonus is offered. */
    public static int useRefund = 1;
    /** Points charged for a nickname change. */
    public static int lastStatus = 500;
    /** Upload type of an inquiry attachment. */
    public static int uploadType = 2;
    /** Upload type of a profile picture. */
    public static int versionCode = 1;

    /** Talk texts a female user picks from. */
    public static String[] EmojiList = {
            "대화 상대 찾아요 😊",
            "심심해요, 말 걸어주세요 💬",
            "영상통화 환영해요 📹",
            "좋은 하루 보내세요 🌸"
    };
    /** Talk texts a male user picks from. */
    public static String[] TagList = {
            "#대화환영",
            "#친구구해요",
            "#영상통화",
            "#심심해요"
    };

    // ---- values stored from the update check and the video request ----

    private static int retryCount;       // newest version code
    private static int reserved6;        // oldest supported version code
    private static int reserved7;        // delay before a video call may start, in seconds
    private static String reservedText = "";  // message shown during that delay
    private static String sessionToken = "";  // newest version name
    private static String deviceId = "";      // update market code
    private static String nickname = "";      // package or URL to update from

    private AppConfig() {
    }

    public static int getHtmlVersion() {
        return htmlVersion;
    }

    public static int getAppKey() {
        return appKey;
    }

    public static int getStoreType() {
        return storeType;
    }

    public static void setCookie(String value) {
        cookie = value;
    }

    public static int getCheckinPoint() {
        return checkinPoint;
    }

    public static int getCardPayFlag() {
        return cardPayFlag;
    }

    public static int getUseRefund() {
        return useRefund;
    }

    public static int getLastStatus() {
        return lastStatus;
    }

    public static int getUploadType() {
        return uploadType;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static void setRetryCount(int value) {
        retryCount = value;
    }

    public static void setReserved6(int value) {
        reserved6 = value;
    }

    public static void setReserved7(int value) {
        reserved7 = value;
    }

    public static void setReservedText(String value) {
        reservedText = value;
    }

    public static void setSessionToken(String value) {
        sessionToken = value;
    }

    public static void setDeviceId(String value) {
        deviceId = value;
    }

    public static void setNickname(String value) {
        nickname = value;
    }

    /**
     * The MyInfo single of the running Koin container.
     */
    public static MyInfo getMyInfo() {
        return GlobalContext.get().getKoin().getRootScope().get(MyInfo.class);
    }
}
