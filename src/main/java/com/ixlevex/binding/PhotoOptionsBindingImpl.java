/*
 * Wires one click listener among five buttons and forwards taps to the bound item. Four buttons
 * are located by view id and one by its layout tag. The listener is attached on a full rebind, and
 * the item is read only when a tap happens, so setItem changes no view.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.charge.dialog.ActionHandler;
import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

/**
 * Binds the option buttons. Only btnSecond gets a listener, and every click on it goes to
 * item.dismiss().
 */
public class PhotoOptionsBindingImpl extends OptionButtonsBinding implements ClickListener.ClickCallback {
    @Nullable
    private final View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 item set, 0x2 full rebind. It holds all ones until the constructor's invalidateAll
     * sets 0x2.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btCamera, 2);
        sViewsWithIds.put(R.id.btGallery, 3);
        sViewsWithIds.put(R.id.btVideoProfile, 4);
        sViewsWithIds.put(R.id.btDefault, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    public PhotoOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root layout, 1 is the tagged button, and 2 to 5 are the
        // buttons mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PhotoOptionsBindingImpl(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // @formatter:off
        super(bindingComponent, root, 0,
                (Button) bindings[2],
                (Button) bindings[1],
                (Button) bindings[5],
                (Button) bindings[3],
                (Button) bindings[4]
        );

        this.btnSecond.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * viewId is ignored because only one listener exists. A tap made while item is null does
     * nothing.
     */
    @Override
    public final void onViewClicked(int viewId, View view) {
        final ActionHandler item = this.item;
        boolean itemNotNull = item != null;
        if (itemNotNull) {
            item.dismiss();
        }
    }

    @Override
    public void setItem(@Nullable ActionHandler item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the variable id that setVariable maps to setItem.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setItem that runs during binding schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 0x1 from setItem is not tested here, so the listener is set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSecond.setOnClickListener(this.mClickListener);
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (4 == variableId) {
            setItem((ActionHandler) variable);
        }
        else {
            return false;
        }
        return true;
    }
}
