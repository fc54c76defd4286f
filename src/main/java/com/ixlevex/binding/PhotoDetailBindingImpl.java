/*
 * Keeps the photo detail layout in step with its models: the previous and next buttons call the
 * bound activity, and the progress bar follows the view model's dataLoading LiveData. Setters and
 * the LiveData callback OR bits into mDirtyFlags under the lock and request a rebind.
 * executeBindings swaps the flags to zero and re-registers the observer in slot 0. It then updates
 * progress visibility whenever the view model, its loading value or the full-rebind bit changed.
 * The activity is read only when a click arrives.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

public class PhotoDetailBindingImpl extends PhotoDetailBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rvPhoto and etComment carry no binding expressions, so they are found by id and placed
        // in slots 4 and 5.
        sViewsWithIds.put(R.id.rvPhoto, 4);
        sViewsWithIds.put(R.id.etComment, 5);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    public PhotoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, 0 to 5; slot 0 is the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed field, giving slot 0 for dataLoading.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.btnPrevious.setTag(null);
        this.btnNext.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        // callback2 carries source id 2 and goes on btnPrevious; callback1 carries id 1 and goes
        // on btnNext. These match the cases in onViewClicked.
        callback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 satisfies both masks tested in executeBindings, 0xd and 0x8, so the listeners
            // and the progress visibility are both set.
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
        // Id 5 sets the activity and id 7 the view model; other ids return false.
        if (5 == variableId) {
            setActivity((com.ixlevex.ui.photo.PhotoDetailActivity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixlevex.ui.photo.PhotoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ixlevex.ui.photo.PhotoDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No mask in executeBindings tests 0x2. The click handlers read mActivity at click
            // time, so a new activity needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.ui.photo.PhotoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of mask 0xd, so the loading LiveData is re-read from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; a change from any other slot returns false.
                return onChangeViewModelDataLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDataLoading, int fieldId) {
        // Only fieldId 0 marks 0x1, and returning true makes the base class schedule a rebind.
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
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDataLoading = null;
        java.lang.Boolean viewModelDataLoadingGetValue = null;
        boolean viewModelDataLoadingGetValueJavaLangBooleanFa = false;
        int viewModelDataLoadingViewGone = 0;
        com.ixlevex.ui.photo.PhotoDetailViewModel viewModel = mViewModel;

        // 0xd combines the loading-value bit 0x1, the view-model bit 0x4 and the full-rebind bit
        // 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null view model leaves the LiveData null, so the registration below drops slot
                // 0 and the bar ends up GONE.
                if (viewModel != null) {
                    // read ViewModel.dataLoading
                    viewModelDataLoading = viewModel.getDataLoading();
                }
                // Registering on every pass keeps slot 0 on the current view model's LiveData,
                // whose changes reach onChangeViewModelDataLoading.
                updateLiveDataRegistration(0, viewModelDataLoading);


                // safeUnbox below turns a null value into false. For example, a LiveData with no
                // value yet hides the bar, and a posted true shows it.
                if (viewModelDataLoading != null) {
                    // read ViewModel.dataLoading.getValue()
                    viewModelDataLoadingGetValue = viewModelDataLoading.getValue();
                }
            // read safeUnbox(ViewModel.dataLoading.getValue())
            viewModelDataLoadingGetValueJavaLangBooleanFa = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataLoadingGetValue);


                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelDataLoadingGetValueJavaLangBooleanFa) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // read safeUnbox(ViewModel.dataLoading.getValue()) ? View.VISIBLE : View.GONE
            viewModelDataLoadingViewGone = ((viewModelDataLoadingGetValueJavaLangBooleanFa) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener fields are final, so attaching them only on a full rebind is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPrevious.setOnClickListener(callback2);
            this.btnNext.setOnClickListener(callback1);
        }
        // Uses the same 0xd mask as the computation above, so the visibility applied is always
        // this pass's value.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progress.setVisibility(viewModelDataLoadingViewGone);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.ixlevex.ui.photo.PhotoDetailActivity activity_ = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // With no activity bound, the previous-button click does nothing.
        activityJavaLangObjectNull = (activity_) != (null);
        if (activityJavaLangObjectNull) {




            activity_.onPreviousClick();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.ixlevex.ui.photo.PhotoDetailActivity activity_ = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // With no activity bound, the next-button click does nothing.
        activityJavaLangObjectNull = (activity_) != (null);
        if (activityJavaLangObjectNull) {




            activity_.onNextClick();
        }
    }
    /**
     * Both listeners end here; source ids other than 1 and 2 are ignored.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                _internalCallbackOnClick(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag: 0x1 viewModel.dataLoading, 0x2 activity, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
