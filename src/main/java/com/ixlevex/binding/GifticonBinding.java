/*
 * Keeps the gifticon list's pull-to-refresh spinner in step with the view model's loading
 * LiveData, and wires the back button and swipe gesture to the fragment. Setters record dirty bits
 * (0x1 loading changed, 0x2 fragment, 0x4 view model, 0x8 full rebind) and request a rebind.
 * executeBindings reads the bits once, re-registers the LiveData in local field slot 0 and pushes
 * its value to the spinner. A later change to that LiveData comes back through onFieldChange,
 * which sets 0x1 so the next pass refreshes the spinner.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.generated.callback.RefreshListener;
import com.ixlevex.ui.more.gifticon.GifticonItemsFragment;
import com.ixlevex.ui.more.gifticon.GifticonViewModel;
import com.ixlevex.web.R;

/**
 * Binds the gifticon list screen. The back button and pull-to-refresh call into the fragment, and
 * the refresh spinner follows the view model's loading LiveData.
 */
public class GifticonBinding extends FragmentGifticonItemsBinding implements ClickListener.ClickCallback, RefreshListener.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCategory, 3);
        sViewsWithIds.put(R.id.tvBrand, 4);
        sViewsWithIds.put(R.id.rvGifticons, 5);
    }

    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * All bits start set, so the first pass runs every branch.
     */
    private long mDirtyFlags = -1L;

    public GifticonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the container, 1 the back button, 2 the swipe layout, and 3
        // to 5 the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GifticonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0, the loading LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1,
                (ImageButton) bindings[1],
                (FrameLayout) bindings[0],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );
        this.btnBack.setTag(null);
        this.container.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        // Each callback kind has a single listener, so onViewClicked and onRefreshRequested never
        // look at the source ids 1 and 2.
        this.mCallback2 = new RefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 sets the fragment and id 7 the view model; any other id returns false. A value of
        // the wrong type throws ClassCastException.
        if (4 == variableId) {
            setActions((GifticonItemsFragment) variable);
        } else if (7 == variableId) {
            setViewModel((GifticonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is viewModel.loading. Any other field is ignored.
                return onChangeViewModelData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelData(MutableLiveData<Boolean> viewModelData, int fieldId) {
        // Only fieldId 0 marks the spinner dirty and returns true, which lets the base class
        // request a rebind. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActions(@Nullable GifticonItemsFragment Actions) {
        this.fragment = Actions;
        synchronized (this) {
            // Bit 0x2 is outside the 0xd mask, so changing only the fragment writes no view. The
            // listeners read the fragment when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GifticonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelDataGetValue = null;
        boolean viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue = false;
        GifticonViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelData = null;

        // 0xd is loading data (0x1), view model (0x4) and full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.loading
                viewModelData = viewModel.getLoading();
            }
            // Registering in slot 0 replaces whatever LiveData was observed there before, so a new
            // view model stops updates from the old one. A null LiveData, as when viewModel is
            // null, leaves the slot observing nothing.
            updateLiveDataRegistration(0, viewModelData);

            if (viewModelData != null) {
                // read viewModel.loading.getValue()
                viewModelDataGetValue = viewModelData.getValue();
            }

            // safeUnbox turns a null Boolean into false, so the spinner is hidden when there is no
            // view model or loading holds no value yet. Example: viewModel null gives
            // viewModelData null and a value of null, which ends in setRefreshing(false).
            viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue = ViewDataBinding.safeUnbox(viewModelDataGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full-rebind pass, such as the one the constructor's
            // invalidateAll schedules.
            this.btnBack.setOnClickListener(mCallback1);
            this.swipeRefresh.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.swipeRefresh.setRefreshing(viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue);
        }
    }

    @Override
    public final void onRefreshRequested(int sourceId) {
        // localize variables for thread safety
        GifticonItemsFragment fragment = this.fragment;
        // With no fragment set, a refresh gesture reaches nothing here.
        if (fragment != null) {
            fragment.onRefresh();
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        GifticonItemsFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.onBack();
        }
    }
}
