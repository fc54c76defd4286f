/*
 * Keeps a cash-to-point screen in step with its models: the view model's loading and
 * selected-index LiveData, a model with points and cash, and a presenter that handles clicks.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under the instance lock, then request a
 * rebind. executeBindings later takes and clears those bits and recomputes only the values whose
 * inputs changed. It also re-registers the LiveData observers and pushes the results to the views.
 * The five click listeners all route into onViewClicked, which chooses a presenter call by source
 * id.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

public class ChargeBindingImpl extends  ChargeBinding4 implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id; this table places them in slots 12 to 16
     * of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivTitleBarBg, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.llMyPoint, 14);
        sViewsWithIds.put(R.id.llMyCash, 15);
        sViewsWithIds.put(R.id.llItems, 16);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback5;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    /**
     * mapBindings walks the inflated tree and fills a 17-element array, indices 0 to 16, using
     * binding tags and sViewsWithIds. The private constructor then casts each slot to its view
     * type.
     */
    public ChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observer slots, matching updateLiveDataRegistration and onFieldChange:
        // slot 0 for the loading LiveData, slot 1 for the selected index.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags mapBindings used to locate the bound views; setRootTag then ties this
        // binding to the root view.
        this.btnPay.setTag(null);
        this.btnHistory.setTag(null);
        this.ivRadioZero.setTag(null);
        this.ivRadioOne.setTag(null);
        this.ivRadioTwo.setTag(null);
        this.llOptionZero.setTag(null);
        this.llOptionOne.setTag(null);
        this.llOptionTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        this.tvPoints.setTag(null);
        this.tvCash.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new com.ixlevex.generated.callback.ClickListener(this, 3);
        // Together with callback2 above, each listener carries the id that onViewClicked switches
        // on. Id 3 calls selectItem(2), 4 calls onPayClick, 5 calls onHistoryClick, 1 calls
        // selectItem(0) and 2 calls selectItem(1). The field numbers do not follow these ids.
        callback3 = new com.ixlevex.generated.callback.ClickListener(this, 4);
        callback4 = new com.ixlevex.generated.callback.ClickListener(this, 5);
        callback5 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        callback1 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        // Schedules the first executeBindings; this pass also attaches the click listeners,
        // because only the full-rebind bit does that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone satisfies every mask executeBindings
            // tests (0x28, 0x31, 0x32, 0x33 and 0x20). As a result, every view is refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings resets the field to zero when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id: 4 is the presenter, 6 myInfo and 7 viewModel. Any
        // other id returns false, and an object of the wrong type fails its cast with
        // ClassCastException.
        if (4 == variableId) {
            setPresenter((com.ixlevex.ui.more.charge.CashToPointDialog) variable);
        }
        else if (6 == variableId) {
            setMyInfo((com.ixlevex.model.MyInfo) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixlevex.ui.more.charge.CashToPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyInfo(@Nullable com.ixlevex.model.MyInfo MyInfo) {
        this.mMyInfo = MyInfo;
        synchronized(this) {
            // 0x8 is part of mask 0x28, so the next pass rereads points and cash.
            mDirtyFlags |= 0x8L;
        }
        // Reports id 6, the same id that setVariable maps to setMyInfo.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixlevex.ui.more.charge.CashToPointDialog Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x4. The click handlers read mPresenter at click
            // time, so swapping presenters needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.ui.more.charge.CashToPointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x31 and 0x32, so a new view model makes both LiveData be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the loading
        // LiveData and 1 for the selected index. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedItemIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Only fieldId 0 marks the value change. Returning true makes the base class schedule a
        // rebind, in which mask 0x31 then recomputes progress visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItemIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedItemIndex, int fieldId) {
        // Marks 0x2, which is in masks 0x32 and 0x33 but not 0x31, so only the radio icons are
        // recomputed.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes made during this pass set
            // fresh bits and cause another pass, instead of being wiped out afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int myInfoPoints = 0;
        int myInfoCash = 0;
        com.ixlevex.model.MyInfo myInfo = mMyInfo;
        java.lang.Boolean viewModelEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled1 = null;
        boolean viewModelEnabledJavaLangBooleanFalseViewVis = false;
        boolean viewModelSelectedItemIndexOneViewModelS = false;
        boolean viewModelSelectedItemIndexZeroViewModel = false;
        int viewModelEnabledViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedItemIndex1 = null;
        java.lang.Integer viewModelSelectedItemIndex1Get = null;
        int viewModelSelectedItemIndexViewModelSelectedIt = 0;
        boolean viewModelSelectedItemIndexTwoViewModel = false;
        android.graphics.drawable.Drawable ivRadioOneAndroidViewViewGroupFr = null;
        android.graphics.drawable.Drawable ivRadioZeroAndroidViewViewGroupFr = null;
        android.graphics.drawable.Drawable ivRadioTwoAndroidViewViewGroupFr = null;
        com.ixlevex.ui.more.charge.CashToPointViewModel viewModel = mViewModel;

        // 0x28 is a full rebind or a new myInfo.
        if ((dirtyFlags & 0x28L) != 0) {



                // A null myInfo leaves points and cash at 0, and those zeros are then shown.
                if (myInfo != null) {
                    // read myInfo.points
                    myInfoPoints = myInfo.getPoints();
                    // read myInfo.cash
                    myInfoCash = myInfo.getCash();
                }
        }
        // 0x33 is the union of the loading, index, view-model and full-rebind bits. The two inner
        // masks split it so that a loading change alone skips the radio work and an index change
        // alone skips the progress work.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {



                    // A null view model leaves the LiveData null, and the registration below then
                    // drops whatever slot 0 was observing.
                    if (viewModel != null) {
                        // read ViewModel.enabled
                        viewModelEnabled1 = viewModel.getDataLoading();
                    }
                    // Registering on every pass keeps slot 0 on the current view model's LiveData,
                    // whose later changes reach onChangeViewModelEnabled.
                    updateLiveDataRegistration(0, viewModelEnabled1);


                    // safeUnbox below turns a null LiveData or null value into false, so the
                    // progress bar stays GONE until true is posted.
                    if (viewModelEnabled1 != null) {
                        // read ViewModel.enabled.getValue()
                        viewModelEnabled = viewModelEnabled1.getValue();
                    }
                // read safeUnbox(ViewModel.enabled.getValue())
                viewModelEnabledJavaLangBooleanFalseViewVis = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled);


                    if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModelEnabledJavaLangBooleanFalseViewVis) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                // read safeUnbox(ViewModel.enabled.getValue()) ? View.VISIBLE : View.GONE
                viewModelEnabledViewGone = ((viewModelEnabledJavaLangBooleanFalseViewVis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 covers an index change, a new view model or a full rebind.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.selectedItemIndex
                        viewModelSelectedItemIndex1 = viewModel.getSelectedItemIndex();
                    }
                    // Slot 1 now observes the current selected-index LiveData; its changes reach
                    // onChangeViewModelSelectedItemIndex.
                    updateLiveDataRegistration(1, viewModelSelectedItemIndex1);


                    // safeUnbox below maps a missing index to 0, so option zero shows ic_radio_on
                    // until a value is set. For example, index 2 turns only ivRadioTwo on, while 3
                    // or -1 leaves all three off.
                    if (viewModelSelectedItemIndex1 != null) {
                        // read ViewModel.selectedItemIndex.getValue()
                        viewModelSelectedItemIndex1Get = viewModelSelectedItemIndex1.getValue();
                    }
                // read safeUnbox(ViewModel.selectedItemIndex.getValue())
                viewModelSelectedItemIndexViewModelSelectedIt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedItemIndex1Get);
                // read safeUnbox(ViewModel.selectedItemIndex.getValue()) == 1
                viewModelSelectedItemIndexOneViewModelS = (viewModelSelectedItemIndexViewModelSelectedIt) == (1);
                // read safeUnbox(ViewModel.selectedItemIndex.getValue()) == 0
                viewModelSelectedItemIndexZeroViewModel = (viewModelSelectedItemIndexViewModelSelectedIt) == (0);
                // read safeUnbox(ViewModel.selectedItemIndex.getValue()) == 2
                viewModelSelectedItemIndexTwoViewModel = (viewModelSelectedItemIndexViewModelSelectedIt) == (2);


                    if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModelSelectedItemIndexOneViewModelS) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModelSelectedItemIndexZeroViewModel) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModelSelectedItemIndexTwoViewModel) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                // read safeUnbox(ViewModel.selectedItemIndex.getValue()) == 1 ? ViewDataBinding.getDrawableFromResource(ivRadioOne, R.drawable.ic_radio_on) : ViewDataBinding.getDrawableFromResource(ivRadioOne, R.drawable.ic_radio_off)
                ivRadioOneAndroidViewViewGroupFr = ((viewModelSelectedItemIndexOneViewModelS) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivRadioOne, R.drawable.ic_radio_on)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivRadioOne, R.drawable.ic_radio_off)));
                // read safeUnbox(ViewModel.selectedItemIndex.getValue()) == 0 ? ViewDataBinding.getDrawableFromResource(ivRadioZero, R.drawable.ic_radio_on) : ViewDataBinding.getDrawableFromResource(ivRadioZero, R.drawable.ic_radio_off)
                ivRadioZeroAndroidViewViewGroupFr = ((viewModelSelectedItemIndexZeroViewModel) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivRadioZero, R.drawable.ic_radio_on)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivRadioZero, R.drawable.ic_radio_off)));
                // read safeUnbox(ViewModel.selectedItemIndex.getValue()) == 2 ? ViewDataBinding.getDrawableFromResource(ivRadioTwo, R.drawable.ic_radio_on) : ViewDataBinding.getDrawableFromResource(ivRadioTwo, R.drawable.ic_radio_off)
                ivRadioTwoAndroidViewViewGroupFr = ((viewModelSelectedItemIndexTwoViewModel) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivRadioTwo, R.drawable.ic_radio_on)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivRadioTwo, R.drawable.ic_radio_off)));
            }
        }
        // The listener fields are final and never change, so attaching them on a full rebind is
        // enough.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnPay.setOnClickListener(callback3);
            this.btnHistory.setOnClickListener(callback4);
            this.llOptionZero.setOnClickListener(callback5);
            this.llOptionOne.setOnClickListener(callback1);
            this.llOptionTwo.setOnClickListener(callback2);
        }
        // Uses the same mask as the block that computed the drawables, so they are always set
        // before being applied.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRadioZero, ivRadioZeroAndroidViewViewGroupFr);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRadioOne, ivRadioOneAndroidViewViewGroupFr);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRadioTwo, ivRadioTwoAndroidViewViewGroupFr);
        }
        // Mirrors mask 0x31 above, so the visibility applied here was computed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            this.progress.setVisibility(viewModelEnabledViewGone);
        }
        // Both views are formatted by BindingAdapters.setFormattedValue; with no myInfo they
        // receive 0.
        if ((dirtyFlags & 0x28L) != 0) {

            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvPoints, myInfoPoints);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvCash, myInfoCash);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixlevex.ui.more.charge.CashToPointDialog presenter_ = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter bound, this option click does nothing.
        presenterJavaLangObjectNull = (presenter_) != (null);
        if (presenterJavaLangObjectNull) {




            // Reached from llOptionZero through source id 1.
            presenter_.selectItem(0);
        }
    }
    /**
     * Handles source id 5, which was given to the listener on btnHistory.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixlevex.ui.more.charge.CashToPointDialog presenter_ = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter_) != (null);
        if (presenterJavaLangObjectNull) {




            presenter_.onHistoryClick();
        }
    }
    /**
     * Handles source id 3, which was given to the listener on llOptionTwo.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixlevex.ui.more.charge.CashToPointDialog presenter_ = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter_) != (null);
        if (presenterJavaLangObjectNull) {




            presenter_.selectItem(2);
        }
    }
    /**
     * Handles source id 2, which was given to the listener on llOptionOne.
     */
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixlevex.ui.more.charge.CashToPointDialog presenter_ = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter_) != (null);
        if (presenterJavaLangObjectNull) {




            presenter_.selectItem(1);
        }
    }
    /**
     * Handles source id 4, which was given to the listener on btnPay.
     */
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixlevex.ui.more.charge.CashToPointDialog presenter_ = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter_) != (null);
        if (presenterJavaLangObjectNull) {




            presenter_.onPayClick();
        }
    }
    /**
     * All five listeners end here; an id without a case is ignored.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick(sourceId , callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick3(sourceId , callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick4(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag: 0x1 viewModel.enabled, 0x2 viewModel.selectedItemIndex, 0x4 presenter,
    // 0x8 myInfo, 0x10 viewModel, 0x20 full rebind; higher bits record branch results
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
