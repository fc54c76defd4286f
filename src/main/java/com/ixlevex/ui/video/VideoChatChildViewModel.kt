/*
 * Backs a video chat screen: it stores the call as a local chat message, sends gifts and runs jjim
 * through the remote Api, and reports progress through dataLoading and results through
 * toastMessage. Network calls finish in ApiCallback overrides, while database writes run in
 * viewModelScope coroutines. saveLocalMessage and saveGiftMessage share insertedId, so whichever
 * inserted last owns the row that later time updates rewrite. userInfo must be assigned before any
 * method is called.
 */
package com.ixlevex.ui.video

import android.app.Application
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevex.model.FmBase
import com.ixlevex.model.FmError
import com.ixlevex.model.FmUserPointBonus
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.repository.local.entity.Message2
import com.ixlevex.repository.remote.Api
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.util.SingleLiveEvent
import com.ixlevex.web.R
import com.ixlevex.xmpp.XmppEndPoint
import kotlinx.coroutines.launch

class VideoChatChildViewModel(
    private val context: Application,
    private val me: MyInfo,
    private val api: Api,
    private val dao: ChatDao,
    private val xmpp: XmppEndPoint
) : AndroidViewModel(context) {

    /**
     * Every method reads this, so reading it before the owner assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfo

    val dataLoading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()

    // Row id of the stored call message; -1 until it has been inserted
    private var insertedId: Long = -1

    /**
     * The first call inserts a message holding the video_05 text, a space and the time; later
     * calls only rewrite that row's text, so repeated updates such as "05:00" then "05:30" keep a
     * single stored message. The id is recorded inside the coroutine once the insert returns.
     */
    fun saveLocalMessage(p_strVideoChatTime: String) {
        if (insertedId == (-1).toLong()) {
            viewModelScope.launch {
                val message = Message2(
                        userInfo.userId,
                        1,
                        context.getString(R.string.video_05) + " " + p_strVideoChatTime,
                        0,
                        System.currentTimeMillis(),
                        1)
                insertedId = dao.insertMessage(message)
            }
        } else {
            viewModelScope.launch {
                dao.updateMessageText(insertedId, context.getString(R.string.video_05) + " " + p_strVideoChatTime)
            }
        }
    }

    /**
     * On success the returned point and bonus values overwrite me and are saved, the peer is sent
     * the box number over XMPP, a video_04 message is stored, and the handler receives message
     * what 0 with box as its object. On error only the loading flag and the toast change.
     */
    fun sendGift(time: String, fromUser: Int, toUser: Int, box: Int, handler: Handler) {
        dataLoading.value = true
        api.sendGift(me.userId, time, fromUser, toUser, box)
                .enqueue(object : ApiCallback<FmUserPointBonus>() {
                    override fun onSuccess(response: FmUserPointBonus) {
                        dataLoading.value = false
                        // body is asserted non-null, so a null body throws here before points,
                        // bonus, the peer or the handler are touched.
                        me.points = response.body!!.point
                        me.bonus = response.body!!.bonus
                        me.save(context)
                        xmpp.sendGiftResult(userInfo, box.toString())

                        viewModelScope.launch {
                            dao.insertMessage(Message2(userInfo.userId, 1, context.getString(R.string.video_04), 0, System.currentTimeMillis(), 0))
                        }
                        handler.obtainMessage(0, box).sendToTarget()
                    }

                    override fun onError(response: FmError) {
                        dataLoading.value = false
                        toastMessage.value = response.msg
                    }
                })
    }

    fun jjim() {
        dataLoading.value = true

        api.createJjim(me.userId, userInfo.userId)
                .enqueue(object : ApiCallback<FmBase>() {
                    override fun onSuccess(response: FmBase) {
                        toastMessage.value = userInfo.nickName + "님을 찜목록에 추가하였습니다"

                        // Subscribes this device to the messaging topic "jjim_" plus the other
                        // user's id, for example jjim_42 for user 42.
                        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("jjim_" + userInfo.userId)

                        dataLoading.value = false
                    }

                    override fun onError(response: FmError) {
                        toastMessage.value = response.msg

                        dataLoading.value = false
                    }
                })
    }

    /**
     * Replaces any earlier insertedId with this gift row, so a later saveLocalMessage call
     * rewrites this message's text instead of inserting a new one.
     */
    fun saveGiftMessage() {
        viewModelScope.launch {
            insertedId = dao.insertMessage(Message2(userInfo.userId,
                    1,
                    context.getString(R.string.video_04),
                    0,
                    System.currentTimeMillis(),
                    1))
        }
    }
}
