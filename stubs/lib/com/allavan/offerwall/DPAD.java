// Stand-in for the DPAD offerwall SDK (an ad SDK, not rebuilt): keeps the user init was given, hosts
// the app's DPADOfferwallFragment, and serves the offers of its own inventory (empty until filled).
package com.allavan.offerwall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.allavan.offerwall.bean.DPAdInfo;
import com.sera.volleyhelper.imp.OnRequestCallback;

import java.util.ArrayList;
import java.util.List;

public class DPAD {
    static String userId;

    /** The offers this stand-in offerwall gives, in list order. */
    public static final List<DPAdInfo> offers = new ArrayList<>();

    public static void init(Context context, String pubId, String appId, String userId) {
        DPAD.userId = userId;
    }

    public static void showOfferwall(Activity activity) {
        activity.startActivity(new Intent(activity, DPADOfferwallActivity.class));
    }

    public static void getAdList(Context context, AdListCallBack callBack) {
        callBack.onSuccess(new ArrayList<>(offers));
        callBack.onComplete();
    }

    /** Joins the offer: it is parted from now on and the user is sent to its landing page. */
    public static void conFirmPartIn(Context context, DPAdInfo info, AdPartCallBack callBack) {
        DPAdInfo offer = find(info);
        if (offer == null) {
            callBack.onFailed(-1, "no such offer");
        } else {
            offer.setPartId(offer.getAdid() + "-" + userId);
            offer.setParted(true);
            callBack.onSuccess(offer);
        }
        callBack.onComplete();
    }

    /** Completes a joined offer: it leaves the list. */
    public static void conFirmComplete(Context context, DPAdInfo info, AdComCallBack callBack) {
        DPAdInfo offer = find(info);
        if (offer == null) {
            callBack.onFailed(-1, "no such offer");
        } else if (!offer.isParted()) {
            callBack.onFailed(1, "not joined yet");
        } else {
            offers.remove(offer);
            callBack.onSuccess(offer.getRwd());
        }
        callBack.onComplete();
    }

    /** True when the user has agreed; otherwise asks and answers through the callback. */
    public static boolean checkPermissionAgree(Context context, OnRequestCallback callback) {
        if (prefs(context).getBoolean("allow_policu", false)) {
            return true;
        }
        showdialog(context, callback);
        return false;
    }

    public static void showdialog(Context context, OnRequestCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("Allow the offerwall to check the apps you install for rewards?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    prefs(context).edit().putBoolean("allow_policu", true).commit();
                    callback.onResult(true);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onResult(false))
                .show();
    }

    public static DpadQaLayout getQaView(Context context) {
        return new DpadQaLayout(context);
    }

    private static DPAdInfo find(DPAdInfo info) {
        for (DPAdInfo offer : offers) {
            if (java.util.Objects.equals(offer.getAdid(), info.getAdid())) return offer;
        }
        return null;
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
