/*
 * Looks up the signed-in user's average review score through ApiService, turns it into a refund
 * bonus percentage and announces the result through SingleLiveEvents that the screen observes.
 * fetchReviewValue turns dataLoading on, and both callback paths turn it off. On success,
 * reviewValue and refundBonus are stored before refundBonusGetEvent fires; on failure, the server
 * message is posted to toastMessage.
 */
package com.ixlevex.ui.more.refund;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.model.FmError;
import com.ixlevex.model.MyInfo;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.repository.remote.model.FmAverageVideoChatTimeAndReviewValuesInfo;
import com.ixlevex.util.SingleLiveEvent;

public final class RefundAgreementViewModel extends AndroidViewModel {
   private final MutableLiveData<Boolean> dataLoading;
   private final MyInfo me;
   private final ApiService api;
   private final SingleLiveEvent<String> toastMessage;
   private final SingleLiveEvent<Object> refundBonusGetEvent;
   /**
    * These hold the last score and bonus from a successful fetch and stay at their defaults of 0
    * until one arrives.
    */
   private float reviewValue;
   private int refundBonus;

   public final MutableLiveData<Boolean> getDataLoading() {
      return this.dataLoading;
   }

   public final float getReviewValue() {
      return this.reviewValue;
   }

   public final void setReviewValue(float reviewValue) {
      this.reviewValue = reviewValue;
   }

   public final int getRefundBonus() {
      return this.refundBonus;
   }

   public final void setRefundBonus(int refundBonus) {
      this.refundBonus = refundBonus;
   }

   public final void fetchReviewValue() {
      this.dataLoading.setValue(true);
      // The user's own id is passed for both parameters of the request.
      this.api.getAverageVideoChatTimesAndReviewValues(this.me.getUserId(), this.me.getUserId()).enqueue(new ApiCallback<FmAverageVideoChatTimeAndReviewValuesInfo>() {
         @Override
         public void onSuccess(FmAverageVideoChatTimeAndReviewValuesInfo response) {
            RefundAgreementViewModel.this.getDataLoading().setValue(false);
            // Bonus percentage tier by average review score
            int bonus;
            // The tiers are [2.5, 3) gives 3, [3, 3.5) gives 6, [3.5, 4) gives 9, [4, 4.5] gives
            // 15, (4.5, 5) gives 17 and exactly 5.0 gives 20. For example, 4.5 falls in the 15
            // tier while 4.51 gives 17. Scores below 2.5 or above 5.0 reach the else branch and
            // get 0.
            if (response.getBody().getReview_value() >= 2.5F && response.getBody().getReview_value() < 3.0F) {
               bonus = 3;
            } else if (response.getBody().getReview_value() >= 3.0F && response.getBody().getReview_value() < 3.5F) {
               bonus = 6;
            } else if (response.getBody().getReview_value() >= 3.5F && response.getBody().getReview_value() < 4.0F) {
               bonus = 9;
            } else if (response.getBody().getReview_value() >= 4.0F && response.getBody().getReview_value() <= 4.5F) {
               bonus = 15;
            } else if (response.getBody().getReview_value() > 4.5F && response.getBody().getReview_value() < 5.0F) {
               bonus = 17;
            } else {
               bonus = 0;
               if (response.getBody().getReview_value() == 5.0F) {
                  bonus = 20;
               }
            }

            RefundAgreementViewModel.this.setReviewValue(response.getBody().getReview_value());
            RefundAgreementViewModel.this.setRefundBonus(bonus);
            // Both fields are set before the event fires because the activity's observer reads
            // them directly from this model; the event itself carries no value.
            RefundAgreementViewModel.this.getRefundBonusGetEvent().call();
         }

         @Override
         public void onError(FmError response) {
            RefundAgreementViewModel.this.getDataLoading().setValue(false);
            // A failed fetch leaves the previous bonus untouched and fires no bonus event.
            RefundAgreementViewModel.this.getToastMessage().setValue(response.getMsg());
         }
      });
   }

   public final SingleLiveEvent<Object> getRefundBonusGetEvent() {
      return this.refundBonusGetEvent;
   }

   public final SingleLiveEvent<String> getToastMessage() {
      return this.toastMessage;
   }

   public RefundAgreementViewModel(Application context, MyInfo me, ApiService api) {
      super(context);
      this.me = me;
      this.api = api;
      this.dataLoading = new MutableLiveData<>();
      this.toastMessage = new SingleLiveEvent<>();
      this.refundBonusGetEvent = new SingleLiveEvent<>();
   }
}
