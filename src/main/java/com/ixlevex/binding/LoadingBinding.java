/*
 * Shows or hides a progress bar from a LiveData<Boolean> held by the splash view model. Setting
 * the model ORs in bit 0x2 and requests a rebind. executeBindings then reads the model's loading
 * LiveData, registers it as observed field 0 and maps its value to VISIBLE or GONE. When that
 * LiveData later emits, onFieldChange sets bit 0x1, so the next pass re-reads the value without
 * the model being set again.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoadingBinding extends StartupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is the single LiveData slot 0 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-pass bit and falls inside the 0x7 mask, so the first pass
                // sets the bar's visibility even before a model is set.
                mDirtyFlags = 0x4L;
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
        // Id 7 matches the notifyPropertyChanged call in setStartupModel, and any other id returns
        // false.
        if (7 == variableId) {
            setStartupModel((com.ixlevex.ui.startup.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartupModel(@Nullable com.ixlevex.ui.startup.SplashViewModel StartupModel) {
        this.startupModel = StartupModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only field registered in executeBindings, so any other localFieldId
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed, and returning true makes the base
        // class schedule a rebind for the 0x1 bit just set.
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
        androidx.lifecycle.LiveData<java.lang.Boolean> startupModelLoading = null;
        int startupModelLoadingProgressBarVisibleGone = 0;
        java.lang.Boolean startupModelLoadingGetValue = null;
        com.ixlevex.ui.startup.SplashViewModel startupModel = this.startupModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxStartupModelLoadingGetValue = false;

        // Any of the three bits re-runs the read: a LiveData change (0x1), a new model (0x2) or
        // the initial pass (0x4). A model swap therefore also moves the observation to the new
        // LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (startupModel != null) {
                    // read startupModel.loading
                    startupModelLoading = startupModel.getDataLoading();
                }
                // This call also runs with null, which clears slot 0, so a previously set model's
                // LiveData no longer drives this view.
                updateLiveDataRegistration(0, startupModelLoading);


                if (startupModelLoading != null) {
                    // read startupModel.loading.getValue()
                    startupModelLoadingGetValue = startupModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(startupModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxStartupModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(startupModelLoadingGetValue);
            // Bits 0x8 and 0x10 only mark the chosen branch in this local copy, and nothing after
            // this point tests them.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStartupModelLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(startupModel.loading.getValue()) ? View.VISIBLE : View.GONE
                startupModelLoadingProgressBarVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxStartupModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null value into false, so a LiveData with no value yet, or no model at
        // all, leaves the bar GONE, while true gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(startupModelLoadingProgressBarVisibleGone);
        }
    }
}
