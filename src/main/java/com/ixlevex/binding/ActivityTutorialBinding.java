/*
 * Binds the tutorial screen's close and close-for-today buttons to the bound activity, and exposes
 * the pager and page indicator found by id. Both buttons get their listeners in executeBindings
 * when the full-rebind bit 2 is set. Each click comes back through onViewClicked, which calls
 * onTodayClose or onClose according to the listener id and does nothing while no activity is
 * bound. setActivity sets bit 1 and requests a rebind; no observable fields are watched.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.home.TutorialActivity;
import com.ixlevex.web.R;

public class ActivityTutorialBinding extends TutorialBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The pager and the indicator are found by id and placed in slots 3 and 4; slots 1 and 2 hold
     * the two buttons.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.viewPager, 3);
        viewIdMap.put(R.id.pageIndicatorView, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener closeListener;
    @Nullable
    private final View.OnClickListener todayCloseListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 2
     * alone.
     */
    private long dirtyFlags = -1L;

    public ActivityTutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the close-for-today button, the close button, the pager and the
        // indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ActivityTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (Button) bindings[1], (PageIndicatorView) bindings[4], (ViewPager) bindings[3]);
        this.btnClose.setTag(null);
        this.btnTodayClose.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Id 2 is the close button and id 1 the close-for-today button; onViewClicked switches on
        // these ids.
        this.closeListener = new ClickListener(this, 2);
        this.todayCloseListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        boolean eventAble;
        switch (sourceId) {
            case 1:
                // The activity is read once per click, so the null check and the call use the same
                // reference.
                TutorialActivity activity = this.activity;

                eventAble = activity != null;
                if (eventAble) {
                    activity.onTodayClose();
                }
                break;
            case 2:
                activity = this.activity;
                eventAble = activity != null;
                if (eventAble) {
                    activity.onClose();
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock keeps any bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The listeners look up the activity when clicked, so a new activity from setActivity, bit
        // 1, needs no re-attach; only the full rebind sets them.
        if ((dirtyFlags & 2L) != 0L) {
            this.btnClose.setOnClickListener(this.closeListener);
            this.btnTodayClose.setOnClickListener(this.todayCloseListener);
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 goes to setActivity; any other id returns false.
        if (5 == variableId) {
            this.setActivity((TutorialActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(@Nullable TutorialActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
}
