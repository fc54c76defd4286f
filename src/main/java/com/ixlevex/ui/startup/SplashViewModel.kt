/*
 * Runs app startup in a fixed order: a version check, then making sure greeting mottos are stored
 * locally, then a login that fills MyInfo and reports the outcome to the screen. doVersionCheck
 * either posts updateEvent and waits for the UI to call skipUpdate, or, when the update request
 * fails, goes straight to initApp. initApp then either fetches mottos through MottoCallback, which
 * logs in afterwards, or logs in at once. AppConfig and MyInfo are shared state written along the
 * way, and dataLoading, set at the start, is cleared only by the login and motto outcome branches.
 */
package com.ixlevex.ui.startup

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.ixlevex.AppConfig
import com.ixlevex.model.FmError
import com.ixlevex.model.FmLogin
import com.ixlevex.model.FmMotto
import com.ixlevex.model.FmUpdateInfo
import com.ixlevex.model.MyInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.network.api.EmptyCallback
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.repository.local.entity.Motto
import com.ixlevex.util.SingleLiveEvent

import kotlinx.coroutines.launch

class SplashViewModel(
    private val context: Application,
    private val me: MyInfo,
    private val dao: ChatDao,
    private val api: ApiService
) :
    AndroidViewModel(context) {
    val dataLoading = MutableLiveData<Boolean>()
    /**
     * Events typed Any carry no payload and are fired with call(); the String events carry the
     * server's msg text.
     */
    val updateEvent = SingleLiveEvent<FmUpdateInfo>()
    val loginSuccessEvent = SingleLiveEvent<Any>()
    val loginFailedEvent = SingleLiveEvent<String>()
    val suspendedEvent = SingleLiveEvent<Any>()
    val nicknameRejectedEvent = SingleLiveEvent<String>()
    val profileRequiredEvent = SingleLiveEvent<Any>()
    /**
     * 버전 체크
     */
    fun doVersionCheck() {
        // These are local defaults written before the server answers: newest is this build's code,
        // and oldest is set equal to it, so a failed request leaves this build as both the minimum
        // and the maximum.
        val code = AppUtils.getAppVersionCode()
        AppConfig.setNewestVersionCode(code)
        AppConfig.setOldestVersionCode(AppConfig.getNewestVersionCode())
        AppConfig.setNewestVersionName(AppUtils.getAppVersionName())

        // This stays true through a successful update check; only the login and motto branches set
        // it back to false.
        dataLoading.setValue(true)
        api.getUpdateInfo().enqueue(object :

            ApiCallback<FmUpdateInfo>() {
            public override fun onSuccess(result: FmUpdateInfo) {
                // The server's version range replaces the local defaults. initApp is not called on
                // this path, so startup goes on only when the observer of updateEvent calls
                // skipUpdate or initApp.
                AppConfig.setOldestVersionCode(result.body!!.version_min)
                AppConfig.setNewestVersionCode(result.body!!.version_max)
                AppConfig.setNewestVersionName(result.body!!.version_name!!)
                AppConfig.setUpdateMarketCode(result.body!!.update_market_code!!)
                AppConfig.setUpdatePackage(result.body!!.strPackage!!)

                updateEvent.setValue(result)
            }

            // An update-info failure is never shown to the user; startup simply continues without
            // an update prompt.
            override fun onError(result: FmError) {
                initApp()
            }
        })
    }

    /**
     * 앱 초기화
     */
    fun initApp() {
        loadMottos()
    }

    /** The update dialog's "No": startup goes on without updating. */
    fun skipUpdate() {
        initApp()
    }
    /**
     * 인사말
     */
    private fun loadMottos() {
        // Mottos are fetched only when the local table is empty. With a count of 0, the network
        // fetch runs and MottoCallback logs in afterwards; with a count of 5, login starts at
        // once.
        if (dao.countMottos() == 0) {
            api.getMottos().enqueue(MottoCallback())
        } else {
            requestLogin()
        }
    }

    /**
     * 로그인 요청
     */
    @SuppressLint("MissingPermission")
    private fun requestLogin() {

        // When Firebase has no token yet, an empty string is sent instead of null.
        api.login(
            AppConfig.getHtmlVersion(),
            PhoneUtils.getDeviceId(),
            FirebaseInstanceId.getInstance().getToken() ?: "",
            me.getLatitude(),
            me.getLongitude()
        ).enqueue(object : ApiCallback<FmLogin>() {
            override fun onSuccess(result: FmLogin) {
                // initConstData runs before any user_info field is copied into MyInfo.
                result.initConstData()

                // set my info
                me.setUserId(result.body!!.user_info!!.userId)
                me.setNickName(result.body!!.user_info!!.nickName)
                me.setProfileImage(result.body!!.user_info!!.profileImage)
                me.setProfileVideo(result.body!!.user_info!!.profileVideo)
                me.setSex(result.body!!.user_info!!.sex)
                me.setAge(result.body!!.user_info!!.age)
                me.setMotto(result.body!!.user_info!!.motto)
                me.setPoints(result.body!!.user_info!!.points)
                me.setCash(result.body!!.user_info!!.cash)
                me.bonus = result.body!!.user_info!!.bonus
                me.setArea(result.body!!.user_info!!.area)
                me.setAccountId(result.body!!.user_info!!.accountId)
                me.setIsVip(result.body!!.user_info!!.isVip)
                me.setRefererType(result.body!!.user_info!!.refererType)

                // videoAlarm is reset to 0 rather than taken from user_info, and the
                // setVideoNotify call below sends that 0 for this user with an EmptyCallback.
                me.videoAlarm = 0
                me.setVideoAlarmGlobal(result.body!!.user_info!!.videoAlarmGlobal)
                me.setDirect_charge_visible(result.body!!.user_info!!.direct_charge_visible)
                me.setRefund_visible(result.body!!.user_info!!.refund_visible)
                // save comes after every setter, so the stored snapshot holds all the fields
                // copied above.
                me.save(context)

                // send video alarm setting
                api.setVideoNotify(me.userId, me.videoAlarm).enqueue(EmptyCallback())
                // check user status
                if (result.body!!.user_info!!.status == 1) {
                    // Status 1 ends startup with profileRequiredEvent, and the topic subscriptions
                    // in the other branch are skipped.
                    dataLoading.setValue(false)
                    profileRequiredEvent.call()
                } else {
                    // A sex value of 1 picks the _female topics and any other value the _male
                    // ones. Each side subscribes to a general topic and to one keyed by the HTML
                    // version, e.g. version 7 gives server_message_7_female, and unsubscribes from
                    // the opposite pair.
                    if (me.sex == 1) {
                        FirebaseMessaging.getInstance().subscribeToTopic("server_message_female")
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("server_message_male")
                        FirebaseMessaging.getInstance()
                            .subscribeToTopic("server_message_" + AppConfig.getHtmlVersion() + "_female")
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("server_message_" + AppConfig.getHtmlVersion() + "_male")
                    } else {
                        FirebaseMessaging.getInstance().subscribeToTopic("server_message_male")
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("server_message_female")
                        FirebaseMessaging.getInstance()
                            .subscribeToTopic("server_message_" + AppConfig.getHtmlVersion() + "_male")
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("server_message_" + AppConfig.getHtmlVersion() + "_female")
                    }

                    dataLoading.setValue(false)
                    loginSuccessEvent.call()
                }
            }

            override fun onError(result: FmError) {
                dataLoading.setValue(false)
                // An error_code of -10 fires suspendedEvent, -2 passes msg to
                // nicknameRejectedEvent, and any other code passes msg to loginFailedEvent.
                if (result.error_code == -10) {
                    suspendedEvent.call()
                } else if (result.error_code == -2) {
                    nicknameRejectedEvent.setValue(result.msg)
                } else {
                    loginFailedEvent.setValue(result.msg)
                }
            }
        })
    }

    /**
     * Each motto is inserted in its own coroutine, and requestLogin is called right after those
     * coroutines are launched without waiting for them, so login can begin before the inserts
     * finish.
     */
    internal inner class MottoCallback : ApiCallback<FmMotto>() {
        public override fun onSuccess(result: FmMotto) {
            for (message in result.body!!.mottos!!) {
                viewModelScope.launch {
                    dao.insertMotto(Motto(message))
                }
            }
            requestLogin()
        }

        override fun onError(result: FmError) {
            // When the motto fetch fails, login is never attempted, and startup ends with
            // loginFailedEvent carrying the server message.
            dataLoading.setValue(false)
            loginFailedEvent.setValue(result.msg)
        }
    }

}
