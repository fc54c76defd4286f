package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.refund.RefundActivity;
import com.ixlevex.ui.more.refund.RefundViewModel;

/**
 * Holds the refund screen's views and its activity and view model variables. A subclass supplies
 * the views and implements the setters.
 */
public abstract class RefundActivityBinding extends ViewDataBinding {

    /**
     * These bindable fields are written through the abstract setters below.
     */
    @Bindable
    protected RefundViewModel mViewModel;

    @Bindable
    protected RefundActivity mActivity;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageButton btnPhoto;

    @NonNull
    public final ImageButton btnRemoveReceipt;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final EditText etAttachBank;

    @NonNull
    public final EditText etCurrentBank;

    @NonNull
    public final EditText etRefundReason;

    @NonNull
    public final LinearLayout llAttachReceipt;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final Spinner spinnerBank;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvAmountInfo;

    @NonNull
    public final TextView tvDeadlineDate;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTargetAmount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order. Swapping
     * two of the same type compiles but binds the wrong view.
     */
    protected RefundActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnClose
        , ImageButton btnPhoto
        , ImageButton btnRemoveReceipt
        , Button btnSubmit
        , EditText etAccount
        , EditText etAmount
        , EditText etAttachBank
        , EditText etCurrentBank
        , EditText etRefundReason
        , ImageView ivReceipt
        , LinearLayout llAttachReceipt
        , ProgressBar pbLoading
        , Spinner spinnerBank
        , TextView textView2
        , TextView tvAmountInfo
        , TextView tvDeadlineDate
        , TextView tvItemAmount
        , TextView tvRefundDesc
        , TextView tvStatus
        , TextView tvTargetAmount
        , TextView tvTitle
        , TextView tvLabel
        , TextView tvNote
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnPhoto = btnPhoto;
        this.btnRemoveReceipt = btnRemoveReceipt;
        this.btnSubmit = btnSubmit;
        this.etAccount = etAccount;
        this.etAmount = etAmount;
        this.etAttachBank = etAttachBank;
        this.etCurrentBank = etCurrentBank;
        this.etRefundReason = etRefundReason;
        this.llAttachReceipt = llAttachReceipt;
        this.pbLoading = pbLoading;
        this.spinnerBank = spinnerBank;
        this.textView2 = textView2;
        this.tvAmountInfo = tvAmountInfo;
        this.tvDeadlineDate = tvDeadlineDate;
        this.tvStatus = tvStatus;
        this.tvTargetAmount = tvTargetAmount;
        this.tvTitle = tvTitle;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setActivity(@Nullable RefundActivity Activity);
    public abstract void setViewModel(@Nullable RefundViewModel ViewModel);
}
