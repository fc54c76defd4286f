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
    /** Base URL of the notice server (general and charge notices); needs the trailing slash. */
    public static String noticeUrl = "http://127.0.0.1:18081/";

    // ---- client identity and session ----

    /** Sent as App-Class and used in the FCM topic names. */
    public static int htmlVersion = 1;
    /** Class number passed to the notice loader. */
    public static int noticeClass = 1;
    /** Class number passed to the charge notice loader. */
    public static int chargeNoticeClass = 1;
    /** Session token the server hands back on every response, sent as App-Token. */
    public static String appToken = "";
    /** Salt of the key that encrypts the App-X-Authorization device token. */
    public static String keySalt = "local-device-token-salt-";

    // ---- tunables (initConstData of the login response may replace them) ----

    /** Notification id used for every general notification. */
    public static int generalNotificationId = 1;
    /** Seconds of free video chat before gifts are allowed; also the fallback maximum time. */
    public static int freeVideoTime = 10;
    /** Points charged per started minute of video chat. */
    public static int videoMinutePoint = 900;
    /** 1 when incoming-call pushes are handled. */
    public static int useCallPush = 1;
    /** Points charged for a first message to a user. */
    public static int messagePoint = 30;
    /** Points rewarded by the daily check-in. */
    public static int checkinPoint = 100;
    /** 1 when card payment is open. */
    public static int cardPayFlag = 1;
    /** 1 when the refund bonus is offered. */
    public static int useRefund = 1;
    /** Points charged for a nickname change. */
    public static int nicknameChangePoint = 500;
    /** Upload type of an inquiry attachment. */
    public static int attachmentUploadType = 2;
    /** Upload type of a profile picture. */
    public static int profileUploadType = 1;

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

    private static int newestVersionCode;
    private static int oldestVersionCode;
    /** Seconds before a video call may start. */
    private static int videoCallDelay;
    private static String videoCallDelayMessage = "";
    private static String newestVersionName = "";
    private static String updateMarketCode = "";
    /** Package or URL to update from. */
    private static String updatePackage = "";

    private AppConfig() {
    }

    public static int getHtmlVersion() {
        return htmlVersion;
    }

    public static int getNoticeClass() {
        return noticeClass;
    }

    public static int getChargeNoticeClass() {
        return chargeNoticeClass;
    }

    public static void setAppToken(String value) {
        appToken = value;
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

    public static int getNicknameChangePoint() {
        return nicknameChangePoint;
    }

    public static int getAttachmentUploadType() {
        return attachmentUploadType;
    }

    public static int getProfileUploadType() {
        return profileUploadType;
    }

    public static int getNewestVersionCode() {
        return newestVersionCode;
    }

    public static void setNewestVersionCode(int value) {
        newestVersionCode = value;
    }

    public static void setOldestVersionCode(int value) {
        oldestVersionCode = value;
    }

    public static void setVideoCallDelay(int value) {
        videoCallDelay = value;
    }

    public static void setVideoCallDelayMessage(String value) {
        videoCallDelayMessage = value;
    }

    public static void setNewestVersionName(String value) {
        newestVersionName = value;
    }

    public static void setUpdateMarketCode(String value) {
        updateMarketCode = value;
    }

    public static void setUpdatePackage(String value) {
        updatePackage = value;
    }

    /**
     * The MyInfo single of the running Koin container.
     */
    public static MyInfo getMyInfo() {
        return GlobalContext.get().getKoin().getRootScope().get(MyInfo.class);
    }
}
