/*
 * Signs this device up with the given nickname, sex, age and motto, sending the HTML version, the
 * device id and the push token along. isBusy blocks a second signup while one is running. On
 * success the returned user_info is copied field by field into the shared MyInfo and saved, then
 * nicknameAcceptedEvent tells the screen to go on. On failure the server message goes to
 * toastMessage.
 */
package com.ixlevex.ui.startup

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.PhoneUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.ixlevex.AppConfig
import com.ixlevex.model.FmError
import com.ixlevex.model.FmLogin
import com.ixlevex.model.MyInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.SingleLiveEvent

/**
 * Registers this device as a new member with the checked nickname, sex, age and motto; on success
 * the returned member is stored as MyInfo, as after a login.
 */
class SignupViewModel(
    private val context: Application,
    private val me: MyInfo,
    private val api: ApiService
) : AndroidViewModel(context) {
    val isBusy = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()
    val nicknameAcceptedEvent = SingleLiveEvent<Any>()
    val finishEvent = SingleLiveEvent<Any>()

    /**
     * getDeviceId needs the phone-state permission, which must already be granted when signup
     * runs; the lint check is silenced here.
     */
    @SuppressLint("MissingPermission")
    fun signup(nickname: String, sex: Int, age: Int, motto: String) {
        // A second tap while a request runs is dropped; a null value counts as not busy, so the
        // first call goes through.
        if (isBusy.value == true) return
        isBusy.value = true
        // A missing push token is sent as an empty string.
        api.signup(
            AppConfig.getHtmlVersion(),
            PhoneUtils.getDeviceId(),
            FirebaseInstanceId.getInstance().getToken() ?: "",
            nickname, sex, age, motto
        ).enqueue(object : ApiCallback<FmLogin>() {
            override fun onSuccess(result: FmLogin) {
                isBusy.value = false
                result.initConstData()
                // A success reply must carry both body and user_info; if either is missing, the !!
                // throws here.
                val info = result.body!!.user_info!!
                me.setUserId(info.userId)
                me.setNickName(info.nickName)
                me.setProfileImage(info.profileImage)
                me.setProfileVideo(info.profileVideo)
                me.setSex(info.sex)
                me.setAge(info.age)
                me.setMotto(info.motto)
                me.setPoints(info.points)
                me.setCash(info.cash)
                me.bonus = info.bonus
                me.setArea(info.area)
                me.setAccountId(info.accountId)
                me.setIsVip(info.isVip)
                me.setRefererType(info.refererType)
                me.setVideoAlarmGlobal(info.videoAlarmGlobal)
                me.setDirect_charge_visible(info.direct_charge_visible)
                me.setRefund_visible(info.refund_visible)
                // Saved only after every field is set, so the stored member is complete.
                me.save(context)
                // Sent only after the save, so the next screen can read the stored member.
                nicknameAcceptedEvent.call()
            }

            override fun onError(error: FmError) {
                isBusy.value = false
                toastMessage.value = error.msg
                // -10: this device may not sign up (suspended); the form is of no further use.
                if (error.error_code == -10) finishEvent.call()
            }
        })
    }
}
