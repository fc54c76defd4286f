/*
 * Keeps three views in step with an activity and a view model. Setters record which input changed
 * as bits in mDirtyFlags and request a rebind, and executeBindings later reads and clears those
 * bits so it touches only the affected views. The title shows either a points value or a cash
 * value, with a matching start icon, chosen by the user's sex value. Three click listeners route
 * taps through onViewClicked to the activity, which is read at tap time, so changing the activity
 * needs no view update.
 */
package com.ixlevex.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.model.MyInfo;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.home.HomeViewModel;
import com.ixlevex.util.BindingAdapters;
import com.ixlevex.web.R;

public class HomeCashPointsBindingImpl extends HomeBinding2 implements ClickListener.ClickCallback {

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 activity set, 0x2 view model set, 0x4 full rebind. It holds all ones until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings finds four views: slot 0 is the root layout, and slots 1 to 3 go to the
     * superclass as the two buttons and the title.
     */
    public HomeCashPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeCashPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // @formatter:off
        super(bindingComponent, root, 0,
                (ImageButton) bindings[2],
                (ImageButton) bindings[1],
                (TextView) bindings[3]
        );
        // @formatter:on
        this.btnMenu.setTag(null);
        this.btnNotify.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings attaches the listeners and fills the
        // title.
        invalidateAll();
    }

    /**
     * A tap that arrives while no activity is set does nothing.
     */
    @Override
    public final void onViewClicked(int viewId, View view) {
        switch (viewId) {
            case 1: {
                final HomeActivity activity = this.activity;
                boolean notNull = activity != null;
                if (notNull) {
                    activity.onMore();
                }
                break;
            }
            case 2: {
                final HomeActivity activity = this.activity;
                boolean notNull = activity != null;
                if (notNull) {
                    activity.onJjim();
                }
                break;
            }
            case 3: {
                final HomeActivity activity = this.activity;
                boolean notNull = activity != null;
                if (notNull) {
                    activity.onHistory();
                }
                break;
            }
        }
    }


    @Override
    public void setActivity(@Nullable HomeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No branch in executeBindings tests bit 0x1, because the activity is read only when a
            // tap happens.
            mDirtyFlags |= 0x1L;
        }
        // 5 is the variable id that setVariable maps to setActivity.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during binding sets fresh
        // bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


        final HomeViewModel viewModel = this.viewModel;
        //// points and cash
        boolean isMale = false;
        int cashValue = 0;
        int pointValue = 0;
        int value = 0;
        Drawable drawable = null;

        {
            boolean vmNotNull = viewModel != null;
            MyInfo myInfo = null;
            // 0x6 is true when the view model changed or a full rebind is pending.
            if ((dirtyFlags & 0x6L) != 0) {
                if (vmNotNull) {
                    myInfo = viewModel.getMyInfo();
                }
                // A missing view model or missing info counts as sex 0, so the points branch is
                // the default.
                isMale = (myInfo != null ? myInfo.getSex() : 0) == 0;
                if((dirtyFlags & 0x6L) != 0) {
                    // Example: sex 0 sets 0x10, so pointValue is read below and cashValue stays 0.
                    // Sex 1 sets 0x8, so cashValue is read instead.
                    if(isMale) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }

                drawable = ViewDataBinding.getDrawableFromResource(this.tvTitle,
                        isMale? R.drawable.point : R.drawable.cash);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                pointValue = myInfo != null? myInfo.getPoints() : 0;
            }
            if ((dirtyFlags & 0x8L) != 0) {
                cashValue = myInfo != null? myInfo.getCash() : 0;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                value = isMale? pointValue : cashValue;
            }
        }

        // Only a full rebind attaches listeners. btnMenu gets id 2 (onJjim), btnNotify gets id 1
        // (onMore) and tvTitle gets id 3 (onHistory).
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnMenu.setOnClickListener(this.mCallback3);
            this.btnNotify.setOnClickListener(this.mCallback1);
            this.tvTitle.setOnClickListener(this.mCallback2);
        }
        // The icon and the number are always written together, from the same isMale choice.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.tvTitle, drawable);
            BindingAdapters.setFormattedValue(this.tvTitle, value);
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
            // This assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped. The title is
            // still refreshed because 0x6 includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 passed to the
        // superclass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if(5 == variableId)
            setActivity((HomeActivity) variable);
        else if(7 == variableId)
            setViewModel((HomeViewModel) variable);
        else
            return false;

        return true;
    }
}
