/*
 * Hides the soft keyboard for an activity's focused view, but only while the input method is
 * accepting text.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public synchronized static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        try{
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            // Both a focused view and its window token are needed because the input method manager
            // hides input by window token.
            if (imm.isAcceptingText()) {
                View view = activity.getCurrentFocus();
                if (view != null) {
                    IBinder bind = view.getWindowToken();
                    if (bind != null) {
                        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED;
                        // any exception along the way is swallowed.
                        imm.hideSoftInputFromWindow(bind,
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }catch (Exception ex){
        }
    }
}
