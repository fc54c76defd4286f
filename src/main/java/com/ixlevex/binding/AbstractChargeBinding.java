package com.ixlevex.binding;

import android.view.View;
import android.widget.Button;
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

import com.ixlevex.model.MyInfo;
import com.ixlevex.ui.more.charge.ChargeActivity;
import com.ixlevex.ui.more.charge.ChargeViewModel;

/**
 * Binding base for the charge layout. It exposes rows, sections, the progress bar and amount
 * texts, plus three bound variables: mMyInfo, mActivity and mViewModel.
 */
public abstract class AbstractChargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout cashRow;

  @NonNull
  public final RelativeLayout pointRow;

  @NonNull
  public final RelativeLayout cardRow;

  @NonNull
  public final RelativeLayout phoneRow;

  @NonNull
  public final RelativeLayout bankRow;

  @NonNull
  public final RelativeLayout chargeRow;

  @NonNull
  public final RelativeLayout couponRow;

  @NonNull
  public final RelativeLayout totalRow;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView balanceText;

  @Bindable
  protected MyInfo mMyInfo;

  @Bindable
  protected ChargeActivity mActivity;

  @Bindable
  protected ChargeViewModel mViewModel;

  /**
   * Views arrive in one fixed order that a subclass must match. iv5percentLabel, bankLayout1,
   * bankLayout2 and the tv-prefixed texts are accepted but have no field, so they are reached only
   * through the root view.
   */
  protected AbstractChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button confirmButton, ImageView iv5percentLabel,
      LinearLayout pointLayout, LinearLayout cashLayout, LinearLayout cardLayout,
      LinearLayout phoneLayout, LinearLayout bankLayout2, LinearLayout bankLayout1,
      LinearLayout bankLayout, ProgressBar progressBar, RelativeLayout cashRow,
      RelativeLayout pointRow, RelativeLayout cardRow, RelativeLayout phoneRow,
      RelativeLayout bankRow, RelativeLayout chargeRow, RelativeLayout couponRow,
      RelativeLayout totalRow, TextView tvChargeAmountText, TextView tvCouponText,
      TextView tvCouponText2, TextView tvPointText, TextView tvChargeAmountText2,
      TextView tvTotalPriceText, TextView tvTotalText, TextView cashText, TextView pointText,
      TextView tvChargeAmountUnit, TextView totalText, TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.pointLayout = pointLayout;
    this.cashLayout = cashLayout;
    this.cardLayout = cardLayout;
    this.phoneLayout = phoneLayout;
    this.bankLayout = bankLayout;
    this.progressBar = progressBar;
    this.cashRow = cashRow;
    this.pointRow = pointRow;
    this.cardRow = cardRow;
    this.phoneRow = phoneRow;
    this.bankRow = bankRow;
    this.chargeRow = chargeRow;
    this.couponRow = couponRow;
    this.totalRow = totalRow;
    this.cashText = cashText;
    this.pointText = pointText;
    this.totalText = totalText;
    this.balanceText = balanceText;
  }

  /**
   * Both setters accept null, so implementations must handle a cleared variable.
   */
  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  public abstract void setActivity(@Nullable ChargeActivity activity);
}
