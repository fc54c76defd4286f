/*
 * Sends a report about another user, identified from the signed-in user's id, and exposes its
 * progress as LiveData. The loading flag rises when the request starts and falls in both
 * callbacks, message carries the text to show, and reportDone fires only on success.
 */
package com.ixlevex.charge.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevex.model.FmBase
import com.ixlevex.model.FmError
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.SingleLiveEvent

/**
 * Reports a user to the server with the reason picked in the report dialog.
 */
class ReportViewModel(
    context: Application,
    private val me: MyInfo,
    private val api: ApiService
) : AndroidViewModel(context) {

    val loading = MutableLiveData<Boolean>()
    val message = SingleLiveEvent<String>()
    val reportDone = SingleLiveEvent<Any>()

    fun report(userInfo: UserInfo, reason: String) {
        loading.value = true
        api.reportUser(me.userId, userInfo.userId, reason).enqueue(object : ApiCallback<FmBase>() {
            override fun onSuccess(result: FmBase) {
                loading.value = false
                // On success this is a fixed Korean string; on error the server's msg is shown
                // instead and reportDone is not called.
                message.value = "신고하였습니다."
                reportDone.call()
            }

            override fun onError(error: FmError) {
                loading.value = false
                message.value = error.msg
            }
        })
    }
}
