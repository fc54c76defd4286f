/*
 * Loads the photo feed a page at a time for the value held in type. That value starts at "all1"
 * and is read on every request, so a change takes effect at the next loadPhotos. Results land in
 * photoList as a new ArrayList each time, and dataLoading marks a running request. A failure posts
 * the server message to message and leaves photoList as it was.
 */
package com.ixlevex.ui.photo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.model.FmError;
import com.ixlevex.model.FmZzalbeList;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.ZzalInfo;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.util.SingleLiveEvent;

import java.util.ArrayList;

/**
 * The photo feed: posts of the chosen type ("all1", "gif", "me", "recommend", "zzalbe"), a page
 * at a time.
 */
public final class PhotoViewModel extends AndroidViewModel {
    private final MyInfo me;
    private final ApiService api;

    private final MutableLiveData<Boolean> dataLoading = new MutableLiveData<>(false);
    private final SingleLiveEvent<String> message = new SingleLiveEvent<>();
    private final MutableLiveData<ArrayList<ZzalInfo>> photoList = new MutableLiveData<>();
    private final MutableLiveData<String> type = new MutableLiveData<>("all1");

    public PhotoViewModel(@NonNull Application context, @NonNull MyInfo me, @NonNull ApiService api) {
        super(context);
        this.me = me;
        this.api = api;
    }

    public MutableLiveData<Boolean> getDataLoading() {
        return dataLoading;
    }

    public SingleLiveEvent<String> getMessage() {
        return message;
    }

    public MutableLiveData<ArrayList<ZzalInfo>> getPhotoList() {
        return photoList;
    }

    public MutableLiveData<String> getType() {
        return type;
    }

    /**
     * A refresh replaces the list; otherwise the page found at offset is appended to it.
     */
    public void loadPhotos(final boolean refresh, int offset, int limit) {
        dataLoading.setValue(true);
        // Sends the user's id, the current type and the page window; offset 0 with limit 20 asks
        // for the first twenty posts.
        api.getZzalbeList(me.getUserId(), type.getValue(), offset, limit).enqueue(new ApiCallback<FmZzalbeList>() {
            @Override
            public void onSuccess(@NonNull FmZzalbeList response) {
                // A fresh list is built each time, so observers get a new value. For example, with
                // 20 posts held and a page of 20, an append gives 40 and a refresh gives only the
                // new 20.
                ArrayList<ZzalInfo> list = new ArrayList<>();
                // With no value yet, an append starts from empty, just like a refresh.
                if (!refresh && photoList.getValue() != null) {
                    list.addAll(photoList.getValue());
                }
                list.addAll(response.getBody().getZzalbes());
                photoList.setValue(list);
                dataLoading.setValue(false);
            }

            @Override
            public void onError(@NonNull FmError response) {
                dataLoading.setValue(false);
                message.setValue(response.getMsg());
            }
        });
    }
}
