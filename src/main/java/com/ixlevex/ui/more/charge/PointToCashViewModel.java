/*
 * Backs a screen that converts a user's points into cash. The view writes a position into
 * selectedItemIndex, and getSelectedItemPoint and getSelectedItemCash map it to a pair taken from
 * two fixed four-entry tables. transferPointToCash first rejects the choice locally when the user
 * has too few points. Otherwise it marks dataLoading and sends the user id, index, points and cash
 * to the API. On success it stores the server's new point and cash totals in MyInfo, posts a
 * PointsChangedEvent on the default EventBus, shows a formatted toast and fires transferedEvent.
 * Errors reset dataLoading and show the server's message.
 */
package com.ixlevex.ui.more.charge;

import androidx.lifecycle.MutableLiveData;

import com.ixlevex.model.FmError;
import com.ixlevex.model.FmUserPointCash;
import com.ixlevex.model.MyInfo;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.util.PointsChangedEvent;
import com.ixlevex.util.SingleLiveEvent;
import com.ixlevex.web.R;

import org.greenrobot.eventbus.EventBus;

public final class PointToCashViewModel extends androidx.lifecycle.AndroidViewModel {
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
    private final com.ixlevex.util.SingleLiveEvent<java.lang.Object> transferedEvent;
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> getDataLoading() {
        return dataLoading;
    }
    
    public final void transferPointToCash() {
        // Local balance check that skips the network call. For example, 2500 points with index 1
        // (cost 3000) shows the point_to_cash_02 toast and returns. With no selection the cost is
        // 0, so the check passes.
        if (me.getPoints() < getSelectedItemPoint()) {
            toastMessage.setValue(context.getString(R.string.point_to_cash_02));
            return;
        }
        dataLoading.setValue(true);
        int userId = me.getUserId();
        Integer index = selectedItemIndex.getValue();
        // Sends both the index and the derived amounts, all read from the current selection.
        api.transferPointToCash(userId, index.intValue(), getSelectedItemPoint(), getSelectedItemCash()).enqueue(new ApiCallback<FmUserPointCash>() {
            @Override
            public void onError(FmError response) {
                getDataLoading().setValue(false);
                getToastMessage().setValue(response.getMsg());
            }

            @Override
            public void onSuccess(FmUserPointCash response) {
                getDataLoading().setValue(false);
                MyInfo info = getMe();
                FmUserPointCash.Body body = response.getBody();
                // Both totals are replaced with the server's values rather than computed here.
                info.setPoints(body.getPoint());
                info.setCash(body.getCash());
                // Notifies other parts of the app that hold point totals, beyond this ViewModel's
                // own observers.
                EventBus.getDefault().post(new PointsChangedEvent());
                String format = context.getString(R.string.point_to_cash_03);
                // The format receives the points first and then the cash, read from the selection
                // at the moment the response arrives. For example, index 0 gives 1000 and 400.
                getToastMessage().setValue(String.format(format, getSelectedItemPoint(), getSelectedItemCash()));
                getTransferedEvent().call();
            }
        });
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.model.MyInfo getMe() {
        return me;
    }
    
    public final int getSelectedItemCash() {
        // Position i pairs with position i of the points table in getSelectedItemPoint, giving
        // 1000→400, 3000→1200, 5000→2000 and 10000→4000. Any index outside 0..3 other than -1
        // throws ArrayIndexOutOfBoundsException.
        Integer[] cashes = {400, 1200, 2000, 4000};
        Integer index = selectedItemIndex.getValue();
        if (index.intValue() != -1) {
            return cashes[index.intValue()];
        }
        return 0;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.Integer> getSelectedItemIndex() {
        return selectedItemIndex;
    }
    
    public final int getSelectedItemPoint() {
        Integer[] points = {1000, 3000, 5000, 10000};
        Integer index = selectedItemIndex.getValue();
        // The constructor's initial -1 means no selection and yields a cost of 0.
        if (index.intValue() != -1) {
            return points[index.intValue()];
        }
        return 0;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.util.SingleLiveEvent<java.lang.String> getToastMessage() {
        return toastMessage;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.util.SingleLiveEvent<java.lang.Object> getTransferedEvent() {
        return transferedEvent;
    }
    
    public PointToCashViewModel(@org.jetbrains.annotations.NotNull()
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
        // Fired with no payload after a successful transfer, so observers use it only as a signal.
        transferedEvent = new SingleLiveEvent<>();
    }
}
