/*
 * Sends a gifticon purchase for the current user and reports the outcome through LiveData.
 * purchase sets loading and calls the server. On success it stores the returned point balance in
 * MyInfo, posts PointsChangedEvent for other screens and fires purchasedEvent. On error it clears
 * loading and emits the server's message as a toast.
 */
package com.ixlevex.ui.more.gifticon

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevex.model.FmError
import com.ixlevex.model.FmUserPoint
import com.ixlevex.model.GifticonInfo
import com.ixlevex.model.MyInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.repository.remote.Api
import com.ixlevex.util.PointsChangedEvent
import com.ixlevex.util.SingleLiveEvent
import org.greenrobot.eventbus.EventBus

/**
 * Buys a gifticon with points. The server checks the balance; its refusal comes back as the toast.
 */
class GifticonDetailViewModel(
    context: Application,
    private val me: MyInfo,
    private val api: Api
) : AndroidViewModel(context) {
    val loading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()
    val purchasedEvent = SingleLiveEvent<Any>()

    fun purchase(info: GifticonInfo, phoneNumber: String) {
        loading.value = true
        api.purchaseGifticon(me.userId, info.good_id, phoneNumber).enqueue(object : ApiCallback<FmUserPoint>() {
            override fun onSuccess(result: FmUserPoint) {
                loading.value = false
                // The new balance is taken from the server reply, not computed here by subtracting
                // the price.
                me.points = result.body.point
                EventBus.getDefault().post(PointsChangedEvent())
                purchasedEvent.call()
            }

            override fun onError(error: FmError) {
                loading.value = false
                toastMessage.value = error.msg
            }
        })
    }
}
