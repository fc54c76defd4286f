/*
 * Binds one LogInfo to a row whose root is a LinearLayout. setLogInfo stores the record and sets
 * dirty bit 0x1, and executeBindings later writes its reason into tvLogDate and its value, through
 * BindingAdapters.setFormattedValue, into tvLogMessage. mDirtyFlags is shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings, and is read and written under the
 * instance lock.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class LogInfoItemBinding extends LogInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 of the four-slot bindings array is found by this id and passed to the superclass,
        // but nothing here writes to it.
        sViewsWithIds.put(R.id.tvDate, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LogInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LogInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogDate.setTag(null);
        this.tvLogMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int value = 0;
        java.lang.String reason = null;
        com.ixlevex.model.LogInfo logInfo = mLogInfo;

        // 0x3 covers a new logInfo (0x1) or invalidateAll (0x2); with a null logInfo the text is
        // set to null and 0 is passed to setFormattedValue.
        if ((dirtyFlags & 0x3L) != 0) {

                if (logInfo != null) {
                    // read logInfo.value
                    value = logInfo.getValue();
                    // read logInfo.reason
                    reason = logInfo.getReason();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogDate, reason);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvLogMessage, value);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logInfo
        flag 1 (0x2L): null
    flag mapping end*/
    public void setLogInfo(@Nullable com.ixlevex.model.LogInfo LogInfo) {
        this.mLogInfo = LogInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setLogInfo((com.ixlevex.model.LogInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x2 alone passes the 0x3 test
                // and the pass rereads mLogInfo anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers are registered, so a change made inside a LogInfo shows only after
        // setLogInfo or invalidateAll runs again.
        return false;
    }

}
