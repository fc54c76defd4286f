/*
 * Binds a talk list screen (a filter radio group, swipe-to-refresh and a loading bar) to two
 * variables: a TalkFragment that handles clicks and refreshes, and a TalkViewModel whose two
 * LiveData values drive the views. Setters and LiveData observers set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * tied to them. Clicks and refreshes arrive through listener objects tagged with numeric source
 * ids and go to the fragment as it is read at event time.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.generated.callback.RefreshListener;
import com.ixlevex.web.R;

public class TalkListBinding extends FragmentFilterBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback, com.ixlevex.generated.callback.RefreshListener.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 0x1 means the loading LiveData changed, 0x2 the distance LiveData
     * changed, 0x4 the filter item was replaced, 0x8 the view model was replaced, and 0x10 a full
     * rebind. The value starts at -1 (all bits) until the constructor's invalidateAll narrows it
     * to 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener radioAllListener;
    @Nullable
    private final android.view.View.OnClickListener radioFirstListener;
    @Nullable
    private final android.view.View.OnClickListener backListener;
    @Nullable
    private final android.view.View.OnClickListener radioLastListener;
    @Nullable
    private final android.view.View.OnClickListener radioMiddleListener;
    @Nullable
    private final android.view.View.OnClickListener radioSecondListener;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and placed in slots 9 to 12 of
        // the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTitle, 9);
        sViewsWithIds.put(R.id.rgFilter, 10);
        sViewsWithIds.put(R.id.tvHint, 11);
        sViewsWithIds.put(R.id.rvTalks, 12);
    }

    public TalkListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 13 entries: slot 0 is the root
        // ConstraintLayout, slots 1 to 8 are views found by their binding tags, and slots 9 to 12
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TalkListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: id 0 is the loading LiveData and id 1 the distance
        // LiveData, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioGroup) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the tags mapBindings used to locate these views; setRootTag then ties the root to
        // this binding.
        this.btnBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLoading.setTag(null);
        this.rbAll.setTag(null);
        this.rbOnline.setTag(null);
        this.rbNearby.setTag(null);
        this.rbFriends.setTag(null);
        this.rbPopular.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that the callbacks switch on: ids 1 to 5 are the radio
        // buttons, 6 is pull-to-refresh and 7 is the back button. Which view gets which id is
        // decided in executeBindings; for example, id 3 goes on rbAll.
        this.radioAllListener = new ClickListener(this, 3);
        this.radioFirstListener = new ClickListener(this, 1);
        this.backListener = new ClickListener(this, 7);
        this.radioLastListener = new ClickListener(this, 5);
        this.radioMiddleListener = new ClickListener(this, 4);
        this.radioSecondListener = new ClickListener(this, 2);
        this.refreshListener = new RefreshListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside every mask executeBindings tests, so this single bit makes every
            // block run, including the listener setup.
            mDirtyFlags = 0x10L;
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
        // 4 and 7 are the generated BR ids for filterItem and sortItem; any other id is left unset
        // and reported with false.
        if (4 == variableId) {
            setFilterItem((com.ixlevex.talk.TalkFragment) variable);
        }
        else if (7 == variableId) {
            setSortItem((com.ixlevex.talk.TalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortItemDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSortItemTalks((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortItemDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SortItemDataLoading, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Only then is the loading bit set and
        // true returned, which tells the base class a rebind is needed.
        if (fieldId == com.ixlevex.web.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortItemTalks(androidx.lifecycle.MutableLiveData<java.lang.Integer> SortItemTalks, int fieldId) {
        if (fieldId == com.ixlevex.web.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFilterItem(@Nullable com.ixlevex.talk.TalkFragment FilterItem) {
        // Bit 0x4 is in none of the masks in executeBindings, so replacing the fragment changes no
        // view; the listeners read mFilterItem when an event arrives.
        this.mFilterItem = FilterItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSortItem(@Nullable com.ixlevex.talk.TalkViewModel SortItem) {
        // Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model makes executeBindings
        // re-read both LiveData values and move the observers to the new objects.
        this.mSortItem = SortItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sortItemDataLoadingViewVISIBLEViewGONE = 0;
        boolean sortItemDataLoadingGetValue = false;
        boolean sortItemTalks20 = false;
        int sortItemTalksGetValue = 0;
        boolean sortItemTalksNeg1 = false;
        boolean sortItemTalks5 = false;
        boolean sortItemTalks10 = false;
        boolean sortItemTalks0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sortItemDataLoading = null;
        com.ixlevex.talk.TalkViewModel sortItem = mSortItem;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sortItemTalks = null;

        // 0x1b is the union of the loading mask 0x19 and the distance mask 0x1a; if neither input
        // changed, both LiveData reads are skipped.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (sortItem != null) {
                        // read sortItem.dataLoading
                        sortItemDataLoading = sortItem.getDataLoading();
                    }
                    // Runs even when the LiveData is null, so swapping in a view model, or none at
                    // all, stops observation of the old LiveData under local id 0.
                    updateLiveDataRegistration(0, sortItemDataLoading);


                    // If the view model, its LiveData or the value is null, loading stays false,
                    // because safeUnbox turns null into false. The bar is then hidden and the
                    // spinner stopped.
                    if (sortItemDataLoading != null) {
                        // read sortItem.dataLoading.getValue()
                        sortItemDataLoadingGetValue = ViewDataBinding.safeUnbox(sortItemDataLoading.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(sortItemDataLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                }


                    // read !sortItem.dataLoading.getValue() ? View.GONE : View.VISIBLE
                    sortItemDataLoadingViewVISIBLEViewGONE = ((!sortItemDataLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs on bit 0x2, 0x8 or 0x10; the value is read through getDistance().
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (sortItem != null) {
                        // read sortItem.talks
                        sortItemTalks = sortItem.getDistance();
                    }
                    updateLiveDataRegistration(1, sortItemTalks);


                    // A null LiveData or null value leaves the distance at 0, which checks
                    // rbPopular. A value such as 3 matches none of 20, 5, -1, 0 or 10, so all five
                    // buttons end up unchecked.
                    if (sortItemTalks != null) {
                        // read sortItem.talks.getValue()
                        sortItemTalksGetValue = ViewDataBinding.safeUnbox(sortItemTalks.getValue());
                    }


                    // read sortItem.talks.getValue() == 20
                    sortItemTalks20 = (sortItemTalksGetValue) == (20);
                    // read sortItem.talks.getValue() == 5
                    sortItemTalks5 = (sortItemTalksGetValue) == (5);
                    // read sortItem.talks.getValue() == -1
                    sortItemTalksNeg1 = (sortItemTalksGetValue) == (-1);
                    // read sortItem.talks.getValue() == 0
                    sortItemTalks0 = (sortItemTalksGetValue) == (0);
                    // read sortItem.talks.getValue() == 10
                    sortItemTalks10 = (sortItemTalksGetValue) == (10);
            }
        }
        // Only the full-rebind bit attaches listeners, so they are set once after invalidateAll,
        // not on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setOnClickListener(backListener);
            this.rbAll.setOnClickListener(radioAllListener);
            this.rbOnline.setOnClickListener(radioSecondListener);
            this.rbNearby.setOnClickListener(radioMiddleListener);
            this.rbFriends.setOnClickListener(radioFirstListener);
            this.rbPopular.setOnClickListener(radioLastListener);
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        // The bar and the spinner share one loading value: true shows the bar and keeps the
        // spinner running.
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressLoading.setVisibility(sortItemDataLoadingViewVISIBLEViewGONE);
            this.swipeRefresh.setRefreshing(sortItemDataLoadingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each button is checked when the distance equals the value its own click passes to
            // onSelectDistance: rbAll 10, rbOnline 20, rbNearby 5, rbFriends -1, rbPopular 0.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbAll, sortItemTalks10);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOnline, sortItemTalks20);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNearby, sortItemTalks5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFriends, sortItemTalksNeg1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPopular, sortItemTalks0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRefreshRequested(int sourceId ) {
        // filterItem
        com.ixlevex.talk.TalkFragment filterItem = mFilterItem;
        // filterItem != null
        boolean filterItemJavaLangObjectNull = false;


        // sourceId is not checked because refreshListener is the only RefreshListener this binding
        // creates; with no fragment bound, the refresh is dropped.
        filterItemJavaLangObjectNull = (filterItem) != (null);
        if (filterItemJavaLangObjectNull) {




            filterItem.onRefresh();
        }
    }
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // filterItem
        com.ixlevex.talk.TalkFragment filterItem = mFilterItem;
        // filterItem != null
        boolean filterItemJavaLangObjectNull = false;
        // For example, tapping rbNearby fires source id 4, which calls onSelectDistance(5), while
        // the back button's id 7 calls onWrite. Each case does nothing when no fragment is bound.
        switch(sourceId) {
            case 3: {

                filterItemJavaLangObjectNull = (filterItem) != (null);
                if (filterItemJavaLangObjectNull) {



                    filterItem.onSelectDistance(10);
                }
                break;
            }
            case 1: {

                filterItemJavaLangObjectNull = (filterItem) != (null);
                if (filterItemJavaLangObjectNull) {



                    filterItem.onSelectDistance(-1);
                }
                break;
            }
            case 7: {

                filterItemJavaLangObjectNull = (filterItem) != (null);
                if (filterItemJavaLangObjectNull) {



                    filterItem.onWrite();
                }
                break;
            }
            case 5: {

                filterItemJavaLangObjectNull = (filterItem) != (null);
                if (filterItemJavaLangObjectNull) {



                    filterItem.onSelectDistance(0);
                }
                break;
            }
            case 4: {

                filterItemJavaLangObjectNull = (filterItem) != (null);
                if (filterItemJavaLangObjectNull) {



                    filterItem.onSelectDistance(5);
                }
                break;
            }
            case 2: {

                filterItemJavaLangObjectNull = (filterItem) != (null);
                if (filterItemJavaLangObjectNull) {



                    filterItem.onSelectDistance(20);
                }
                break;
            }
        }
    }
}
