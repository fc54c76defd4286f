/*
 * Declares the view fields of the pay-method selection layout: two selectable method rows, each
 * with a check image and a label, and a confirm button. It also holds the bindable
 * SelectPayMethodFragment, which subclasses receive through setFragment.
 */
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

public abstract class ChargeBindingBase extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivMethodItem1;
    @NonNull
    public final ImageView ivMethodItem2;
    @NonNull
    public final RelativeLayout rlMethodItem1;
    @NonNull
    public final RelativeLayout rlMethodItem2;
    @NonNull
    public final TextView tvMethodItem1;
    @NonNull
    public final TextView tvMethodItem2;
    @Bindable
    protected SelectPayMethodFragment actions;

    /**
     * Item 1 receives the credit-card parameters and item 2 the phone ones, so callers must pass
     * the views in that parameter order.
     */
    protected ChargeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, ImageView ivCreditCardCheck, ImageView ivPhoneCheck, RelativeLayout layoutCreditCard, RelativeLayout layoutPhone, TextView tvCreditCard, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivMethodItem1 = ivCreditCardCheck;
        this.ivMethodItem2 = ivPhoneCheck;
        this.rlMethodItem1 = layoutCreditCard;
        this.rlMethodItem2 = layoutPhone;
        this.tvMethodItem1 = tvCreditCard;
        this.tvMethodItem2 = tvPhone;
    }

    public abstract void setFragment(@Nullable SelectPayMethodFragment fragment);
}
