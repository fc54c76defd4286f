/*
 * Binds a screen layout to a JjimActivity and a JjimViewModel. The view model's loading flag and
 * selected tab are LiveData values: changes to them, like calls to the two setters, set bits in
 * mDirtyFlags and request a rebind. executeBindings then copies and clears those bits and updates
 * only the views whose bits are set: the progress bar and refresh spinner, two tab backgrounds and
 * the checkbox. Clicks, check changes and pull-to-refresh go through callback objects that carry a
 * numeric source id back into the three handlers at the end, which forward to the current activity
 * if one is set.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.web.R;

public class JjimBindingImpl extends JjimListBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback, com.ixlevex.generated.callback.CompoundCheckListener.CompoundCheckCallback, com.ixlevex.generated.callback.RefreshListener.RefreshCallback {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at slots 8 to 13 are located by resource id; mapBindings stores each one at that
        // index of the bindings array it returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBarBg, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.llTabs, 10);
        sViewsWithIds.put(R.id.tvHint, 11);
        sViewsWithIds.put(R.id.flActionBar, 12);
        sViewsWithIds.put(R.id.rvUsers, 13);
    }
    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mAllClickListener;
    /**
     * Each listener field holds a callback wrapper built in the constructor with a fixed source id
     * that is passed back to onViewClicked, onCompoundChecked or onRefreshRequested.
     */
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    @Nullable
    private final android.view.View.OnClickListener mHelpClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTabClickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    // dirty bits: 0x1 loading, 0x2 selected tab, 0x4 activity, 0x8 view model, 0x10 listeners
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 14-slot array (indexes 0 to 13), which the
     * private constructor then unpacks by index.
     */
    public JjimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds));
    }

    private JjimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 2 is the number of observed-field slots: slot 0 for the loading LiveData and slot 1
        // for the selected-tab LiveData, matching updateLiveDataRegistration and onFieldChange
        // below.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                );
        // Each view that was placed in the array by its layout tag has that tag set back to null.
        this.backButton.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.editButton.setTag(null);
        this.selectAllCheckBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        // Links the root view to this binding so the library can later find this binding from the
        // view.
        setRootTag(root);
        // listeners
        mAllClickListener = new com.ixlevex.generated.callback.ClickListener(this, 4);
        mCheckedListener = new com.ixlevex.generated.callback.CompoundCheckListener(this, 2);
        mRefreshListener = new com.ixlevex.generated.callback.RefreshListener(this, 6);
        mBackClickListener = new com.ixlevex.generated.callback.ClickListener(this, 5);
        mHelpClickListener = new com.ixlevex.generated.callback.ClickListener(this, 3);
        mTabClickListener = new com.ixlevex.generated.callback.ClickListener(this, 1);
        // Schedules the first full bind once all views and listeners are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x10 is set, but every mask in executeBindings (0x1b, 0x19, 0x1a, 0x18, 0x10)
        // contains 0x10; for example 0x10 & 0x19 = 0x10, so one bit makes every section run.
        // Before this call the flags start as -1, so hasPendingBindings already reports true.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that the setters and change callbacks also use when they set
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 5 is the id of the activity variable, 7 the id of the view model variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (5 == variableId) {
            setActivity((com.ixlevex.ui.home.JjimActivity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixlevex.ui.home.JjimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ixlevex.ui.home.JjimActivity Activity) {
        // Bit 0x4 appears in none of executeBindings' masks: the activity is read only when a
        // listener fires, so a new activity changes no view.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.ui.home.JjimViewModel ViewModel) {
        // Bit 0x8 is in the 0x19, 0x1a and 0x18 masks, so a new view model re-reads all three
        // values and re-points both LiveData observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlag, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports; any other id sets
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what the views receive when the view model or one of
        // its values is null.
        java.lang.Integer viewModelCountGetValue = null;
        int viewModelFlagBox = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlag1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        android.graphics.drawable.Drawable allTabBackground = null;
        android.graphics.drawable.Drawable myTabBackground = null;
        com.ixlevex.ui.home.JjimViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCountGetValueBoolean0 = false;
        com.ixlevex.model.MyInfo viewModelInfo = null;
        boolean viewModelInfoNotifyJjim = false;
        boolean viewModelCountGetValueBoolean1 = false;

        // 0x1b is loading, tab, view model and listeners; a change to only the activity (0x4)
        // skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.loading
                    viewModelFlag1 = viewModel != null ? viewModel.getDataLoading() : null;

                    // Points observer slot 0 at this LiveData, replacing any earlier one, so later
                    // value changes reach onChangeViewModelFlag.
                    updateLiveDataRegistration(0, viewModelFlag1);


                    // safeUnbox turns null into false, so a missing view model or an unset value
                    // counts as not loading.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlag1 != null ? viewModelFlag1.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFlag) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // true gives VISIBLE for the progress bar, and the same boolean drives
                    // setRefreshing; false gives GONE and stops the spinner.
                    viewModelFlagBox = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.selectedTab
                    viewModelCount = viewModel != null ? viewModel.getSelectedTab() : null;

                    // Points observer slot 1 at the selected-tab LiveData, so later changes reach
                    // onChangeViewModelCount.
                    updateLiveDataRegistration(1, viewModelCount);


                    viewModelCountGetValue = viewModelCount != null ? viewModelCount.getValue() : null;


                    // tab 0 and tab 1 are selected
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountGetValueBoolean0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGetValue)) == 0;
                    // safeUnbox turns null into 0, so an unset tab counts as tab 0. Value 1 makes
                    // only this flag true; value 2 makes both flags false, so both tabs get the
                    // unselected background.
                    viewModelCountGetValueBoolean1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGetValue)) == 1;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCountGetValueBoolean0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCountGetValueBoolean1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // rightButton's background follows the tab-0 test and editButton's follows the
                    // tab-1 test; each drawable is loaded through that button's own context.
                    allTabBackground = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCountGetValueBoolean0) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(rightButton, R.drawable.jjim_tab_selected_bg)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(rightButton, R.drawable.jjim_tab_unselected_bg)));
                    myTabBackground = ((viewModelCountGetValueBoolean1) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(editButton, R.drawable.jjim_tab_selected_bg)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(editButton, R.drawable.jjim_tab_unselected_bg)));
            }
            // 0x18 is view model or listeners only: myInfo is not observed, so a change inside it
            // shows only after the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read viewModel.myInfo
                    viewModelInfo = viewModel != null ? viewModel.getMyInfo() : null;

                    // read viewModel.myInfo.notifyJjim
                    if (viewModelInfo != null) {
                        // With a null info the value stays false, so the checkbox is unchecked.
                        viewModelInfoNotifyJjim = viewModelInfo.getNotifyJjim();
                    }
            }
        }
        // Runs on a full invalidate. backButton gets id 1 (close), leftButton id 5 (delete all),
        // rightButton id 3 (tab 0) and editButton id 4 (tab 1). A null InverseBindingListener
        // means the checked state is never written back to the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mTabClickListener);
            this.leftButton.setOnClickListener(mBackClickListener);
            this.rightButton.setOnClickListener(mHelpClickListener);
            this.editButton.setOnClickListener(mAllClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, mCheckedListener, (androidx.databinding.InverseBindingListener)null);
            this.refreshLayout.setOnRefreshListener(mRefreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightButton, allTabBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editButton, myTabBackground);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The check listener is attached earlier in the same pass, so a value that differs
            // from the box's current state also fires onJjimNotifyChanged, not only user taps.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, viewModelInfoNotifyJjim);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both views follow the one loading value read above.
            this.progressBar.setVisibility(viewModelFlagBox);
            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelFlag);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.ixlevex.ui.home.JjimActivity activity = mActivity;

        // Ids 2 and 6 arrive through the other two handlers; with no activity set, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // The activity is widened to BaseActivity only to call closeActivity.
                BaseActivity baseActivity = activity;
                if (baseActivity != null) {
                    baseActivity.closeActivity();
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.onSelectTab(0);
                }
                break;
            }
            case 4: {
                if (activity != null) {
                    activity.onSelectTab(1);
                }
                break;
            }
            case 5: {
                if (activity != null) {
                    activity.onDeleteAll();
                }
                break;
            }
        }
    }
    @Override
    public final void onCompoundChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // activity
        com.ixlevex.ui.home.JjimActivity activity = mActivity;

        // The source id and the new checked value are not passed on; the activity is only told
        // that a change happened.
        if (activity != null) {
            activity.onJjimNotifyChanged();
        }
    }
    @Override
    public final void onRefreshRequested(int sourceId) {
        // activity
        com.ixlevex.ui.home.JjimActivity activity = mActivity;

        // No activity set means the refresh request is dropped, and the refresh spinner keeps the
        // state set by the binding.
        if (activity != null) {
            activity.onRefresh();
        }
    }
}
