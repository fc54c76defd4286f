/*
 * Exposes the confirm and close buttons, a bonus image and a review text view of a refund popup
 * layout, plus a RefundBonusDialogFragment variable that handles their clicks in the concrete
 * subclass. The handler is supplied through setRefundHandler.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.refund.RefundBonusDialogFragment;

public abstract class RefundPopupBinding extends ViewDataBinding {

    //환불 버튼
    @NonNull
    public final Button btnConfirm;

    //닫기
    @NonNull
    public final ImageButton btnClose;

    //보너스 퍼센트
    @NonNull
    public final ImageView ivBonusPercent;

    //이용권 환불 리뷰 결과
    @NonNull
    public final TextView tvReviewValue;

    //이용권 환불 클래스
    @Bindable
    protected RefundBonusDialogFragment refundHandler;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, 0 in the subclass
     * shown; the view arguments come in the order that subclass passes them from its bindings
     * array.
     */
    protected RefundPopupBinding(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 Button btnConfirm,
                                 ImageButton btnClose,
                                 ImageView ivBonusPercent,
                                 LinearLayout llPopup,
                                 TextView tvMessage,
                                 TextView tvReviewValue,
                                 TextView tvTitle) {
        // The base constructor runs first and ties the binding to _root before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnConfirm = btnConfirm;
        this.btnClose = btnClose;
        this.ivBonusPercent = ivBonusPercent;
        this.tvReviewValue = tvReviewValue;
    }

    /**
     * The subclass stores the handler and leaves the attached click listeners as they are, because
     * the listeners read it at click time.
     */
    public abstract void setRefundHandler(@Nullable RefundBonusDialogFragment refundHandler);

}
