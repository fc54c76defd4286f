/*
 * Popup that shows the user's review score and the image for the bonus percentage that score
 * earns. The factory sets both values on a new instance, and onSaveInstanceState and onCreate
 * carry them through recreation. onCreateView inflates the binding, registers this fragment as its
 * click handler and fills the views from the fields. The handlers close the dialog or open
 * RefundBonusInfoActivity, and onStart stretches the window to full width on a transparent
 * background.
 */
package com.ixlevex.ui.more.refund;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.binding.RefundPopupBinding;
import com.ixlevex.web.R;

import java.util.HashMap;

public final class RefundBonusDialogFragment extends DialogFragment {
   private RefundPopupBinding dataBinding;
   private float reviewValue;
   private int refundBonus;
   private HashMap viewCache;
   public static final Factory factory;

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public final void setReviewValue(float reviewValue) {
      this.reviewValue = reviewValue;
   }

   public final void setRefundBonus(int refundBonus) {
      this.refundBonus = refundBonus;
   }

   public final void dismissDialog() {
      this.dismiss();
   }

   public final void openBonusInfo() {
      this.startActivity(new Intent(this.getContext(), RefundBonusInfoActivity.class));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         // The system rebuilds the fragment with its no-argument constructor, so the values set by
         // the factory are lost unless read back here. The current field value is the fallback
         // when a key is missing.
         this.refundBonus = savedInstanceState.getInt("refundBonus", this.refundBonus);
         this.reviewValue = savedInstanceState.getFloat("reviewValue", this.reviewValue);
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("refundBonus", this.refundBonus);
      outState.putFloat("reviewValue", this.reviewValue);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Dialog dialog = this.getDialog();
      Window window = dialog.getWindow();
      // The window feature is requested here, before the dialog's content view is set, because
      // window features cannot be requested after content is added.
      window.requestFeature(1);
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_bonus, container, false);
      this.dataBinding = (RefundPopupBinding) binding;
      // This runs after dataBinding is assigned because bindReviewUI reads it.
      this.bindReviewUI();
      return this.dataBinding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window currentWindow = this.getDialog().getWindow();
         WindowManager.LayoutParams attributes = currentWindow.getAttributes();
         attributes.horizontalMargin = 10.0F;
         // The width fills the screen and the height wraps the popup's content.
         attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
         attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
         Window window = dialog.getWindow();
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

   }

   private final void bindReviewUI() {
      RefundPopupBinding binding = this.dataBinding;
      binding.setRefundHandler(this);
      TextView reviewText = binding.tvReviewValue;
      // The score is formatted with one decimal in the default locale, so 4.56 shows as 4.6,
      // followed by the fixed score suffix.
      String formatted = String.format("%.1f점", this.reviewValue);
      reviewText.setText(formatted);
      ImageView bonusImage = binding.ivBonusPercent;
      int imageRes;
      // Only the tier values from RefundAgreementViewModel have their own cases. Any other value,
      // including 0 on a fresh instance, falls to the default, which is the image for the 20 tier.
      // The activity opens this dialog only for a positive bonus.
      switch (this.refundBonus) {
         case 3:
            imageRes = R.drawable._3_percent;
            break;
         case 6:
            imageRes = R.drawable._6_percent;
            break;
         case 9:
            imageRes = R.drawable._9_percent;
            break;
         case 15:
            imageRes = R.drawable._15_percent;
            break;
         case 17:
            imageRes = R.drawable._17_percent;
            break;
         default:
            imageRes = R.drawable._20_percent;
      }

      bonusImage.setImageResource(imageRes);
   }

   static {
      // This is the single shared factory; its private constructor keeps it the only instance.
      factory = new Factory();
   }

   public static final class Factory {
      public final RefundBonusDialogFragment newInstance(int refundBonus, float reviewValue) {
         RefundBonusDialogFragment fragment = new RefundBonusDialogFragment();
         fragment.setRefundBonus(refundBonus);
         fragment.setReviewValue(reviewValue);
         return fragment;
      }

      private Factory() {
      }
   }
}
