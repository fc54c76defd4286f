package org.bradarex.apprtc;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an uncaught exception, closes the call screen and hands the exception on to the handler
 * that was the default before this one.
 */
public class UnhandledExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "AppRTCMobileActivity";
    private final Activity activity;
    private final Thread.UncaughtExceptionHandler previous;

    public UnhandledExceptionHandler(Activity activity) {
        this.activity = activity;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        this.previous = current instanceof UnhandledExceptionHandler
                ? ((UnhandledExceptionHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e(TAG, "Uncaught exception in " + thread.getName(), e);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
