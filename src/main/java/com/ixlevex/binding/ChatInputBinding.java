/*
 * Binds a seven-view input layout to two variables: a MessageInputDialogFragment that receives
 * send and close clicks, and a MessageInputViewModel whose dataLoading LiveData sets the progress
 * bar's visibility. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, then writes just the views whose
 * inputs changed. The bits are 0x1 for a dataLoading value change, 0x2 for a new form state, 0x4
 * for a new status state and 0x8 for full invalidation.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.web.R;

public class ChatInputBinding extends EditFormBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etMessage, 4);
        sViewsWithIds.put(R.id.tvNickname, 5);
        sViewsWithIds.put(R.id.tvPoint, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ChatInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array; slots 0 to 3 are not in sViewsWithIds and are filled
        // without this id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of LiveData registration slots; only slot 0, for dataLoading, is
        // used.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnSend.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressDataLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        mCallback2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x8 alone is enough because every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 7 are the only variables this layout accepts; any other id returns false so
        // the caller knows nothing was set.
        if (4 == variableId) {
            setFormState((com.ixlevex.charge.dialog.MessageInputDialogFragment) variable);
        }
        else if (7 == variableId) {
            setStatusState((com.ixlevex.charge.dialog.MessageInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormState(@Nullable com.ixlevex.charge.dialog.MessageInputDialogFragment FormState) {
        this.mFormState = FormState;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask, so a new form state changes no view; it is
            // read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setStatusState(@Nullable com.ixlevex.charge.dialog.MessageInputViewModel StatusState) {
        this.mStatusState = StatusState;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read dataLoading from the new view model and move the
            // LiveData observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusStateDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusStateDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StatusStateDataLoading, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true to ask for a rebind; other field ids
        // report no change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusStateDataLoadingConditionViewVisibleViewGone = 0;
        boolean statusStatedataLoadingSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> statusStateDataLoading = null;
        com.ixlevex.charge.dialog.MessageInputViewModel statusState = mStatusState;

        if ((dirtyFlags & 0xdL) != 0) {


                if (statusState != null) {
                    // read statusState.dataLoading
                    statusStateDataLoading = statusState.getDataLoading();
                }
                // Slot 0 follows the current dataLoading; with a null view model null is
                // registered, which drops any earlier observation.
                updateLiveDataRegistration(0, statusStateDataLoading);


                // read safeUnbox(statusState.dataLoading.getValue())
                statusStatedataLoadingSafeUnbox = safeUnbox(statusStateDataLoading != null ? statusStateDataLoading.getValue() : null);
            if ((dirtyFlags & 0xdL) != 0) {
                if (statusStatedataLoadingSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read statusStatedataLoadingSafeUnbox ? visible : gone
                statusStateDataLoadingConditionViewVisibleViewGone = ((statusStatedataLoadingSafeUnbox) ? View.VISIBLE : View.GONE);
        }
        // The listeners never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnSend.setOnClickListener(mCallback1);
            this.btnClose.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressDataLoading.setVisibility(statusStateDataLoadingConditionViewVisibleViewGone);
        }
    }
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // formState != null
        boolean formStateJavaLangObjectNull = false;
        // formState
        com.ixlevex.charge.dialog.MessageInputDialogFragment formState = mFormState;

        switch(sourceId) {
            case 1: {
                // Source 1 is btnSend; a click with no form state set does nothing.
                formStateJavaLangObjectNull = (formState) != (null);
                if (formStateJavaLangObjectNull) {
                    formState.onSend();
                }
                break;
            }
            case 2: {
                // formState != null
                formStateJavaLangObjectNull = (formState) != (null);
                if (formStateJavaLangObjectNull) {
                    // Source 2 is btnClose.
                    formState.clearAndDismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
