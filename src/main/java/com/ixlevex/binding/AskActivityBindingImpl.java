/*
 * Binds the ask screen's layout to an AskActivity and an AskViewModel. Six buttons route clicks to
 * activity methods, the view model's loading LiveData drives the progress bar, and its
 * isLimitedStatus flag switches the screen between gift cart mode and send mode. Setters and the
 * LiveData observer set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Click handling reads
 * mActivity at the moment of the click, so the activity can be set or replaced after binding
 * without reattaching listeners.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

/**
 * Implements ClickListener.ClickCallback so that every button listener created in the constructor
 * funnels into onViewClicked, tagged with its own id.
 */
public class AskActivityBindingImpl extends AskBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 15 of the bindings array, so views that have an id but no
     * binding expression still get a field; the bound views fill slots 0 to 8, with 0 being the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTitleBarBg, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.etReplyEmail, 11);
        sViewsWithIds.put(R.id.etQueryContent, 12);
        sViewsWithIds.put(R.id.llAttachReceipt, 13);
        sViewsWithIds.put(R.id.textView2, 14);
        sViewsWithIds.put(R.id.ivReceipt, 15);
    }
    // bit 0: viewModel loading, bit 1: activity, bit 2: viewModel, bit 3: rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sendButtonListener;
    @Nullable
    private final android.view.View.OnClickListener confirmButtonListener;
    @Nullable
    private final android.view.View.OnClickListener attachReceiptListener;
    @Nullable
    private final android.view.View.OnClickListener giftCartButtonListener;
    @Nullable
    private final android.view.View.OnClickListener removeReceiptListener;
    @Nullable
    private final android.view.View.OnClickListener closeListener;

    public AskActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 16 views, taking tagged
        // bound views by their tag and id-only views by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AskActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observer slot for the single LiveData watched in
        // executeBindings; the array indices passed here must line up with the slot numbers in
        // sViewsWithIds and the layout's binding tags.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags on bound views removes the markers that mapBindings used to locate
        // them, so the views carry no leftover tag.
        this.confirmButton.setTag(null);
        this.btnClose.setTag(null);
        this.btnRemoveReceipt.setTag(null);
        this.btnAttachReceipt.setTag(null);
        this.giftCartButton.setTag(null);
        this.sendButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pbLoading.setTag(null);
        this.spinnerCate.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        sendButtonListener = new ClickListener(this, 6);
        // Each ClickListener carries a fixed id that onViewClicked switches on: 1 close, 2 attach
        // receipt, 3 remove receipt, 4 confirm, 5 gift cart, 6 send.
        confirmButtonListener = new ClickListener(this, 4);
        attachReceiptListener = new ClickListener(this, 2);
        giftCartButtonListener = new ClickListener(this, 5);
        removeReceiptListener = new ClickListener(this, 3);
        closeListener = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and computes
        // every view state.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the rebind-all bit 0x8. Every mask checked in executeBindings
     * (0xd, 0xc and 0x8) includes 0x8, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, which is shared with the
        // setters, onLoadingChanged and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls made before the next frame share one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, between a setter call or LiveData
     * change and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 5 is the activity and 7 the view model. Any other id leaves state
     * unchanged and returns false, and an object of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((com.ixlevex.ui.more.ask.AskActivity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixlevex.ui.more.ask.AskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity that the click callbacks use and sets bit 0x2; notifyPropertyChanged(5)
     * tells observers of this binding that variable 5 changed.
     */
    @Override
    public void setActivity(@Nullable com.ixlevex.ui.more.ask.AskActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which falls in both masks 0xd and 0xc, so the next pass re-reads the loading
     * LiveData and the gift cart mode from the new view model.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.ui.more.ask.AskViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Only local field 0, the loading LiveData, is observed; any other field reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. This marks bit 0x1 and returns true so a rebind is
     * scheduled. That bit lies only in mask 0xd, so only the progress bar is refreshed.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingLiveData, int fieldId) {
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
        // Snapshots the bits and clears them in one locked step. Changes made while this pass runs
        // set fresh bits and are handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.ui.more.ask.AskViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingLiveData = null;
        java.lang.Boolean loadingLiveDataGetValue = null;
        boolean viewModelLoading = false;
        int pbLoadingVisibility = 0;
        boolean viewModelGiftCartMode = false;
        int giftCartButtonVisibility = 0;
        int sendButtonVisibility = 0;
        int spinnerCatePosition = 0;
        boolean spinnerCateEnabled = false;

        // Mask 0xd covers loading, view model and rebind-all, so a LiveData change alone updates
        // the loading state without re-reading the gift cart mode.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    loadingLiveData = viewModel.getDataLoading();
                }
            // Registers the current LiveData as local field 0 so its later changes come back
            // through onFieldChange; with no view model, null is passed.
            updateLiveDataRegistration(0, loadingLiveData);


                if (loadingLiveData != null) {
                    // read viewModel.loading.getValue()
                    loadingLiveDataGetValue = loadingLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(loadingLiveDataGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                pbLoadingVisibility = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Mask 0xc means only a new view model or a rebind-all re-reads isLimitedStatus; with
            // a null view model the mode stays false.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.giftCartMode
                        viewModelGiftCartMode = viewModel.isLimitedStatus();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelGiftCartMode) {
                            dirtyFlags |= 0x20L | 0x200L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x100L | 0x400L;
                    }
                }


                    // read viewModel.giftCartMode ? View.VISIBLE : View.GONE
                    giftCartButtonVisibility = ((viewModelGiftCartMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.giftCartMode
                    spinnerCateEnabled = !viewModelGiftCartMode;
                    // read viewModel.giftCartMode ? 3 : 0
                    spinnerCatePosition = ((viewModelGiftCartMode) ? (3) : (0));
                    // read viewModel.giftCartMode ? View.GONE : View.VISIBLE
                    sendButtonVisibility = ((viewModelGiftCartMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a rebind-all pass because the listener objects never
        // change; the activity they call is looked up at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(confirmButtonListener);
            this.btnClose.setOnClickListener(closeListener);
            this.btnRemoveReceipt.setOnClickListener(removeReceiptListener);
            this.btnAttachReceipt.setOnClickListener(attachReceiptListener);
            this.giftCartButton.setOnClickListener(giftCartButtonListener);
            this.sendButton.setOnClickListener(sendButtonListener);
        }
        // Example: isLimitedStatus true gives giftCartButton VISIBLE, sendButton GONE, and the
        // spinner moved to position 3 and disabled; false gives the gift cart button GONE, the
        // send button VISIBLE, and the spinner at position 0 and enabled.
        if ((dirtyFlags & 0xcL) != 0) {
            this.giftCartButton.setVisibility(giftCartButtonVisibility);
            this.sendButton.setVisibility(sendButtonVisibility);
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerCate, spinnerCatePosition);
            this.spinnerCate.setEnabled(spinnerCateEnabled);
        }
        // safeUnbox turned a null value into false, so with no view model, no LiveData or no value
        // yet, the progress bar is GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.pbLoading.setVisibility(pbLoadingVisibility);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity != null
        boolean activityJavaLangObjectNull1 = false;
        // activity
        com.ixlevex.ui.more.ask.AskActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull2 = false;
        // activity != null
        boolean activityJavaLangObjectNull3 = false;
        // activity != null
        boolean activityJavaLangObjectNull4 = false;

        // sourceId is the id given to the ClickListener in the constructor. Each case re-reads
        // mActivity and does nothing when no activity is set; an id outside 1 to 6 is ignored.
        switch(sourceId) {
            case 1: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (((activity) != (null)));
                if (activityJavaLangObjectNull) {
                    // activity.closeActivity()
                    activity.closeActivity();
                }
                break;
            }
            case 2: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull1 = (((activity) != (null)));
                if (activityJavaLangObjectNull1) {
                    // activity.onAttachReceiptClick()
                    activity.onAttachReceiptClick();
                }
                break;
            }
            case 3: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull2 = (((activity) != (null)));
                if (activityJavaLangObjectNull2) {
                    // activity.onRemoveReceiptClick()
                    activity.onRemoveReceiptClick();
                }
                break;
            }
            case 4: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull3 = (((activity) != (null)));
                if (activityJavaLangObjectNull3) {
                    // activity.onConfirmClick()
                    activity.onConfirmClick();
                }
                break;
            }
            case 5: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull4 = (((activity) != (null)));
                if (activityJavaLangObjectNull4) {
                    // activity.onGiftCartClick()
                    activity.onGiftCartClick();
                }
                break;
            }
            // Send is the button shown only while the gift cart mode is false; it reuses the first
            // null-check flag, which is reset here before use.
            case 6: {
                // activity
                activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (((activity) != (null)));
                if (activityJavaLangObjectNull) {
                    // activity.onSendClick()
                    activity.onSendClick();
                }
                break;
            }
        }
    }
}
