/*
 * Sends one outgoing video chat request, settles the finished call with the server, and reports
 * progress and outcomes to the UI through LiveData and single-shot events. doVideoRequest gets a
 * room from the server and stores the returned points and call-delay settings. It then either
 * starts the chat at once or sends a room link over XMPP and starts a one-second waiting timer
 * that advances curTime and fires timeoutEvent at rejectTime. doEndVideoChat reports the call
 * length, syncs points and cash, clears xmpp.directVideo and emits endVideoChatEvent. userInfo
 * must be assigned before doVideoRequest is called.
 */
package com.ixlevex.ui.video

import android.app.Application
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevex.AppConfig
import com.ixlevex.model.FmError
import com.ixlevex.model.FmVideoEnd
import com.ixlevex.model.FmVideoRequest
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.repository.local.entity.Message2
import com.ixlevex.util.PointsChangedEvent
import com.ixlevex.util.SingleLiveEvent
import com.ixlevex.web.R
import com.ixlevex.xmpp.XmppEndPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class VideoRequestViewModel(context: Application, me: MyInfo, api: ApiService, dao: ChatDao, xmpp: XmppEndPoint) : AndroidViewModel(context) {
    val dataLoading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String?>()
    val timeoutEvent = SingleLiveEvent<Any?>()
    val requestFailedEvent = SingleLiveEvent<Any?>()
    val startVideoChatEvent = SingleLiveEvent<Any?>()
    val requestWaitingEvent = SingleLiveEvent<Any?>()
    val pointLackEvent = SingleLiveEvent<Any?>()
    val endVideoChatEvent = SingleLiveEvent<Int>()
    lateinit var userInfo: UserInfo
    var maxVideoTime = 0
    var deviceTime = ""
        private set
    private val context: Application
    private val myInfo: MyInfo
    private val api: ApiService
    private val dao: ChatDao
    private val xmpp: XmppEndPoint
    var roomId = ""
    val rejectTime = 15
    val curTime = MutableLiveData<Int>(0)
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the runnable's
     * setValue calls only work if this ViewModel is built on the main thread.
     */
    val waitingTimer = Handler()

    // Counts the waiting seconds once per second and fires timeoutEvent when rejectTime is reached
    private val waitingRunnable: Runnable = object : Runnable {
        override fun run() {
            // After curTime reaches 15, timeoutEvent is called again on every later tick until
            // stopWaitingTimer removes the runnable.
            if (curTime.value!! >= rejectTime) {
                timeoutEvent.call()
            } else {
                curTime.setValue(curTime.value!! + 1)
            }
            // The runnable reposts itself on both branches, so only removeCallbacks ends the loop.
            waitingTimer.postDelayed(this, 1000)
        }
    }

    /**
     * userInfo is lateinit and read here, so calling this before assigning it throws. deviceTime
     * is kept so both the room string and doEndVideoChat can refer to the same request.
     */
    fun doVideoRequest() {
        dataLoading.setValue(true)
        deviceTime = System.currentTimeMillis().toString()
        api.requestVideoChat(myInfo.getUserId(), deviceTime, userInfo.getUserId(), myInfo.getUserId()).enqueue(object : ApiCallback<FmVideoRequest>() {
            public override fun onSuccess(fmVideoRequest: FmVideoRequest) {
                dataLoading.setValue(false)
                val data = fmVideoRequest.getBody()!!
                AppConfig.setVideoCallDelay(data.getVideo_call_delay())
                AppConfig.setVideoCallDelayMessage(data.getVideo_call_delay_message()!!)
                myInfo.setPoints(data.getPoint())
                myInfo.save(context)
                val roomid = data.getRoomid()
                // The server value is multiplied by 60 to get seconds, for example 5 becomes 300.
                maxVideoTime = data.getMax_video_time() * 60
                requestWaitingEvent.call()
                // When is_ai is 1, the server room id is used unchanged and no XMPP invitation or
                // waiting timer is started.
                if (data.is_ai() == 1) {
                    roomId = roomid!!
                    xmpp.directVideo = true
                    startVideoChatEvent.call()
                } else {
                    // For example, with roomid "abc", deviceTime "123", peer id 7, own id 9 and
                    // maxVideoTime 300, roomId becomes "abc/?r=camtalk_123_7_9_0_300".
                    val message_request = roomid + "/?r=camtalk_%s_%d_%d_%d_%d"
                    roomId = String.format(message_request, deviceTime, userInfo.getUserId(), myInfo.getUserId(), 0, maxVideoTime)
                    xmpp.sendDirectVideo(userInfo, roomId)
                    curTime.setValue(0)
                    startWaitingTimer()
                }
                // This runs on both branches and stores the peer plus a local video notice message
                // through the DAO inside viewModelScope.
                viewModelScope.launch {
                    dao.insertUser(userInfo.getDaoEntity())
                    val curTIme = System.currentTimeMillis()
                    dao.insertMessage(Message2(userInfo.getUserId(), 1, context.getString(R.string.video_10), 0, curTIme, 0))
                }
            }

            public override fun onError(fmError: FmError) {
                dataLoading.setValue(false)
                // Error code -4 is handled by sex. With sex 0, the user gets a toast and
                // pointLackEvent. With sex 1, a link without a room prefix is still sent over XMPP
                // before the failure is reported.
                if (fmError.getError_code() == -4 && myInfo.getSex() == 0) {
                    toastMessage.setValue(context.getString(R.string.video_11))
                    pointLackEvent.call()
                } else {
                    if (fmError.getError_code() == -4 && myInfo.getSex() == 1) {
                        val message_request = "/?r=camtalk_%s_%s_%s_%d_%d"
                        // maxVideoTime here keeps whatever an earlier successful request set, or 0
                        // if none succeeded.
                        val s = String.format(message_request, deviceTime, userInfo.getUserId(), myInfo.getUserId(), 0, maxVideoTime)
                        xmpp.sendDirectVideo(userInfo, s)
                    }
                    toastMessage.setValue(fmError.getMsg())
                    requestFailedEvent.call()
                }
            }
        })
    }

    fun doEndVideoChat(p_strTime: String, p_nToUser: Int, p_nFromUser: Int, p_nVideoChattingTimeInSeconds: Int) {
        dataLoading.setValue(true)
        api.endVideoChat(myInfo.getUserId(), p_strTime, p_nToUser, p_nFromUser, p_nVideoChattingTimeInSeconds).enqueue(object : ApiCallback<FmVideoEnd>() {
            public override fun onSuccess(fmVideoEnd: FmVideoEnd) {
                dataLoading.setValue(false)
                if (myInfo.getSex() == 1) {
                    val endUser = fmVideoEnd.getBody()!!
                    // The charge is computed before setCash below overwrites the stored cash. For
                    // example, a server value of 150 against a stored 100 shows 50.
                    val chargedCash: Int = endUser.getRequester_cash() - myInfo.getCash()
                    if (chargedCash > 0) {
                        toastMessage.setValue(java.lang.String.format(context.getString(R.string.video_08), chargedCash))
                    }
                }
                val endUser = fmVideoEnd.getBody()!!
                myInfo.setPoints(endUser.getRequester_point())
                myInfo.setCash(endUser.getRequester_cash())
                myInfo.save(context)
                EventBus.getDefault().post(PointsChangedEvent())
                xmpp.directVideo = false
                // Observers receive the reported seconds on success, while the error path below
                // always emits 0.
                endVideoChatEvent.setValue(p_nVideoChattingTimeInSeconds)
            }

            public override fun onError(fmError: FmError) {
                dataLoading.setValue(false)
                xmpp.directVideo = false
                endVideoChatEvent.setValue(0)
            }
        })
    }

    fun startWaitingTimer() {
        // post runs the runnable immediately, so curTime goes from 0 to 1 at once and then
        // advances once per second.
        waitingTimer.post(waitingRunnable)
    }

    //stop timer
    fun stopWaitingTimer() {
        waitingTimer.removeCallbacks(waitingRunnable)
    }

    override fun onCleared() {
        // Removing the callback keeps the handler from ticking and emitting events after the
        // ViewModel is cleared.
        stopWaitingTimer()
        super.onCleared()
    }

    init {
        this.context = context
        this.myInfo = me
        this.api = api
        this.dao = dao
        this.xmpp = xmpp
    }
}
