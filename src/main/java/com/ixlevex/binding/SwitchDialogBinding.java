/*
 * Wires a dialog's cancel and confirm buttons and its alarm and sound rows to a
 * QuitAlertBoxFragment held in actions. No value is displayed through binding. executeBindings
 * attaches four ClickListener objects on a full rebind, and each click is routed by sourceId
 * through onViewClicked to the matching fragment method, with the fragment read at click time.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.charge.dialog.QuitAlertBoxFragment;
import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

public class SwitchDialogBinding extends QuitAlertBoxBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // tvMessage, llSwitchOptions, tvAlarm and tvMode carry no bound values, so they are found
        // by id at slots 5 to 8 of the 9-slot bindings array.
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.llSwitchOptions, 6);
        sViewsWithIds.put(R.id.tvAlarm, 7);
        sViewsWithIds.put(R.id.tvMode, 8);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    /**
     * Bits: 0x1 means actions was set and 0x2 means a full rebind. Starting at -1 marks all bits
     * dirty until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public SwitchDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SwitchDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: nothing here is watched for changes, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.layoutAlarm.setTag(null);
        this.layoutSound.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback4 = new ClickListener(this, 4);
        callback2 = new ClickListener(this, 2);
        callback3 = new ClickListener(this, 3);
        callback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; any other id returns false.
        if (4 == variableId) {
            setActions((QuitAlertBoxFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActions(@Nullable QuitAlertBoxFragment Actions) {
        this.actions = Actions;
        synchronized (this) {
            // Bit 0x1 is tested nowhere in executeBindings; the fragment is read when a click
            // arrives, so swapping it takes effect without touching the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set meanwhile by a setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Only a full rebind (0x2) attaches listeners, since they never depend on actions.
        if ((dirtyFlags & 0x2L) != 0) {

            // btnCancel gets sourceId 3 (onCancel), btnConfirm 4 (onOK), layoutAlarm 1 (onAlarm)
            // and layoutSound 2 (onMode).
            this.btnCancel.setOnClickListener(callback3);
            this.btnConfirm.setOnClickListener(callback4);
            this.layoutAlarm.setOnClickListener(callback1);
            this.layoutSound.setOnClickListener(callback2);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // With no fragment set, every case skips its call, so the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // actions
                QuitAlertBoxFragment actions = this.actions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;



                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    actions.onAlarm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // actions
                QuitAlertBoxFragment actions = this.actions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;



                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    actions.onMode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // actions
                QuitAlertBoxFragment actions = this.actions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;



                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    actions.onCancel();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // actions
                QuitAlertBoxFragment actions = this.actions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;



                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    actions.onOK();
                }
                break;
            }
        }
    }
}
