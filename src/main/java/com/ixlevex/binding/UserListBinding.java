/*
 * Binds a user list layout whose retry button and root frame both forward clicks to a
 * LiveRecommendFragment held in mViewState. The listeners are attached once, on the first
 * executeBindings after invalidateAll. setViewState only swaps the fragment reference, and the
 * click handler reads that reference each time a click arrives.
 */
package com.ixlevex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.web.R;

public class UserListBinding extends FragmentUserListBinding implements com.ixlevex.generated.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new fragment and 0x2 a full rebind; only 0x2 changes any view.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @Nullable
    private final android.view.View.OnClickListener buttonClickListener;
    @Nullable
    private final android.view.View.OnClickListener frameClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so it is looked up by id into slot 2; slot 0
        // is the root frame and slot 1 the tagged retry button.
        sViewsWithIds.put(R.id.rvUsers, 2);
    }

    public UserListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.btnRetry.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 tell the retry button and the root frame apart in onViewClicked,
        // though both cases call onClose.
        this.buttonClickListener = new ClickListener(this, 2);
        this.frameClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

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
        // 4 is the generated BR id for viewState; other ids are reported with false.
        if (4 == variableId) {
            setViewState((com.ixlevex.live.LiveRecommendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewState(@Nullable com.ixlevex.live.LiveRecommendFragment ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 from setViewState alone changes nothing here, since the click handler reads
        // mViewState at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRetry.setOnClickListener(buttonClickListener);
            this.rootFrame.setOnClickListener(frameClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // viewState
        com.ixlevex.live.LiveRecommendFragment viewState = mViewState;
        // viewState != null
        boolean viewStateJavaLangObjectNull = false;
        // Either source id ends in onClose on the bound fragment; with no fragment bound, the
        // click is dropped.
        switch(sourceId) {
            case 2: {

                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {



                    viewState.onClose();
                }
                break;
            }
            case 1: {

                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {



                    viewState.onClose();
                }
                break;
            }
        }
    }
}
