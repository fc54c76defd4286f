/*
 * Static process-wide flags and a tag; init passes the enabled flag to LogUtils.log with a fixed
 * message.
 */
package app.flags;

import android.content.Context;

import app.util.log.LogUtils;

public class Globals
{

    public static boolean debugMode = false;
    public static boolean   enabled             = false;
    public static String    tag                 = "";

    public static void init(Context context)
    {
        LogUtils.log(enabled, "I will be back");
        if (debugMode)
        {
        }
    }

}
