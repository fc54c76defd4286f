/*
 * Binds a list screen that has three filter spinners and pull-to-refresh to a RankFragment
 * (variable state) and a ChatState (variable filter). The filter's loading LiveData drives both
 * the progress bar and the swipe refresh indicator, while the spinners and the swipe call back
 * into the fragment. Setters and the LiveData observer set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits, refreshes the loading views and, on a
 * rebind-all pass, attaches the listeners. Spinner selections call onRefresh(false) and a swipe
 * calls onRefresh(true), each looking up mState at event time.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.ixlevex.generated.callback.ItemSelectedListener;
import com.ixlevex.generated.callback.RefreshListener;
import com.ixlevex.web.R;

public class UserListBindingImpl extends SwipeListBinding implements ItemSelectedListener.ItemSelectedCallback, RefreshListener.RefreshCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 hold views that have ids but no binding expressions; slots 0 to 5 are the bound
     * views, with 0 being the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTitle, 6);
        sViewsWithIds.put(R.id.tvHint, 7);
        sViewsWithIds.put(R.id.rvUsers, 8);
    }
    // bit 0: filter loading, bit 1: state, bit 2: filter, bit 3: rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected spinner1Listener;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected spinner2Listener;
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected spinnerSortListener;

    public UserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views from root, taking bound views by tag and the rest by the
        // slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer slot for the filter's loading LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pbLoading.setTag(null);
        this.spinnerSort.setTag(null);
        this.spinner1.setTag(null);
        this.spinner2.setTag(null);
        this.srLayout.setTag(null);
        setRootTag(root);
        // listeners
        spinner1Listener = new ItemSelectedListener(this, 2);
        refreshListener = new RefreshListener(this, 4);
        spinner2Listener = new ItemSelectedListener(this, 1);
        spinnerSortListener = new ItemSelectedListener(this, 3);
        invalidateAll();
    }

    /**
     * Sets only the rebind-all bit 0x8, which lies in both masks 0xd and 0x8, so the next pass
     * refreshes the loading views and attaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 4 is the fragment and id 7 the filter; any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setState((com.ixlevex.ui.rank.RankFragment) variable);
        }
        else if (7 == variableId) {
            setFilter((com.ixlevex.ui.rank.ChatState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment used by the callbacks. Bit 0x2 lies in neither mask checked by
     * executeBindings, so the new fragment takes effect at the next event, when the callbacks read
     * mState.
     */
    @Override
    public void setState(@Nullable com.ixlevex.ui.rank.RankFragment State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies in mask 0xd, so the next pass reads the loading LiveData from the new filter
     * and registers it in place of the previous one.
     */
    @Override
    public void setFilter(@Nullable com.ixlevex.ui.rank.ChatState Filter) {
        this.mFilter = Filter;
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
     * LiveData changes arrive with fieldId 0. This sets bit 0x1 and returns true so a rebind is
     * scheduled; that bit triggers only the loading updates.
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
        // Snapshots and clears the bits under the lock, so changes arriving during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.ui.rank.ChatState filter = mFilter;
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingLiveData = null;
        java.lang.Boolean loadingLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue = false;
        int loadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue1 = false;

        if ((dirtyFlags & 0xdL) != 0) {
                if (filter != null) {
                    // read filter.loading
                    loadingLiveData = filter.getLoading();
                }
            // Registers the current LiveData as local field 0 so its changes come back through
            // onFieldChange; with no filter, null is passed.
            updateLiveDataRegistration(0, loadingLiveData);


                if (loadingLiveData != null) {
                    // read filter.loading.getValue()
                    loadingLiveDataGetValue = loadingLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(filter.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loadingLiveDataGetValue);
                // The same unboxed value feeds both the progress bar visibility and setRefreshing.
                // Example: true gives VISIBLE and a refreshing indicator, while false or a null
                // value gives GONE and stops the indicator.
                androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue1 = androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue;
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(filter.loading.getValue()) ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.pbLoading.setVisibility(loadingViewVISIBLEViewGONE);
            this.srLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxLoadingLiveDataGetValue1);
        }
        // Listeners are attached only on a rebind-all pass. The two null arguments mean only item
        // selection is reported, with no nothing-selected callback and no two-way change listener.
        if ((dirtyFlags & 0x8L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerSort, spinnerSortListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner1, spinner1Listener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner2, spinner2Listener, null, null);
            this.srLayout.setOnRefreshListener(refreshListener);
        }
    }
    // callback impls
    @Override
    public final void onItemChosen(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // state
        com.ixlevex.ui.rank.RankFragment state = mState;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull1 = false;

        // sourceId is the ItemSelectedListener id from the constructor. Each case re-reads mState
        // and does nothing when no fragment is set; selections always pass false, while
        // onRefreshRequested passes true.
        switch(sourceId) {
            case 1: {
                // mState
                state = mState;
                // mState != null
                stateJavaLangObjectNull1 = (((state) != (null)));
                if (stateJavaLangObjectNull1) {
                    state.onRefresh(false);
                }
                break;
            }
            case 2: {
                // mState
                state = mState;
                // mState != null
                stateJavaLangObjectNull = (((state) != (null)));
                if (stateJavaLangObjectNull) {
                    state.onRefresh(false);
                }
                break;
            }
            case 3: {
                // mState
                state = mState;
                // mState != null
                stateJavaLangObjectNull = (((state) != (null)));
                if (stateJavaLangObjectNull) {
                    state.onRefresh(false);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because only one refresh listener, id 4, exists. A swipe calls
     * onRefresh(true) when a fragment is set and otherwise does nothing.
     */
    @Override
    public final void onRefreshRequested(int sourceId ) {
        // state
        com.ixlevex.ui.rank.RankFragment state = mState;
        // state != null
        boolean stateJavaLangObjectNull = false;

        // mState
        state = mState;
        // mState != null
        stateJavaLangObjectNull = (((state) != (null)));
        if (stateJavaLangObjectNull) {
            state.onRefresh(true);
        }
    }
}
