/*
 * Binds a gifticon detail row from two variables and routes two button clicks back to a fragment.
 * The fragment is only a click target, while the view model's gifticon info fills one image and
 * nine text views. Each setter ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits under the lock, then reapplies only the groups whose bits are
 * set. Bit 0x1 is the fragment, 0x2 the view model and 0x4 the initial pass, so clicks are wired
 * once and text is refreshed on 0x2 or 0x4.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;

public class GifticonItemBinding extends GifticonDetailBinding2 implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id map every bound view is located through its layout tag, which the constructor
     * then clears with setTag(null) once the view is mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both listeners call back into this binding as the ClickCallback, and the id given to each
     * ClickListener, 1 or 2, is the sourceId that onViewClicked switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starting at -1 sets every bit, until invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public GifticonItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root at 0 and twelve bound views at 1 to 12, which the
        // constructor below casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GifticonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        this.thumbnailView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.nameView.setTag(null);
        this.countView.setTag(null);
        this.statusView.setTag(null);
        this.descriptionView.setTag(null);
        this.expireView.setTag(null);
        this.codeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        // The listeners are created before invalidateAll, so they already exist when the first
        // executeBindings attaches them.
        mCallback2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers a full pass because both 0x6 masks in executeBindings include
                // it, so the views are filled with nulls and zeros even before a view model is
                // set.
                mDirtyFlags = 0x4L;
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
        // Ids 4 and 7 match the ids passed to notifyPropertyChanged in the two setters, and any
        // other id returns false.
        if (4 == variableId) {
            setGifticonModel((com.ixlevex.ui.more.gifticon.GifticonItemFragment) variable);
        }
        else if (7 == variableId) {
            setGifticonDetailModel((com.ixlevex.ui.more.gifticon.GifticonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGifticonModel(@Nullable com.ixlevex.ui.more.gifticon.GifticonItemFragment GifticonModel) {
        this.gifticonModel = GifticonModel;
        synchronized(this) {
            // Bit 0x1 is in neither mask tested by executeBindings, so a new fragment refreshes no
            // views, and the fragment is read only at click time in onViewClicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setGifticonDetailModel(@Nullable com.ixlevex.ui.more.gifticon.GifticonViewModel GifticonDetailModel) {
        this.gifticonDetailModel = GifticonDetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside one lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.ui.more.gifticon.GifticonViewModel gifticonDetailModel = this.gifticonDetailModel;
        java.lang.String stringValue = null;
        java.lang.String gifticonDetailModelInfoGetBrandMemoNewline = null;
        java.lang.String gifticonDetailModelInfoGetExdate = null;
        java.lang.String gifticonDetailModelInfoGetBrandMemo = null;
        java.lang.String gifticonDetailModelInfoGetGoodImgUrl = null;
        int gifticonDetailModelInfoGetFee = 0;
        int gifticonDetailModelInfoGetFeeGifticonDetailModelInfoGetPrice = 0;
        int gifticonDetailModelInfoGetPrice = 0;
        java.lang.String gifticonDetailModelInfoGetBrandName = null;
        com.ixlevex.model.GifticonInfo gifticonDetailModelInfo = null;
        java.lang.String gifticonDetailModelInfoGetGoodName = null;
        java.lang.String gifticonDetailModelInfoGetGoodMemo = null;

        // Mask 0x6 means a new view model or the initial pass. With a null model or null info,
        // each string stays null and each int stays 0, and Java string concatenation turns a null
        // brand memo into the text "null", giving for example "null\nA" when the goods memo is
        // "A".
        if ((dirtyFlags & 0x6L) != 0) {



                if (gifticonDetailModel != null) {
                    // read gifticonDetailModel.gifticonInfo
                    gifticonDetailModelInfo = gifticonDetailModel.getGifticonInfo();
                }


                if (gifticonDetailModelInfo != null) {
                    // read gifticonDetailModel.gifticonInfo.getExdate()
                    gifticonDetailModelInfoGetExdate = gifticonDetailModelInfo.getExdate();
                    // read gifticonDetailModel.gifticonInfo.getBrand_memo()
                    gifticonDetailModelInfoGetBrandMemo = gifticonDetailModelInfo.getBrand_memo();
                    // read gifticonDetailModel.gifticonInfo.getGood_img_url()
                    gifticonDetailModelInfoGetGoodImgUrl = gifticonDetailModelInfo.getGood_img_url();
                    // read gifticonDetailModel.gifticonInfo.getFee()
                    gifticonDetailModelInfoGetFee = gifticonDetailModelInfo.getFee();
                    // read gifticonDetailModel.gifticonInfo.getPrice()
                    gifticonDetailModelInfoGetPrice = gifticonDetailModelInfo.getPrice();
                    // read gifticonDetailModel.gifticonInfo.getBrand_name()
                    gifticonDetailModelInfoGetBrandName = gifticonDetailModelInfo.getBrand_name();
                    // read gifticonDetailModel.gifticonInfo.getGood_name()
                    gifticonDetailModelInfoGetGoodName = gifticonDetailModelInfo.getGood_name();
                    // read gifticonDetailModel.gifticonInfo.getGood_memo()
                    gifticonDetailModelInfoGetGoodMemo = gifticonDetailModelInfo.getGood_memo();
                }
                // read (gifticonDetailModel.gifticonInfo.getBrand_memo()) + ("\n")
                gifticonDetailModelInfoGetBrandMemoNewline = (gifticonDetailModelInfoGetBrandMemo) + ("\n");
                // read (gifticonDetailModel.gifticonInfo.getFee()) + (gifticonDetailModel.gifticonInfo.getPrice())
                gifticonDetailModelInfoGetFeeGifticonDetailModelInfoGetPrice = (gifticonDetailModelInfoGetFee) + (gifticonDetailModelInfoGetPrice);
                // read ((gifticonDetailModel.gifticonInfo.getBrand_memo()) + ("\n")) + (gifticonDetailModel.gifticonInfo.getGood_memo())
                stringValue = (gifticonDetailModelInfoGetBrandMemoNewline) + (gifticonDetailModelInfoGetGoodMemo);
        }
        // Listeners are attached only in the initial pass, with mCallback1 on the close button and
        // mCallback2 on the action button, matching case 1 and case 2 of onViewClicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, fee 500 and price 4500 give priceView 5000, dateView 500 and statusView
            // 4500, each passed through setFormattedValue. countView gets the brand memo, a
            // newline and the goods memo, and nameView, descriptionView and expireView all get the
            // goods name.
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.thumbnailView, gifticonDetailModelInfoGetGoodImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, gifticonDetailModelInfoGetBrandName);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.priceView, gifticonDetailModelInfoGetFeeGifticonDetailModelInfoGetPrice);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.dateView, gifticonDetailModelInfoGetFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, gifticonDetailModelInfoGetGoodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, stringValue);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.statusView, gifticonDetailModelInfoGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, gifticonDetailModelInfoGetGoodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireView, gifticonDetailModelInfoGetGoodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, gifticonDetailModelInfoGetExdate);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // gifticonModel != null
        boolean gifticonModelJavaLangObjectNull = false;
        // gifticonModel
        com.ixlevex.ui.more.gifticon.GifticonItemFragment gifticonModel = this.gifticonModel;



        // A sourceId of 1 comes from the close button and 2 from the action button. A null
        // fragment makes either click do nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // gifticonModel != null
                gifticonModelJavaLangObjectNull = (gifticonModel) != (null);
                // gifticonModel != null
                if (gifticonModelJavaLangObjectNull) {



                    gifticonModel.onBack();
                }
                break;
            }
            case 2: {
                // gifticonModel != null
                gifticonModelJavaLangObjectNull = (gifticonModel) != (null);
                // gifticonModel != null
                if (gifticonModelJavaLangObjectNull) {



                    gifticonModel.onPurchase();
                }
                break;
            }
        }
    }
}
