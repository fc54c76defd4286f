/*
 * Backs a dialog that sends a point gift, either in a chat message or to a zid target, chosen by
 * whether zid is still -1. send() checks the selected item's price against the user's points and
 * calls the matching API. On success it updates the local point count, posts a PointsChangedEvent,
 * stores a gift message in the chat database, and reports back through toastMessage and sentEvent.
 * Only the message path also sends the gift text over XMPP. userInfo must be set and a valid index
 * selected before send() runs.
 */
package com.ixlevex.ui.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevex.model.FmError
import com.ixlevex.model.FmUserPointBonus
import com.ixlevex.model.GiftItemsInfo
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.repository.local.entity.Message2
import com.ixlevex.repository.remote.Api
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.util.PointsChangedEvent
import com.ixlevex.util.SingleLiveEvent
import com.ixlevex.xmpp.XmppEndPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GiftSendViewModel(
    context: Application,
    private val me: MyInfo,
    private val api: Api,
    private val dao : ChatDao,
    private val xmpp : XmppEndPoint
) : AndroidViewModel(context) {

    /**
     * Recipient; it is lateinit, so reading it before it is assigned throws, and both send paths
     * read its userId and daoEntity.
     */
    lateinit var userInfo: UserInfo
    
    val dataLoading = MutableLiveData<Boolean>()
    /**
     * -1 selects the message gift path; any other value is passed to sendGiftInZzalbe as the
     * target.
     */
    var zid = -1
    
    /**
     * Starts at -1, which cannot index the price list, so an item must be selected before send()
     * is called.
     */
    val selectedItemIndex = MutableLiveData<Int>().also {
        it.value = -1
    }

    val sentEvent = SingleLiveEvent<Any>()
    val toastMessage = SingleLiveEvent<String>()

    private fun saveLocalMessage(point: Int) {
        // The inserts run on a global coroutine, off the caller, and the user row goes in before
        // the message that carries the same userId.
        GlobalScope.launch {
            dao.insertUser(userInfo.daoEntity)
            dao.insertMessage(
                Message2(
                    userInfo.userId,
                    1,
                    "포인트 선물전송###$point",
                    0,
                    System.currentTimeMillis(),
                    1
                )
            )
        }
    }

    private fun sendGiftXmppMessage(point: Int) {
        GlobalScope.launch {
            dao.insertUser(userInfo.daoEntity)
            dao.insertMessage(
                Message2(
                    userInfo.userId,
                    1,
                    "포인트 선물전송###$point",
                    0,
                    System.currentTimeMillis(),
                    1
                )
            )
        }
        // The XMPP send runs at once on the calling thread and does not wait for the database
        // inserts launched above.
        xmpp.sendMessageText(userInfo, "포인트 선물전송###$point")
    }

    fun send() {
        val giftItemPoints = GiftItemsInfo.getGiftItemPoints()
        // The selected index picks the price, so for example index 2 takes the third entry of the
        // gift price list.
        val point = giftItemPoints[selectedItemIndex.value!!]

        // A gift costing exactly the user's balance passes; only a strictly larger price shows a
        // toast and makes no network call.
        if (point > me.points) {
            toastMessage.value = "보유하신 포인트가 부족합니다."
            return
        }

        val call: retrofit2.Call<FmUserPointBonus>

        val callback: ApiCallback<FmUserPointBonus>

        if (zid == -1) {
            // 메시지 선물 전송
            dataLoading.value = true

            call = api.sendGiftInMessage(me.userId, userInfo.userId, point)

            callback = object : ApiCallback<FmUserPointBonus>() {
                override fun onSuccess(result: FmUserPointBonus) {
                    dataLoading.value = false
                    // The point total returned by the server replaces the local balance instead of
                    // the price being subtracted locally.
                    me.points = result.body!!.point

                    EventBus.getDefault().post(PointsChangedEvent())

                    // Message gifts also notify the recipient over XMPP, while the zid path only
                    // stores the message locally.
                    sendGiftXmppMessage(point)
                    toastMessage.value = "선물을 전달하였습니다."
                    sentEvent.call()
                }

                override fun onError(error: FmError) {
                    dataLoading.value = false
                    toastMessage.value = error.msg
                }
            }
        } else {
            // 짤배 선물 전송
            dataLoading.value = true

            call = api.sendGiftInZzalbe(me.userId,  zid, point)

            callback = object : ApiCallback<FmUserPointBonus>() {
                override fun onSuccess(result: FmUserPointBonus) {
                    dataLoading.value = false
                    me.points = result.body!!.point

                    EventBus.getDefault().post(PointsChangedEvent())

                    saveLocalMessage(point)
                    toastMessage.value = "선물을 전달하였습니다."
                    sentEvent.call()
                }

                override fun onError(error: FmError) {
                    dataLoading.value = false
                    toastMessage.value = error.msg
                }
            }

        }

        // Both branches assign call and callback, so the request is queued here asynchronously; on
        // Android, Retrofit runs the callbacks on the main thread, which the LiveData .value
        // writes inside them need.
        call.enqueue(callback)
    }
}
