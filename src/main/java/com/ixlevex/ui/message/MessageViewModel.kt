/*
 * A view model for one open conversation. userInfo is set first; reading messages then turns on
 * XmppEndPoint's reading mode and returns Room's live list for that peer. Sending goes through
 * XMPP, and only a send that XMPP accepts is stored in Room. Images are first uploaded through
 * ApiService, and the returned address is sent. Block and friend are kept only in Room, jjim is a
 * server call, and onCleared turns reading mode off.
 */
package com.ixlevex.ui.message

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.ixlevex.AppConfig
import com.ixlevex.model.FmBase
import com.ixlevex.model.FmError
import com.ixlevex.model.FmUploadFile
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.repository.local.entity.Block
import com.ixlevex.repository.local.entity.Friend
import com.ixlevex.repository.local.entity.Message2
import com.ixlevex.repository.remote.Api
import com.ixlevex.util.SingleLiveEvent
import com.ixlevex.xmpp.XmppEndPoint
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The conversation with userInfo: its messages from Room, and what the chat screen sends. While a
 * conversation is open, XmppEndPoint stores that peer's incoming messages as read.
 */
class MessageViewModel(
    context: Application,
    private val me: MyInfo,
    private val apiService: ApiService,
    private val api: Api,
    private val dao: ChatDao,
    private val xmpp: XmppEndPoint
) : AndroidViewModel(context) {

    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()

    /**
     * Must be set before messages or any action is used; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfo

    /**
     * lazy means the first read turns reading mode on and builds the query only once per view
     * model.
     */
    val messages: LiveData<List<Message2>> by lazy {
        xmpp.setMessageReading(true, userInfo)
        dao.getMessagesByUid(userInfo.userId)
    }

    /**
     * The user row is written first because recent-message queries inner-join Message2 to User and
     * would skip a message without one.
     */
    private fun saveSent(content: String, isImage: Int) {
        dao.insertUser(userInfo.daoEntity)
        dao.insertMessage(Message2(userInfo.userId, 1, content, isImage, System.currentTimeMillis(), 1))
    }

    fun sendMessage(text: String) {
        // Nothing is stored when XMPP refuses the text, so the chat shows only messages that went
        // out.
        if (xmpp.sendMessageText(userInfo, text)) saveSent(text, 0)
        else errorMessage.value = "쪽지를 보내지 못했습니다."
    }

    /** Uploads the picked image, then sends its address as an image message. */
    fun sendImage(path: String) {
        val file = File(path)
        // The file goes in a multipart part named "file" with a generic image media type.
        val filePart = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        isLoading.value = true
        apiService.uploadImage(me.userId.toString().toRequestBody("text/plain".toMediaTypeOrNull()), AppConfig.attachmentUploadType, filePart)
            .enqueue(object : ApiCallback<FmUploadFile>() {
                override fun onSuccess(result: FmUploadFile) {
                    isLoading.value = false
                    // The uploaded file's address becomes the message, stored with isImage 1 so
                    // the chat can tell it from text.
                    val url = result.body.file_url
                    if (xmpp.sendMessageImage(userInfo, url)) saveSent(url, 1)
                    else errorMessage.value = "쪽지를 보내지 못했습니다."
                }

                override fun onError(error: FmError) {
                    isLoading.value = false
                    errorMessage.value = error.msg
                }
            })
    }

    /** Deletes the conversation here and asks the peer's app to delete it too. */
    fun deleteAll() {
        // Local rows go first. The marker is then sent as an ordinary text whose result is
        // ignored, and it is not stored here because saveSent is not called.
        dao.deleteMessagesByUid(userInfo.userId)
        xmpp.sendMessageText(userInfo, "###REMOVE_MESSAGE_CONTENT###")
    }

    fun favorite() {
        isLoading.value = true
        api.createJjim(me.userId, userInfo.userId).enqueue(object : ApiCallback<FmBase>() {
            override fun onSuccess(result: FmBase) {
                isLoading.value = false
                // The topic named after the peer's id is subscribed only after the server confirms
                // the jjim.
                FirebaseMessaging.getInstance().subscribeToTopic("jjim_" + userInfo.userId)
                // errorMessage also carries success notices; the screen shows both the same way.
                errorMessage.value = userInfo.nickName + "님을 찜목록에 추가하였습니다"
            }

            override fun onError(error: FmError) {
                isLoading.value = false
                errorMessage.value = error.msg
            }
        })
    }

    /** From now on XmppEndPoint drops this user's messages and refuses their calls. */
    fun block() {
        dao.insertUser(userInfo.daoEntity)
        // The count check keeps one Block row per user, so blocking twice only repeats the notice.
        if (dao.countBlockByUid(userInfo.userId) == 0) dao.insertBlock(Block(userInfo.userId))
        errorMessage.value = userInfo.nickName + "님을 차단하였습니다."
    }

    /** The user then shows in the friends-only list of recent messages. */
    fun addFriend() {
        dao.insertUser(userInfo.daoEntity)
        // As in block, the user row is saved first and the count check stops a second Friend row.
        if (dao.countFriendByUid(userInfo.userId) == 0) dao.insertFriend(Friend(userInfo.userId))
        errorMessage.value = userInfo.nickName + "님을 친구로 추가하였습니다."
    }

    override fun onCleared() {
        // Turns reading mode off, so later incoming messages from this peer are stored as unread
        // again.
        xmpp.setMessageReading(false, null)
        super.onCleared()
    }
}
