/*
 * A view model for the topic list and for deleting a topic. loadTalkList asks the server for one
 * page of topics within the current distance, then either replaces talkList or appends the page to
 * it. deleteTalk asks the server to remove a topic, then takes it out of the list already shown.
 * Both calls switch dataLoading on before the request and off in either callback. A server error
 * only produces a toast and leaves the list as it was.
 */
package com.ixlevex.talk;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.model.FmBase;
import com.ixlevex.model.FmError;
import com.ixlevex.model.FmTopicList;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.TopicInfo;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.util.SingleLiveEvent;

import java.util.ArrayList;

/**
 * The talk feed: topics within the chosen distance, a page at a time, and deleting one's own.
 */
public final class TalkViewModel extends AndroidViewModel {
    /**
     * Supplies the user id sent with every request.
     */
    private final MyInfo myInfo;
    private final ApiService api;

    private final MutableLiveData<Boolean> dataLoading = new MutableLiveData<>(false);
    private final SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();
    /**
     * Carries no data. deleteTalk fires it after editing the list in place, because that edit
     * never sets a new value on talkList and so its observers are not told.
     */
    private final SingleLiveEvent<Object> changedEvent = new SingleLiveEvent<>();
    /**
     * Stays null until the first successful load, so both callbacks check for null before reading
     * it.
     */
    private final MutableLiveData<ArrayList<TopicInfo>> talkList = new MutableLiveData<>();
    /** Distance in km from the user; -1 for any distance. */
    private final MutableLiveData<Integer> distance = new MutableLiveData<>(-1);

    public TalkViewModel(@NonNull Application context, @NonNull MyInfo me, @NonNull ApiService api) {
        super(context);
        this.myInfo = me;
        this.api = api;
    }

    public MutableLiveData<Boolean> getDataLoading() {
        return dataLoading;
    }

    public SingleLiveEvent<String> getToastMessage() {
        return toastMessage;
    }

    public SingleLiveEvent<Object> getChangedEvent() {
        return changedEvent;
    }

    public MutableLiveData<ArrayList<TopicInfo>> getTalkList() {
        return talkList;
    }

    public MutableLiveData<Integer> getDistance() {
        return distance;
    }

    /**
     * A refresh replaces the list; otherwise the page found at offset is appended to it.
     */
    public void loadTalkList(final boolean refresh, int offset, int limit) {
        dataLoading.setValue(true);
        // The distance is read when the request is made, so after changing it the screen must
        // reload to apply it. The default -1 is sent as is.
        api.getTopics(myInfo.getUserId(), distance.getValue(), offset, limit).enqueue(new ApiCallback<FmTopicList>() {
            @Override
            public void onSuccess(@NonNull FmTopicList response) {
                // Builds a new list. For example, 20 topics shown plus a page of 10 gives 40 with
                // refresh false, but only the 10 new topics with refresh true.
                ArrayList<TopicInfo> list = new ArrayList<>();
                if (!refresh && talkList.getValue() != null) {
                    list.addAll(talkList.getValue());
                }
                list.addAll(response.getBody().getTopics());
                talkList.setValue(list);
                dataLoading.setValue(false);
            }

            @Override
            public void onError(@NonNull FmError response) {
                dataLoading.setValue(false);
                // The list is left as it was, so a failed page load can simply be retried with the
                // same offset.
                toastMessage.setValue(response.getMsg());
            }
        });
    }

    /**
     * The topic is taken out of the shown list in place; changedEvent tells the screen to redraw.
     */
    public void deleteTalk(final TopicInfo talkInfo) {
        dataLoading.setValue(true);
        api.deleteTopic(myInfo.getUserId(), talkInfo.getId()).enqueue(new ApiCallback<FmBase>() {
            @Override
            public void onSuccess(@NonNull FmBase response) {
                dataLoading.setValue(false);
                if (talkList.getValue() != null) {
                    // remove drops the first element equal to talkInfo. If that topic is no longer
                    // in the list, nothing changes.
                    talkList.getValue().remove(talkInfo);
                }
                // A fixed confirmation text, shown before changedEvent fires.
                toastMessage.setValue("토크를 삭제하였습니다.");
                changedEvent.call();
            }

            @Override
            public void onError(@NonNull FmError response) {
                dataLoading.setValue(false);
                toastMessage.setValue(response.getMsg());
            }
        });
    }
}
