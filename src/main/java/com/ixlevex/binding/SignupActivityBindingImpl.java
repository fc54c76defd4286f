/*
 * Binds a signup form to SignupActivity and SignupViewModel: the submit button calls the
 * activity's onSignup, and the progress bar follows the view model's isBusy LiveData. Four dirty
 * bits drive executeBindings: 0x1 for a busy value change, 0x2 for a new activity, 0x4 for a new
 * view model and 0x8 for invalidateAll. The LiveData sits in observable slot 0, so each change
 * arrives through onFieldChange, sets 0x1 and leads to a rebind that reads the value again.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.startup.SignupActivity;
import com.ixlevex.ui.startup.SignupViewModel;
import com.ixlevex.util.NoDefaultSpinner;
import com.ixlevex.web.R;

public class SignupActivityBindingImpl extends SignupActivityBinding implements ClickListener.ClickCallback {

    /**
     * Source id 1; the only listener, attached to btnSubmit.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Slots 3 to 9 are found by id; slots 0 to 2 hold the root, btnSubmit and progressBar.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.etNickname, 3);
        VIEW_IDS.put(R.id.spAge, 4);
        VIEW_IDS.put(R.id.tvAgeHint, 5);
        VIEW_IDS.put(R.id.rbMale, 6);
        VIEW_IDS.put(R.id.rbFemale, 7);
        VIEW_IDS.put(R.id.spMotto, 8);
        VIEW_IDS.put(R.id.tvMottoHint, 9);
    }

    @NonNull
    private final FrameLayout frameLayout;

    /**
     * All bits stay set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public SignupActivityBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 10 is the array size, one slot for each index from 0 to 9.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private SignupActivityBindingImpl(DataBindingComponent _bindingComponent,
                                      View _root,
                                      Object[] bindings) {
        // The 1 reserves one observable slot, index 0, for the isBusy LiveData registered in
        // executeBindings.
        super(_bindingComponent, _root, 1
                , (Button) bindings[1]
                , (EditText) bindings[3]
                , (ProgressBar) bindings[2]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[6]
                , (NoDefaultSpinner) bindings[4]
                , (NoDefaultSpinner) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
        );

        this.btnSubmit.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(_root);

        clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls in both masks tested by executeBindings, so a full invalidate reattaches
            // the listener and reads the busy state again.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only slot 0 is in use, so any other slot reports no change.
        switch (localFieldId) {

            case 0:
                return onChangeIsBusy((MutableLiveData<Boolean>) object, fieldId);

        }

        return false;
    }

    private boolean onChangeIsBusy(MutableLiveData<Boolean> isBusy, int fieldId) {

        // Only fieldId 0 marks the busy state dirty; returning true lets the base class schedule a
        // rebind.
        switch (fieldId) {

            case 0: {

                synchronized (this) {
                    dirtyFlags |= 0x1;
                }

                return true;
            }

        }

        return false;
    }

    @Override
    public final void onViewClicked(int _sourceId, View _view) {

        // Read at click time, so an activity set after binding is still used; with none the click
        // is ignored.
        final SignupActivity activity = this.activity;

        if ((activity != null) ? true : false) {

            activity.onSignup();
        }
    }

    @Override
    public void setActivity(@Nullable SignupActivity _activity) {
        this.activity = _activity;

        synchronized (this) {
            dirtyFlags |= 0x2;
        }

        notifyPropertyChanged(5);

        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SignupViewModel _viewModel) {
        this.viewModel = _viewModel;

        synchronized (this) {
            dirtyFlags |= 0x4;
        }

        notifyPropertyChanged(7);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {

        boolean variableSet = true;

        switch (_variableId) {

            case 5: {

                setActivity((SignupActivity) _variable);
                break;
            }

            case 7: {

                setViewModel((SignupViewModel) _variable);
                break;
            }

            default: {
                variableSet = false;
            }

        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        {
            SignupViewModel viewModel = this.viewModel;

            // 0xD combines 0x1, 0x4 and 0x8; after setViewModel the flags are 0x4 and 0x4 & 0xD is
            // nonzero, so the busy state is read again, while after setActivity alone 0x2 & 0xD is
            // 0 and the progress bar is left untouched.
            long viewModelIsBusy = dirtyFlags & 0xDL;
            boolean viewModelIsBusyBoolean = false;

            if (viewModelIsBusy != 0) {
                // With no view model the LiveData is null, and registering null in slot 0 stops
                // observing any earlier model's LiveData.
                LiveData<Boolean> viewModelIsBusyData = (viewModel != null) ? viewModel.isBusy() : null;

                updateLiveDataRegistration(0, viewModelIsBusyData);
                // safeUnbox turns a null Boolean, such as a LiveData with no value yet, into
                // false, which hides the progress bar.
                viewModelIsBusyBoolean = ViewDataBinding.safeUnbox((viewModelIsBusyData != null) ? viewModelIsBusyData.getValue() : null);

                if (viewModelIsBusy != 0) {
                    dirtyFlags |= (viewModelIsBusyBoolean) ? 0x20L : 0x10L;
                }
            }

            if ((dirtyFlags & 0xDL) != 0) {
                // 처리 중일 때만 진행 표시
                this.progressBar.setVisibility((viewModelIsBusyBoolean) ? View.VISIBLE : View.GONE);
            }
        }

        // The listener is attached only on a full invalidate, the first pass included.
        if ((dirtyFlags & 0x8L) != 0) {

            {
                this.btnSubmit.setOnClickListener(clickListener);
            }
        }

    }

}
