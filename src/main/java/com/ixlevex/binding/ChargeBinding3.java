/*
 * Binds a pay-method selection layout to a SelectPayMethodFragment. Two method rows and a confirm
 * button each get a ClickListener with a numeric source id, and onViewClicked routes that id to
 * the fragment's onSelect1, onSelect2 or onConfirm. The listeners are attached once, on the
 * full-rebind pass that the constructor's invalidateAll schedules. Later setFragment calls only
 * swap the fragment that clicks are forwarded to, and a click with no fragment set does nothing.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.more.charge.SelectPayMethodFragment;
import com.ixlevex.web.R;

public class ChargeBinding3 extends ChargeBindingBase implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the views found by id to their slots in the array that mapBindings fills. The other
        // slots used here hold the root layout (0), the two rows (1 and 2) and the confirm button
        // (3).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMethodItem1, 4);
        sViewsWithIds.put(R.id.tvMethodItem1, 5);
        sViewsWithIds.put(R.id.ivMethodItem2, 6);
        sViewsWithIds.put(R.id.tvMethodItem2, 7);
    }

    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the first executeBindings already sees the full-rebind bit
     * 0x2. Each pass resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public ChargeBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indices 0 to 7, which covers the highest index, 7, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChargeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[7]
        );
        this.btnConfirm.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlMethodItem1.setTag(null);
        this.rlMethodItem2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 1);
        // Schedules the first pass, which attaches the three listeners; without it no click would
        // reach the fragment.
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
            // 0x2 is the full-rebind bit. Flag 0x1, set by setFragment, updates no view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted, and any other id returns false and changes
        // nothing. A non-null value that is not a SelectPayMethodFragment throws
        // ClassCastException.
        if (4 == variableId) {
            setFragment((SelectPayMethodFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(@Nullable SelectPayMethodFragment Actions) {
        this.actions = Actions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 4, the same id setVariable accepts. The rebind it then requests
        // carries only bit 0x1, so no view is written.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback2);
            this.rlMethodItem1.setOnClickListener(mCallback3);
            this.rlMethodItem2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Any source id other than 1 to 3 matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SelectPayMethodFragment actions = this.actions;
                if (actions != null) {
                    actions.onSelect1();
                }
                break;
            }
            case 2: {
                SelectPayMethodFragment actions = this.actions;
                if (actions != null) {
                    actions.onSelect2();
                }
                break;
            }
            case 3: {
                SelectPayMethodFragment actions = this.actions;
                if (actions != null) {
                    actions.onConfirm();
                }
                break;
            }
        }
    }
}
