/*
 * Forwards CompoundButton check changes to a callback together with the fixed id passed at
 * construction.
 */
package com.ixlevex.generated.callback;

import android.widget.CompoundButton;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CompoundCheckCallback callback;

    /**
     * The callback receives this id on every change, so several buttons can share one handler
     * method.
     */
    final int viewId;

    public CompoundCheckListener(CompoundCheckCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onCompoundChecked(viewId, buttonView, isChecked);
    }

    public interface CompoundCheckCallback {
        void onCompoundChecked(int viewId, CompoundButton buttonView, boolean isChecked);
    }
}
