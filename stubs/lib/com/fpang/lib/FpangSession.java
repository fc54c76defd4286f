// Stand-in for the Fpang (AdSync) offerwall SDK (an ad SDK, not rebuilt): keeps the market and the
// user and shows its offer list, which has no offers here.
package com.fpang.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class FpangSession {
    static Context context;
    static String market;
    static String userId;

    public static void init(Context context) {
        FpangSession.context = context.getApplicationContext();
    }

    public static void setMarket(String market) {
        FpangSession.market = market;
    }

    public static void setUserId(String userId) {
        FpangSession.userId = userId;
    }

    public static void showAdsyncList(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Free charge").setMessage("No offers right now.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
