/*
 * Declares the gifticon purchase screen's binding. It exposes the back button, the recipient phone
 * field, a progress bar and four text views as public final views, and holds three bindable
 * variables, the gifticon, the purchase activity and a detail view model, whose setters a subclass
 * implements. The subclass passes the views from the inflated layout into the constructor and
 * writes the protected fields through those setters.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.GifticonInfo;
import com.ixlevex.ui.more.gifticon.GifticonDetailViewModel;
import com.ixlevex.ui.more.gifticon.PurchaseGifticonActivity;

public abstract class GifticonPurchaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final EditText etRecvPhoneNumber;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvGoodName;
    @NonNull
    public final TextView tvMemo;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRecvLabel;

    /**
     * The tvHint argument is exposed as tvRecvLabel, so the field name does not match the
     * parameter it came from.
     */
    protected GifticonPurchaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton btnBack
        , EditText etRecvPhoneNumber
        , ProgressBar progressBar
        , RelativeLayout rlTitleBar
        , TextView tvGoodName
        , TextView tvHint
        , TextView tvMemo
        , TextView tvPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.etRecvPhoneNumber = etRecvPhoneNumber;
        this.progressBar = progressBar;
        this.tvGoodName = tvGoodName;
        this.tvRecvLabel = tvHint;
        this.tvMemo = tvMemo;
        this.tvPrice = tvPrice;
    }
    /**
     * The parameter gifticon_info fills the field gifticonInfo; setVariable reaches this setter
     * through id 1.
     */
    public abstract void setGifticonInfo(@Nullable GifticonInfo gifticon_info);
    public abstract void setPurchaseActivity(@Nullable PurchaseGifticonActivity activity);
    public abstract void setViewModel(@Nullable GifticonDetailViewModel viewModel);

    @Bindable
    protected GifticonInfo gifticonInfo;
    @Bindable
    protected PurchaseGifticonActivity purchaseActivity;
    @Bindable
    protected GifticonDetailViewModel viewModel;
}
