/*
 * Declares typed references to the views of a charge layout and the variables bound into it, and
 * leaves the setter bodies and the binding pass to a subclass. The constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding. It then copies view arguments
 * into public final fields that callers use directly. Field names do not follow the parameter
 * names they receive, so check the constructor to see which view a field really holds.
 */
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
 * texts, plus three bound variables: myInfo, activity and viewModel.
 */
public abstract class AbstractChargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btDirectCharge;

  @NonNull
  public final LinearLayout btnWithdraw;

  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final LinearLayout btnWithdrawHint1;

  @NonNull
  public final LinearLayout btnWithdrawHint2;

  @NonNull
  public final LinearLayout btnWithdrawHint3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout cashRow;

  @NonNull
  public final RelativeLayout phoneBill2;

  @NonNull
  public final RelativeLayout phoneBill5;

  @NonNull
  public final RelativeLayout phoneBill10;

  @NonNull
  public final RelativeLayout phoneBill20;

  @NonNull
  public final RelativeLayout layoutPreLogin;

  @NonNull
  public final RelativeLayout btnSignup;

  @NonNull
  public final RelativeLayout pointText;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView myPointText;

  @NonNull
  public final TextView totalCoin;

  @NonNull
  public final TextView balanceText;

  @Bindable
  protected MyInfo myInfo;

  @Bindable
  protected ChargeActivity activity;

  @Bindable
  protected ChargeViewModel viewModel;

  /**
   * Arguments are positional and must match the order of the subclass call; many share a type, so
   * reordering parameters would silently swap views without a compile error.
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
    this.btnClose = closeButton;
    this.btDirectCharge = confirmButton;
    // Layouts are stored under other names: btnWithdraw gets pointLayout, btnLogin gets
    // cashLayout, and the three hint fields get cardLayout, phoneLayout and bankLayout.
    this.btnWithdraw = pointLayout;
    this.btnLogin = cashLayout;
    this.btnWithdrawHint1 = cardLayout;
    this.btnWithdrawHint2 = phoneLayout;
    this.btnWithdrawHint3 = bankLayout;
    this.progressBar = progressBar;
    this.cashRow = cashRow;
    // The phoneBill fields take the point, card, phone and bank rows in that order, so phoneBill20
    // holds the bankRow view.
    this.phoneBill2 = pointRow;
    this.phoneBill5 = cardRow;
    this.phoneBill10 = phoneRow;
    this.phoneBill20 = bankRow;
    this.layoutPreLogin = chargeRow;
    this.btnSignup = couponRow;
    // The pointText field is the totalRow layout; the pointText TextView argument is stored in
    // myPointText below.
    this.pointText = totalRow;
    this.cashText = cashText;
    this.myPointText = pointText;
    this.totalCoin = totalText;
    this.balanceText = balanceText;
  }

  public abstract void setMyInfo(@Nullable MyInfo myInfo);

  public abstract void setActivity(@Nullable ChargeActivity activity);
}
