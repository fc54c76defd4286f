/*
 * Binds a brand row to a GifticonBrandInfo, showing its image URL through
 * BindingAdapters.loadImageFromUrl and its name as text. setBrandInfo sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits and pushes both values whenever the
 * brand bit or the rebind-all bit is set.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GifticonBrandBindingImpl extends BrandInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: brandInfo, bit 1: rebind all
    private long mDirtyFlags = -1L;

    public GifticonBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: slot 0 is the root LinearLayout, which also serves as
        // brandLayout, slot 1 is the image and slot 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GifticonBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no LiveData or observable is watched, so onFieldChange never has
        // work.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.brandImage.setTag(null);
        this.brandLayout.setTag(null);
        this.brandName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the rebind-all bit 0x2, which lies in mask 0x3, so the next pass reloads the image
     * and name.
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

    /**
     * Only variable id 3 is accepted; any other id returns false and leaves the bound brand
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBrandInfo((com.ixlevex.model.GifticonBrandInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the brand and sets bit 0x1; notifyPropertyChanged(3) tells observers of this binding
     * that variable 3 changed before the rebind is requested.
     */
    public void setBrandInfo(@Nullable com.ixlevex.model.GifticonBrandInfo BrandInfo) {
        this.mBrandInfo = BrandInfo;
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
        // Snapshots and clears the bits under the lock, so a brand set during this pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.model.GifticonBrandInfo brandInfo = mBrandInfo;
        java.lang.String brandInfoGetBrandImgUrl = null;
        java.lang.String brandInfoGetBrandName = null;

        // With a null brandInfo both values stay null, so the image helper receives a null URL and
        // the name text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (brandInfo != null) {
                    // read brandInfo.getBrand_img_url()
                    brandInfoGetBrandImgUrl = brandInfo.getBrand_img_url();
                    // read brandInfo.getBrand_name()
                    brandInfoGetBrandName = brandInfo.getBrand_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.brandImage, brandInfoGetBrandImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, brandInfoGetBrandName);
        }
    }
}
