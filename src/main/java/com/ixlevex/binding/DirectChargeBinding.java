/*
 * Holds references to the views of a charge screen layout and two bindable variables, a
 * DirectChargeActivity and a DirectChargeViewModel, for a concrete subclass to bind. The
 * constructor receives views that were already located in the inflated tree and keeps most of them
 * in public final fields, so callers reach the widgets without looking them up. Callers supply the
 * activity and the view model through the two abstract setters, and the subclass decides how each
 * view reacts to them.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.ui.more.charge.DirectChargeActivity;
import com.ixlevex.ui.more.charge.DirectChargeViewModel;

public abstract class DirectChargeBinding extends ViewDataBinding {

    //뒤로가기
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnCharge;
    /**
     * Amount entry field; this class only holds the reference, and reading or checking its text is
     * left to the code that uses the binding.
     */
    @NonNull
    public final EditText etAmount;
    //쿠폰 코드 입력란
    @NonNull
    public final EditText etCoupon;
    /**
     * ivOption1 to ivOption8 pair by number with llOption1 to llOption8, giving one image and one
     * container per option, so code that picks a pair by index must keep the two numberings
     * aligned.
     */
    @NonNull
    public final ImageView ivOption1;
    @NonNull
    public final ImageView ivOption2;
    @NonNull
    public final ImageView ivOption3;
    @NonNull
    public final ImageView ivOption4;
    @NonNull
    public final ImageView ivOption5;
    @NonNull
    public final ImageView ivOption6;
    @NonNull
    public final ImageView ivOption7;
    @NonNull
    public final ImageView ivOption8;
    /**
     * The eight option containers, one for each of ivOption1 through ivOption8.
     */
    @NonNull
    public final LinearLayout llOption1;
    @NonNull
    public final LinearLayout llOption2;
    @NonNull
    public final LinearLayout llOption3;
    @NonNull
    public final LinearLayout llOption4;
    @NonNull
    public final LinearLayout llOption5;
    @NonNull
    public final LinearLayout llOption6;
    @NonNull
    public final LinearLayout llOption7;
    @NonNull
    public final LinearLayout llOption8;
    /**
     * Progress indicator, held like the other views; this class never changes its visibility.
     */
    @NonNull
    public final ProgressBar progressBar;
    //보유 포인트
    @NonNull
    public final TextView tvBalance;
    //안내글
    @NonNull
    public final TextView tvNotice;

    @Bindable
    protected DirectChargeActivity mActivity;

    @Bindable
    protected DirectChargeViewModel mViewModel;

    /**
     * _localFieldCount tells the base ViewDataBinding how many observable slots, such as LiveData,
     * the subclass will track; the view arguments come from the subclass in this parameter order.
     */
    protected DirectChargeBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  ImageButton btnBack,
                                  Button btnCharge,
                                  EditText etAmount,
                                  EditText etCoupon,
                                  ImageView ivOption1,
                                  ImageView ivOption2,
                                  ImageView ivOption3,
                                  ImageView ivOption4,
                                  ImageView ivOption5,
                                  ImageView ivOption6,
                                  ImageView ivOption7,
                                  ImageView ivOption8,
                                  LinearLayout llOption1,
                                  LinearLayout llOption2,
                                  LinearLayout llOption3,
                                  LinearLayout llOption4,
                                  LinearLayout llOption5,
                                  LinearLayout llOption6,
                                  LinearLayout llOption7,
                                  LinearLayout llOption8,
                                  ProgressBar progressBar,
                                  RelativeLayout rlActionbar,
                                  TextView tvActionBar,
                                  TextView tvBalance,
                                  TextView tvNotice) {
        // The base constructor runs first and ties the binding to _root before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnBack = btnBack;
        this.btnCharge = btnCharge;
        this.etAmount = etAmount;
        this.etCoupon = etCoupon;
        this.ivOption1 = ivOption1;
        this.ivOption2 = ivOption2;
        this.ivOption3 = ivOption3;
        this.ivOption4 = ivOption4;
        this.ivOption5 = ivOption5;
        this.ivOption6 = ivOption6;
        this.ivOption7 = ivOption7;
        this.ivOption8 = ivOption8;
        this.llOption1 = llOption1;
        this.llOption2 = llOption2;
        this.llOption3 = llOption3;
        this.llOption4 = llOption4;
        this.llOption5 = llOption5;
        this.llOption6 = llOption6;
        this.llOption7 = llOption7;
        this.llOption8 = llOption8;
        this.progressBar = progressBar;
        this.tvBalance = tvBalance;
        this.tvNotice = tvNotice;
    }

    /**
     * 일반 충전 화면 설정
     *
     * @param activity DirectChargeActivity
     */
    public abstract void setActivity(@Nullable DirectChargeActivity activity);

    /**
     * 일반 충전 화면에 바인딩될 뷰모델 설정
     *
     * @param viewModel DirectChargeViewModel
     */
    public abstract void setViewModel(@Nullable DirectChargeViewModel viewModel);

}
