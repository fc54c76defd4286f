/*
 * Backs a support screen where the user sends an inquiry, optionally with an attached image, and
 * can call the leave endpoint. It also reads the newest recent-message row from the local ChatDao.
 * ask branches on whether an image path was given. Without one it sends the inquiry directly; with
 * one it uploads the file first and sends the inquiry, carrying the returned file URL, only after
 * the upload succeeds. Each network call raises dataLoading before enqueueing and lowers it in
 * both callbacks, reporting failures through toastMessage with the server's message. Successful
 * inquiries and leaves fire askedEvent or leavedEvent.
 */
package com.ixlevex.ui.more.ask;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.AppConfig;
import com.ixlevex.model.FmBase;
import com.ixlevex.model.FmError;
import com.ixlevex.model.FmUploadFile;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.RecentMessageInfo;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.util.SingleLiveEvent;
import com.ixlevex.web.R;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class AskViewModel extends AndroidViewModel {

    private final Application app;

    private final MyInfo myInfo;

    private final ApiService api;
    private final ChatDao dao;
    private final MutableLiveData<Boolean> dataLoading;
    private final SingleLiveEvent<String> toastMessage;
    private final SingleLiveEvent<Object> askedEvent;
    private final SingleLiveEvent<Object> leavedEvent;

    /**
     * Only stored and returned here; none of the requests in this class read it.
     */
    private boolean limitedStatus;

    public final void setLimitedStatus(boolean limitedStatus) {
        this.limitedStatus = limitedStatus;
    }

    public AskViewModel(Application context,
            MyInfo me,
            ApiService api,
            ChatDao dao) {
        super(context);
        this.dataLoading = new MutableLiveData();
        this.toastMessage = new SingleLiveEvent();
        this.askedEvent = new SingleLiveEvent();
        this.leavedEvent = new SingleLiveEvent();
        this.app = context;
        this.myInfo = me;
        this.api = api;
        this.dao = dao;
    }
    /**
     * Static accessor so the leave callback can resolve a string resource through the Application.
     */
    public static final Application getApp(AskViewModel viewModel)
    {
        return viewModel.app;
    }
    /**
     * Static bridge that lets the upload callback start the second request with the uploaded file
     * URL.
     */
    public static final void askFromCallback(AskViewModel viewModel, String email, String category, String content, String imageUrl) {
        viewModel.doAsk(email, category, content, imageUrl);
    }

    /**
     * imageUrl here is either "" or the URL returned by the upload. askedEvent fires only when the
     * server reports success.
     */
    private final void doAsk(String email, String category, String content, String imageUrl) {
        this.dataLoading.setValue(true);
        this.api.askQuestion(this.myInfo.getUserId(), email, category, content, imageUrl).enqueue(new ApiCallback<FmBase>() {
            @Override
            public void onSuccess(FmBase response) {
                AskViewModel.this.getDataLoading().setValue(false);
                AskViewModel.this.getAskedEvent().call();
            }

            @Override
            public void onError(FmError response) {
                AskViewModel.this.getDataLoading().setValue(false);
                AskViewModel.this.getToastMessage().setValue(response.getMsg());
            }
        });
    }

    public final SingleLiveEvent<Object> getAskedEvent() {
        return this.askedEvent;
    }

    public final void ask(String email, String category, String content, String imageUrl) {
        // imageUrl is a local file path at this point. An empty path skips the upload and sends ""
        // as the image; a null path would throw on length().
        if (imageUrl.length() == 0)
        {
            this.doAsk(email, category, content, "");
        }
        else {
            // Upload the image first, then send the inquiry with its URL
            RequestBody userId = RequestBody.Companion.create(String.valueOf(this.myInfo.getUserId()), MultipartBody.FORM);
            File file = new File(imageUrl);
            RequestBody imageBody = RequestBody.Companion.create(file, MediaType.Companion.get("image/*"));
            MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData("file", file.getName(), imageBody);
            // Loading is true during the upload, cleared on its success, then set true again by
            // doAsk, so it briefly drops between the two requests.
            this.dataLoading.setValue(true);

            this.api.uploadImage(userId, AppConfig.getAttachmentUploadType(), filePart).enqueue(new ApiCallback<FmUploadFile>() {
                        @Override
                        public void onSuccess(FmUploadFile response) {
                            AskViewModel.this.getDataLoading().setValue(false);
                            // A null file URL throws after loading was cleared, so the inquiry is
                            // never sent and no toast appears.
                            String fileUrl = response.getBody().getFile_url();
                            if (fileUrl == null) {
                                throw new NullPointerException();
                            }

                            askFromCallback(AskViewModel.this, email, category, content, fileUrl);

                        }

                        @Override
                        public void onError(FmError response) {
                            AskViewModel.this.getDataLoading().setValue(false);
                            AskViewModel.this.getToastMessage().setValue(response.getMsg());
                        }
            });
        }

    }

    public final MutableLiveData<Boolean> getDataLoading() {
        return this.dataLoading;
    }

    /**
     * Returns the first element of the DAO's list, or null when the list is empty. The list itself
     * must not be null.
     */
    public final RecentMessageInfo getLastMessage() {
        List<RecentMessageInfo> list = this.dao.getLatestRecentMessage();
        return list.isEmpty() ?  null : list.get(0);
    }

    public final SingleLiveEvent<Object> getLeavedEvent() {
        return this.leavedEvent;
    }

    public final SingleLiveEvent<String> getToastMessage() {
        return this.toastMessage;
    }

    public final boolean isLimitedStatus() {
        return this.limitedStatus;
    }

    /**
     * On success the toast is set before leavedEvent fires, so observers see the message before
     * reacting to the leave.
     */
    public final void leave() {
        this.dataLoading.setValue(true);
        this.api.leaveUser(this.myInfo.getUserId()).enqueue(new ApiCallback<FmBase>() {
            @Override
            public void onSuccess(FmBase response) {
                AskViewModel.this.getDataLoading().setValue(false);
                AskViewModel.this.getToastMessage().setValue(AskViewModel.getApp(AskViewModel.this).getString(R.string.msg_report_success));
                AskViewModel.this.getLeavedEvent().call();
            }

            @Override
            public void onError(FmError response) {
                AskViewModel.this.getDataLoading().setValue(false);
                AskViewModel.this.getToastMessage().setValue(response.getMsg());
            }
        });
    }

}
