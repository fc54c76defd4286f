/*
 * Holds the state behind a peer's profile screen and runs three server actions on that peer:
 * adding them to the caller's jjim list, liking them, and fetching their average video-chat time
 * and review values. setUserInfo must be called before any action, because each one reads the
 * peer's id at once. Each action raises dataLoading and sends one request through Api with the
 * caller's id from MyInfo and the peer's id. Success and error both lower dataLoading again, and
 * an error reaches the screen only as the server's message on toastMessage.
 */
package com.ixlevex.ui.video;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixlevex.model.FmBase;
import com.ixlevex.model.FmError;
import com.ixlevex.model.FmUserLike;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.repository.remote.Api;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.repository.remote.model.FmAverageVideoChatTimeAndReviewValuesInfo;
import com.ixlevex.util.SingleLiveEvent;

public final class UserProfileViewModel extends AndroidViewModel {

    public UserInfo userInfo;
    private final MyInfo me;
    private final Api api;

    /**
     * True while a request is in flight. Each action sets it before enqueueing and both callbacks
     * reset it, so it does not stay true after a failure.
     */
    private final MutableLiveData<Boolean> dataLoading;

    private final SingleLiveEvent<String> toastMessage;
    /**
     * Fired with no payload after like() changes the peer's like count, telling observers to
     * re-read userInfo.
     */
    private final SingleLiveEvent<Object> updateUserInfoEvent;
    private final MutableLiveData<FmAverageVideoChatTimeAndReviewValuesInfo> userStats;

    public UserProfileViewModel(Application context, MyInfo me, Api api, ChatDao dao) {
        super(context);
        this.me = me;
        this.api = api;
        dataLoading = new MutableLiveData<>();
        toastMessage = new SingleLiveEvent<>();
        updateUserInfoEvent = new SingleLiveEvent<>();
        userStats = new MutableLiveData<>();
        // Seeded with an empty stats object so observers see a non-null value before loadStats
        // returns.
        userStats.setValue(new FmAverageVideoChatTimeAndReviewValuesInfo());
    }

    public final MutableLiveData<Boolean> getDataLoading() {
        return dataLoading;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final MyInfo getMe() {
        return me;
    }

    public final SingleLiveEvent<String> getToastMessage() {
        return toastMessage;
    }

    public final SingleLiveEvent<Object> getUpdateUserInfoEvent() {
        return updateUserInfoEvent;
    }

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    public final MutableLiveData<FmAverageVideoChatTimeAndReviewValuesInfo> getUserStats() {
        return userStats;
    }

    /**
     * LiveData.setValue must run on the main thread, so this and the other actions must be called
     * from it.
     */
    public final void jjim() {
        dataLoading.setValue(true);
        api.createJjim(me.getUserId(), userInfo.getUserId())
                .enqueue(new ApiCallback<FmBase>() {
                    @Override
                    public void onSuccess(FmBase response) {
                        getToastMessage().setValue(UserProfileViewModel.this.getUserInfo().getNickName() + "님을 찜목록에 추가하였습니다");
                        // Subscribes this device to a messaging topic built from the peer's id;
                        // for example, peer id 42 gives topic jjim_42.
                        FirebaseMessaging.getInstance()
                                .subscribeToTopic("jjim_" + getUserInfo().getUserId());
                        getDataLoading().setValue(false);
                    }

                    @Override
                    public void onError(FmError response) {
                        getToastMessage().setValue(response.getMsg());
                        getDataLoading().setValue(false);
                    }
                });
    }

    public final void like() {
        dataLoading.setValue(true);
        api.likeUser(me.getUserId(), userInfo.getUserId())
                .enqueue(new ApiCallback<FmUserLike>() {
                    @Override
                    public void onSuccess(FmUserLike response) {
                        // Writes the server's new count into the shared userInfo object itself, so
                        // anyone holding that same object sees it once the event below fires.
                        getUserInfo().setLikeCnt(response.getBody().getLike_count());
                        getUpdateUserInfoEvent().call();
                        getToastMessage().setValue("추천하였습니다.");
                        getDataLoading().setValue(false);
                    }

                    @Override
                    public void onError(FmError response) {
                        getToastMessage().setValue(response.getMsg());
                        getDataLoading().setValue(false);
                    }
                });
    }

    public final void loadStats() {
        dataLoading.setValue(true);
        api.getAverageVideoChatTimesAndReviewValues(me.getUserId(), userInfo.getUserId())
                .enqueue(new ApiCallback<FmAverageVideoChatTimeAndReviewValuesInfo>() {
                    @Override
                    public void onSuccess(FmAverageVideoChatTimeAndReviewValuesInfo response) {
                        // Replaces the seeded empty stats with the server's values.
                        getUserStats().setValue(response);
                        getDataLoading().setValue(false);
                    }

                    @Override
                    public void onError(FmError response) {
                        getToastMessage().setValue(response.getMsg());
                        getDataLoading().setValue(false);
                    }
                });
    }
}
