/*
 * Binds a list item layout to one ZzalInfo: its image URL goes to loadImageFromUrl on a
 * SquareImageView, and its comment and recommend counts go to tvName and tvDesc. setZzalInfo sets
 * bit 0x1 and invalidateAll sets 0x2, both with a rebind request. executeBindings refreshes all
 * three views when either bit is set. No observable fields are registered, so onFieldChange always
 * returns false.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.web.R;

public class ZzalItemBinding extends ZzalViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the bottom gradient image is found by id, at slot 4 of the 5-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBottomGradient, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ZzalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ZzalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing here is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.ixlevex.util.SquareImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is covered by the 0x3 mask, so a full invalidate refreshes every bound view.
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
        if (3 == variableId) {
            setZzalInfo((com.ixlevex.model.ZzalInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and sets 0x1; notifyPropertyChanged(3) uses the same id that setVariable
     * accepts.
     */
    public void setZzalInfo(@Nullable com.ixlevex.model.ZzalInfo ZzalInfo) {
        this.mZzalInfo = ZzalInfo;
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
        com.ixlevex.model.ZzalInfo zzalInfo = mZzalInfo;
        java.lang.String zzalInfoImage = null;
        int zzalInfoRecommends = 0;
        int zzalInfoComments = 0;

        // With a null zzalInfo, a null image URL and counts of 0 are passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (zzalInfo != null) {
                    // read zzalInfo.image
                    zzalInfoImage = zzalInfo.getImage();
                    // read zzalInfo.recommends
                    zzalInfoRecommends = zzalInfo.getRecommends();
                    // read zzalInfo.comments
                    zzalInfoComments = zzalInfo.getComments();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlevex.util.BindingAdapters.loadImageFromUrl(this.imgPhoto, zzalInfoImage);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvName, zzalInfoComments);
            com.ixlevex.util.BindingAdapters.setFormattedValue(this.tvDesc, zzalInfoRecommends);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
