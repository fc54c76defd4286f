/*
 * Shows one gifticon entry from a GifticonInfo. Its image URL goes to gifticonImage, its formatted
 * price to titleText and its name to subtitleText. setGifticonInfo marks bit 0x1 and requests a
 * rebind, and invalidateAll leaves bit 0x2. executeBindings refreshes all three views when either
 * bit is set.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GifticonItemBindingImpl extends GifticonDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is reached by id alone. All four slots from mapBindings are bound views, and slot 0
     * is the root gifticonLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public GifticonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GifticonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, matching onFieldChange, which always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.gifticonImage.setTag(null);
        this.gifticonLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows the View to
     * re-execute pending bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 3 is the only variable accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setGifticonInfo((com.ixlevex.model.GifticonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGifticonInfo(@Nullable com.ixlevex.model.GifticonInfo GifticonInfo) {
        this.gifticon = GifticonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gifticonGoodName = null;
        java.lang.String gifticonGoodImgUrl = null;
        com.ixlevex.model.GifticonInfo gifticon = this.gifticon;
        int gifticonPrice = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null gifticon leaves the URL and name null and the price 0, so titleText shows
                // a formatted 0.
                if (gifticon != null) {
                    // read gifticon.good_name
                    gifticonGoodName = gifticon.getGood_name();
                    // read gifticon.good_img_url
                    gifticonGoodImgUrl = gifticon.getGood_img_url();
                    // read gifticon.price
                    gifticonPrice = gifticon.getPrice();
                }
        }
        // Same 0x3 mask as the read block, so both the setter bit and the invalidateAll bit
        // refresh every view.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.gifticonImage, gifticonGoodImgUrl);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.titleText, gifticonPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, gifticonGoodName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
