/*
 * Shows a timestamp-based text for one message record in a five-view item layout. setPointRecord
 * stores the record and raises bit 0x1, and invalidateAll raises 0x2. Either bit makes
 * executeBindings pass the record's time to tvName through a shared binding adapter. The image
 * view and the other two text views are handed only to the superclass and are never written here.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.repository.local.entity.Message2;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

public class PointHistoryItemBindingImpl extends UserStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views are found by id and placed in slots 2 to 4. Slot 1 (tvName) is located by
        // its layout tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tvPointValue, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
    }

    /**
     * Bits: 0x1 record set, 0x2 full rebind. It holds all ones until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    public PointHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PointHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // @formatter:off
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );
        // @formatter:on
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * This is also reached through setVariable with id 3, the same id it passes to
     * notifyPropertyChanged.
     */
    public void setPointRecord(@Nullable Message2 message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long time = 0L;
        // Reading and clearing under the lock means a record set during binding triggers another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        final Message2 message2 = this.message;
        boolean mesNotNull = message2 != null;

        // Example: with a null record, time stays 0 and the adapter is still called with 0.
        if ((dirtyFlags & 0x3L) != 0) {
            time = mesNotNull ? message2.getTime() : 0L;
            if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setDiffTimeTextWithTimeStamp(this.tvName, time);
            }
        }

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
            // This assigns rather than ORs, which replaces any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, and a non-Message2 value throws ClassCastException at the
        // cast.
        if(3 == variableId)
            setPointRecord((Message2) variable);
        else
            return false;

        return true;
    }
}
