/*
 * Builds or shows AlertDialogs from resource IDs, where an ID of 0 leaves that part out.
 * createBuilder returns a builder that is not yet shown, for the caller to finish, or null when no
 * context is given. showDialog builds and shows in one step. It returns silently when the context
 * is null, is a finishing Activity, or is restricted, and it prints rather than throws any failure
 * while showing.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {
    public static AlertDialog.Builder createBuilder(Context ctx, int titleID,
                                                    int msgID, boolean cancel, int positiveID,
                                                    DialogInterface.OnClickListener positiveListener, int nagativeID,
                                                    DialogInterface.OnClickListener nagativeListener) {

        // Only logs the kind of context; a null context matches neither branch and reaches the
        // null return below.
        if (ctx instanceof Activity) {
            Logger2.log("is Instance Activity");
        } else if (ctx instanceof Application) {
            Logger2.log("is Instance Application");
        }

        if (ctx == null) return null;
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(ctx);

        if (titleID != 0)
            mBuilder.setTitle(titleID);
        if (msgID != 0)
            mBuilder.setMessage(msgID);

        mBuilder.setCancelable(cancel);
        // A button is added only for a nonzero label ID; with a null listener the button still
        // appears and just dismisses the dialog.
        if (positiveID != 0)
            mBuilder.setPositiveButton(positiveID, positiveListener);

        if (nagativeID != 0)
            mBuilder.setNegativeButton(nagativeID, nagativeListener);

        return mBuilder;
    }

    public static void showDialog(Context ctx, int titleID,
                                  String msg, boolean cancel, int positiveID,
                                  DialogInterface.OnClickListener positiveListener, int nagativeID,
                                  DialogInterface.OnClickListener nagativeListener, DialogInterface.OnKeyListener keyListener) {

        if (ctx == null) return;
        if (ctx instanceof Activity) {
            Logger2.log("is Instance Activity");
            Activity act = (Activity) ctx;
            if (act.isFinishing())//關閉中 不可開啟
                return;
        }
        if (ctx.isRestricted())
            return;

        try {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(ctx);

            if (titleID != 0) mBuilder.setTitle(titleID);
            // Here the message is a string rather than an ID, so a null or empty string is what
            // leaves it out.
            if (!TextUtils.isEmpty(msg)) mBuilder.setMessage(msg);

            mBuilder.setCancelable(cancel);
            if (positiveID != 0) mBuilder.setPositiveButton(positiveID, positiveListener);
            if (nagativeID != 0) mBuilder.setNegativeButton(nagativeID, nagativeListener);
            if (keyListener != null) mBuilder.setOnKeyListener(keyListener);
            // Failures while showing, such as a window token that is no longer valid, are printed
            // instead of thrown.
            mBuilder.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


}
