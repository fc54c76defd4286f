/*
 * Declares the binding contract for a screen with three selectable options, pay and history
 * buttons, a progress bar and point and cash text views. It holds three bindable values: a model,
 * a presenter and a view model. The implementing subclass passes the inflated views to the
 * constructor, which keeps them as final public references. The subclass also implements the three
 * setters, which store the value, mark it dirty and schedule a rebind.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.MyInfo;
import com.ixlevex.ui.more.charge.CashToPointDialog;
import com.ixlevex.ui.more.charge.CashToPointViewModel;

public abstract class ChargeBinding4 extends ViewDataBinding {
    /**
     * The model whose points and cash ChargeBindingImpl writes into tvPoints and tvCash.
     */
    @Bindable
    protected MyInfo mMyInfo;
    /**
     * Receives option, pay and history clicks. The click handlers read it only when a click
     * arrives, so while it is null, clicks are dropped.
     */
    @Bindable
    protected CashToPointDialog mPresenter;
    /**
     * Supplies the loading and selected-index LiveData that drive progress visibility and which
     * radio icon is on.
     */
    @Bindable
    protected CashToPointViewModel mViewModel;

    /**
     * The parameter order must match the casts in ChargeBindingImpl, which pulls each view from a
     * fixed slot of its bindings array.
     */
    protected ChargeBinding4(Object bindingComponent, View root, int localFieldCount,
                             Button btnPay, Button btnHistory, ImageView ivRadioZero,
                             ImageView ivRadioOne, ImageView ivRadioTwo, ImageView ivTitleBarBg,
                             LinearLayout llOptionZero, LinearLayout llOptionOne,
                             LinearLayout llOptionTwo, LinearLayout llItems, LinearLayout llMyCash,
                             LinearLayout llMyPoint, ProgressBar progress, TextView tvPoints,
                             TextView tvCash, TextView tvTitle) {
        // localFieldCount is handed to the data-binding base, which sizes its table of observed
        // fields by it; ChargeBindingImpl passes 2.
        super(bindingComponent, root, localFieldCount);
        this.btnPay = btnPay;
        this.btnHistory = btnHistory;
        this.ivRadioZero = ivRadioZero;
        this.ivRadioOne = ivRadioOne;
        this.ivRadioTwo = ivRadioTwo;
        this.llOptionZero = llOptionZero;
        this.llOptionOne = llOptionOne;
        this.llOptionTwo = llOptionTwo;
        this.progress = progress;
        this.tvPoints = tvPoints;
        this.tvCash = tvCash;
    }

    @NonNull
    public final Button btnPay;
    @NonNull
    public final Button btnHistory;
    @NonNull
    public final ImageView ivRadioZero;
    @NonNull
    public final ImageView ivRadioOne;
    @NonNull
    public final ImageView ivRadioTwo;
    @NonNull
    public final LinearLayout llOptionZero;
    @NonNull
    public final LinearLayout llOptionOne;
    @NonNull
    public final LinearLayout llOptionTwo;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvCash;

    /**
     * These are abstract here; ChargeBindingImpl's versions also report the change through
     * notifyPropertyChanged.
     */
    public abstract void setMyInfo(@Nullable MyInfo myInfo);
    public abstract void setPresenter(@Nullable CashToPointDialog presenter);
    public abstract void setViewModel(@Nullable CashToPointViewModel viewModel);

}
