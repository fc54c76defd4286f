/*
 * Stateless dialog button listener that cancels the dialog it was clicked in; a single static
 * INSTANCE is shared instead of creating new listeners.
 */
package com.ixlevex.ui.home;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE;


    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.cancel();
    }

    static {
        CancelClickListener cancelClickListener = new CancelClickListener();
        INSTANCE = cancelClickListener;
    }
}
