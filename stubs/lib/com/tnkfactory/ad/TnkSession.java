// Stand-in for the Tnk offerwall SDK (an ad SDK, not rebuilt): shows its offer list, which has no
// offers here.
package com.tnkfactory.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class TnkSession {
    public static void setUserName(Context context, String userName) {
    }

    public static void showAdList(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Free charge").setMessage("No offers right now.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
