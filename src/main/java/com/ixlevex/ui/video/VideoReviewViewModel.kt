/*
 * Sends one rating of the peer and reports the outcome: isLoading shows true while the request
 * runs, a success fires updateReportEvent, and a failure puts the server's message into
 * toastMessage.
 */
package com.ixlevex.ui.video

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevex.model.FmBase
import com.ixlevex.model.FmError
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.SingleLiveEvent

/**
 * Sends the rating the user gave the peer after a call, in one of the four review categories.
 */
class VideoReviewViewModel(
    context: Application,
    private val me: MyInfo,
    private val api: ApiService
) : AndroidViewModel(context), VideoViewModel {

    /**
     * Kept private and handed out read-only through isLoading, which the review layout's binding
     * observes.
     */
    private val dataLoading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()
    val updateReportEvent = SingleLiveEvent<Any>()

    override fun isLoading(): LiveData<Boolean> = dataLoading

    /**
     * paramIndex and rating go to the server unchanged; both callbacks clear the loading flag
     * before raising their event, so the view sees loading end first.
     */
    fun doReview(userInfo: UserInfo, paramIndex: Int, rating: Float) {
        dataLoading.value = true
        api.reviewVideoChat(me.userId, userInfo.userId, paramIndex, rating).enqueue(object : ApiCallback<FmBase>() {
            override fun onSuccess(result: FmBase) {
                dataLoading.value = false
                updateReportEvent.call()
            }

            override fun onError(error: FmError) {
                dataLoading.value = false
                toastMessage.value = error.msg
            }
        })
    }
}
