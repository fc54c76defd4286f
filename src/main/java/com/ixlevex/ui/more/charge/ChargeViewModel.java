/*
 * Backs ChargeActivity with the shared MyInfo and three LiveData channels: loading state, toast
 * text and a transfer signal that the activity observes to refresh its layout. It issues no
 * requests itself. The Api passed to the constructor is accepted but not kept, and no code in this
 * class sets the LiveData values.
 */
package com.ixlevex.ui.more.charge;

import androidx.lifecycle.MutableLiveData;

import com.ixlevex.util.SingleLiveEvent;

public final class ChargeViewModel extends androidx.lifecycle.AndroidViewModel {
    @org.jetbrains.annotations.NotNull
    private final com.ixlevex.model.MyInfo me;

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
    private final com.ixlevex.util.SingleLiveEvent<java.lang.Object> transferedEvent;

    @org.jetbrains.annotations.NotNull
    public final com.ixlevex.util.SingleLiveEvent<java.lang.Object> getTransferedEvent() {
        return transferedEvent;
    }

    public ChargeViewModel(@org.jetbrains.annotations.NotNull
    android.app.Application context, @org.jetbrains.annotations.NotNull
    com.ixlevex.model.MyInfo me, @org.jetbrains.annotations.NotNull
    com.ixlevex.repository.remote.Api api) {
        // The Application goes only to the AndroidViewModel superclass, and the api parameter is
        // not stored, unlike in CashToPointViewModel.
        super(context);
        this.me = me;
        dataLoading = new MutableLiveData<>();
        toastMessage = new SingleLiveEvent<>();
        transferedEvent = new SingleLiveEvent<>();
    }
}
