package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.charge.SelectPayMethodFragment;

/**
 * Base for the pay-method choice layout, with one row each for phone and credit card, and a
 * confirm button.
 */
public abstract class ChargeBindingBase extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivCreditCardCheck;
    @NonNull
    public final ImageView ivPhoneCheck;
    @NonNull
    public final RelativeLayout layoutCreditCard;
    @NonNull
    public final RelativeLayout layoutPhone;
    @NonNull
    public final TextView tvCreditCard;
    @NonNull
    public final TextView tvPhone;
    @Bindable
    protected SelectPayMethodFragment fragment;

    /**
     * Subclasses pass views positionally from the bindings array. Reordering these parameters
     * swaps views without any compile error where the types match.
     */
    protected ChargeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, ImageView ivCreditCardCheck, ImageView ivPhoneCheck, RelativeLayout layoutCreditCard, RelativeLayout layoutPhone, TextView tvCreditCard, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivCreditCardCheck = ivCreditCardCheck;
        this.ivPhoneCheck = ivPhoneCheck;
        this.layoutCreditCard = layoutCreditCard;
        this.layoutPhone = layoutPhone;
        this.tvCreditCard = tvCreditCard;
        this.tvPhone = tvPhone;
    }

    /**
     * Implementations store the fragment, flag it dirty and request a rebind.
     */
    public abstract void setFragment(@Nullable SelectPayMethodFragment fragment);
}
