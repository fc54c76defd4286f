// Stand-in for the app's backend: start-up, login, profile, check-in and upload endpoints.
package com.ixlevex.stubs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class CoreRoutes {
    static final int CHECK_IN_POINTS = 100;
    static final int NICKNAME_CHANGE_POINTS = 500;

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("app/update", request -> {
            int installed = Integer.parseInt(request.headers.getOrDefault("app-version-code", "0"));
            if (installed >= (Integer) store.version.get("version_max")) throw new Backend.ApiError(-6, "up to date");
            return store.version;
        });
        backend.route("app/mottos", request -> Collections.singletonMap("mottos", store.mottos));
        backend.route("user/login", request -> {
            Store.Account account = store.byDevice(request.str("device_id"));
            if (account == null || account.suspended) throw new Backend.ApiError(-10, "no active account for this device");
            if (account.rejectedNickname != null) {
                throw new Backend.ApiError(-2, "nickname " + account.rejectedNickname + " was rejected");
            }
            account.fcmToken = request.str("fcm_token", account.fcmToken);
            account.latitude = request.real("latitude");
            account.longitude = request.real("longitude");
            account.online = true;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("user_info", account.userData());
            body.put("checkin_point", CHECK_IN_POINTS);
            body.put("nickname_change_point", NICKNAME_CHANGE_POINTS);
            return body;
        });
        backend.route("user/logout", request -> {
            Store.Account account = store.account(request.num("uid"));
            account.online = false;
            account.videoAlarm = request.num("video_alarm");
            return null;
        });
        backend.route("user/leave", request -> {
            store.account(request.num("uid"));
            store.accounts.remove(request.num("uid"));
            return null;
        });
        backend.route("user/info", request -> {
            Store.Account account = store.account(request.num("uid"));
            if (!account.nickname.equals(request.str("nickname"))) {
                store.points(account, -NICKNAME_CHANGE_POINTS, "nickname change");
            }
            account.nickname = request.str("nickname");
            account.sex = request.num("sex");
            account.age = request.num("age");
            account.motto = request.str("motto");
            account.profileImage = request.str("profile_image");
            account.profileVideo = request.str("profile_video");
            account.area = request.num("area");
            account.videoAlarm = request.num("video_alarm");
            account.videoAlarmGlobal = request.num("video_alarm_global");
            account.status = 0;
            account.rejectedNickname = null;
            return Collections.singletonMap("user_info", account.userData());
        });
        backend.route("user/video_notify", request -> {
            store.account(request.num("uid")).videoAlarm = request.num("video_alarm");
            return null;
        });
        backend.route("user/location", request -> {
            Store.Account account = store.account(request.num("uid"));
            account.latitude = request.real("latitude");
            account.longitude = request.real("longitude");
            return null;
        });
        backend.route("user/device_token", request -> {
            store.account(request.num("uid")).fcmToken = request.str("fcm_token");
            return null;
        });
        backend.route("user/checkin", request -> {
            Store.Account account = store.account(request.num("uid"));
            long day = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
            if (TimeUnit.MILLISECONDS.toDays(account.lastCheckIn) == day) {
                throw new Backend.ApiError(-5, "already checked in today");
            }
            account.lastCheckIn = System.currentTimeMillis();
            store.points(account, CHECK_IN_POINTS, "check-in");
            return Collections.singletonMap("point", account.points);
        });
        Backend.Route upload = request -> {
            store.account(request.num("uid"));
            if (request.files.isEmpty()) throw new Backend.ApiError(-1, "missing file");
            String part = request.files.keySet().iterator().next();
            return Collections.singletonMap("file_url", store.keepFile(request.fileNames.get(part), request.files.get(part)));
        };
        backend.route("upload/image", upload);
        backend.route("upload/video", upload);
    }
}
