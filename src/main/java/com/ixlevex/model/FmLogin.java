package com.ixlevex.model;

import com.ixlevex.AppConfig;
import com.squareup.moshi.Json;

/**
 * Reply of login and of a profile update: the user's own record and, on login, the server's
 * current pricing values.
 */
public final class FmLogin extends FmBase {
    @Json(name = "result_data")
    private Body body;

    public FmLogin() {
    }

    public Body getBody() {
        return body;
    }

    /**
     * Copies the pricing values the server sent into AppConfig; values it left out keep the
     * built-in ones.
     */
    public void initConstData() {
        if (body == null) {
            return;
        }
        if (body.checkin_point != null) {
            AppConfig.checkinPoint = body.checkin_point;
        }
        if (body.card_pay_flag != null) {
            AppConfig.cardPayFlag = body.card_pay_flag;
        }
        if (body.use_refund != null) {
            AppConfig.useRefund = body.use_refund;
        }
        if (body.nickname_change_point != null) {
            AppConfig.nicknameChangePoint = body.nickname_change_point;
        }
        if (body.message_point != null) {
            AppConfig.messagePoint = body.message_point;
        }
        if (body.video_minute_point != null) {
            AppConfig.videoMinutePoint = body.video_minute_point;
        }
        if (body.free_video_time != null) {
            AppConfig.freeVideoTime = body.free_video_time;
        }
    }

    public static final class Body {
        private UserData user_info;
        private Integer checkin_point;
        private Integer card_pay_flag;
        private Integer use_refund;
        private Integer nickname_change_point;
        private Integer message_point;
        private Integer video_minute_point;
        private Integer free_video_time;

        public Body() {
        }

        public UserData getUser_info() {
            return user_info;
        }
    }

    /**
     * The signed-in user as the server keeps it: the public profile plus balances and account
     * state. status 1 means the profile still has to be completed.
     */
    public static final class UserData extends UserInfo {
        private int points;
        private int cash;
        private int bonus;
        @Json(name = "account_id")
        private String accountId = "";
        @Json(name = "is_vip")
        private int isVip;
        @Json(name = "referer_type")
        private int refererType;
        private int direct_charge_visible;
        private int refund_visible;
        private int status;

        public UserData() {
        }

        public int getPoints() {
            return points;
        }

        public int getCash() {
            return cash;
        }

        public int getBonus() {
            return bonus;
        }

        public String getAccountId() {
            return accountId;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getRefererType() {
            return refererType;
        }

        public int getDirect_charge_visible() {
            return direct_charge_visible;
        }

        public int getRefund_visible() {
            return refund_visible;
        }

        public int getStatus() {
            return status;
        }
    }
}
