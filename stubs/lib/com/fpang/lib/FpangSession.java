// Stand-in for the Fpang (AdSync) offerwall SDK (an ad SDK, not rebuilt): shows its offer list,
// which has no offers here.
package com.fpang.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class FpangSession {
    public static void init(Context context) {
    }

    public static void setMarket(String market) {
    }

    public static void setUserId(String userId) {
    }

    public static void showAdsyncList(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Free charge").setMessage("No offers right now.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
