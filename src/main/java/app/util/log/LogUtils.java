/*
 * Passes the flag and message straight to Logger2.log.
 */
package app.util.log;

import app.util2.Logger2;

public class LogUtils {

    public static void log(boolean p, String message) {
        Logger2.log(p, message);
    }
}
