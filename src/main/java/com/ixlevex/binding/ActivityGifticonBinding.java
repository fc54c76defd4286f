/*
 * Binds the gifticon screen's layout. It finds the back button and the container frame, and wires
 * the back button to the bound activity's onBackClick. Setting the activity or calling
 * invalidateAll sets bits in dirtyFlags and requests a rebind. executeBindings then reads and
 * clears those bits under the object lock, and attaches the click listener when the full-rebind
 * bit 4 is set. Clicks come back through onViewClicked and do nothing while no activity is bound.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.more.gifticon.GifticonActivity;
import com.ixlevex.ui.more.gifticon.GifticonViewModel;
import com.ixlevex.web.R;

public class ActivityGifticonBinding extends GifticonActivityBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Puts the container's view id into binding slot 2 so mapBindings finds it by id; the
     * constructor casts slot 0 to the root layout and slot 1 to the back button.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.flContainer, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 4
     * alone.
     */
    private long dirtyFlags = -1L;

    public ActivityGifticonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2: the root layout, the back button and the container found through
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityGifticonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (FrameLayout) bindings[2]);
        // Clears the tags the layout set on these views, after mapBindings has used them to fill
        // the slots.
        this.btnBack.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Listener id 1; onViewClicked ignores the id because this is the only listener.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    public void setViewModel(@Nullable GifticonViewModel viewModel) {
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // The activity is read once, so the null check and the call use the same reference.
        GifticonActivity activity = this.activity;
        boolean eventAble = activity != null;
        if (eventAble) {
            activity.onBackClick();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means a bit set by a concurrent setActivity
        // is either handled in this pass or kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The listener looks up the activity when clicked, so it only has to be attached on a full
        // rebind; setActivity's bit 1 needs no work here.
        if ((dirtyFlags & 4L) != 0L) {
            this.btnBack.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 5 goes to setActivity and id 7 to setViewModel; any other id returns false, meaning the
     * variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setActivity((GifticonActivity) variable);
        } else {
            if (7 != variableId) {
                variableSet = false;
            } else {
                this.setViewModel((GifticonViewModel) variable);
            }
        }

        return variableSet;
    }

    @Override
    public void setActivity(@Nullable GifticonActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
}
