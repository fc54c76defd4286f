/*
 * Reports whether the device has an active network that is connected or connecting.
 * isNetworkConnected calls getActiveNetworkInfo, which goes through the application context's
 * ConnectivityManager. A missing manager or no active network both lead to false, with a warning
 * logged.
 */
package com.velretia.ad.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtil {

    private static final String TAG = "d";

    protected static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            Log.w(TAG, "ERROR: Couldn't retrieve valid ConnectivityManager, please ensure that you added `ACCESS_NETWORK_STATE` permission to your Manifest file");
            return null;
        }

        return connectivity.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo == null) {
            Log.w(TAG, "ERROR: Couldn't retrieve valid NetworkInfo, please ensure that you added `ACCESS_NETWORK_STATE` permission to your Manifest file");
            return false;
        }
        // A network that is still being set up already counts as connected here.
        return networkInfo.isConnectedOrConnecting();
    }
}
