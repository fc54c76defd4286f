package com.ixlevex.ui.video

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixlevex.model.FmError
import com.ixlevex.model.FmVideoEnd
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.repository.remote.model.FmAverageVideoChatTimeAndReviewValuesInfo
import com.ixlevex.util.PointsChangedEvent
import com.ixlevex.util.SingleLiveEvent
import com.ixlevex.xmpp.XmppEndPoint
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus

/**
 * Device time and time limit (seconds) of a call room string,
 * "<room url>/?r=camtalk_<device time>_<callee>_<caller>_0_<max seconds>".
 */
internal fun parseCallRoom(room: String): Pair<String, Int> =
    room.split("_").let { Pair(it[1], it[5].toInt()) }

/**
 * An incoming call over XMPP: answers the caller (accept or refuse), keeps this user busy for
 * other callers while the screen is up, and reports the end of the call.
 */
class VideoReceiveViewModel(
    context: Application,
    val myInfo: MyInfo,
    private val api: ApiService,
    private val xmpp: XmppEndPoint
) : AndroidViewModel(context) {

    enum class State { WAITING, ACCEPTING, CANCELED }

    lateinit var userInfo: UserInfo
    var state = State.WAITING
    var maxTimeInSeconds = 0
        private set
    var deviceTime = ""
        private set

    /** The room string the caller sent; it carries the call's device time and time limit. */
    var roomId = ""
        set(value) {
            field = value
            parseCallRoom(value).let { deviceTime = it.first; maxTimeInSeconds = it.second }
        }

    val userInfoLiveNotifier = SingleLiveEvent<String>()
    val openVideoChatEvent = SingleLiveEvent<Any>()
    val finishEvent = SingleLiveEvent<Any>()
    val reviewCount = SingleLiveEvent<Int>()
    val chargeEvent = SingleLiveEvent<Any>()
    val averageInfo = MutableLiveData<FmAverageVideoChatTimeAndReviewValuesInfo>()

    fun start() {
        state = State.WAITING
        xmpp.directVideo = true
    }

    fun startCall() {
        if (state != State.WAITING) return
        state = State.ACCEPTING
        xmpp.sendDirectVideo(userInfo, "accept")
        openVideoChatEvent.call()
    }

    fun refuse() {
        xmpp.sendDirectVideo(userInfo, "refuse")
        finishEvent.call()
    }

    fun loadAverageValues() {
        api.getAverageVideoChatTimesAndReviewValues(myInfo.userId, userInfo.userId)
            .enqueue(object : ApiCallback<FmAverageVideoChatTimeAndReviewValuesInfo>() {
                override fun onSuccess(result: FmAverageVideoChatTimeAndReviewValuesInfo) {
                    averageInfo.value = result
                }

                override fun onError(error: FmError) {
                    userInfoLiveNotifier.value = error.msg
                }
            })
    }

    /**
     * Reports the finished call; a call that lasted leads to the review of the caller. A lack of
     * points (-4) opens charging.
     */
    fun onChatEnded(deviceTime: String?, toUser: Int, fromUser: Int, seconds: Int) {
        api.endVideoChat(myInfo.userId, deviceTime ?: this.deviceTime, toUser, fromUser, seconds)
            .enqueue(object : ApiCallback<FmVideoEnd>() {
                override fun onSuccess(result: FmVideoEnd) {
                    // The reply carries the balances of the user who sent it, here this user.
                    result.body?.let {
                        myInfo.points = it.requester_point
                        myInfo.cash = it.requester_cash
                        myInfo.save(getApplication())
                        EventBus.getDefault().post(PointsChangedEvent())
                    }
                    reviewCount.value = seconds
                }

                override fun onError(error: FmError) {
                    userInfoLiveNotifier.value = error.msg
                    if (error.error_code == -4) chargeEvent.call()
                    reviewCount.value = 0
                }
            })
    }

    fun release() {
        xmpp.directVideo = false
    }
}
