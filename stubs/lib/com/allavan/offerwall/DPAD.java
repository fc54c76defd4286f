// Stand-in for the DPAD offerwall SDK (an ad SDK, not rebuilt): keeps what init was given.
package com.allavan.offerwall;

import android.content.Context;

public class DPAD {
    static String pubId;
    static String appId;
    static String userId;

    public static void init(Context context, String pubId, String appId, String userId) {
        DPAD.pubId = pubId;
        DPAD.appId = appId;
        DPAD.userId = userId;
    }
}
