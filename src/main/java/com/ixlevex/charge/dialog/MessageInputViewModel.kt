/*
 * Sends a chat message to another user, charging points through the remote API when the local chat
 * store has no record of that user. sendMessage picks the path from a count taken on ChatDao. A
 * known user is sent to at once over XMPP. An unknown user is sent to only after
 * SendMessageCallback gets a successful reply. Both paths store the user and message locally, then
 * set the toast text and fire sentEvent.
 */
package com.ixlevex.charge.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevex.model.FmError
import com.ixlevex.model.FmSendMessagePoint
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

class MessageInputViewModel(
    context: Application,
    private val myInfo: MyInfo,
    private val remoteApi: ApiService,
    private val localDao: ChatDao,
    private val xmppEndPoint: XmppEndPoint,

    ) : AndroidViewModel(context) {
    /**
     * Set true only on the paid path and cleared in both callback branches, so it brackets the
     * network request.
     */
    val dataLoading = MutableLiveData<Boolean>()
    /**
     * Fired once per completed send, always after toastMessage has been set.
     */
    val sentEvent = SingleLiveEvent<Any>()
    val toastMessage = SingleLiveEvent<String>()

    /**
     * A count of 0 starts the paid request and sends nothing yet; any other count, such as 3,
     * sends immediately with no charge.
     */
    fun sendMessage(userInfo: UserInfo, message: String) {
        val count = localDao.countUserById(userInfo.userId)

        if (count == 0) { //未聊过
            dataLoading.value = true
            remoteApi.sendMessageWithPoints(
                myInfo.userId,
                userInfo.userId
            ).enqueue(SendMessageCallback(userInfo, message))
        } else { //已聊过，无需扣积分
            xmppEndPoint.sendMessageText(userInfo, message)
            // The database writes run in a coroutine, so the toast and sentEvent can fire before
            // the rows are stored.
            viewModelScope.launch {
                localDao.insertUser(userInfo.getDaoEntity())
                localDao.insertMessage(
                    Message2(
                        userInfo.userId,
                        1,
                        message,
                        0,
                        System.currentTimeMillis(),
                        0
                    )
                )
            }
            toastMessage.value = getApplication<Application>().getString(R.string.msg_sent_message)
            sentEvent.call()
        }
    }

  
    /**
     * Declared inner so it can reach the view model's LiveData, myInfo, xmppEndPoint and
     * viewModelScope; it holds the recipient and text until the reply arrives.
     */
    inner class SendMessageCallback(
        private val userInfo: UserInfo,
        private val message: String
    ) : ApiCallback<FmSendMessagePoint>() {
        /**
         * On error the message is neither sent nor stored, and the server's msg text is shown.
         */
        override fun onError(response: FmError) {
            dataLoading.value = false
            toastMessage.value = response.msg
        }

        /**
         * The local point total is replaced with sender_point from the reply, not reduced by a
         * fixed amount; body must be non-null here.
         */
        override fun onSuccess(response: FmSendMessagePoint) {
            dataLoading.value = false

            /*消息成功发出，扣除积分*/
            // 更新本地保存积分
            myInfo.points = response.body!!.sender_point
            //对外宣告积分变化
            EventBus.getDefault().post(PointsChangedEvent())

            // The send and store steps match the unpaid branch but run only after points are
            // updated and announced.
            xmppEndPoint.sendMessageText(userInfo, message)
            viewModelScope.launch {
                localDao.insertUser(userInfo.getDaoEntity())
                localDao.insertMessage(
                    Message2(
                        userInfo.userId,
                        1,
                        message,
                        0,
                        System.currentTimeMillis(),
                        0
                    )
                )
            }

            toastMessage.value = getApplication<Application>().getString(R.string.msg_sent_message)
            sentEvent.call()
        }
    }

}
