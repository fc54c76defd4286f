package com.ixlevex.talk;

import androidx.lifecycle.MutableLiveData;

import com.ixlevex.model.FmError;
import com.ixlevex.model.FmTopicCreate;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.util.SingleLiveEvent;
import com.ixlevex.web.R;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u000e\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0014R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00100\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00140\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\r\u00a8\u0006\u0019", d2 = {"Lcom/ixlevex/ui/talk/CreateTalkViewModel;", "Landroidx/lifecycle/AndroidViewModel;", "context", "Landroid/app/Application;", "me", "Lcom/ixlevex/model/MyInfo;", "api", "Lcom/ixlevex/repository/remote/Api;", "(Landroid/app/Application;Lcom/ixlevex/model/MyInfo;Lcom/ixlevex/repository/remote/Api;)V", "createdEvent", "Lcom/ixlevex/util/SingleLiveEvent;", "", "getCreatedEvent", "()Lcom/ixlevex/util/SingleLiveEvent;", "dataLoading", "Landroidx/lifecycle/MutableLiveData;", "", "getDataLoading", "()Landroidx/lifecycle/MutableLiveData;", "toastMessage", "", "getToastMessage", "createTalk", "", "message", "app_webRelease"}, k = 1, mv = {1, 1, 15})
public final class CreateTalkViewModel extends androidx.lifecycle.AndroidViewModel {
    private final android.app.Application application;
    private final com.ixlevex.model.MyInfo myInfo;
    private final com.ixlevex.network.api.ApiService api;
    @org.jetbrains.annotations.NotNull()
    private final androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataLoading;
    @org.jetbrains.annotations.NotNull()
    private final com.ixlevex.util.SingleLiveEvent<java.lang.String> toastMessage;
    @org.jetbrains.annotations.NotNull()
    private final com.ixlevex.util.SingleLiveEvent<java.lang.Object> createdEvent;
    
    public CreateTalkViewModel(@org.jetbrains.annotations.NotNull()
    android.app.Application context, @org.jetbrains.annotations.NotNull()
    com.ixlevex.model.MyInfo me, @org.jetbrains.annotations.NotNull()
    com.ixlevex.network.api.ApiService api) {
        super(context);
        this.application = context;
        this.myInfo = me;
        this.api = api;
        this.dataLoading = new MutableLiveData<>();
        this.toastMessage = new SingleLiveEvent<>();
        this.createdEvent = new SingleLiveEvent<>();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> getDataLoading() {
        return dataLoading;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.util.SingleLiveEvent<java.lang.String> getToastMessage() {
        return toastMessage;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.ixlevex.util.SingleLiveEvent<java.lang.Object> getCreatedEvent() {
        return createdEvent;
    }
    
    public final void createTalk(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        dataLoading.setValue(true);
        api.createTopic(myInfo.getUserId(), message, "", 0).enqueue(new ApiCallback<FmTopicCreate>() {
            @Override
            public void onError(FmError response) {
                getDataLoading().setValue(false);
                getToastMessage().setValue(response.getMsg());
            }

            @Override
            public void onSuccess(FmTopicCreate response) {
                getDataLoading().setValue(false);
                myInfo.setPoints(response.getBody().getPoint());
                String text = application.getString(R.string.msg_talk_registered);
                // Paid talks report the spent points instead
                if (response.getBody().getPaid_points() > 0) {
                    String format = application.getString(R.string.create_topic_05);
                    text = String.format(format, response.getBody().getPaid_points());
                }
                getToastMessage().setValue(text);
                getCreatedEvent().call();
            }
        });
    }
}
