/*
 * Binds the album screen's views to an AlbumActivity and an AlbumViewModel. Setters and the
 * LiveData callback OR bits into mDirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits and updates only the views whose inputs changed. The view model's loading
 * LiveData drives the progress bar and the refresh spinner, its userInfo and myInfo ids choose the
 * title text, and the back button and pull-to-refresh call back into the activity through
 * onViewClicked and onRefreshRequested. Bit 0x1 is the loading value, 0x2 the activity, 0x4 the
 * view model and 0x8 a full invalidate, which is the only bit that attaches the listeners.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class AlbumBindingImpl extends AlbumBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback, com.ixlevex.generated.callback.RefreshListener.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression go to indexes 5 and 6 of the bindings
        // array; indexes 0 to 4 hold the views found through their binding tags.
        sViewsWithIds.put(R.id.ivTitleBarBg, 5);
        sViewsWithIds.put(R.id.rvAlbum, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public AlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, one for each index from 0 to 6 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed on is the count of observed fields, matching the single loading LiveData
        // registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags were only needed to find the views in mapBindings, so each tagged view
        // has its tag cleared; rvAlbum was found by id and is left alone.
        this.btnBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        refreshListener = new com.ixlevex.generated.callback.RefreshListener(this, 2);
        clickListener = new com.ixlevex.generated.callback.ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every view; the -1L field initializer is overwritten here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 falls inside both the 0xd and 0xc masks in
                // executeBindings, so a full invalidate refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 sets the activity and id 7 the view model, the same ids later passed to
        // notifyPropertyChanged; any other id returns false and changes nothing. A value of the
        // wrong type for a known id fails the cast with ClassCastException.
        if (5 == variableId) {
            setActivity((com.ixlevex.ui.more.album.AlbumActivity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixlevex.ui.more.album.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ixlevex.ui.more.album.AlbumActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 is in neither update mask, so a new activity on its own changes no view; the
            // click and refresh handlers read this.activity only when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.ui.more.album.AlbumViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new view model re-reads loading and both user
            // ids and re-registers the loading observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the loading LiveData registered in executeBindings; returning true
            // tells the base class to schedule a rebind.
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is only in mask 0xd, so a loading change refreshes the progress
                        // bar and spinner but leaves the title as it is.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.userInfo
        com.ixlevex.model.UserInfo viewModelUserInfo = null;
        // viewModel.userInfo.userId
        int viewModelUserInfoUserId = 0;
        // viewModel.loading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        // viewModel.myInfo.userId
        int viewModelMyInfoUserId = 0;
        // viewModel
        com.ixlevex.ui.more.album.AlbumViewModel viewModel = this.viewModel;
        // viewModel.myInfo
        com.ixlevex.model.MyInfo viewModelMyInfo = null;
        // viewModel.loading.getValue()
        boolean viewModelLoadingGetValue = false;
        // viewModel.userInfo.userId == viewModel.myInfo.userId ? R.string.my_album : R.string.album
        java.lang.String viewModelUserInfoUserIdViewModelMyInfoUserIdMyTealbumViewModelAlbu = null;
        // viewModel.userInfo.userId == viewModel.myInfo.userId
        boolean viewModelUserInfoUserIdViewModelMyInfoUserId = false;
        // viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        int viewModelLoadingGetValueViewVisibleViewGone = 0;

        // 0xd combines loading 0x1, view model 0x4 and full invalidate 0x8. The nested title block
        // tests 0xc, a subset of 0xd, so it can only run when this outer test passes.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                // Registers the current loading LiveData as observed field 0, replacing any
                // earlier one, so a swapped view model's LiveData is the one watched; its changes
                // arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelLoading);

                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // safeUnbox has already turned a null view model, LiveData or value into false,
                // which hides the progress bar and stops the spinner. The bits set here record
                // which branch applied and sit above the four input bits.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingGetValueViewVisibleViewGone = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myInfo
                        viewModelMyInfo = viewModel.getMyInfo();
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.getUserInfo();
                    }


                    // A missing view model or info leaves its id at 0. For example, myInfo id 42
                    // with a null userInfo compares 0 with 42 and shows R.string.album, while both
                    // infos null compare 0 with 0 and show R.string.my_album.
                    if (viewModelMyInfo != null) {
                        // read viewModel.myInfo.userId
                        viewModelMyInfoUserId = viewModelMyInfo.getUserId();
                    }
                    if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.userId
                        viewModelUserInfoUserId = viewModelUserInfo.getUserId();
                    }

                // read viewModel.userInfo.userId == viewModel.myInfo.userId
                viewModelUserInfoUserIdViewModelMyInfoUserId = (viewModelUserInfoUserId) == (viewModelMyInfoUserId);
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelUserInfoUserIdViewModelMyInfoUserId) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.userInfo.userId == viewModel.myInfo.userId ? R.string.my_album : R.string.album
                    viewModelUserInfoUserIdViewModelMyInfoUserIdMyTealbumViewModelAlbu = ((viewModelUserInfoUserIdViewModelMyInfoUserId) ? (this.tvTitle.getResources().getString(R.string.my_album)) : (this.tvTitle.getResources().getString(R.string.album)));
            }
        }
        // Only a full invalidate attaches the listeners, and that happens from the constructor;
        // the listener objects are final, so later passes skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(clickListener);
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelLoadingGetValueViewVisibleViewGone);
            // The spinner follows the same loading value as the progress bar, so it stops only
            // after a rebind caused by loading turning false.
            this.swipeRefresh.setRefreshing(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelUserInfoUserIdViewModelMyInfoUserIdMyTealbumViewModelAlbu);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.ixlevex.ui.more.album.AlbumActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // The activity is read at click time, so a click before setActivity, or after it
                // was set to null, does nothing.
                if (activityJavaLangObjectNull) {


                    activity.closeActivity();
                }
    }
    @Override
    public final void onRefreshRequested(int sourceId) {
        // activity
        com.ixlevex.ui.more.album.AlbumActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // The refresh goes to the activity and not to the view model; the spinner is reset
                // only through a rebind driven by loading.
                if (activityJavaLangObjectNull) {


                    activity.onRefresh();
                }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
