/*
 * Hands out one shared SharedPrefs held through a weak reference and rebuilds it after it has been
 * collected. Activity contexts are rejected.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import app.util2.SharedPrefs;

import java.lang.ref.WeakReference;

public class SpUtils {
    private static WeakReference<SharedPrefs> instance;
    public static SharedPrefs getInstance(Context context){
        if(context instanceof Activity){
            throw new UnsupportedOperationException("UtilsSP not allowed use activity instance of context!!!!");
        }
        // Once the old instance has been collected, a new one is built from whichever context this
        // call passes.
        SharedPrefs sp = instance == null ? null : instance.get();
        if(sp == null){
            sp = new SharedPrefs(context);
            instance = new WeakReference<>(sp);
        }
        return sp;
    }

}
