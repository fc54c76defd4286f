// Stand-in for the app's backend: video call endpoints (request, end, gifts in a call, review, statistics),
// point gifts in a chat, likes and reports. The male side of a call pays points per started minute (under
// 5 s over a minute is free), the female side earns cash; a payer short of one minute's points gets -4.
package com.ixlevex.stubs;

import com.ixlevex.model.GiftItemsInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps calls, reviews, gift boxes and likes in memory and moves points and cash through the Store
 * ledger. A call is keyed by device_time plus "_" plus the caller's uid, and the payer and earner
 * are the first side with sex 0 and sex 1. Only the first end report charges, and the charge is
 * capped at the payer's balance. For example, 122 s is cut to 120 s, which makes two minutes, 1800
 * points and 600 cash, while 125 s makes three minutes. The stats endpoint reads only ended calls,
 * and the best parameter is the highest average among parameters that have ratings.
 */
public final class VideoRoutes {
    /** The room server calls are placed on (a setting: StandIns points it at its room server). */
    static String roomUrl = "http://127.0.0.1:18090";
    static final int POINTS_PER_MINUTE = 900;
    static final int CASH_PER_MINUTE = 300;
    /** A gift box uses up five minutes of call time. */
    static final int POINTS_PER_BOX = 5 * POINTS_PER_MINUTE;
    static final int CASH_PER_BOX = 2700;
    /** Longest call when neither side pays, in minutes. */
    static final int FREE_MINUTES = 30;
    static final List<String> REVIEW_PARAMETERS = Arrays.asList("호감", "신뢰", "매너", "미모");

    private static final class Call {
        int caller;
        int callee;
        Store.Account payer;
        Store.Account earner;
        boolean ended;
        int seconds;
    }

    private final Store store;
    private final Map<String, Call> calls = new HashMap<>();
    /** Per user: every rating received, per review parameter. */
    private final Map<Integer, List<List<Float>>> reviews = new HashMap<>();
    private final Map<Integer, Integer> giftBoxes = new HashMap<>();
    private final Set<String> likes = new HashSet<>();
    /** Reports made, for the operator (and tests) to read. */
    public static final List<Map<String, Object>> reports = new ArrayList<>();

    private VideoRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        VideoRoutes routes = new VideoRoutes(backend.store);
        backend.route("video/request", routes::request);
        backend.route("video/end", routes::end);
        backend.route("gift/video", routes::giftInCall);
        backend.route("gift/message", routes::giftInChat);
        backend.route("video/review", routes::review);
        backend.route("video/stats", routes::stats);
        backend.route("user/like", routes::like);
        backend.route("user/report", routes::report);
    }

    private Map<String, Object> request(Backend.Request request) throws Backend.ApiError {
        Store.Account caller = store.account(request.num("from_uid"));
        Store.Account callee = store.account(request.num("to_uid"));
        Call call = new Call();
        call.caller = caller.uid;
        call.callee = callee.uid;
        call.payer = caller.sex == 0 ? caller : callee.sex == 0 ? callee : null;
        call.earner = caller.sex == 1 ? caller : callee.sex == 1 ? callee : null;
        if (call.payer != null && call.payer.points < POINTS_PER_MINUTE) {
            throw new Backend.ApiError(-4, "포인트가 부족합니다.");
        }
        calls.put(request.str("device_time") + "_" + caller.uid, call);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("roomid", roomUrl);
        body.put("max_video_time", call.payer == null ? FREE_MINUTES : call.payer.points / POINTS_PER_MINUTE);
        body.put("point", caller.points);
        body.put("video_call_delay", 0);
        body.put("video_call_delay_message", "");
        body.put("is_ai", 0);
        return body;
    }

    /** Charges a call once, whichever side reports its end first; answers the reporter's balances. */
    private Map<String, Object> end(Backend.Request request) throws Backend.ApiError {
        Store.Account reporter = store.account(request.num("uid"));
        Call call = calls.get(request.str("device_time") + "_" + request.num("from_uid"));
        if (call == null || call.callee != request.num("to_uid")) throw new Backend.ApiError(-1, "no such call");
        if (!call.ended) {
            call.ended = true;
            call.seconds = Math.max(0, request.num("seconds"));
            int seconds = call.seconds % 60 > 0 && call.seconds % 60 < 5 ? call.seconds - call.seconds % 60 : call.seconds;
            int minutes = (seconds + 59) / 60;
            if (call.payer != null && minutes > 0) {
                store.points(call.payer, -Math.min(call.payer.points, minutes * POINTS_PER_MINUTE), "video call");
            }
            if (call.earner != null && minutes > 0) store.cash(call.earner, minutes * CASH_PER_MINUTE, "video call");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("requester_point", reporter.points);
        body.put("requester_cash", reporter.cash);
        return body;
    }

    private Map<String, Object> giftInCall(Backend.Request request) throws Backend.ApiError {
        Store.Account sender = store.account(request.num("uid"));
        int from = request.num("from_uid");
        int to = request.num("to_uid");
        Call call = calls.get(request.str("device_time") + "_" + from);
        if (call == null || call.callee != to || call.ended) throw new Backend.ApiError(-1, "no such call");
        Store.Account receiver = store.account(sender.uid == from ? to : from);
        int boxes = request.num("box");
        if (boxes <= 0) throw new Backend.ApiError(-1, "bad box count");
        store.points(sender, -boxes * POINTS_PER_BOX, "video gift");
        store.cash(receiver, boxes * CASH_PER_BOX, "video gift");
        giftBoxes.merge(receiver.uid, boxes, Integer::sum);
        return pointBonus(sender);
    }

    private Map<String, Object> giftInChat(Backend.Request request) throws Backend.ApiError {
        Store.Account sender = store.account(request.num("uid"));
        Store.Account receiver = store.account(request.num("to_uid"));
        int point = request.num("point");
        if (GiftItemsInfo.getGiftItemId(point) < 0) throw new Backend.ApiError(-1, "not a gift amount");
        store.points(sender, -point, "gift to " + receiver.uid);
        store.points(receiver, point, "gift from " + sender.uid);
        return pointBonus(sender);
    }

    private static Map<String, Object> pointBonus(Store.Account account) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("point", account.points);
        body.put("bonus", account.bonus);
        return body;
    }

    private Object review(Backend.Request request) throws Backend.ApiError {
        store.account(request.num("uid"));
        Store.Account target = store.account(request.num("target_uid"));
        int parameter = request.num("param_index");
        float rating = request.real("rating");
        if (parameter < 0 || parameter >= REVIEW_PARAMETERS.size() || rating < 0 || rating > 5) {
            throw new Backend.ApiError(-1, "bad review");
        }
        reviewsOf(target.uid).get(parameter).add(rating);
        return null;
    }

    private List<List<Float>> reviewsOf(int uid) {
        return reviews.computeIfAbsent(uid, id -> {
            List<List<Float>> lists = new ArrayList<>();
            for (int i = 0; i < REVIEW_PARAMETERS.size(); i++) lists.add(new ArrayList<>());
            return lists;
        });
    }

    /** A user's call statistics from the ended calls and the reviews received. */
    private Map<String, Object> stats(Backend.Request request) throws Backend.ApiError {
        store.account(request.num("uid"));
        int uid = store.account(request.num("target_uid")).uid;
        int count = 0, total = 0;
        int[] buckets = new int[4];
        for (Call call : calls.values()) {
            if (!call.ended || (call.caller != uid && call.callee != uid)) continue;
            count++;
            total += call.seconds;
            buckets[call.seconds < 15 ? 0 : call.seconds < 60 ? 1 : call.seconds < 180 ? 2 : 3]++;
        }
        List<Map<String, Object>> byParameter = new ArrayList<>();
        float sum = 0, best = -1;
        int ratings = 0;
        String bestName = "";
        for (int i = 0; i < REVIEW_PARAMETERS.size(); i++) {
            List<Float> values = reviewsOf(uid).get(i);
            float parameterSum = 0;
            for (float value : values) parameterSum += value;
            float average = values.isEmpty() ? 0 : parameterSum / values.size();
            if (!values.isEmpty() && average > best) {
                best = average;
                bestName = REVIEW_PARAMETERS.get(i);
            }
            sum += parameterSum;
            ratings += values.size();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("review_value", average);
            entry.put("review_count", values.size());
            byParameter.add(entry);
        }
        Map<String, Object> durations = new LinkedHashMap<>();
        durations.put("below_15secs", buckets[0]);
        durations.put("below_1min", buckets[1]);
        durations.put("below_3mins", buckets[2]);
        durations.put("above_3mins", buckets[3]);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("video_chat_time", count == 0 ? 0 : total / count);
        body.put("review_value", ratings == 0 ? 0 : sum / ratings);
        body.put("max_review_parameter_name", bestName);
        body.put("gift_count", giftBoxes.getOrDefault(uid, 0));
        body.put("video_chat_counts_by_duration", durations);
        body.put("review_values_by_paramter", byParameter);
        return body;
    }

    /** One like per user and target. */
    private Map<String, Object> like(Backend.Request request) throws Backend.ApiError {
        Store.Account liker = store.account(request.num("uid"));
        Store.Account target = store.account(request.num("target_uid"));
        if (!likes.add(liker.uid + ">" + target.uid)) throw new Backend.ApiError(-5, "이미 추천하였습니다.");
        target.likeCnt++;
        return java.util.Collections.singletonMap("like_count", target.likeCnt);
    }

    private Object report(Backend.Request request) throws Backend.ApiError {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("uid", store.account(request.num("uid")).uid);
        report.put("target_uid", store.account(request.num("target_uid")).uid);
        report.put("reason", request.str("reason"));
        report.put("time", System.currentTimeMillis());
        reports.add(report);
        return null;
    }
}
