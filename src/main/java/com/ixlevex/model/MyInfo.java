/*
 * Persists the signed-in user's profile, balances and settings in a private SharedPreferences
 * file, one key per field. load returns null until userId has been written; otherwise it builds a
 * new instance with every field read back and defaults for absent keys. save writes all fields in
 * one editor. Setters change only the in-memory object, so a value survives a restart only if save
 * runs after it.
 */
package com.ixlevex.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user: the public profile of a UserInfo plus balances, account state and
 * notification settings. One instance lives in Koin; changes are kept in memory until save()
 * writes them to the "my_info" preferences, from which load() rebuilds the instance at the next
 * start.
 */
public class MyInfo extends UserInfo {
    /**
     * Preferences file name shared by load and save; MODE_PRIVATE limits the file to this app.
     */
    private static final String PREFS = "my_info";

    /**
     * Balances and account fields match those of FmLogin.UserData, except that status has no
     * counterpart here.
     */
    private int points;
    private int cash;
    private int bonus;
    private String accountId = "";
    private int isVip;
    private int refererType;
    private int direct_charge_visible;
    private int refund_visible;
    /**
     * The three notification defaults equal the defaults load passes to getBoolean, so a new
     * MyInfo and one loaded from a file lacking these keys agree: sound on, vibrate off, jjim on.
     */
    private boolean notifySound = true;
    private boolean notifyVibrate;
    private boolean notifyJjim = true;

    public MyInfo() {
    }

    /**
     * @return the saved user, or null when nothing has been saved yet
     */
    public static MyInfo load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // userId is the presence marker: save always writes it, so a file without it has never
        // been saved and the caller gets null rather than an empty user.
        if (!prefs.contains("userId")) {
            return null;
        }
        MyInfo info = new MyInfo();
        // Stored as an int, the same type save writes with putInt; reading a key with a different
        // type than it was stored as throws ClassCastException.
        info.setUserId(prefs.getInt("userId", 0));
        info.setNickName(prefs.getString("nickName", ""));
        info.setSex(prefs.getInt("sex", 0));
        info.setAge(prefs.getInt("age", 0));
        info.setArea(prefs.getInt("area", 0));
        // The key class pairs with getClass_2 in save and with setClass here.
        info.setClass(prefs.getInt("class", 0));
        info.setCountryCode(prefs.getString("countryCode", ""));
        info.setLatitude(prefs.getFloat("latitude", 0f));
        info.setLongitude(prefs.getFloat("longitude", 0f));
        info.setLikeCnt(prefs.getInt("likeCnt", 0));
        info.setLineBusy(prefs.getInt("lineBusy", 0));
        info.setMotto(prefs.getString("motto", ""));
        info.setProfileImage(prefs.getString("profileImage", ""));
        info.setProfileVideo(prefs.getString("profileVideo", ""));
        info.setVideoAlarm(prefs.getInt("videoAlarm", 0));
        info.setVideoAlarmGlobal(prefs.getInt("videoAlarmGlobal", 0));
        // Own fields are assigned directly; only inherited profile fields go through setters.
        info.points = prefs.getInt("points", 0);
        info.cash = prefs.getInt("cash", 0);
        info.bonus = prefs.getInt("bonus", 0);
        info.accountId = prefs.getString("accountId", "");
        info.isVip = prefs.getInt("isVip", 0);
        info.refererType = prefs.getInt("refererType", 0);
        info.direct_charge_visible = prefs.getInt("direct_charge_visible", 0);
        info.refund_visible = prefs.getInt("refund_visible", 0);
        info.notifySound = prefs.getBoolean("notifySound", true);
        info.notifyVibrate = prefs.getBoolean("notifyVibrate", false);
        info.notifyJjim = prefs.getBoolean("notifyJjim", true);
        return info;
    }

    /**
     * Writes every field; commit() so the values are on disk when this returns.
     */
    public void save(Context context) {
        // Every key load reads is written here in one editor, so a key renamed on only one side
        // makes load silently fall back to its default. commit blocks the calling thread until the
        // write finishes.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("userId", getUserId())
                .putString("nickName", getNickName())
                .putInt("sex", getSex())
                .putInt("age", getAge())
                .putInt("area", getArea())
                .putInt("class", getClass_2())
                .putString("countryCode", getCountryCode())
                .putFloat("latitude", getLatitude())
                .putFloat("longitude", getLongitude())
                .putInt("likeCnt", getLikeCnt())
                .putInt("lineBusy", getLineBusy())
                .putString("motto", getMotto())
                .putString("profileImage", getProfileImage())
                .putString("profileVideo", getProfileVideo())
                .putInt("videoAlarm", getVideoAlarm())
                .putInt("videoAlarmGlobal", getVideoAlarmGlobal())
                .putInt("points", points)
                .putInt("cash", cash)
                .putInt("bonus", bonus)
                .putString("accountId", accountId)
                .putInt("isVip", isVip)
                .putInt("refererType", refererType)
                .putInt("direct_charge_visible", direct_charge_visible)
                .putInt("refund_visible", refund_visible)
                .putBoolean("notifySound", notifySound)
                .putBoolean("notifyVibrate", notifyVibrate)
                .putBoolean("notifyJjim", notifyJjim)
                .commit();
    }

    /**
     * True once a login has given this user a server id.
     */
    public boolean isValid() {
        // A saved file holding userId 0 still loads, since load only checks that the key exists,
        // yet this returns false; a non-null load result alone does not prove a logged-in user.
        return getUserId() > 0;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Sets memory only; the new balance is lost at restart unless save follows.
     */
    public void setPoints(int points) {
        this.points = points;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setRefererType(int refererType) {
        this.refererType = refererType;
    }

    public int getDirect_charge_visible() {
        return direct_charge_visible;
    }

    public void setDirect_charge_visible(int direct_charge_visible) {
        this.direct_charge_visible = direct_charge_visible;
    }

    public int getRefund_visible() {
        return refund_visible;
    }

    public void setRefund_visible(int refund_visible) {
        this.refund_visible = refund_visible;
    }

    public boolean getNotifySound() {
        return notifySound;
    }

    public void setNotifySound(boolean notifySound) {
        this.notifySound = notifySound;
    }

    public boolean getNotifyVibrate() {
        return notifyVibrate;
    }

    public void setNotifyVibrate(boolean notifyVibrate) {
        this.notifyVibrate = notifyVibrate;
    }

    public boolean getNotifyJjim() {
        return notifyJjim;
    }

    public void setNotifyJjim(boolean notifyJjim) {
        this.notifyJjim = notifyJjim;
    }
}
