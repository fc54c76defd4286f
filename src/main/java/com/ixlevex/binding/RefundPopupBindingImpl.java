/*
 * Connects the two buttons of a refund popup to a RefundBonusDialogFragment: btnConfirm calls
 * openBonusInfo and btnClose calls dismissDialog. Construction finds the eight views through
 * mapBindings, builds two ClickListener objects with source ids 1 and 2, and invalidateAll
 * schedules executeBindings to attach them. Clicks return to onViewClicked, which looks up the
 * handler at that moment, so the handler can be set before or after the first binding pass.
 */
package com.ixlevex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixlevex.generated.callback.ClickListener;
import com.ixlevex.ui.more.refund.RefundBonusDialogFragment;
import com.ixlevex.web.R;

public class RefundPopupBindingImpl extends RefundPopupBinding implements ClickListener.ClickCallback {

    /**
     * Source id 1, attached to btnConfirm.
     */
    @Nullable
    private final View.OnClickListener clickCallback1;

    /**
     * Source id 2, attached to btnClose.
     */
    @Nullable
    private final View.OnClickListener clickCallback2;

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Views found by id, filling slots 3 to 7 of the bindings array; slots 0 to 2 hold the root
     * and the two buttons.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.llPopup, 3);
        VIEW_IDS.put(R.id.tvTitle, 4);
        VIEW_IDS.put(R.id.ivBonusPercent, 5);
        VIEW_IDS.put(R.id.tvReviewValue, 6);
        VIEW_IDS.put(R.id.tvMessage, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits stay set until invalidateAll; bit 0x1 records a handler change and bit 0x2 the
     * listener pass.
     */
    private long dirtyFlags = -1;

    public RefundPopupBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                                  @NonNull View _root) {
        // 8 is the array size, one slot for each index from 0 to 7.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root
                , 8, INCLUDED_LAYOUTS, VIEW_IDS
        ));
    }

    private RefundPopupBindingImpl(DataBindingComponent _bindingComponent,
                                   View _root,
                                   Object[] bindings) {
        // No observable slots; arguments follow the parent's parameter order, so tvMessage from
        // slot 7 comes before tvReviewValue from slot 6 and tvTitle from slot 4.
        super(_bindingComponent, _root, 0
                , (Button) bindings[1]
                , (ImageButton) bindings[2]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]);

        this.btnConfirm.setTag(null);
        this.btnClose.setTag(null);
        // The root RelativeLayout is held only here and receives no listener.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(_root);

        clickCallback1 = new ClickListener(this, 1);
        clickCallback2 = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClicked(int _sourceId, View _view) {

        final RefundBonusDialogFragment dialogFragment = this.refundHandler;

        // Any source id other than 1 or 2 does nothing, and both cases skip silently while no
        // handler is set.
        switch (_sourceId) {
            case 1: {

                if ((dialogFragment != null) ? true : false) {

                    dialogFragment.openBonusInfo();
                }

                break;
            }

            case 2: {

                //취소 버튼 클릭
                if ((dialogFragment != null) ? true : false) {

                    dialogFragment.dismissDialog();
                }
                break;
            }

        }

    }

    @Override
    public void setRefundHandler(@Nullable RefundBonusDialogFragment refundHandler) {
        this.refundHandler = refundHandler;

        synchronized (this) {
            dirtyFlags |= 0x1;
        }

        notifyPropertyChanged(4);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {

        boolean variableSet = true;

        switch (_variableId) {

            case 4: {

                setRefundHandler((RefundBonusDialogFragment) _variable);
                break;
            }

            default: {
                variableSet = false;
            }

        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set during binding for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            {
                this.btnConfirm.setOnClickListener(clickCallback1);
                this.btnClose.setOnClickListener(clickCallback2);
            }
        }

    }

}
