/*
 * Forwards RadioGroup selection changes to a callback, adding the fixed id given at construction
 * so one callback can serve several groups.
 */
package com.ixlevex.generated.callback;

import android.widget.RadioGroup;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final RadioCheckCallback callback;

    final int viewId;

    public RadioCheckListener(RadioCheckCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the id of the newly checked button, or -1 when the selection is cleared.
        callback.onRadioChecked(viewId, group, checkedId);
    }

    public interface RadioCheckCallback {
        void onRadioChecked(int viewId, RadioGroup group, int checkedId);
    }
}
