/*
 * Binds a charge screen layout to three variables: a MyInfo that supplies point and cash totals, a
 * PointToCashViewModel whose loading and selected-index LiveData drive a progress bar and four
 * radio images, and a PointToCashDialog that receives every click. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose mask
 * overlaps them. Click listeners are created once in the constructor, attached on a
 * full-invalidate pass and routed through onViewClicked by a numeric source id. Bit 0x20 is a full
 * invalidate, 0x10 chargeProduct, 0x8 myInfo, 0x4 chargeViewModel, 0x2 the selected-index value
 * and 0x1 the loading value.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class ChargeBinding2 extends ChargeBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback {

    /**
     * Null because this layout has no included layouts, so mapBindings gets no include
     * information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of by tag; they fill slots 14 to 18 of the bindings array
     * and are never passed to setTag(null) below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBarBg, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.llMyPoint, 16);
        sViewsWithIds.put(R.id.llMyCash, 17);
        sViewsWithIds.put(R.id.llItems, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    /**
     * One listener per clickable view; each wraps this binding with a source id from 1 to 6, and
     * onViewClicked switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;

    /**
     * mapBindings walks the root view and fills a 19-slot array (indices 0 to 18), which the
     * private constructor then casts slot by slot.
     */
    public ChargeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observable slots, matching the local field ids 0 and
     * 1 used with updateLiveDataRegistration and onFieldChange.
     */
    private ChargeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // Each view in slots 0 to 13 has its tag cleared after mapping; the id-mapped slots 14 to
        // 18 are left as they are.
        this.btnPayA.setTag(null);
        this.btnPayB.setTag(null);
        this.imgIcon.setTag(null);
        this.imgBadge.setTag(null);
        this.imgCoin.setTag(null);
        this.imgArrow.setTag(null);
        this.layoutList.setTag(null);
        this.layoutHeader.setTag(null);
        this.layoutFooter.setTag(null);
        this.layoutEmpty.setTag(null);
        // The root layout is kept only in this class and is not handed to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressCharge.setTag(null);
        this.tvBalance.setTag(null);
        this.tvPrice.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mClickListener6 = new com.ixlevex.generated.callback.ClickListener(this, 6);
        mClickListener2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        mClickListener3 = new com.ixlevex.generated.callback.ClickListener(this, 3);
        mClickListener1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        mClickListener4 = new com.ixlevex.generated.callback.ClickListener(this, 4);
        mClickListener5 = new com.ixlevex.generated.callback.ClickListener(this, 5);
        // Must run after the listeners exist: it sets 0x20 so the first executeBindings attaches
        // them and fills every view. Until then mDirtyFlags holds all ones.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them, because 0x20 is in every mask checked in
     * executeBindings, so this single bit forces a full pass; requestRebind schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; there are no included bindings that also need checking.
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
     * Accepts only ids 4, 6 and 7; any other id returns false and changes nothing. An object of
     * the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setChargeViewModel((com.ixlevex.ui.more.charge.PointToCashDialog) variable);
        }
        else if (6 == variableId) {
            setMyInfo((com.ixlevex.model.MyInfo) variable);
        }
        else if (7 == variableId) {
            setChargeProduct((com.ixlevex.ui.more.charge.PointToCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which only the 0x28 mask covers, so the next pass refreshes the two text views
     * and leaves the progress bar and images alone.
     */
    @Override
    public void setMyInfo(@Nullable com.ixlevex.model.MyInfo MyInfo) {
        this.mMyInfo = MyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no executeBindings mask, so no view changes. The dialog is read fresh in
     * onViewClicked, so the next click goes to the new object.
     */
    @Override
    public void setChargeViewModel(@Nullable com.ixlevex.ui.more.charge.PointToCashDialog ChargeViewModel) {
        this.mChargeViewModel = ChargeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in both 0x31 and 0x32, so the progress bar and the radio images re-read from the
     * new object and both LiveData slots re-register on its LiveData.
     */
    @Override
    public void setChargeProduct(@Nullable com.ixlevex.ui.more.charge.PointToCashViewModel ChargeProduct) {
        this.mChargeProduct = ChargeProduct;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration (0 for loading, 1 for the selected index). Returning true
     * requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; any other fieldId returns false, so no rebind follows.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds the selected-index LiveData; its change sets 0x2, which the 0x32 mask picks up.
     */
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a bit set by another thread during this
     * pass stays for the next pass instead of being wiped. Example: setMyInfo alone gives 0x8; 0x8
     * & 0x28 is nonzero, so points and cash are read, while 0x8 & 0x31 and 0x8 & 0x32 are zero, so
     * the progress bar and images are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same objects.
        com.ixlevex.model.MyInfo myInfo = mMyInfo;
        com.ixlevex.ui.more.charge.PointToCashViewModel chargeProduct = mChargeProduct;
        int myInfoPoints = 0;
        int myInfoCash = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> chargeProductData = null;
        boolean chargeProductDataGetValue = false;
        int chargeProductDataViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> chargeProductSelectedItem = null;
        int chargeProductSelectedItemGetValue = 0;
        boolean selectedItemInt0 = false;
        boolean selectedItemInt1 = false;
        boolean selectedItemInt2 = false;
        boolean selectedItemInt3 = false;
        android.graphics.drawable.Drawable selectedItemInt0DrawableRadioOnDrawableRadioOff = null;
        android.graphics.drawable.Drawable selectedItemInt1DrawableRadioOnDrawableRadioOff = null;
        android.graphics.drawable.Drawable selectedItemInt2DrawableRadioOnDrawableRadioOff = null;
        android.graphics.drawable.Drawable selectedItemInt3DrawableRadioOnDrawableRadioOff = null;

        // 0x28 is the full invalidate (0x20) or a new MyInfo (0x8). With a null myInfo both values
        // stay 0, and 0 is what the text views receive.
        if ((dirtyFlags & 0x28L) != 0) {



                if (myInfo != null) {
                    // read myInfo.points
                    myInfoPoints = myInfo.getPoints();
                    // read myInfo.cash
                    myInfoCash = myInfo.getCash();
                }
        }
        // 0x31 is the full invalidate, a new chargeProduct (0x10) or a change in the loading value
        // (0x1).
        if ((dirtyFlags & 0x31L) != 0) {



                if (chargeProduct != null) {
                    // read chargeProduct.Loading
                    chargeProductData = chargeProduct.getDataLoading();
                }
                // Runs even when chargeProductData is null; registering null detaches slot 0 from
                // whatever LiveData it watched before.
                updateLiveDataRegistration(0, chargeProductData);


                // read safeUnbox(chargeProduct.Loading.getValue())
                chargeProductDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox((chargeProductData != null) ? chargeProductData.getValue() : null);
            if((dirtyFlags & 0x31L) != 0) {
                if(chargeProductDataGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read safeUnbox(chargeProduct.Loading.getValue()) ? View.VISIBLE : View.GONE
                chargeProductDataViewVISIBLEViewGONE = (chargeProductDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0x32 is the full invalidate, a new chargeProduct or a change in the selected index
        // (0x2). safeUnbox turns a missing index into 0, so with no chargeProduct or no value yet,
        // item 0 counts as selected: imgIcon gets ic_radio_on and the other three get
        // ic_radio_off. An index such as 5 leaves all four off.
        if ((dirtyFlags & 0x32L) != 0) {



                if (chargeProduct != null) {
                    // read chargeProduct.selectedItem
                    chargeProductSelectedItem = chargeProduct.getSelectedItemIndex();
                }
                // Same re-registration as slot 0, for the selected-index LiveData in slot 1.
                updateLiveDataRegistration(1, chargeProductSelectedItem);


                // read safeUnbox(chargeProduct.selectedItem.getValue())
                chargeProductSelectedItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox((chargeProductSelectedItem != null) ? chargeProductSelectedItem.getValue() : null);

                // At most one of the four comparisons is true for a given index.
                selectedItemInt1 = (chargeProductSelectedItemGetValue) == (1);
                selectedItemInt0 = (chargeProductSelectedItemGetValue) == (0);
                selectedItemInt3 = (chargeProductSelectedItemGetValue) == (3);
                selectedItemInt2 = (chargeProductSelectedItemGetValue) == (2);
            if((dirtyFlags & 0x32L) != 0) {
                if(selectedItemInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(selectedItemInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(selectedItemInt3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(selectedItemInt2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(chargeProduct.selectedItem.getValue()) == 1 ? ic_radio_on : ic_radio_off
                selectedItemInt1DrawableRadioOnDrawableRadioOff = ((selectedItemInt1) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(imgBadge, R.drawable.ic_radio_on)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(imgBadge, R.drawable.ic_radio_off)));
                // read safeUnbox(chargeProduct.selectedItem.getValue()) == 0 ? ic_radio_on : ic_radio_off
                selectedItemInt0DrawableRadioOnDrawableRadioOff = ((selectedItemInt0) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(imgIcon, R.drawable.ic_radio_on)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(imgIcon, R.drawable.ic_radio_off)));
                // read safeUnbox(chargeProduct.selectedItem.getValue()) == 3 ? ic_radio_on : ic_radio_off
                selectedItemInt3DrawableRadioOnDrawableRadioOff = ((selectedItemInt3) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(imgArrow, R.drawable.ic_radio_on)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(imgArrow, R.drawable.ic_radio_off)));
                // read safeUnbox(chargeProduct.selectedItem.getValue()) == 2 ? ic_radio_on : ic_radio_off
                selectedItemInt2DrawableRadioOnDrawableRadioOff = ((selectedItemInt2) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(imgCoin, R.drawable.ic_radio_on)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(imgCoin, R.drawable.ic_radio_off)));
        }
        // Listeners are final, so they are attached only on a full invalidate and not on later
        // partial passes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnPayA.setOnClickListener(mClickListener5);
            this.btnPayB.setOnClickListener(mClickListener6);
            this.layoutList.setOnClickListener(mClickListener1);
            this.layoutHeader.setOnClickListener(mClickListener2);
            this.layoutFooter.setOnClickListener(mClickListener3);
            this.layoutEmpty.setOnClickListener(mClickListener4);
        }
        // Index 0 lights imgIcon, 1 imgBadge, 2 imgCoin and 3 imgArrow. This matches the clicks on
        // layoutList, layoutHeader, layoutFooter and layoutEmpty, which call selectItem(0) to
        // selectItem(3).
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgIcon, selectedItemInt0DrawableRadioOnDrawableRadioOff);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBadge, selectedItemInt1DrawableRadioOnDrawableRadioOff);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCoin, selectedItemInt2DrawableRadioOnDrawableRadioOff);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgArrow, selectedItemInt3DrawableRadioOnDrawableRadioOff);
        }
        // VISIBLE only when the loading value is true; false or null gives GONE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressCharge.setVisibility(chargeProductDataViewVISIBLEViewGONE);
        }
        // tvBalance receives the cash value and tvPrice the points value.
        if ((dirtyFlags & 0x28L) != 0) {

            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvBalance, myInfoCash);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvPrice, myInfoPoints);
        }
    }
    /**
     * Dispatches on the source id given to each ClickListener and reads mChargeViewModel at click
     * time; if it is null, the click is ignored. Ids 1 to 4 call selectItem(id − 1), 5 (btnPayA)
     * calls onPayAClick and 6 (btnPayB) calls onPayBClick; any other id does nothing.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // chargeViewModel != null
        boolean chargeViewModelJavaLangObjectNull = false;
        // chargeViewModel
        com.ixlevex.ui.more.charge.PointToCashDialog chargeViewModel = mChargeViewModel;

        switch(sourceId) {
            case 6: {

                // chargeViewModel != null
                chargeViewModelJavaLangObjectNull = (chargeViewModel) != (null);
                if (chargeViewModelJavaLangObjectNull) {




                    chargeViewModel.onPayBClick();
                }
                break;
            }
            case 2: {

                // chargeViewModel != null
                chargeViewModelJavaLangObjectNull = (chargeViewModel) != (null);
                if (chargeViewModelJavaLangObjectNull) {




                    chargeViewModel.selectItem(1);
                }
                break;
            }
            case 3: {

                // chargeViewModel != null
                chargeViewModelJavaLangObjectNull = (chargeViewModel) != (null);
                if (chargeViewModelJavaLangObjectNull) {




                    chargeViewModel.selectItem(2);
                }
                break;
            }
            case 1: {

                // chargeViewModel != null
                chargeViewModelJavaLangObjectNull = (chargeViewModel) != (null);
                if (chargeViewModelJavaLangObjectNull) {




                    chargeViewModel.selectItem(0);
                }
                break;
            }
            case 4: {

                // chargeViewModel != null
                chargeViewModelJavaLangObjectNull = (chargeViewModel) != (null);
                if (chargeViewModelJavaLangObjectNull) {




                    chargeViewModel.selectItem(3);
                }
                break;
            }
            case 5: {

                // chargeViewModel != null
                chargeViewModelJavaLangObjectNull = (chargeViewModel) != (null);
                if (chargeViewModelJavaLangObjectNull) {




                    chargeViewModel.onPayAClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
