/*
 * Binds a screen with a close button, an agree button and a progress bar to a
 * RefundAgreementActivity and a RefundAgreementViewModel. Setters and the loading LiveData only
 * set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits and
 * updates the progress bar and click listeners as needed. Clicks pass through two ClickListener
 * callbacks to onViewClicked, which calls whichever activity is set at that moment.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.more.refund.RefundAgreementActivity;
import com.ixlevex.ui.more.refund.RefundAgreementViewModel;
import com.ixlevex.web.R;

public class RefundAgreementBindingImpl extends RefundAgreementBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits: 1 = loading LiveData changed, 2 = activity set, 4 = view model set, 8 =
     * full refresh. Mask 13 = 1|4|8 guards everything that depends on the loading value.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Maps views by id into slots 4–7 of the 8-slot bindings array filled by mapBindings.
        sViewsWithIds.put(R.id.ivTitleBarBg, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.guideTop2, 6);
        sViewsWithIds.put(R.id.txt_message_point, 7);
    }

    public RefundAgreementBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private RefundAgreementBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the single LiveData slot, used for the view model's loading flag.
        super(component, root, 1, (Button) bindings[2], (ImageButton) bindings[1], (LinearLayout) bindings[6], (ImageView) bindings[4], (ProgressBar) bindings[3], (TextView) bindings[5], (TextView) bindings[7]);
        agreeButton.setTag(null);
        closeButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((RefundAgreementActivity) variable);
        } else if (7 == variableId) {
            setViewModel((RefundAgreementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable RefundAgreementActivity activity) {
        // Bit 2 is tested by no branch of executeBindings, so a new activity updates no views;
        // onViewClicked reads the field on each click.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RefundAgreementViewModel viewModel) {
        // Bit 4 falls in mask 13, so the next pass re-reads and re-registers the loading LiveData
        // of the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    private boolean onEnabledChanged(MutableLiveData<Boolean> livedata, int fieldId) {
        // Only a fieldId 0 change in slot 0 marks bit 1 and returns true, which lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int implementationId, Object observable, int fieldId) {
        switch (implementationId) {
            case 0:
                return onEnabledChanged((MutableLiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change that arrives during the pass sets new
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundAgreementViewModel viewModel = this.viewModel;
        int progressVisibility = 0;
        Boolean dataLoadingValue = null;
        boolean dataLoading = false;
        LiveData<Boolean> viewModelDataLoading = null;

        // Example: after setViewModel alone the bits are 4, so 4&13 = 4 reads the loading value
        // and updates the bar, while 4&8 = 0 leaves the listeners as they were.
        if ((dirtyFlags & 13L) != 0) {
            if (viewModel != null) {
                viewModelDataLoading = viewModel.getDataLoading();
            }
            updateLiveDataRegistration(0, viewModelDataLoading);

            if (viewModelDataLoading != null) {
                dataLoadingValue = viewModelDataLoading.getValue();
            }
            // A missing view model or a null value counts as not loading, so the bar is set to
            // GONE.
            dataLoading = ViewDataBinding.safeUnbox(dataLoadingValue);
            if ((dirtyFlags & 13L) != 0) {
                if (dataLoading) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            progressVisibility = dataLoading ? View.VISIBLE : View.GONE;
        }

        // Only a full refresh (bit 8) attaches the listeners; the constructor's invalidateAll
        // provides that once.
        if ((dirtyFlags & 8L) != 0) {
            this.agreeButton.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 13L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies both masks 13 and 8, so every view is refreshed.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        // Callback 1, on the close button, calls closeActivity through the BaseActivity type;
        // callback 2, on the agree button, calls openRefund. With no activity set the click does
        // nothing.
        switch(viewId) {
            case 1: {
                BaseActivity baseActivity = this.activity;
                boolean hasActivity = baseActivity != null;
                if (hasActivity) {
                    baseActivity.closeActivity();
                }
                break;
            }
            case 2: {
                RefundAgreementActivity refundActivity = this.activity;
                boolean hasActivity = refundActivity != null;
                if (hasActivity) {
                    refundActivity.openRefund();
                }
                break;
            }
        }
    }
}
