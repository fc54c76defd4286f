/*
 * Binds a history screen layout to a HistoryActivity and a HistoryViewModel. Setters and LiveData
 * observers only set bits in a dirty-flag mask and request a rebind; executeBindings later takes
 * and clears the mask and updates only the views whose bits are set. The loading value drives the
 * swipe-refresh spinner, a category value picks the checked radio button, and user info fills the
 * cash and points texts. Clicks and pull-to-refresh come back through numbered listener stubs,
 * which read the current activity at the moment of the event.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.generated.callback.RefreshListener;
import com.ixlevex.model.MyInfo;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.more.history.HistoryActivity;
import com.ixlevex.ui.more.history.HistoryViewModel;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

public class HistoryActivityBinding2 extends HistoryActivityBinding implements RefreshListener.RefreshCallback, ClickListener.ClickCallback {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Map views with ids
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
	    // Views that need only a reference, not a binding expression, get slots 7 to 12 here.
	    // Slots 0 to 6 are the tagged views, giving the 13 slots passed to mapBindings.
	    sViewIdMap.put(R.id.ivTitleBarBg, 7);
	    sViewIdMap.put(R.id.tvTitle, 8);
	    sViewIdMap.put(R.id.llPointCash, 9);
	    sViewIdMap.put(R.id.rgCategory, 10);
	    sViewIdMap.put(R.id.llTableHeader, 11);
	    sViewIdMap.put(R.id.rvHistory, 12);
    }

    // Internal fields
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Each listener wraps this binding with a fixed id, and that id decides which branch of
     * onRefreshRequested or onViewClicked handles the event.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    @Nullable
    private final View.OnClickListener onBadgeClick;
    @Nullable
    private final View.OnClickListener onTabClick;
    @Nullable
    private final View.OnClickListener onBackClick;

    /**
     * Dirty bits: 0x1 loading LiveData, 0x2 category LiveData, 0x4 activity, 0x8 viewModel, 0x10
     * full rebind including listener wiring. The field is read and written only inside
     * synchronized(this).
     */
    private long dirtyFlags = -1L;

    public HistoryActivityBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the inflated view tree once and returns 13 entries, indexed by tag or
        // by the slot in sViewIdMap.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 13, sIncludes, sViewIdMap));
    }

    private HistoryActivityBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // A local field count of 2 gives two observer slots: 0 for the loading LiveData and 1 for
        // the category LiveData, matching the cases in onFieldChange.
        super(_bindingComponent, _root, 2,
                (ImageButton) _bindings[1],
                (ImageView) _bindings[7],
                (LinearLayout) _bindings[9],
                (LinearLayout) _bindings[11],
                (RadioButton) _bindings[5],
                (RadioButton) _bindings[4],
                (RadioGroup) _bindings[10],
                (RecyclerView) _bindings[12],
                (SwipeRefreshLayout) _bindings[6],
                (TextView) _bindings[3],
                (TextView) _bindings[2],
                (TextView) _bindings[8]);

        buttonBack.setTag(null);
        rootLayout = (ConstraintLayout) _bindings[0];
        rootLayout.setTag(null);
        radioButtonFirst.setTag(null);
        radioButtonSecond.setTag(null);
        swipeRefresh.setTag(null);
        textViewFirst.setTag(null);
        textViewSecond.setTag(null);

        setRootTag(_root);

        // Listener ids are fixed here: 1 is back, 2 and 3 are the two category choices, and 4 is
        // refresh.
        onRefreshListener = new RefreshListener(this, 4);
        onBadgeClick = new ClickListener(this, 2);
        onTabClick = new ClickListener(this, 3);
        onBackClick = new ClickListener(this, 1);

        // Sets the full-rebind bit, so the first executeBindings wires the listeners and reads
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone already matches every mask tested
            // in executeBindings, so other pending bits would add nothing.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the -1 start value before
            // invalidateAll runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int _field, @Nullable Object _value) {
        // Ids 5 and 7 are the generated variable ids for activity and viewModel. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        boolean _variableSet = true;
        switch (_field) {
            case 5 :
                setActivity((HistoryActivity) _value);
                break;
            case 7 :
                setViewModel((HistoryViewModel) _value);
                break;
            default :
                _variableSet = false;
                break;
        }
        return _variableSet;
    }

    @Override
    public void setActivity(@Nullable HistoryActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x4 appears in none of the masks in executeBindings, so setting the activity
            // refreshes no view. The listener stubs read the field when an event arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every data mask, so a new view model re-reads loading, category and user
            // info and re-registers both LiveData observers.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class the binding is dirty and must rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onStatusChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> LoadingChanged, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(MutableLiveData<Integer> StatusChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingBooleanValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt0ViewVISIBLEViewGONE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt1ViewVISIBLEViewGONE = false;
        int viewModelUserInfoCash = 0;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<Integer> viewModelStatus = null;
        HistoryViewModel viewModel = this.viewModel;
        Integer androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValue = null;
        MyInfo viewModelUserInfo = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingBooleanValue1 = null;
        int viewModelUserInfoPoints = 0;

        // 0x1b groups the bits that touch either LiveData: full rebind, view model, loading and
        // category.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getDataLoading();
                    }
                    // This call runs even when viewModelLoading is null, so switching to a null
                    // view model stops observing the old LiveData.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // With no LiveData or no value yet, the Boolean stays null and safeUnbox
                    // yields false, so the spinner stops.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingBooleanValue1 = viewModelLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingBooleanValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingBooleanValue1);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getCategory();
                    }
                    // Slot 1 mirrors slot 0 for the category LiveData, and likewise drops the old
                    // observer when the new one is null.
                    updateLiveDataRegistration(1, viewModelStatus);


                    // A null or unset category unboxes to 0, which checks radioButtonSecond. A
                    // value of 1 checks radioButtonFirst, and any other value, say 2, leaves both
                    // unchecked.
                    if (viewModelStatus != null) {
                        // read viewModel.status.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValue = viewModelStatus.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt0 = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValue);

                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.getValue())) == (0)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt0ViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt0) == (0);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.getValue())) == (1)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt1ViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt0) == (1);
            }
        }

        // userInfo is read as a plain value, not a LiveData, so it is re-read only on a new view
        // model or a full rebind. Later changes inside it do not update the texts through this
        // binding.
        if ((dirtyFlags & 0x18L) != 0) {


            if (viewModel != null) {
                // read viewModel.userInfo
                viewModelUserInfo = viewModel.getUserInfo();
            }


            // With no user info, both amounts passed on below are 0.
            if (viewModelUserInfo != null) {
                // read viewModel.userInfo.points
                viewModelUserInfoPoints = viewModelUserInfo.getPoints();
                // read viewModel.userInfo.cash
                viewModelUserInfoCash = viewModelUserInfo.getCash();
            }
        }
        // Listeners are set only on a full rebind, which the constructor triggers. The listener
        // objects are final, so they stay the same across later rebinds.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonBack.setOnClickListener(onBackClick);
            this.radioButtonFirst.setOnClickListener(onTabClick);
            // radioButtonSecond gets id 2, which selects category 0; category 0 is also the value
            // that checks it. radioButtonFirst gets id 3, which selects category 1.
            this.radioButtonSecond.setOnClickListener(onBadgeClick);
            this.swipeRefresh.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButtonFirst, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt1ViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.radioButtonSecond, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIntegerValueInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingBooleanValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Cash goes to textViewFirst and points go to textViewSecond.
            BindingAdapters.setFormattedValue(this.textViewFirst, viewModelUserInfoCash);
            BindingAdapters.setFormattedValue(this.textViewSecond, viewModelUserInfoPoints);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRefreshRequested(int sourceId) {
        // The activity is read at event time, so a later setActivity takes effect without
        // rewiring. There is a single refresh listener, so sourceId is not checked.
        HistoryActivity activity = this.activity;
        // activity != null
        boolean androidxDatabindingViewDataBindingSafeUnboxActivityNotNull = false;


        androidxDatabindingViewDataBindingSafeUnboxActivityNotNull = (activity) != (null);
        // activity != null
        if (androidxDatabindingViewDataBindingSafeUnboxActivityNotNull) {

            activity.onRefresh();
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg1) {
        // The field is copied once, so every branch uses the same activity reference for this
        // click.
        HistoryActivity activity_ = this.activity;
        // activity != null
        boolean androidxDatabindingViewDataBindingSafeUnboxActivityNotNull1 = false;
        // activity != null
        boolean androidxDatabindingViewDataBindingSafeUnboxActivityNotNull = false;



        // sourceId is the id given when the ClickListener was created. An id outside 1 to 3 does
        // nothing.
        switch(sourceId) {
            case 1: {

                // activity.closeActivity()
                BaseActivity baseActivity = activity_;

                // closeActivity is called through the BaseActivity type, and a null activity skips
                // the call.
                androidxDatabindingViewDataBindingSafeUnboxActivityNotNull = (baseActivity) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxActivityNotNull) {

                    baseActivity.closeActivity();
                }
                break;
            }
            case 2: {

                // activity.onSelectCategory(0)
                androidxDatabindingViewDataBindingSafeUnboxActivityNotNull1 = (activity_) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxActivityNotNull1) {

                    // Id 2 belongs to radioButtonSecond and selects category 0.
                    activity_.onSelectCategory(0);
                }
                break;
            }
            case 3: {

                // activity.onSelectCategory(1)
                androidxDatabindingViewDataBindingSafeUnboxActivityNotNull1 = (activity_) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxActivityNotNull1) {

                    // Id 3 belongs to radioButtonFirst and selects category 1.
                    activity_.onSelectCategory(1);
                }
                break;
            }
        }
    }
}
