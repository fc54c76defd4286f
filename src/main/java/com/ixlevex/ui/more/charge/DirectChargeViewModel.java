/*
 * Backs a screen for charging by direct bank payment. The view writes a position into
 * selectedItemIndex, and two derived LiveData values turn that position into a point amount and a
 * money amount by reading two integer resource arrays. requestDirectCharge sends the user id, the
 * entered name and phone number, and the selected money amount to the API. While the request runs,
 * dataLoading is true. On success the user's point total is replaced with the server's value, a
 * fixed toast is posted and purchasedEvent fires. On error the server's message is shown as a
 * toast.
 */
package com.ixlevex.ui.more.charge;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ixlevex.model.FmBankDirect;
import com.ixlevex.model.FmError;
import com.ixlevex.model.MyInfo;
import com.ixlevex.repository.remote.Api;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.util.SingleLiveEvent;
import com.ixlevex.web.R;

public final class DirectChargeViewModel extends androidx.lifecycle.AndroidViewModel {
    private final android.app.Application context;
    private final com.ixlevex.model.MyInfo me;
    private final com.ixlevex.repository.remote.Api api;
    @org.jetbrains.annotations.NotNull()
    private final androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataLoading;
    @org.jetbrains.annotations.NotNull()
    private final com.ixlevex.util.SingleLiveEvent<java.lang.String> toastMessage;
    @org.jetbrains.annotations.NotNull()
    private final androidx.lifecycle.MutableLiveData<java.lang.Integer> selectedItemIndex;
    @org.jetbrains.annotations.NotNull()
    private final androidx.lifecycle.LiveData<java.lang.Integer> selectedItemPoint;
    @org.jetbrains.annotations.NotNull()
    private final androidx.lifecycle.LiveData<java.lang.Integer> selectedItemMoney;
    @org.jetbrains.annotations.NotNull()
    private final com.ixlevex.util.SingleLiveEvent<java.lang.Object> purchasedEvent;
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> getDataLoading() {
        return dataLoading;
    }
    
    public final void requestDirectCharge(@org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    java.lang.String phoneNumber) {
        // Set before enqueueing, and reset to false in both callbacks, so the progress state
        // always ends when the request finishes.
        dataLoading.setValue(true);
        int userId = me.getUserId();
        // Reads the mapped LiveData. Transformations.map only recomputes while that LiveData has
        // an active observer, so the view must observe selectedItemMoney before calling this
        // method. With no selection (-1), the amount sent is 0.
        Integer money = selectedItemMoney.getValue();
        api.requestBankDirect(userId, name, phoneNumber, money.intValue()).enqueue(new ApiCallback<FmBankDirect>() {
            @Override
            public void onSuccess(FmBankDirect response) {
                getDataLoading().setValue(false);
                MyInfo info = getMe();
                FmBankDirect.Body body = response.getBody();
                // Replaces the local point total with the server's figure instead of adding
                // locally, so MyInfo follows whatever balance the server reports.
                info.setPoints(body.getPoints());
                getToastMessage().setValue("\uc2e0\uccad\ud558\uc600\uc2b5\ub2c8\ub2e4.");
                getPurchasedEvent().call();
            }

            @Override
            public void onError(FmError response) {
                getDataLoading().setValue(false);
                getToastMessage().setValue(response.getMsg());
            }
        });
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.model.MyInfo getMe() {
        return me;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.util.SingleLiveEvent<java.lang.Object> getPurchasedEvent() {
        return purchasedEvent;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.Integer> getSelectedItemIndex() {
        return selectedItemIndex;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.LiveData<java.lang.Integer> getSelectedItemMoney() {
        return selectedItemMoney;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.LiveData<java.lang.Integer> getSelectedItemPoint() {
        return selectedItemPoint;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.util.SingleLiveEvent<java.lang.String> getToastMessage() {
        return toastMessage;
    }
    
    public DirectChargeViewModel(@org.jetbrains.annotations.NotNull()
    android.app.Application context, @org.jetbrains.annotations.NotNull()
    com.ixlevex.model.MyInfo me, @org.jetbrains.annotations.NotNull()
    com.ixlevex.repository.remote.Api api) {
        super(context);
        this.context = context;
        this.me = me;
        this.api = api;
        dataLoading = new MutableLiveData<>();
        toastMessage = new SingleLiveEvent<>();
        MutableLiveData<Integer> index = new MutableLiveData<>();
        // -1 means no item is selected
        index.setValue(-1);
        selectedItemIndex = index;
        // Recomputed on every change of selectedItemIndex, and the resource array is reread each
        // time. For example, index 2 yields the third element of charge_direct_point, and -1 falls
        // through to 0.
        selectedItemPoint = Transformations.map(selectedItemIndex, new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer it) {
                int[] points = DirectChargeViewModel.this.context.getResources().getIntArray(R.array.charge_direct_point);
                if (it == null || it.intValue() != -1) {
                    return points[it.intValue()];
                }
                return 0;
            }
        });
        // Uses the same index as the point mapping, so charge_direct_money must have the same
        // length and order as charge_direct_point for each index to pair a money amount with its
        // point amount.
        selectedItemMoney = Transformations.map(selectedItemIndex, new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer it) {
                int[] moneys = DirectChargeViewModel.this.context.getResources().getIntArray(R.array.charge_direct_money);
                if (it == null || it.intValue() != -1) {
                    return moneys[it.intValue()];
                }
                return 0;
            }
        });
        purchasedEvent = new SingleLiveEvent<>();
    }
}
