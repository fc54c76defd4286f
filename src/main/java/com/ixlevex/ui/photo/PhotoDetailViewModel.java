/*
 * Backs a photo detail screen for one ZzalInfo post, which setPhotoInfo must supply before any
 * request, because every request reads photoInfo without a null check. Each request is sent
 * through ApiService with enqueue. It sets dataLoadingState to true first and back to false in
 * both callbacks, and it reports server errors through toastMessage. The post and its comments are
 * published together as one list in photoUsers, with the post at index 0 and the comments after
 * it. Changes made in place to the post or the list are announced through refreshEvent, and
 * deletion of the post through deletedEvent.
 */
package com.ixlevex.ui.photo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.model.FmBase;
import com.ixlevex.model.FmError;
import com.ixlevex.model.FmZzalbeCommentItem;
import com.ixlevex.model.FmZzalbeItem;
import com.ixlevex.model.FmZzalbeRecommend;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;
import com.ixlevex.model.ZzalInfo;
import com.ixlevex.model.ZzalbeCommentInfo;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.util.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public final class PhotoDetailViewModel extends AndroidViewModel {

    private final ApiService api;
    private final MyInfo me;

    public PhotoDetailViewModel(Application context, ApiService api, @NonNull MyInfo me) {
        super(context);
        this.api = api;
        this.me = me;
    }

    /**
     * Holds null until loadComments succeeds. After that, index 0 is the post and every later
     * entry is a comment, which both writeComment and deleteComment rely on.
     */
    private MutableLiveData<ArrayList<UserInfo>> photoUsers = new MutableLiveData<>();

    private final MutableLiveData<Boolean> dataLoadingState = new MutableLiveData<>();
    /**
     * toastMessage, deletedEvent and refreshEvent are events fired with setValue or call(), not
     * lasting state.
     */
    private final SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> deletedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> refreshEvent = new SingleLiveEvent<>();

    /**
     * Shared by every request for its id and updated in place by the success callbacks, so
     * observers see the new counts through the same object.
     */
    private ZzalInfo photoInfo;


    /** ===========================================
     * ====          api service request       ====
     * ============================================ */

    public void loadComments(int offset, int limit) {
        dataLoadingState.setValue(true);
        // offset and limit select the page of comments the server returns. A successful response
        // replaces the whole list rather than appending to it, so a later page drops the earlier
        // comments.
        api.getZzalbeItem(me.getUserId(), photoInfo.getZzalbe_id(), offset, limit)
                .enqueue(new ApiCallback<FmZzalbeItem>() {
                    @Override
                    public void onError(@NonNull FmError response) {
                        dataLoadingState.setValue(false);
                        toastMessage.setValue(response.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull FmZzalbeItem response) {
                        dataLoadingState.setValue(false);
                        //
                        // update zzalInfo
                        //
                        photoInfo.setContent(response.getBody().getContent());
                        // The hit count is raised locally on each successful load instead of being
                        // read from the response, so reloading twice adds two.
                        photoInfo.setHits(photoInfo.getHits() + 1);      // +1 hits


                        // Adding both the post and the comments to an ArrayList<UserInfo> compiles
                        // only because ZzalInfo and ZzalbeCommentInfo are both UserInfo types.
                        List<ZzalbeCommentInfo> comments = response.getBody().getZzalbe_comments();
                        ArrayList<UserInfo> commentUserList = new ArrayList<>();
                        // add post info
                        commentUserList.add(photoInfo);
                        // then add comments info
                        commentUserList.addAll(comments);
                        // now push to live data
                        photoUsers.setValue(commentUserList);
                    }
                });
    }


    public void deletePhoto() {
        dataLoadingState.setValue(true);
        api.deleteZzalbe(me.getUserId(), photoInfo.getZzalbe_id())
                .enqueue(new ApiCallback<FmBase>() {
                    @Override
                    public void onSuccess(@NonNull FmBase response) {
                        dataLoadingState.setValue(false);
                        toastMessage.setValue("삭제하였습니다.");
                        // Fired after the toast on success only, so observers learn the post is
                        // gone only once the server has accepted the deletion.
                        deletedEvent.call();
                    }

                    @Override
                    public void onError(@NonNull FmError response) {
                        dataLoadingState.setValue(false);
                        toastMessage.setValue(response.getMsg());
                    }
                });
    }

    public void recommend() {
        dataLoadingState.setValue(true);
        // Sends the viewer's id together with the post author's id and the post id.
        api.recommendZzalbe(me.getUserId(), photoInfo.getUserId(), photoInfo.getZzalbe_id())
                .enqueue(new ApiCallback<FmZzalbeRecommend>() {
                    @Override
                    public void onSuccess(@NonNull FmZzalbeRecommend response) {
                        // Takes the recommend count from the server rather than adding one.
                        // Because only a field of the post changes, refreshEvent is fired instead
                        // of republishing photoUsers.
                        photoInfo.setRecommends(response.getBody().getRecommends());
                        toastMessage.setValue("추천하였습니다.");
                        refreshEvent.call();
                        dataLoadingState.setValue(false);
                    }

                    @Override
                    public void onError(@NonNull FmError response) {
                        toastMessage.setValue(response.getMsg());
                        dataLoadingState.setValue(false);
                    }
                });
    }

    /**
     * @param comment text of the comment to write
     */
    public void writeComment( String comment) {
        dataLoadingState.setValue(true);
        api.writeZzalbeComment(me.getUserId(), photoInfo.getZzalbe_id(), comment)
                .enqueue(new ApiCallback<FmZzalbeCommentItem>() {
                    @Override
                    public void onError(@NonNull FmError response) {
                        dataLoadingState.setValue(false);
                        toastMessage.setValue(response.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull FmZzalbeCommentItem response) {
                        dataLoadingState.setValue(false);
                        //
                        // update zzalInfo
                        //
                        photoInfo.setComments(photoInfo.getComments() + 1);      // +1 comments

                        // the new comment goes right after the post entry at index 0
                        ArrayList<UserInfo> commentList= new ArrayList<>(photoUsers.getValue());
                        // Requires loadComments to have succeeded first, since copying a null list
                        // throws NullPointerException. The copy gives setValue a new list, for
                        // example [post, c1, c2] becomes [post, new, c1, c2].
                        commentList.add(1, response.getBody().getComment());
                        photoUsers.setValue(commentList);
                    }
                });
    }

    /** ====  deleteComment  ==== */
    public void deleteComment(ZzalbeCommentInfo commentInfo) {
        dataLoadingState.setValue(true);
        api.deleteZzalbeComment(me.getUserId(), photoInfo.getZzalbe_id(), commentInfo.getComment_id())
                .enqueue(new ApiCallback<FmBase>() {
                    @Override
                    public void onSuccess(@NonNull FmBase response) {
                        dataLoadingState.setValue(false);
                        toastMessage.setValue("댓글을 삭제하였습니다.");

                        // The comment is removed from the current list in place using its equals,
                        // without calling setValue. Observers of photoUsers are therefore not
                        // notified, and refreshEvent prompts them to redraw instead.
                        photoInfo.setComments(photoInfo.getComments() - 1);
                        photoUsers.getValue().remove(commentInfo);
                        refreshEvent.call();
                    }

                    @Override
                    public void onError(@NonNull FmError response) {
                        dataLoadingState.setValue(false);
                        toastMessage.setValue(response.getMsg());
                    }
                });
    }


    /**
     * Exposed as read-only LiveData so observers cannot change the loading flag themselves.
     */
    public LiveData<Boolean> getDataLoading() {
        return dataLoadingState;
    }

    public SingleLiveEvent<Object> getRefreshEvent() {
        return refreshEvent;
    }


    public ZzalInfo getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(@NonNull ZzalInfo photo) {
        this.photoInfo = photo;
    }

    /**
     * Returned as MutableLiveData, so callers can also replace the list that the comment methods
     * copy and edit.
     */
    public MutableLiveData<ArrayList<UserInfo>> getPhotoUsers() {
        return photoUsers;
    }

    public SingleLiveEvent<Object> getDeletedEvent() {
        return deletedEvent;
    }

    public SingleLiveEvent<String> getToastMessage() {
        return toastMessage;
    }
}
