/*
 * Binds a report dialog layout that holds confirm and cancel buttons, a loading bar and a spinner.
 * It takes two variables: the dialog, used as the click target, and its view model, which supplies
 * a loading LiveData. In mDirtyFlags, bit 0x1 is a LiveData change, 0x2 the dialog, 0x4 the view
 * model and 0x8 the initial pass. executeBindings wires both buttons once, on 0x8, and recomputes
 * the loading bar's visibility whenever 0x1, 0x4 or 0x8 is set. Clicks go through onViewClicked
 * back to the dialog.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

public class ReportReasonBinding extends LoginBinding  implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The spinner has an id but no binding expression, so this map places it in slot 4 and no
        // later code touches it.
        sViewsWithIds.put(R.id.spReportReason, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mCallback2 goes on the cancel button and mCallback1 on the confirm button in
     * executeBindings, and their ids select the case in onViewClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ReportReasonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0, the two buttons and the loading bar at 1 to 3 found by
        // tag, and the spinner at 4 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReportReasonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the loading LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Spinner) bindings[4]
            );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        mCallback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial pass and falls inside the 0xd mask, so the first pass also
                // sets the loading bar's visibility.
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
        // Id 4 carries the dialog and id 7 the view model, matching the notifyPropertyChanged ids
        // in the two setters, and any other id returns false.
        if (4 == variableId) {
            setSettingsModel((com.ixlevex.charge.dialog.ReportDialog) variable);
        }
        else if (7 == variableId) {
            setAccountModel((com.ixlevex.charge.dialog.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsModel(@Nullable com.ixlevex.charge.dialog.ReportDialog SettingsModel) {
        this.settingsModel = SettingsModel;
        synchronized(this) {
            // 0x2 lies outside the 0xd mask, so a new dialog refreshes no views and is read only
            // when a button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAccountModel(@Nullable com.ixlevex.charge.dialog.ReportViewModel AccountModel) {
        this.accountModel = AccountModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only a change of the value itself (fieldId 0) sets 0x1 and returns true so a rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> accountModelLoading = null;
        int accountModelLoadingProgressBarVisibleGone = 0;
        java.lang.Boolean accountModelLoadingGetValue = null;
        com.ixlevex.charge.dialog.ReportViewModel accountModel = this.accountModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxAccountModelLoadingGetValue = false;

        // 0xd is 0x1|0x4|0x8, meaning the LiveData emitted, the view model changed, or this is the
        // initial pass.
        if ((dirtyFlags & 0xdL) != 0) {



                if (accountModel != null) {
                    // read accountModel.loading
                    accountModelLoading = accountModel.getLoading();
                }
                // Registering again on every pass follows a swapped view model, and with a null
                // model the slot is cleared.
                updateLiveDataRegistration(0, accountModelLoading);


                if (accountModelLoading != null) {
                    // read accountModel.loading.getValue()
                    accountModelLoadingGetValue = accountModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(accountModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAccountModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(accountModelLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAccountModelLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(accountModel.loading.getValue()) ? View.VISIBLE : View.GONE
                accountModelLoadingProgressBarVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxAccountModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The buttons are wired only in the initial pass because the listener objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
        // safeUnbox maps a null value to false, so with no model or no value the bar is GONE,
        // while true gives VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingBar.setVisibility(accountModelLoadingProgressBarVisibleGone);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // settingsModel != null
        boolean settingsModelJavaLangObjectNull = false;
        // settingsModel
        com.ixlevex.charge.dialog.ReportDialog settingsModel = this.settingsModel;



        // Case 1 comes from the confirm button and calls onReport, and case 2 comes from the
        // cancel button and calls onClose. A null dialog makes either click do nothing.
        switch(sourceId) {
            case 1: {
                // settingsModel != null
                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                // settingsModel != null
                if (settingsModelJavaLangObjectNull) {



                    settingsModel.onReport();
                }
                break;
            }
            case 2: {
                // settingsModel != null
                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                // settingsModel != null
                if (settingsModelJavaLangObjectNull) {



                    settingsModel.onClose();
                }
                break;
            }
        }
    }
}
