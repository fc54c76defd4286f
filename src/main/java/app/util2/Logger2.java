/*
 * Writes debug-level messages to logcat, all under the single tag Logger2; the two-argument form
 * delegates to the one-argument form.
 */
package app.util2;

import android.util.Log;

public class Logger2 {
    private static final String TAG = "Logger2";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Logs only when enabled.
     */
    public static void log(boolean enabled, String msg) {
        if (enabled) {
            log(msg);
        }
    }
}
