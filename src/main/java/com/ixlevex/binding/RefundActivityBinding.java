/*
 * Base binding for the refund request screen. It keeps references to the close, photo, delete and
 * submit buttons, five input fields, the bank spinner, the progress bar and several text views as
 * public final fields, and declares setters for the RefundActivity and RefundViewModel variables,
 * which a subclass implements. All fields are set once in the constructor.
 */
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

public abstract class RefundActivityBinding extends ViewDataBinding {

    @Bindable
    protected RefundViewModel mViewModel;

    @Bindable
    protected RefundActivity mActivity;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton photoButton;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText etAccountHolder;

    @NonNull
    public final EditText etAccountNumber;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final EditText etResidentNumber;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Spinner spBank;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView hintText;

    /**
     * Takes 23 views in the order the subclass passes them. ivTitleBarBg, tvRealMoneyLabel,
     * tvRefundBonusLabel, tvRequestMoneyLabel and tvTitle are accepted but not kept in any field,
     * so only the other 18 views can be reached through this class.
     */
    protected RefundActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , ImageButton photoButton
        , ImageButton deleteButton
        , Button submitButton
        , EditText etAccountHolder
        , EditText etAccountNumber
        , EditText etAddress
        , EditText etPhoneNumber
        , EditText etResidentNumber
        , ImageView ivTitleBarBg
        , LinearLayout contentLayout
        , ProgressBar progressBar
        , Spinner spBank
        , TextView titleText
        , TextView dateText
        , TextView statusText
        , TextView tvRealMoneyLabel
        , TextView tvRefundBonusLabel
        , TextView amountText
        , TextView infoText
        , TextView hintText
        , TextView tvRequestMoneyLabel
        , TextView tvTitle
    ) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its observer slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.photoButton = photoButton;
        this.deleteButton = deleteButton;
        this.submitButton = submitButton;
        this.etAccountHolder = etAccountHolder;
        this.etAccountNumber = etAccountNumber;
        this.etAddress = etAddress;
        this.etPhoneNumber = etPhoneNumber;
        this.etResidentNumber = etResidentNumber;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.spBank = spBank;
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.infoText = infoText;
        this.hintText = hintText;
    }

    public abstract void setActivity(@Nullable RefundActivity Activity);
    public abstract void setViewModel(@Nullable RefundViewModel ViewModel);
}
