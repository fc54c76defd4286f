package com.ixlevex.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004¢\u0006\u0002\u0010\u0005J\u0010\u0010\u000f\u001a\u00020\u00022\u0006\u0010\u0010\u001a\u00020\u0011H\u0016J\u001a\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0017\u001a\u00020\u000bH\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004¢\u0006\u0002\n\u0000R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0001X\u0082\u0004¢\u0006\u0002\n\u0000R\u0016\u0010\n\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u000b0\u0001X\u0082\u0004¢\u0006\u0002\n\u0000R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004¢\u0006\u0002\n\u0000R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0001X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u0018"}, d2 = {"Lcom/ixlevex/model/UserInfoJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Lcom/ixlevex/model/UserInfo;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "floatAdapter", "", "intAdapter", "", "nullableStringAdapter", "", "options", "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class UserInfoJsonAdapter extends JsonAdapter<UserInfo> {
    private final JsonReader.Options options = JsonReader.Options.of("user_age", "user_area", "user_class", "user_country_code", "user_latitude", "user_like_cnt", "user_line_busy", "user_longitude", "user_motto", "user_nickname", "user_profile_image", "user_profile_video", "user_sex", "uid", "user_video_alarm", "user_video_alarm_global");
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Float> floatAdapter;
    private final JsonAdapter<String> stringAdapter;

    public String toString() {
        return "GeneratedJsonAdapter(UserInfo)";
    }

    public UserInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "Age");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Int>(Int::…ctions.emptySet(), \"Age\")");
        this.intAdapter = adapter;
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "CountryCode");
        this.floatAdapter = moshi.adapter(Float.TYPE, SetsKt.emptySet(), "Latitude");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "Motto");
    }

    public UserInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        Integer age = null;
        Integer area = null;
        Integer userClass = null;
        String countryCode = null;
        Float latitude = null;
        Integer likeCnt = null;
        Integer lineBusy = null;
        Float longitude = null;
        String motto = null;
        String nickName = null;
        String profileImage = null;
        String profileVideo = null;
        Integer sex = null;
        Integer userId = null;
        Integer videoAlarm = null;
        Integer videoAlarmGlobal = null;
        // motto may legitimately be null, so its presence is tracked separately
        boolean mottoSet = false;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    age = this.intAdapter.fromJson(reader);
                    if (age == null) {
                        throw new JsonDataException("Non-null value 'Age' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    area = this.intAdapter.fromJson(reader);
                    if (area == null) {
                        throw new JsonDataException("Non-null value 'Area' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    userClass = this.intAdapter.fromJson(reader);
                    if (userClass == null) {
                        throw new JsonDataException("Non-null value 'Class' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    countryCode = this.stringAdapter.fromJson(reader);
                    if (countryCode == null) {
                        throw new JsonDataException("Non-null value 'CountryCode' was null at " + reader.getPath());
                    }
                    break;
                case 4:
                    latitude = this.floatAdapter.fromJson(reader);
                    if (latitude == null) {
                        throw new JsonDataException("Non-null value 'Latitude' was null at " + reader.getPath());
                    }
                    break;
                case 5:
                    likeCnt = this.intAdapter.fromJson(reader);
                    if (likeCnt == null) {
                        throw new JsonDataException("Non-null value 'LikeCnt' was null at " + reader.getPath());
                    }
                    break;
                case 6:
                    lineBusy = this.intAdapter.fromJson(reader);
                    if (lineBusy == null) {
                        throw new JsonDataException("Non-null value 'LineBusy' was null at " + reader.getPath());
                    }
                    break;
                case 7:
                    longitude = this.floatAdapter.fromJson(reader);
                    if (longitude == null) {
                        throw new JsonDataException("Non-null value 'Longitude' was null at " + reader.getPath());
                    }
                    break;
                case 8:
                    motto = this.nullableStringAdapter.fromJson(reader);
                    mottoSet = true;
                    break;
                case 9:
                    nickName = this.stringAdapter.fromJson(reader);
                    if (nickName == null) {
                        throw new JsonDataException("Non-null value 'NickName' was null at " + reader.getPath());
                    }
                    break;
                case 10:
                    profileImage = this.stringAdapter.fromJson(reader);
                    if (profileImage == null) {
                        throw new JsonDataException("Non-null value 'ProfileImage' was null at " + reader.getPath());
                    }
                    break;
                case 11:
                    profileVideo = this.stringAdapter.fromJson(reader);
                    if (profileVideo == null) {
                        throw new JsonDataException("Non-null value 'ProfileVideo' was null at " + reader.getPath());
                    }
                    break;
                case 12:
                    sex = this.intAdapter.fromJson(reader);
                    if (sex == null) {
                        throw new JsonDataException("Non-null value 'Sex' was null at " + reader.getPath());
                    }
                    break;
                case 13:
                    userId = this.intAdapter.fromJson(reader);
                    if (userId == null) {
                        throw new JsonDataException("Non-null value 'UserId' was null at " + reader.getPath());
                    }
                    break;
                case 14:
                    videoAlarm = this.intAdapter.fromJson(reader);
                    if (videoAlarm == null) {
                        throw new JsonDataException("Non-null value 'VideoAlarm' was null at " + reader.getPath());
                    }
                    break;
                case 15:
                    videoAlarmGlobal = this.intAdapter.fromJson(reader);
                    if (videoAlarmGlobal == null) {
                        throw new JsonDataException("Non-null value 'VideoAlarmGlobal' was null at " + reader.getPath());
                    }
                    break;
            }
        }
        reader.endObject();
        UserInfo userInfo = new UserInfo();
        userInfo.setAge(age != null ? age.intValue() : userInfo.getAge());
        userInfo.setArea(area != null ? area.intValue() : userInfo.getArea());
        userInfo.setClass(userClass != null ? userClass.intValue() : userInfo.getClass_2());
        userInfo.setCountryCode(countryCode != null ? countryCode : userInfo.getCountryCode());
        userInfo.setLatitude(latitude != null ? latitude.floatValue() : userInfo.getLatitude());
        userInfo.setLikeCnt(likeCnt != null ? likeCnt.intValue() : userInfo.getLikeCnt());
        userInfo.setLineBusy(lineBusy != null ? lineBusy.intValue() : userInfo.getLineBusy());
        userInfo.setLongitude(longitude != null ? longitude.floatValue() : userInfo.getLongitude());
        userInfo.setMotto(mottoSet ? motto : userInfo.getMotto());
        userInfo.setNickName(nickName != null ? nickName : userInfo.getNickName());
        userInfo.setProfileImage(profileImage != null ? profileImage : userInfo.getProfileImage());
        userInfo.setProfileVideo(profileVideo != null ? profileVideo : userInfo.getProfileVideo());
        userInfo.setSex(sex != null ? sex.intValue() : userInfo.getSex());
        userInfo.setUserId(userId != null ? userId.intValue() : userInfo.getUserId());
        userInfo.setVideoAlarm(videoAlarm != null ? videoAlarm.intValue() : userInfo.getVideoAlarm());
        userInfo.setVideoAlarmGlobal(videoAlarmGlobal != null ? videoAlarmGlobal.intValue() : userInfo.getVideoAlarmGlobal());
        return userInfo;
    }

    public void toJson(JsonWriter writer, UserInfo value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("user_age");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getAge()));
        writer.name("user_area");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getArea()));
        writer.name("user_class");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getClass_2()));
        writer.name("user_country_code");
        this.stringAdapter.toJson(writer, value.getCountryCode());
        writer.name("user_latitude");
        this.floatAdapter.toJson(writer, Float.valueOf(value.getLatitude()));
        writer.name("user_like_cnt");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getLikeCnt()));
        writer.name("user_line_busy");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getLineBusy()));
        writer.name("user_longitude");
        this.floatAdapter.toJson(writer, Float.valueOf(value.getLongitude()));
        writer.name("user_motto");
        this.nullableStringAdapter.toJson(writer, value.getMotto());
        writer.name("user_nickname");
        this.stringAdapter.toJson(writer, value.getNickName());
        writer.name("user_profile_image");
        this.stringAdapter.toJson(writer, value.getProfileImage());
        writer.name("user_profile_video");
        this.stringAdapter.toJson(writer, value.getProfileVideo());
        writer.name("user_sex");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getSex()));
        writer.name("uid");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getUserId()));
        writer.name("user_video_alarm");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getVideoAlarm()));
        writer.name("user_video_alarm_global");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getVideoAlarmGlobal()));
        writer.endObject();
    }
}
