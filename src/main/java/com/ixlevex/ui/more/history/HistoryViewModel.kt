/*
 * Loads the user's log entries page by page into logList. category starts from the user's sex
 * field and can be changed through its LiveData. loadLogs sends the current category. A refresh
 * replaces the list, and other loads append to it. dataLoading marks a request in flight, and
 * errors become toast messages.
 */
package com.ixlevex.ui.more.history

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ixlevex.model.FmError
import com.ixlevex.model.FmLogList
import com.ixlevex.model.LogInfo
import com.ixlevex.model.MyInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.SingleLiveEvent

/**
 * The point (category 0) or cash (category 1) ledger of the user, loaded page by page.
 */
class HistoryViewModel(
    private val context: Application,
    val userInfo: MyInfo,
    private val api: ApiService
) : AndroidViewModel(context) {
    /**
     * A sex of 0 starts on category 0. Any other value, such as 1, starts on category 1.
     */
    val category = MutableLiveData<Int>(if (userInfo.sex == 0) 0 else 1)
    val logList = MutableLiveData<ArrayList<LogInfo>>()
    val dataLoading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()

    /** refresh replaces the list with the page at offset; otherwise the page is appended. */
    fun loadLogs(refresh: Boolean, offset: Int, count: Int) {
        dataLoading.value = true
        // A null category falls back to 0.
        api.getLogs(userInfo.userId, category.value ?: 0, offset, count)
            .enqueue(object : ApiCallback<FmLogList>() {
                override fun onSuccess(result: FmLogList) {
                    // Builds a copy so observers get a new list. Example: with 10 entries shown
                    // and refresh false, a page of 10 makes 20.
                    val list = if (refresh) ArrayList() else ArrayList(logList.value ?: emptyList<LogInfo>())
                    // A null body or null logs counts as an empty page.
                    list.addAll(result.body?.logs ?: emptyList())
                    logList.value = list
                    dataLoading.value = false
                }

                override fun onError(error: FmError) {
                    dataLoading.value = false
                    toastMessage.value = error.msg
                }
            })
    }
}
