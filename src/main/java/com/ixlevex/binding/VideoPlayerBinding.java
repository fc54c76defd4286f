/*
 * Binds a layout that holds a PhotoView and a JzvdStd player to an ImageViewActivity, so that its
 * two buttons call back into that activity. The constructor maps seven views, keeps the root
 * ConstraintLayout in mboundView0, creates two numbered click listeners and calls invalidateAll.
 * The next executeBindings attaches the listeners. onViewClicked reads activity when a click
 * happens, so setActivity only stores the new activity, raises its change notice and requests a
 * rebind.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.common.ImageViewActivity;
import com.ixlevex.web.R;

public class VideoPlayerBinding extends ImageViewBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * setActivity sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings acts only on
     * 0x2. The initial -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 3 to 6 are found by their resource ids, while slots 0 to 2 hold the root and the
        // two buttons that get listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBarBg, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.videoPlayer, 6);
    }

    public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (Button) bindings[2]
                , (PhotoView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (JzvdStd) bindings[6]
        );
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        // The root at slot 0 is not passed to the superclass, so it is held here and its tag is
        // cleared like the buttons' tags.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlevex.generated.callback.ClickListener(this, 2);
        mCallback1 = new com.ixlevex.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        // Case 1 (backButton, per executeBindings) calls closeActivity, and case 2 (actionButton)
        // calls onActionClick. When no activity is set, a click does nothing.
        switch (viewId) {
            case 1: {
                // activity.closeActivity()
                ImageViewActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {

                    activity.closeActivity();
                }
                break;
            }
            case 2: {
                // activity.onActionClick()
                ImageViewActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                // activity != null
                if (activityJavaLangObjectNull) {

                    activity.onActionClick();
                }
                break;
            }
        }
    }

    @Override
    public void setActivity(@Nullable com.ixlevex.ui.common.ImageViewActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The 5 here matches the id that setVariable accepts for this variable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a bit set during this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // This block runs only after invalidateAll. A new activity needs no rebinding because the
        // listeners look it up when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a pending 0x1 is replaced by the one
                // bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled. Any other id returns false without changing state, and a value
        // that is not an ImageViewActivity throws ClassCastException.
        if (5 == variableId) {
            setActivity((com.ixlevex.ui.common.ImageViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
