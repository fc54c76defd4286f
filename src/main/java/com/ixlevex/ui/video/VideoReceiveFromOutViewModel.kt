package com.ixlevex.ui.video

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixlevex.model.ExtUserInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.repository.local.entity.Message2
import com.ixlevex.util.SingleLiveEvent
import com.ixlevex.web.R
import com.ixlevex.xmpp.XmppEndPoint

/**
 * An incoming call pushed by the service (an admin call): accept or refuse, keep this user busy
 * for other callers meanwhile, and log the finished call in the local chat with that user.
 */
class VideoReceiveFromOutViewModel(
    private val context: Application,
    private val dao: ChatDao,
    private val xmpp: XmppEndPoint
) : AndroidViewModel(context) {

    enum class State { WAITING, ACCEPTING, CANCELED }

    lateinit var userInfo: ExtUserInfo
    var state = State.WAITING
        private set
    var maxTimeInSeconds = 0
        private set
    var deviceTime = ""
        private set

    /** The room string of the push; it carries the call's device time and time limit. */
    var roomId = ""
        set(value) {
            field = value
            parseCallRoom(value).let { deviceTime = it.first; maxTimeInSeconds = it.second }
        }

    val toastMessage = SingleLiveEvent<String>()
    val acceptEvent = SingleLiveEvent<Any>()
    val finishEvent = SingleLiveEvent<Any>()
    val closeEvent = SingleLiveEvent<Int>()

    fun start() {
        changeState(State.WAITING)
        xmpp.directVideo = true
    }

    fun changeState(newState: State) {
        state = newState
    }

    fun onPermissionsReady() {
        if (state != State.WAITING) return
        changeState(State.ACCEPTING)
        acceptEvent.call()
    }

    fun refuse() {
        finishEvent.call()
    }

    /**
     * Logs "<video call> hh:mm:ss" with the caller, then closes the screen.
     */
    fun saveMessage(deviceTime: String, toUser: String, fromUser: String, seconds: Int) {
        val peer = UserInfo().apply {
            userId = fromUser.toInt()
            nickName = userInfo.nickName
            sex = userInfo.sex
        }
        val time = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        dao.insertUser(peer.daoEntity)
        dao.insertMessage(Message2(peer.userId, 0, context.getString(R.string.video_05) + " " + time, 0,
            deviceTime.toLong(), 1))
        closeEvent.value = seconds
    }

    fun release() {
        xmpp.directVideo = false
    }
}
