/*
 * Room entity holding one user's profile: nickname, sex, age, media references, location, like
 * count and country code. userId is the primary key and is not generated. Block, Friend, Message2
 * and EmptyEntity refer to it through their uid foreign keys. Room uses the ten-argument
 * constructor. The masked constructor substitutes defaults, and the no-argument one asks for all
 * of them. equals, hashCode and toString cover all ten fields.
 */
package com.ixlevex.repository.local.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 사용자 정보 관리 DB
 */
@Entity
public final class User {
    /**
     * Not generated, so each User must be built with its own unique userId before it is inserted.
     */
    @PrimaryKey
    private int userId;
    private String nickname;
    private int sex;
    private int age;
    private String profileImage;
    private String profileVideo;
    private float latitude;
    private float longitude;
    private int likeCnt;
    private String countryCode;

    /**
     * 1023 sets bits 0 through 9, so all ten fields default: ints 0, floats 0.0 and strings "".
     * That also lets the null arguments pass the null checks.
     */
    @androidx.room.Ignore
    public User() {
        this(0, null, 0, 0, null, null, 0.0F, 0.0F, 0, null, 1023, null);
    }

    public User(int userId, String nickname, int sex, int age, String profileImage, String profileVideo, float latitude, float longitude, int likeCnt, String countryCode) {
        // All four strings must be non-null. The first null found throws before any field is
        // assigned.
        Intrinsics.checkParameterIsNotNull(nickname, "nickname");
        Intrinsics.checkParameterIsNotNull(profileImage, "profileImage");
        Intrinsics.checkParameterIsNotNull(profileVideo, "profileVideo");
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");

        this.userId = userId;
        this.nickname = nickname;
        this.sex = sex;
        this.age = age;
        this.profileImage = profileImage;
        this.profileVideo = profileVideo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.likeCnt = likeCnt;
        this.countryCode = countryCode;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public User(int userId, String nickname, int sex, int age, String profileImage, String profileVideo, float latitude, float longitude, int likeCnt, String countryCode, int mask, DefaultConstructorMarker marker) {
        // Bit n (value 2^n) stands for the n-th parameter, counting from 0. For example, mask 192
        // (64 + 128) resets only latitude and longitude to 0.0.
        this((mask & 1) != 0 ? 0 : userId,
                (mask & 2) != 0 ? "" : nickname,
                (mask & 4) != 0 ? 0 : sex,
                (mask & 8) != 0 ? 0 : age,
                (mask & 16) != 0 ? "" : profileImage,
                (mask & 32) != 0 ? "" : profileVideo,
                (mask & 64) != 0 ? 0.0F : latitude,
                (mask & 128) != 0 ? 0.0F : longitude,
                (mask & 256) != 0 ? 0 : likeCnt,
                (mask & 512) != 0 ? "" : countryCode);
    }

    public final int getAge() {
        return this.age;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final float getLatitude() {
        return this.latitude;
    }

    public final int getLikeCnt() {
        return this.likeCnt;
    }

    public final float getLongitude() {
        return this.longitude;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final String getProfileVideo() {
        return this.profileVideo;
    }

    public final int getSex() {
        return this.sex;
    }

    public final int getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof User) {
                User other = (User) o;
                // Floats are compared with Float.compare, so NaN equals NaN while 0.0 and -0.0
                // differ. This stays consistent with Float.hashCode below.
                if (this.userId == other.userId && Intrinsics.areEqual(this.nickname, other.nickname) && this.sex == other.sex && this.age == other.age && Intrinsics.areEqual(this.profileImage, other.profileImage) && Intrinsics.areEqual(this.profileVideo, other.profileVideo) && Float.compare(this.latitude, other.latitude) == 0 && Float.compare(this.longitude, other.longitude) == 0 && this.likeCnt == other.likeCnt && Intrinsics.areEqual(this.countryCode, other.countryCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.userId);

        String tmp = this.nickname;
        // Each step multiplies the running value by 31 and adds the next field's hash, in
        // declaration order. Null strings add 0, and int overflow simply wraps.
        int hash = (result * 31 + ((tmp != null) ? tmp.hashCode() : 0)) * 31 + Integer.hashCode(this.sex);

        hash = (hash * 31 + Integer.hashCode(this.age)) * 31;
        tmp = this.profileImage;

        hash += ((tmp != null) ? tmp.hashCode() : 0);
        hash *= 31;

        tmp = this.profileVideo;
        hash += ((tmp != null) ? tmp.hashCode() : 0);
        hash *= 31;

        hash += Float.hashCode(this.latitude);
        hash *= 31;
        hash += Float.hashCode(this.longitude);
        hash *= 31;
        hash += Integer.hashCode(this.likeCnt);
        // This last multiply comes before countryCode is added, so the result ends with
        // countryCode's hash and has no trailing multiply.
        hash *= 31;

        tmp = this.countryCode;
        hash += ((tmp != null) ? tmp.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "User(userId=" + this.userId + ", nickname=" + this.nickname + ", sex=" + this.sex + ", age=" + this.age + ", profileImage=" + this.profileImage + ", profileVideo=" + this.profileVideo + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", likeCnt=" + this.likeCnt + ", countryCode=" + this.countryCode + ")";
    }
}
