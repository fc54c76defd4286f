/*
 * Holds another user's profile as decoded from server JSON and converts it to and from the Room
 * User row. getDaoEntity builds the row and Companion.fromDaoEntity reads one back, both over the
 * same ten fields. Area, class, motto, busy state and both video-alarm flags therefore do not
 * survive a round trip through the database and come back at their defaults. The view helpers
 * derive display text and a flag resource from countryCode, nickName, age and sex. The
 * package-level same and hash helpers give null-safe comparison and hashing, and the subclasses
 * reuse them in their own equals and hashCode.
 */
package com.ixlevex.model;

import android.content.Context;

import com.ixlevex.repository.local.entity.User;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.Locale;

/**
 * Another user as the server describes it. Moshi reads it with the generated UserInfoJsonAdapter;
 * the @Json names are the same ones, so subclasses read reflectively use the same keys.
 */
@JsonClass(generateAdapter = true)
public class UserInfo implements Serializable {
    /**
     * Because the nested class's constructor is private, this is its only instance; Java callers
     * write UserInfo.Companion.fromDaoEntity(user).
     */
    public static final Companion Companion = new Companion();

    @Json(name = "uid")
    private int userId;
    @Json(name = "user_nickname")
    private String nickName = "";
    @Json(name = "user_sex")
    private int sex;
    @Json(name = "user_age")
    private int age;
    @Json(name = "user_area")
    private int area;
    @Json(name = "user_class")
    private int userClass;
    @Json(name = "user_country_code")
    private String countryCode = "";
    @Json(name = "user_latitude")
    private float latitude;
    @Json(name = "user_longitude")
    private float longitude;
    @Json(name = "user_like_cnt")
    private int likeCnt;
    @Json(name = "user_line_busy")
    private int lineBusy;
    @Json(name = "user_motto")
    private String motto = "";
    @Json(name = "user_profile_image")
    private String profileImage = "";
    @Json(name = "user_profile_video")
    private String profileVideo = "";
    @Json(name = "user_video_alarm")
    private int videoAlarm;
    @Json(name = "user_video_alarm_global")
    private int videoAlarmGlobal;

    public UserInfo() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    /** The user's class; getClass() itself belongs to Object. */
    public int getClass_2() {
        return userClass;
    }

    public void setClass(int userClass) {
        this.userClass = userClass;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public int getLineBusy() {
        return lineBusy;
    }

    public void setLineBusy(int lineBusy) {
        this.lineBusy = lineBusy;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getProfileVideo() {
        return profileVideo;
    }

    public void setProfileVideo(String profileVideo) {
        this.profileVideo = profileVideo;
    }

    public int getVideoAlarm() {
        return videoAlarm;
    }

    public void setVideoAlarm(int videoAlarm) {
        this.videoAlarm = videoAlarm;
    }

    public int getVideoAlarmGlobal() {
        return videoAlarmGlobal;
    }

    public void setVideoAlarmGlobal(int videoAlarmGlobal) {
        this.videoAlarmGlobal = videoAlarmGlobal;
    }

    /**
     * A user outside the home country ("kr"); a user without a country code counts as local.
     */
    public boolean isGlobal() {
        // Null and empty both return false before any comparison. The comparison ignores case, so
        // "KR" and "kr" both count as local, while "jp" returns true.
        return countryCode != null && countryCode.length() != 0 && !"kr".equalsIgnoreCase(countryCode);
    }

    /**
     * The country's name in the language of the device.
     */
    public String getCountryName(Context context) {
        if (countryCode == null || countryCode.length() == 0) {
            return "";
        }
        // The display language comes from the device's current configuration, not from this user's
        // country.
        Locale display = context.getResources().getConfiguration().locale;
        // The language part is left empty and the uppercased code becomes the region, so "us"
        // yields Locale("", "US"), whose country name is then rendered in the device's language.
        return new Locale("", countryCode.toUpperCase(Locale.ROOT)).getDisplayCountry(display);
    }

    /**
     * The flag drawable, named after the country code; 0 when there is none.
     */
    public int getCountryCodeImageRes(Context context) {
        if (countryCode == null || countryCode.length() == 0) {
            return 0;
        }
        // The code is passed unchanged as the drawable name, so its case must match the resource
        // name. getIdentifier returns 0 when this package has no drawable of that name, the same
        // value as the empty case above.
        return context.getResources().getIdentifier(countryCode, "drawable", context.getPackageName());
    }

    /** Nickname and age, e.g. "nick(25)". */
    public String getUserSimpleDescription() {
        return nickName + "(" + age + ")";
    }

    /** Nickname, age and sex, e.g. "nick · 25세 · 여". */
    public String getUserDescription() {
        // Any sex value other than 0, not only 1, takes the second label.
        return nickName + " · " + age + "세 · " + (sex == 0 ? "남" : "여");
    }

    /**
     * The Room row for this user; null strings become "" because the entity refuses nulls.
     */
    public User getDaoEntity() {
        // Only these ten fields go into the row, in the order of User's constructor. Area,
        // userClass, motto, lineBusy and the two video-alarm fields are dropped.
        return new User(userId, orEmpty(nickName), sex, age, orEmpty(profileImage), orEmpty(profileVideo),
                latitude, longitude, likeCnt, orEmpty(countryCode));
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise equals
     * decides.
     */
    static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Null hashes to 0, which keeps hash consistent with same.
     */
    static int hash(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact runtime classes rather than using instanceof keeps equals symmetric
        // across subclasses. A TopicInfo never equals a UserInfo, even with identical user fields,
        // and the subclasses rely on this check before they cast.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        UserInfo other = (UserInfo) o;
        // Floats go through Float.compare, which treats two NaNs as equal and 0.0f and -0.0f as
        // different. This matches Float.hashCode below, so equal objects hash equally.
        return userId == other.userId
                && same(nickName, other.nickName)
                && sex == other.sex
                && age == other.age
                && area == other.area
                && userClass == other.userClass
                && same(countryCode, other.countryCode)
                && Float.compare(latitude, other.latitude) == 0
                && Float.compare(longitude, other.longitude) == 0
                && likeCnt == other.likeCnt
                && lineBusy == other.lineBusy
                && same(motto, other.motto)
                && same(profileImage, other.profileImage)
                && same(profileVideo, other.profileVideo)
                && videoAlarm == other.videoAlarm
                && videoAlarmGlobal == other.videoAlarmGlobal;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, with nulls counted as 0. For userId
        // 2, a null nickName and sex 1, the first three steps give 2, 62 and 1923; overflow simply
        // wraps around.
        int result = userId;
        result = result * 31 + hash(nickName);
        result = result * 31 + sex;
        result = result * 31 + age;
        result = result * 31 + area;
        result = result * 31 + userClass;
        result = result * 31 + hash(countryCode);
        result = result * 31 + Float.hashCode(latitude);
        result = result * 31 + Float.hashCode(longitude);
        result = result * 31 + likeCnt;
        result = result * 31 + lineBusy;
        result = result * 31 + hash(motto);
        result = result * 31 + hash(profileImage);
        result = result * 31 + hash(profileVideo);
        result = result * 31 + videoAlarm;
        result = result * 31 + videoAlarmGlobal;
        return result;
    }


    /**
     * Factory reached as UserInfo.Companion from Java.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * A UserInfo with the fields a stored Room user carries.
         */
        public UserInfo fromDaoEntity(User user) {
            // Starts from a fresh instance, so every field the row does not carry keeps its
            // initial value.
            UserInfo info = new UserInfo();
            info.setUserId(user.getUserId());
            info.setNickName(user.getNickname());
            info.setSex(user.getSex());
            info.setAge(user.getAge());
            info.setProfileImage(user.getProfileImage());
            info.setProfileVideo(user.getProfileVideo());
            info.setLatitude(user.getLatitude());
            info.setLongitude(user.getLongitude());
            info.setLikeCnt(user.getLikeCnt());
            info.setCountryCode(user.getCountryCode());
            return info;
        }
    }
}
