/*
 * Backs a profile editing screen: it holds the picked image or video path, the notification
 * toggles and observable loading, toast, saved and stats state. saveProfile picks one of three
 * paths by which file path is non-empty. An upload path sends the file first and calls setUserInfo
 * only after that upload succeeds. Each path updates and persists MyInfo only when setUserInfo
 * succeeds, then fires toastMessage and savedEvent. loadStats fills userStats. Each request sets
 * dataLoading to true before it starts, and the callbacks shown set it back to false.
 */
package com.ixlevex.ui.more.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.AppConfig;
import com.ixlevex.model.FmError;
import com.ixlevex.model.FmLogin;
import com.ixlevex.model.FmUploadFile;
import com.ixlevex.model.MyInfo;
import com.ixlevex.network.api.ApiCallback;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.network.api.ProgressRequestBody;
import com.ixlevex.repository.remote.model.FmAverageVideoChatTimeAndReviewValuesInfo;
import com.ixlevex.util.ProfileChangedEvent;
import com.ixlevex.util.SingleLiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Lives as long as the screen's ViewModel scope, so picked paths and toggle values survive
 * configuration changes until saveProfile sends them.
 */
public final class ProfileViewModel extends AndroidViewModel {
  private final Application application;
  private final MyInfo myInfo;
  private final ApiService api;

  /**
   * An empty string means no file was picked; saveProfile branches on these lengths, so clear a
   * path by setting "" rather than null.
   */
  private String imageFilePath;
  private String videoFilePath;

  /**
   * These toggle holders can be swapped through setters, and saveProfile reads whichever instance
   * is current when a request completes.
   */
  private MutableLiveData<Boolean> vibration;
  private MutableLiveData<Boolean> sound;
  private MutableLiveData<Boolean> videoNotify;
  private MutableLiveData<Boolean> videoNotifyGlobal;

  private final MutableLiveData<Boolean> dataLoading;
  private final SingleLiveEvent<String> toastMessage;
  private final SingleLiveEvent<Object> savedEvent;
  /**
   * Starts with an empty stats object so observers get a value before loadStats returns.
   */
  private final MutableLiveData<FmAverageVideoChatTimeAndReviewValuesInfo> userStats;

  public ProfileViewModel(@NotNull Application context, @NotNull MyInfo me, @NotNull ApiService api) {
    super(context);
    application = context;
    myInfo = me;
    this.api = api;

    imageFilePath = "";
    videoFilePath = "";

    vibration = new MutableLiveData<>();
    vibration.setValue(me.getNotifyVibrate());
    sound = new MutableLiveData<>();
    sound.setValue(me.getNotifySound());
    videoNotify = new MutableLiveData<>();
    // True means the alarm is on, so a stored 0 becomes true, and getVideoNotifyInt turns true
    // back into 0, keeping the round trip stable.
    videoNotify.setValue(me.getVideoAlarm() == 0);
    videoNotifyGlobal = new MutableLiveData<>();
    videoNotifyGlobal.setValue(me.getVideoAlarmGlobal() == 0);

    dataLoading = new MutableLiveData<>();
    toastMessage = new SingleLiveEvent<>();
    savedEvent = new SingleLiveEvent<>();

    userStats = new MutableLiveData<>();
    userStats.setValue(new FmAverageVideoChatTimeAndReviewValuesInfo());
  }

  // A selected image or video is uploaded first, then the profile fields are saved
  public final void saveProfile(@NotNull final String nickname, int age, @NotNull final String motto) {
    // When both paths are set, no branch matches and the call sends nothing.
    if (imageFilePath.length() == 0 && videoFilePath.length() == 0) {
      dataLoading.setValue(true);

      api.setUserInfo(myInfo.getUserId(),
          nickname,
          myInfo.getSex(),
          age,
          motto,
          myInfo.getProfileImage(),
          myInfo.getProfileVideo(),
          myInfo.getArea(),
          getVideoNotifyInt(),
          getVideoNotifyGlobalInt()).enqueue(new ApiCallback<FmLogin>() {
            @Override
            public void onError(@NotNull FmError response) {
              dataLoading.setValue(false);
              toastMessage.setValue(response.getMsg());
            }

            @Override
            public void onSuccess(@NotNull FmLogin response) {
              dataLoading.setValue(false);

              // Local toggles and text fields are copied into MyInfo only after the server accepts
              // them, so a failed request leaves MyInfo as it was.
              myInfo.setNotifySound(sound.getValue());
              myInfo.setNotifyVibrate(vibration.getValue());
              myInfo.setVideoAlarm(getVideoNotifyInt());
              myInfo.setVideoAlarmGlobal(getVideoNotifyGlobalInt());

              myInfo.setNickName(nickname);
              myInfo.setAge(age);
              myInfo.setMotto(motto);

              // Points come from the server reply because the request does not carry them.
              myInfo.setPoints(response.getBody().getUser_info().getPoints());

              // Persists the updated MyInfo so later reads see the new profile.
              myInfo.save(application);

              toastMessage.setValue("프로필정보를 변경하였습니다.");

              // Only this branch posts ProfileChangedEvent. The upload branches finish with
              // savedEvent alone.
              EventBus.getDefault().post(new ProfileChangedEvent());

              // Fires once per successful save, so an observer can react to it without repeating
              // on re-subscription.
              savedEvent.call();
            }
        });

    } else if (imageFilePath.length() != 0 && videoFilePath.length() == 0) {
      final File imageFile = new File(imageFilePath);

      RequestBody imageBody = RequestBody.Companion.create(imageFile, MediaType.Companion.get("image/*"));
      // The user id travels as a plain form field next to the file part.
      RequestBody id = RequestBody.Companion.create(String.valueOf(myInfo.getUserId()), MultipartBody.FORM);

      // The server expects the file under the form field name "file"; the local file name is
      // passed as the upload's filename.
      MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData("file", imageFile.getName(), imageBody);

      dataLoading.setValue(true);

      // The upload type comes from AppConfig rather than being hard-coded here.
      api.uploadImage(id, AppConfig.getProfileUploadType(), filePart).enqueue(new ApiCallback<FmUploadFile>() {
        @Override
        public void onError(@NotNull FmError response) {
          dataLoading.setValue(false);
          toastMessage.setValue(response.getMsg());
        }

        @Override
        public void onSuccess(@NotNull FmUploadFile response) {
          String fileUrl = response.getBody().getFile_url();
          // A missing URL throws before MyInfo is touched, so no partial image change is stored.
          if (fileUrl == null) throw new NullPointerException();
          myInfo.setProfileImage(fileUrl);
          // Picking an image replaces any profile video, so the video URL is blanked before
          // setUserInfo sends both fields.
          myInfo.setProfileVideo("");

          // Runs only inside the upload success callback, so setUserInfo always sends the freshly
          // uploaded image URL read back from MyInfo.
          api.setUserInfo(myInfo.getUserId(),
              nickname,
              myInfo.getSex(),
              age,
              motto,
              myInfo.getProfileImage(),
              myInfo.getProfileVideo(),
              myInfo.getArea(),
              getVideoNotifyInt(),
              getVideoNotifyGlobalInt()).enqueue(new ApiCallback<FmLogin>() {
            @Override
            public void onError(@NotNull FmError response) {
              dataLoading.setValue(false);
              toastMessage.setValue(response.getMsg());
            }

            @Override
            public void onSuccess(@NotNull FmLogin response) {
              dataLoading.setValue(false);

              myInfo.setNotifySound(sound.getValue());
              myInfo.setNotifyVibrate(vibration.getValue());
              myInfo.setVideoAlarm(getVideoNotifyInt());
              myInfo.setVideoAlarmGlobal(getVideoNotifyGlobalInt());

              myInfo.setNickName(nickname);
              myInfo.setAge(age);
              myInfo.setMotto(motto);

              myInfo.setPoints(response.getBody().getUser_info().getPoints());

              // The server's stored image and video values overwrite the URLs set before the
              // request, so MyInfo matches what the server returned.
              myInfo.setProfileImage(response.getBody().getUser_info().getProfileImage());
              myInfo.setProfileVideo(response.getBody().getUser_info().getProfileVideo());

              myInfo.save(application);

              toastMessage.setValue("프로필사진이 검수 대기중입니다. 검수 완료시 쪽지함으로 알림이 발송됩니다.");

              savedEvent.call();
            }
          });
        }
      });

    } else if (imageFilePath.length() == 0 && videoFilePath.length() != 0) {
      dataLoading.setValue(true);

      RequestBody idBody = RequestBody.Companion.create(MultipartBody.FORM, String.valueOf(myInfo.getUserId()));
      File videoFile = new File(videoFilePath);

      // Wraps the file so upload progress is reported to UploadProgressLogger while the body is
      // written.
      ProgressRequestBody requestFile = new ProgressRequestBody(videoFile, new UploadProgressLogger());
      MultipartBody.Part fileBody = MultipartBody.Part.Companion.createFormData("file", videoFile.getName(), requestFile);

      api.uploadVideo(idBody, fileBody).enqueue(new ApiCallback<FmUploadFile>() {
          @Override
          public void onError(@NotNull FmError response) {
            dataLoading.setValue(false);
            toastMessage.setValue(response.getMsg());
          }

          @Override
          public void onSuccess(@NotNull FmUploadFile response) {
            String fileUrl = response.getBody().getFile_url();
            if (fileUrl == null) throw new NullPointerException();
            myInfo.setProfileVideo(fileUrl);
            // The thumbnail URL is derived by appending a suffix, e.g. a file URL ending in v.mp4
            // yields one ending in v.mp4_thumbnail.gif.
            myInfo.setProfileImage(response.getBody().getFile_url() + "_thumbnail.gif");

            // Sends the derived video and thumbnail URLs; the success callback then replaces both
            // with the server's values.
            api.setUserInfo(myInfo.getUserId(),
                nickname,
                myInfo.getSex(),
                age,
                motto,
                myInfo.getProfileImage(),
                myInfo.getProfileVideo(),
                myInfo.getArea(),
                getVideoNotifyInt(),
                getVideoNotifyGlobalInt()).enqueue(new ApiCallback<FmLogin>() {
              @Override
              public void onError(@NotNull FmError response) {
                dataLoading.setValue(false);
                toastMessage.setValue(response.getMsg());
              }

              @Override
              public void onSuccess(@NotNull FmLogin response) {
                dataLoading.setValue(false);

                myInfo.setNotifySound(sound.getValue());
                myInfo.setNotifyVibrate(vibration.getValue());
                myInfo.setVideoAlarm(getVideoNotifyInt());
                myInfo.setVideoAlarmGlobal(getVideoNotifyGlobalInt());

                myInfo.setNickName(nickname);
                myInfo.setAge(age);
                myInfo.setMotto(motto);

                myInfo.setPoints(response.getBody().getUser_info().getPoints());

                myInfo.setProfileImage(response.getBody().getUser_info().getProfileImage());
                myInfo.setProfileVideo(response.getBody().getUser_info().getProfileVideo());

                myInfo.save(application);

                toastMessage.setValue("프로필동영상이 검수 대기중입니다. 검수 완료시 쪽지함으로 알림이 발송됩니다.");

                savedEvent.call();
              }
            });
          }
      });
    }
  }

  public final MyInfo getMe() {
    return myInfo;
  }

  public final String getImageFilePath() {
    return imageFilePath;
  }

  public final void setImageFilePath(@NotNull String path) {
    imageFilePath = path;
  }

  public final String getVideoFilePath() {
    return videoFilePath;
  }

  public final void setVideoFilePath(@NotNull String path) {
    videoFilePath = path;
  }

  public final MutableLiveData<Boolean> getDataLoading() {
    return dataLoading;
  }

  public final SingleLiveEvent<Object> getSavedEvent() {
    return savedEvent;
  }

  public final MutableLiveData<Boolean> getVibration() {
    return vibration;
  }

  public final void setVibration(MutableLiveData<Boolean> data) {
    vibration = data;
  }

  public final MutableLiveData<Boolean> getSound() {
    return sound;
  }

  public final void setSound(MutableLiveData<Boolean> data) {
    sound = data;
  }

  public final MutableLiveData<Boolean> getVideoNotify() {
    return videoNotify;
  }

  public final void setVideoNotify(MutableLiveData<Boolean> data) {
    videoNotify = data;
  }

  public final MutableLiveData<Boolean> getVideoNotifyGlobal() {
    return videoNotifyGlobal;
  }

  public final void setVideoNotifyGlobal(MutableLiveData<Boolean> data) {
    videoNotifyGlobal = data;
  }

  public final SingleLiveEvent<String> getToastMessage() {
    return toastMessage;
  }

  public final MutableLiveData<FmAverageVideoChatTimeAndReviewValuesInfo> getUserStats() {
    return userStats;
  }

  // 0 when the notification is enabled, 1 when disabled
  public final int getVideoNotifyInt() {
    // Throws if the current holder has no value, e.g. after setVideoNotify with a fresh
    // MutableLiveData whose value was never set.
    Boolean value = videoNotify.getValue();
    if (value == null) throw new NullPointerException();
    return value ? 0 : 1;
  }

  // 0 when the notification is enabled, 1 when disabled
  public final int getVideoNotifyGlobalInt() {
    // Uses the same inverted mapping as getVideoNotifyInt: a true toggle gives 0 and a false one
    // gives 1.
    Boolean value = videoNotifyGlobal.getValue();
    if (value == null) throw new NullPointerException();
    return value ? 0 : 1;
  }

  public final void loadStats() {
    dataLoading.setValue(true);

    // Passes the user's own id in both id arguments to request that user's averages.
    api.getAverageVideoChatTimesAndReviewValues(myInfo.getUserId(), myInfo.getUserId()).enqueue(new ApiCallback<FmAverageVideoChatTimeAndReviewValuesInfo>() {
      @Override
      public void onError(@NotNull FmError response) {
        toastMessage.setValue(response.getMsg());
        dataLoading.setValue(false);
      }

      @Override
      public void onSuccess(@NotNull FmAverageVideoChatTimeAndReviewValuesInfo response) {
        // Replaces the placeholder stats object set in the constructor.
        userStats.setValue(response);

        dataLoading.setValue(false);
      }
    });
  }
}
