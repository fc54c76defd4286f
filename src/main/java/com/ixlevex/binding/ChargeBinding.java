/*
 * Holds the point-to-cash layout's views and three bindable variables for a generated subclass to
 * fill. The constructor stores thirteen of the eighteen views it receives in final fields; the
 * three variables are protected and declared with abstract setters and no getters, so outside the
 * package only subclasses read them.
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
import com.ixlevex.ui.more.charge.PointToCashDialog;
import com.ixlevex.ui.more.charge.PointToCashViewModel;

/**
 * Base class for the point-to-cash layout: four tier rows with their radio images, two buttons,
 * the balances, and the handler, myInfo and view model variables.
 */
public abstract class ChargeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPayA;
    @NonNull
    public final Button btnPayB;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ImageView imgBadge;
    @NonNull
    public final ImageView imgCoin;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final LinearLayout layoutList;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final LinearLayout layoutFooter;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final ProgressBar progressCharge;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvPrice;

    /**
     * The field types, not their names, decide what each setter takes: setChargeViewModel takes a
     * PointToCashDialog and setChargeProduct a PointToCashViewModel.
     */
    @Bindable
    protected PointToCashDialog mChargeViewModel;
    @Bindable
    protected MyInfo mMyInfo;
    @Bindable
    protected PointToCashViewModel mChargeProduct;

    /**
     * Views come in the order of the subclass's casts; ivTitleBarBg, llItems, llMyCash, llMyPoint
     * and tvTitle are accepted but not kept.
     */
    protected ChargeBinding(Object bindingComponent, View root, int localFieldCount,
                            Button btnPayA, Button btnPayB, ImageView imgIcon, ImageView imgBadge,
                            ImageView imgCoin, ImageView imgArrow, ImageView ivTitleBarBg,
                            LinearLayout layoutList, LinearLayout layoutHeader,
                            LinearLayout layoutFooter, LinearLayout layoutEmpty, LinearLayout llItems,
                            LinearLayout llMyCash, LinearLayout llMyPoint, ProgressBar progressCharge,
                            TextView tvBalance, TextView tvPrice, TextView tvTitle) {
        // localFieldCount passes through to size ViewDataBinding's observer slots for the fields
        // the subclass observes.
        super(bindingComponent, root, localFieldCount);
        // Each final view field is set exactly once here; @NonNull is not checked, so a null
        // argument is stored as is.
        this.btnPayA = btnPayA;
        this.btnPayB = btnPayB;
        this.imgIcon = imgIcon;
        this.imgBadge = imgBadge;
        this.imgCoin = imgCoin;
        this.imgArrow = imgArrow;
        this.layoutList = layoutList;
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.layoutEmpty = layoutEmpty;
        this.progressCharge = progressCharge;
        this.tvBalance = tvBalance;
        this.tvPrice = tvPrice;
    }

    /**
     * The three setters are abstract, so each call goes to the subclass; this class never assigns
     * the protected variables itself.
     */
    public abstract void setChargeViewModel(@Nullable PointToCashDialog chargeViewModel);
    public abstract void setMyInfo(@Nullable MyInfo myInfo);
    public abstract void setChargeProduct(@Nullable PointToCashViewModel chargeProduct);
}
