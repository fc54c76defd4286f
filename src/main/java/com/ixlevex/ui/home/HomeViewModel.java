/*
 * Holds home screen state for observers and pushes changes to the user's profile to local storage
 * and the server. The constructor starts the selected tab at Live and the loading flag at true,
 * and takes the unread count from the chat DAO as live data. updateLocation and
 * updateAlarmSettings both write into the shared MyInfo and save it. updateLocation and
 * registerDevice also start network calls whose results are discarded through EmptyCallback.
 */
package com.ixlevex.ui.home;

import android.annotation.SuppressLint;
import android.app.Application;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.PhoneUtils;
import com.ixlevex.model.MyInfo;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.network.api.EmptyCallback;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.util.SingleLiveEvent;
import com.ixlevex.xmpp.XmppEndPoint;

public final class HomeViewModel
extends AndroidViewModel {
    private final Application application;
    private final ChatDao localDao;
    private final MyInfo myInfo;
    private final LiveData<Integer> totalCount;
    private final ApiService apiService;
    private final MutableLiveData<HomeActivity.MainTab> selectedTab;
    private final MutableLiveData<Boolean> dataLoading;
    private final MutableLiveData<Boolean> nonLiveTabSelected;
    private final SingleLiveEvent<String> toastMessage;

    public HomeViewModel(Application application, MyInfo myInfo, ChatDao localDao, ApiService apiService, XmppEndPoint xmppEndPoint) {
        super(application);
        this.application = application;
        this.myInfo = myInfo;
        this.localDao = localDao;
        this.apiService = apiService;
        this.nonLiveTabSelected = new MutableLiveData<>();
        MutableLiveData<HomeActivity.MainTab> mutableLiveData = new MutableLiveData<>();
        HomeActivity.MainTab mainTab = HomeActivity.MainTab.Live;
        mutableLiveData.setValue(mainTab);
        this.selectedTab = mutableLiveData;
        MutableLiveData<Boolean> mutableLiveData2 = new MutableLiveData<>();
        mutableLiveData2.setValue(true);
        this.dataLoading = mutableLiveData2;
        // The DAO's LiveData is kept as is, so observers of getTotalCount see whatever that source
        // emits.
        this.totalCount = this.localDao.getUnreadCountLive();
        this.toastMessage = new SingleLiveEvent<>();
    }

    public final MutableLiveData<HomeActivity.MainTab> getSelectedTab() {
        return this.selectedTab;
    }

    public final void updateLocation(Location location) {
        // A null location is stored and sent as 0.0, 0.0, and doubles are narrowed to float both
        // for saving and for sending. The local save always happens, but the server call is made
        // only when myInfo.isValid() returns true.
        double lat, lng;
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        } else {
            lat = 0.0;
            lng = 0.0;
        }
        this.myInfo.setLatitude((float) lat);
        this.myInfo.setLongitude((float) lng);
        this.myInfo.save(this.application);
        if (this.myInfo.isValid()) {
            this.apiService.setUserLocation(this.myInfo.getUserId(), (float) lat, (float) lng).enqueue(new EmptyCallback<>());
        }
    }

    public final void updateAlarmSettings(boolean alarmOn, boolean sound) {
        // Nothing is changed or saved unless myInfo.isValid() is true. videoAlarm is stored as 1
        // when alarmOn is false and as 0 when it is true. Sound and vibrate change only when
        // alarmOn is true, and they are set opposite each other: sound=true gives sound on and
        // vibrate off. When alarmOn is false, their earlier values are kept.
        if (this.myInfo.isValid()) {
            MyInfo me2 = this.myInfo;
            boolean bl2 = !alarmOn;
            me2.setVideoAlarm(bl2 ? 1 : 0);
            if (alarmOn) {
                this.myInfo.setNotifySound(sound);
                this.myInfo.setNotifyVibrate(!sound);
            }
            this.myInfo.save(this.application);
        }
    }

    public final MyInfo getMyInfo() {
        return this.myInfo;
    }

    public final SingleLiveEvent<String> getToastMessage() {
        return this.toastMessage;
    }

    public final LiveData<Integer> getTotalCount() {
        return this.totalCount;
    }

    public final MutableLiveData<Boolean> getNonLiveTabSelected() {
        return this.nonLiveTabSelected;
    }

    public final MutableLiveData<Boolean> getDataLoading() {
        return this.dataLoading;
    }

    /**
     * Sends the user id, the device id from PhoneUtils and the stored video alarm value through
     * apiService.logout, and ignores the response. The annotation silences the lint permission
     * check for reading the device id.
     */
    @SuppressLint(value={"MissingPermission"})
    public final void registerDevice() {
        ApiService apiService = this.apiService;
        MyInfo myInfo = this.myInfo;
        int n = myInfo.getUserId();
        String deviceId = PhoneUtils.getDeviceId();
        MyInfo myInfo2 = this.myInfo;
        int videoAlarm = myInfo2.getVideoAlarm();
        apiService.logout(n, deviceId, videoAlarm).enqueue(new EmptyCallback<>());
    }
}
