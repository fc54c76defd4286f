/*
 * Binds a version screen layout to a VersionActivity with no data expressions; its only work is
 * attaching a back listener and an action listener on a full rebind. setActivity and invalidateAll
 * set bits in a dirty mask, and executeBindings takes and clears that mask. Clicks come back
 * through onViewClicked, which dispatches on the listener id and calls whichever activity is held
 * at that moment.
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

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.more.version.VersionActivity;
import com.ixlevex.web.R;

public class VersionActivityBinding2 extends VersionActivityBinding implements ClickListener.ClickCallback {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Map views with ids
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        // Views reached only by reference get slots 3 to 7. Slots 0 to 2 are the root, the back
        // button and the action button, giving the 8 slots passed to mapBindings.
        sViewIdMap.put(R.id.ivTitleBarBg, 3);
        sViewIdMap.put(R.id.tvTitle, 4);
        sViewIdMap.put(R.id.ivIcon, 5);
        sViewIdMap.put(R.id.tvCurrentVersion, 6);
        sViewIdMap.put(R.id.tvLatestVersion, 7);
    }

    // Internal fields
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener onBackClick;
    @Nullable
    private final View.OnClickListener onActionClick;

    /**
     * Bit 0x1 is the activity and 0x2 is the full rebind. The value is -1 until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public VersionActivityBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewIdMap));
    }

    private VersionActivityBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(_bindingComponent, _root, 0,
                (ImageButton) _bindings[1],
                (Button) _bindings[2],
                (ImageView) _bindings[5],
                (ImageView) _bindings[3],
                (TextView) _bindings[6],
                (TextView) _bindings[7],
                (TextView) _bindings[4]);

        buttonBack.setTag(null);
        button.setTag(null);
        rootLayout = (ConstraintLayout) _bindings[0];
        rootLayout.setTag(null);

        setRootTag(_root);

        // In onViewClicked, id 1 routes to closeActivity and id 2 routes to onActionButtonClick.
        onBackClick = new ClickListener(this, 1);
        onActionClick = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int _field, @Nullable Object _value) {
        boolean _variableSet = true;
        switch (_field) {
            // Only id 5, the activity variable, belongs to this layout; any other id returns
            // false.
            case 5 :
                setActivity((VersionActivity) _value);
                break;
            default :
                _variableSet = false;
                break;
        }
        return _variableSet;
    }

    @Override
    public void setActivity(@Nullable VersionActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // No view depends on bit 0x1, so a new activity changes nothing on screen.
            // onViewClicked reads the field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind, first triggered by the constructor, attaches the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonBack.setOnClickListener(onBackClick);
            this.button.setOnClickListener(onActionClick);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, View callbackArg1) {
        VersionActivity activity = this.activity;
        // activity != null
        boolean androidxDatabindingViewDataBindingSafeUnboxActivityNotNull2 = false;
        // activity != null
        boolean androidxDatabindingViewDataBindingSafeUnboxActivityNotNull = false;
        // Both null checks are computed before the switch and hold the same result. Each branch
        // tests one of them, so a null activity makes either click a no-op.
        androidxDatabindingViewDataBindingSafeUnboxActivityNotNull2 = (activity) != (null);
        // activity != null
        androidxDatabindingViewDataBindingSafeUnboxActivityNotNull = (activity) != (null);
        // An unknown sourceId matches no case and has no effect.
        switch(sourceId) {
            case 1: {
                // activity.closeActivity()
                BaseActivity baseActivity = activity;
                if (androidxDatabindingViewDataBindingSafeUnboxActivityNotNull) {

                    baseActivity.closeActivity();
                }
                break;
            }
            case 2: {
                // activity.onActionButtonClick()
                if (androidxDatabindingViewDataBindingSafeUnboxActivityNotNull2) {

                    activity.onActionButtonClick();
                }
                break;
            }
        }
    }
}
