/*
 * Holds the state for converting cash into points. A selected-item index picks one of three fixed
 * amounts. transferCashToPoint checks the user's cash, sends the request through the injected Api
 * and, on a reply, writes the new totals into the shared MyInfo. Results reach the UI through
 * dataLoading, which brackets the request, toastMessage, which carries error and success text, and
 * transferedEvent, which fires after a successful transfer. A PointsChangedEvent is also posted on
 * the EventBus, which ChargeActivity's onPointUpdate answers by rebinding its layout.
 */
package com.ixlevex.ui.more.charge;

import androidx.lifecycle.MutableLiveData;

import com.ixlevex.model.FmError;
import com.ixlevex.model.FmUserPointCash;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.util.PointsChangedEvent;
import com.ixlevex.util.SingleLiveEvent;
import com.ixlevex.web.R;

import org.greenrobot.eventbus.EventBus;

public final class CashToPointViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Application used only to resolve the string resources shown in toast messages.
     */
    private final android.app.Application context;

    @org.jetbrains.annotations.NotNull
    private final com.ixlevex.model.MyInfo me;
    private final com.ixlevex.repository.remote.Api api;

    @org.jetbrains.annotations.NotNull
    public final com.ixlevex.model.MyInfo getMe() {
        return me;
    }

    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataLoading;

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> getDataLoading() {
        return dataLoading;
    }

    @org.jetbrains.annotations.NotNull
    private final com.ixlevex.util.SingleLiveEvent<java.lang.String> toastMessage;

    @org.jetbrains.annotations.NotNull
    public final com.ixlevex.util.SingleLiveEvent<java.lang.String> getToastMessage() {
        return toastMessage;
    }

    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.MutableLiveData<java.lang.Integer> selectedItemIndex;

    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.MutableLiveData<java.lang.Integer> getSelectedItemIndex() {
        return selectedItemIndex;
    }

    /**
     * Maps the selected index to a cash amount; for example, index 2 gives 5000 and -1 gives 0.
     */
    public final int getSelectedItemCash() {
        Integer[] items = {100, 1000, 5000};
        // -1 means no item is selected yet
        if (selectedItemIndex.getValue() == -1) {
            return 0;
        }
        return items[selectedItemIndex.getValue()];
    }

    /**
     * Uses the same table as getSelectedItemCash, so for every index the point amount reported
     * here equals the cash amount.
     */
    public final int getSelectedItemPoint() {
        Integer[] items = {100, 1000, 5000};
        if (selectedItemIndex.getValue() == -1) {
            return 0;
        }
        return items[selectedItemIndex.getValue()];
    }

    @org.jetbrains.annotations.NotNull
    private final com.ixlevex.util.SingleLiveEvent<java.lang.Object> transferedEvent;

    @org.jetbrains.annotations.NotNull
    public final com.ixlevex.util.SingleLiveEvent<java.lang.Object> getTransferedEvent() {
        return transferedEvent;
    }

    public final void transferCashToPoint() {
        // Local pre-check before any network call. With index 1 and me.getCash() of 500, 500 <
        // 1000, so the cash_to_point_02 toast is shown and no request is sent.
        if (me.getCash() < getSelectedItemCash()) {
            toastMessage.setValue(context.getString(R.string.cash_to_point_02));
            return;
        }
        dataLoading.setValue(true);
        // The server receives the item index rather than an amount; the reply's body carries the
        // resulting point and cash totals.
        api.cashToPoint(me.getUserId(), selectedItemIndex.getValue()).enqueue(new ApiCallback<FmUserPointCash>() {
            @Override
            public void onError(FmError response) {
                CashToPointViewModel.this.getDataLoading().setValue(false);
                // Error text comes from the server's response message rather than from a string
                // resource.
                CashToPointViewModel.this.getToastMessage().setValue(response.getMsg());
            }

            @Override
            public void onSuccess(FmUserPointCash response) {
                CashToPointViewModel.this.getDataLoading().setValue(false);
                // MyInfo is updated before PointsChangedEvent is posted, so subscribers that rebind
                // read the new totals.
                CashToPointViewModel.this.getMe().setPoints(response.getBody().getPoint());
                CashToPointViewModel.this.getMe().setCash(response.getBody().getCash());
                EventBus.getDefault().post(new PointsChangedEvent());
                // Arguments are passed points first, then cash, so the cash_to_point_03 format
                // must place its placeholders in that order.
                String format = context.getString(R.string.cash_to_point_03);
                CashToPointViewModel.this.getToastMessage().setValue(String.format(format,
                        CashToPointViewModel.this.getSelectedItemPoint(),
                        CashToPointViewModel.this.getSelectedItemCash()));
                // Fired last, after MyInfo and the toast are updated, so any observer reacting to
                // it reads the new totals.
                CashToPointViewModel.this.getTransferedEvent().call();
            }
        });
    }

    public CashToPointViewModel(@org.jetbrains.annotations.NotNull
    android.app.Application context, @org.jetbrains.annotations.NotNull
    com.ixlevex.model.MyInfo me, @org.jetbrains.annotations.NotNull
    com.ixlevex.repository.remote.Api api) {
        super(context);
        this.context = context;
        this.me = me;
        this.api = api;
        dataLoading = new MutableLiveData<>();
        toastMessage = new SingleLiveEvent<>();
        MutableLiveData<Integer> index = new MutableLiveData<>();
        // -1 marks "no selection", for which both amount getters return 0. Setting it here also
        // keeps getValue() from returning null, which the int comparisons would unbox and fail on.
        index.setValue(-1);
        selectedItemIndex = index;
        transferedEvent = new SingleLiveEvent<>();
    }
}
