/*
 * Binds the gifticon purchase screen. The view model's loading LiveData drives the progress bar,
 * the GifticonInfo fills the product name, memo and total price, and the back and purchase buttons
 * call into PurchaseGifticonActivity. Setters and the LiveData callback OR bits into mDirtyFlags
 * and request a rebind; executeBindings takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1 is loading, 0x2 the activity, 0x4 the view model, 0x8 the gifticon
 * and 0x10 a full invalidate, which alone attaches the click listeners.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

/**
 * Both click listeners forward to onViewClicked, which picks the action by source id.
 */
public class GifticonPurchaseBindingImpl extends GifticonPurchaseBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rlTitleBar, the phone field and tvHint have ids but no binding expression, so they land
        // at indexes 7, 8 and 9; indexes 0 to 6 come from tagged views.
        sViewsWithIds.put(R.id.rlTitleBar, 7);
        sViewsWithIds.put(R.id.etRecvPhoneNumber, 8);
        sViewsWithIds.put(R.id.tvHint, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.Button btnPurchase;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener purchaseClickListener;

    public GifticonPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, one for each index from 0 to 9 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GifticonPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the loading LiveData observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // btnPurchase has no field in GifticonPurchaseBinding, so it is kept here privately to
        // receive the purchase listener.
        this.btnPurchase = (android.widget.Button) bindings[4];
        this.btnPurchase.setTag(null);
        this.progressBar.setTag(null);
        this.tvGoodName.setTag(null);
        this.tvMemo.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.ixlevex.generated.callback.ClickListener(this, 1);
        // Source ids 1 and 2 must match the cases in onViewClicked: 1 goes back and 2
        // purchases.
        purchaseClickListener = new com.ixlevex.generated.callback.ClickListener(this, 2);
        // Sets mDirtyFlags to 0x10 so the first pass attaches both listeners and fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both masks 0x15 and 0x18, so a full invalidate refreshes both
                // the loading view and the gifticon views.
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
        // Id 5 sets the activity, 7 the view model and 1 the gifticon, the same ids sent to
        // notifyPropertyChanged; other ids return false and change nothing.
        if (5 == variableId) {
            setPurchaseActivity((com.ixlevex.ui.more.gifticon.PurchaseGifticonActivity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixlevex.ui.more.gifticon.GifticonDetailViewModel) variable);
        }
        else if (1 == variableId) {
            setGifticonInfo((com.ixlevex.model.GifticonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGifticonInfo(@Nullable com.ixlevex.model.GifticonInfo GifticonInfo) {
        this.gifticonInfo = GifticonInfo;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x18, so a new gifticon refreshes the name, memo and
            // price but not the progress bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPurchaseActivity(@Nullable com.ixlevex.ui.more.gifticon.PurchaseGifticonActivity PurchaseActivity) {
        this.purchaseActivity = PurchaseActivity;
        synchronized(this) {
            // 0x2 is in no update mask; the activity matters only when a button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.ui.more.gifticon.GifticonDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0x15, so a new view model re-registers its loading LiveData and
            // refreshes the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 reaches only the 0x15 block, so a loading change updates just
                        // the progress bar.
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
            // The flags are taken and cleared under the lock, so changes made during this pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.loading.getValue()
        boolean viewModelLoadingGetValue = false;
        // gifticonInfo.good_memo
        java.lang.String gifticonInfoGoodMemo = null;
        // gifticonInfo.price + gifticonInfo.fee
        int gifticonInfoPriceGifticonInfoFee = 0;
        // gifticonInfo.brand_memo + "\n" + gifticonInfo.good_memo
        java.lang.String gifticonInfoBrandMemoGifticonInfoGoodMemo = null;
        // viewModel
        com.ixlevex.ui.more.gifticon.GifticonDetailViewModel viewModel = this.viewModel;
        // viewModel.loading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        // viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        int viewModelLoadingGetValueViewVisibleViewGone = 0;
        // gifticon_info
        com.ixlevex.model.GifticonInfo gifticonInfo = this.gifticonInfo;
        // gifticonInfo.fee
        int gifticonInfoFee = 0;
        // gifticonInfo.price
        int gifticonInfoPrice = 0;
        // gifticonInfo.good_name
        java.lang.String gifticonInfoGoodName = null;
        // gifticonInfo.brand_memo
        java.lang.String gifticonInfoBrandMemo = null;

        // 0x15 combines loading 0x1, view model 0x4 and full invalidate 0x10.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Observed field 0 is re-registered each time this block runs, so after a view
                // model swap only the new LiveData drives onFieldChange.
                updateLiveDataRegistration(0, viewModelLoading);


                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            // safeUnbox maps a missing view model, LiveData or value to false, which hides the
            // progress bar; the bits set here only record the branch taken.
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingGetValueViewVisibleViewGone = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is the gifticon bit 0x8 or the full-invalidate bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {



                // Example: a price of 4500 and a fee of 500 give 5000 for tvPrice, and brand memo
                // A with good memo B gives A, a newline, then B. With no gifticon the numbers stay
                // 0 and the strings null, and string concatenation renders each null part as the
                // text null.
                if (gifticonInfo != null) {
                    // read gifticonInfo.good_memo
                    gifticonInfoGoodMemo = gifticonInfo.getGood_memo();
                    // read gifticonInfo.price
                    gifticonInfoPrice = gifticonInfo.getPrice();
                    // read gifticonInfo.good_name
                    gifticonInfoGoodName = gifticonInfo.getGood_name();
                    // read gifticonInfo.brand_memo
                    gifticonInfoBrandMemo = gifticonInfo.getBrand_memo();
                    // read gifticonInfo.fee
                    gifticonInfoFee = gifticonInfo.getFee();
                }


                // read gifticonInfo.brand_memo + "\n"
                gifticonInfoBrandMemoGifticonInfoGoodMemo = gifticonInfoBrandMemo + "\n";
                // read gifticonInfo.price + gifticonInfo.fee
                gifticonInfoPriceGifticonInfoFee = gifticonInfoPrice + gifticonInfoFee;
                // read gifticonInfo.brand_memo + "\n" + gifticonInfo.good_memo
                gifticonInfoBrandMemoGifticonInfoGoodMemo = gifticonInfoBrandMemoGifticonInfoGoodMemo + gifticonInfoGoodMemo;
        }
        // The listeners are attached only on a full invalidate; both listener objects are final,
        // so later passes skip this.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setOnClickListener(backClickListener);
            this.btnPurchase.setOnClickListener(purchaseClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingGetValueViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodName, gifticonInfoGoodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, gifticonInfoBrandMemoGifticonInfoGoodMemo);
            // tvPrice receives the sum of price and fee, not the price alone, and
            // setFormattedValue turns that number into text.
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvPrice, gifticonInfoPriceGifticonInfoFee);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // purchaseActivity
        com.ixlevex.ui.more.gifticon.PurchaseGifticonActivity purchaseActivity = this.purchaseActivity;
        // purchaseActivity != null
        boolean purchaseActivityJavaLangObjectNull = false;



        // Source id 2 comes from the purchase listener and 1 from the back listener; any other id
        // does nothing. Both cases read purchaseActivity at click time, so a click before
        // setPurchaseActivity is ignored.
        switch(sourceId) {
            case 2: {
                // purchaseActivity != null
                if (purchaseActivity != null) {
                    // purchaseActivity.onPurchaseClick()
                    purchaseActivity.onPurchaseClick();
                }
                break;
            }
            case 1: {
                // purchaseActivity != null
                purchaseActivityJavaLangObjectNull = (purchaseActivity) != (null);
                if (purchaseActivityJavaLangObjectNull) {


                    purchaseActivity.closeActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
