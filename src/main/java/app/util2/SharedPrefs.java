/*
 * Wraps one SharedPreferences file with typed getters and setters that write straight to storage.
 * The constructor creates a single Editor, which every write method reuses and commits under the
 * instance lock. The context is held only weakly, and an Activity context is refused.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

public class SharedPrefs {
    private WeakReference<Context> contextRef;
    private SharedPreferences preferences = null;
    /**
     * Shared by all write methods; because they are synchronized, one thread's edits cannot mix
     * into another thread's commit.
     */
    private SharedPreferences.Editor editor = null;

    //////////////////////////////////////////////////////////////////////////////////////

    public SharedPrefs(Context context) {
        // Uses the context's default preferences file; this lookup runs before the Activity check
        // in the other constructor.
        this(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    public SharedPrefs(Context context, SharedPreferences prefs) {

        // Throws for an Activity or any subclass of it, so callers must pass a context that is not
        // an Activity.
        if (context instanceof Activity) {
            throw new UnsupportedOperationException("UtilsSP not allowed use activity instance of context!!!!");
        }

        this.contextRef = new WeakReference<Context>(context);
        this.preferences = prefs;
        this.editor = preferences.edit();
    }

    //////////////////////////////////////////////////////////////////////////////////////

    public int getInt(String key, int defaultValue) {
        // Reads are not synchronized and go straight to the preferences, which already hold
        // committed values.
        return this.preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return this.preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    //////////////////////////////////////////////////////////////////////////////////////

    public synchronized void remove(String key) {
        this.editor.remove(key);
        // commit() writes to storage on the calling thread before returning; its success flag is
        // ignored.
        this.editor.commit();
    }

    public synchronized void putInt(String key, int value) {
        // Only putInt skips the write once the context has been collected; the other write methods
        // write regardless.
        if (contextRef == null || contextRef.get() == null) return;
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public synchronized void putLong(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public synchronized void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }

    public synchronized void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }

}
