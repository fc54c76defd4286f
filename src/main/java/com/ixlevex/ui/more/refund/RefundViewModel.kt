/*
 * Computes the refund amounts and sends the refund request, uploading the bank book picture first
 * when one is attached. Setting refundBonus derives requestAmount, bonusAmount and realAmount from
 * the cash in MyInfo at that moment. requestRefund either calls sendRequest directly or uploads
 * the file and passes its URL on. On success, sendRequest stores and saves the returned point and
 * cash balances, posts PointsChangedEvent and fires refundedEvent. Any failure clears dataLoading
 * and emits the server's message.
 */
package com.ixlevex.ui.more.refund

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ixlevex.AppConfig
import com.ixlevex.model.FmError
import com.ixlevex.model.FmUploadFile
import com.ixlevex.model.FmUserPointCash
import com.ixlevex.model.MyInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.PointsChangedEvent
import com.ixlevex.util.SingleLiveEvent

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * A refund (cash-out) of the whole cash balance: the requested amount (1 cash = 1 won), the bonus
 * the review tier adds (refundBonus percent) and the amount paid out; the request with the bank
 * account and an optional bank book picture.
 */
class RefundViewModel(
    private val context: Application,
    val me: MyInfo,
    private val api: ApiService
) : AndroidViewModel(context) {
    val dataLoading = MutableLiveData<Boolean>()
    val requestAmount = MutableLiveData<Int>(0)
    val bonusAmount = MutableLiveData<Int>(0)
    val realAmount = MutableLiveData<Int>(0)
    val toastMessage = SingleLiveEvent<String>()
    val refundedEvent = SingleLiveEvent<Any>()
    var refundBonus = 0
        set(value) {
            field = value
            val request = me.cash
            // Integer division rounds down. Example: 12,345 cash at 5 percent gives a 617 bonus
            // and 12,962 paid out.
            val bonus = request * value / 100
            requestAmount.value = request
            bonusAmount.value = bonus
            realAmount.value = request + bonus
        }

    fun requestRefund(bank: String, accountNumber: String, holder: String, phone: String,
                      residentNumber: String, address: String, photoPath: String) {
        dataLoading.value = true
        // Without a picture the request goes out at once, with an empty image URL.
        if (photoPath.isEmpty()) {
            sendRequest(bank, accountNumber, holder, phone, residentNumber, address, "")
            return
        }
        val file = File(photoPath)
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        // The user id travels as a plain form text part, next to the upload type from AppConfig.
        api.uploadImage(me.userId.toString().toRequestBody(MultipartBody.FORM), AppConfig.getAttachmentUploadType(), part)
            .enqueue(object : ApiCallback<FmUploadFile>() {
                override fun onSuccess(result: FmUploadFile) {
                    // The refund is sent only after the upload succeeds, with the returned file
                    // URL. dataLoading stays true across both calls.
                    sendRequest(bank, accountNumber, holder, phone, residentNumber, address, result.body!!.file_url)
                }

                override fun onError(error: FmError) {
                    dataLoading.value = false
                    toastMessage.value = error.msg
                }
            })
    }

    private fun sendRequest(bank: String, accountNumber: String, holder: String, phone: String,
                            residentNumber: String, address: String, imageUrl: String) {
        // Sends the amount computed when refundBonus was set, not a fresh reading of the cash
        // balance.
        api.requestRefund(me.userId, requestAmount.value ?: 0, refundBonus, bank, accountNumber, holder,
            phone, residentNumber, address, imageUrl)
            .enqueue(object : ApiCallback<FmUserPointCash>() {
                override fun onSuccess(result: FmUserPointCash) {
                    dataLoading.value = false
                    // Both balances come from the server reply and are saved through MyInfo before
                    // the event tells other screens to refresh.
                    me.setPoints(result.body.point)
                    me.setCash(result.body.cash)
                    me.save(context)
                    EventBus.getDefault().post(PointsChangedEvent())
                    refundedEvent.call()
                }

                override fun onError(error: FmError) {
                    dataLoading.value = false
                    toastMessage.value = error.msg
                }
            })
    }
}
