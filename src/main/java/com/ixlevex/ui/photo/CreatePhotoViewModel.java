/*
 * Builds a photo post from up to five picked image files and a text. The screen picks a slot with
 * setLastSelectedImageIndex, and saveImage stores the file path there. register then walks the
 * slots in order through uploadFrom, which sends one image at a time and starts the next upload
 * from the success callback. createPost finally sends the text with the collected URLs joined by
 * commas. dataLoading is true from register until the post succeeds or any request fails; a
 * failure stops the chain and posts the server message to toastMessage.
 */
package com.ixlevex.ui.photo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.model.FmBase;
import com.ixlevex.model.FmError;
import com.ixlevex.model.FmUploadFile;
import com.ixlevex.model.MyInfo;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.network.api.ProgressRequestBody;
import com.ixlevex.ui.more.profile.UploadProgressLogger;
import com.ixlevex.util.SingleLiveEvent;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A new photo post: up to five picked images and a text. register uploads the images one by one
 * and then posts the text with their URLs.
 */
public final class CreatePhotoViewModel extends AndroidViewModel {
    /** Upload type of a photo post image. */
    private static final int UPLOAD_TYPE_PHOTO = 3;

    private final MyInfo me;
    private final ApiService api;

    private final MutableLiveData<Boolean> dataLoading = new MutableLiveData<>(false);
    private final SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> createdEvent = new SingleLiveEvent<>();

    /** Five slots of picked image files; "" marks an empty slot. */
    private final String[] imageFileNames = {"", "", "", "", ""};
    /**
     * Defaults to 0, so a saveImage without an earlier setLastSelectedImageIndex fills the first
     * slot; saveImage needs this to be within 0..4.
     */
    private int lastSelectedImageIndex;

    public CreatePhotoViewModel(@NonNull Application context, @NonNull MyInfo me, @NonNull ApiService api) {
        super(context);
        this.me = me;
        this.api = api;
    }

    public MutableLiveData<Boolean> getDataLoading() {
        return dataLoading;
    }

    public SingleLiveEvent<String> getToastMessage() {
        return toastMessage;
    }

    public SingleLiveEvent<Object> getCreatedEvent() {
        return createdEvent;
    }

    /**
     * Returns the array itself rather than a copy, so writes by the caller change what register
     * uploads.
     */
    public String[] getImageFileNames() {
        return imageFileNames;
    }

    /** The slot the next picked image goes to. */
    public void setLastSelectedImageIndex(int index) {
        lastSelectedImageIndex = index;
    }

    public void saveImage(@NonNull String imageFilePath) {
        // Replaces any path already in the slot.
        imageFileNames[lastSelectedImageIndex] = imageFilePath;
    }

    public void register(@NonNull String content) {
        dataLoading.setValue(true);
        // Starts at slot 0 with an empty URL list. When all slots are empty, this reaches
        // createPost with no images at all.
        uploadFrom(0, content, new ArrayList<String>());
    }

    /** Uploads the filled slots from index on, then posts the text with the collected URLs. */
    private void uploadFrom(final int index, final String content, final ArrayList<String> imageUrls) {
        // All five slots are handled, so the text is posted.
        if (index == imageFileNames.length) {
            createPost(content, imageUrls);
            return;
        }
        // Empty slots are skipped without a request, so the URLs keep the order of the filled
        // slots. For example, filled slots 0 and 3 give two URLs, with slot 0's first.
        if (imageFileNames[index].isEmpty()) {
            uploadFrom(index + 1, content, imageUrls);
            return;
        }
        File imageFile = new File(imageFileNames[index]);
        ProgressRequestBody imageBody = new ProgressRequestBody(imageFile, new UploadProgressLogger());
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", imageFile.getName(), imageBody);
        // The user id goes as a form-data text part beside the file part named "file".
        RequestBody userId = RequestBody.create(String.valueOf(me.getUserId()), MultipartBody.FORM);
        api.uploadImage(userId, UPLOAD_TYPE_PHOTO, filePart).enqueue(new ApiCallback<FmUploadFile>() {
            @Override
            public void onSuccess(@NonNull FmUploadFile response) {
                // The next slot starts only after this upload succeeds, so one upload runs at a
                // time.
                imageUrls.add(response.getBody().getFile_url());
                uploadFrom(index + 1, content, imageUrls);
            }

            @Override
            public void onError(@NonNull FmError response) {
                dataLoading.setValue(false);
                toastMessage.setValue(response.getMsg());
            }
        });
    }

    private void createPost(String content, ArrayList<String> imageUrls) {
        // TextUtils.join gives an empty string for no images and "a,b" for two.
        api.createZzalbe(me.getUserId(), content, TextUtils.join(",", imageUrls)).enqueue(new ApiCallback<FmBase>() {
            @Override
            public void onSuccess(@NonNull FmBase response) {
                dataLoading.setValue(false);
                // createdEvent carries no value; it only signals that the post was created.
                createdEvent.call();
            }

            @Override
            public void onError(@NonNull FmError response) {
                dataLoading.setValue(false);
                toastMessage.setValue(response.getMsg());
            }
        });
    }
}
