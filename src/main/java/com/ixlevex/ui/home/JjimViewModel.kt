/*
 * A view model that keeps the list of users on the selected jjim tab, built page by page from the
 * server. It can also remove one user or the whole tab. Every request sends selectedTab, so loads
 * and deletes act on the tab in view. Deletes change the list only after the server confirms; on
 * an error only toastMessage is set.
 */
package com.ixlevex.ui.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ixlevex.model.FmBase
import com.ixlevex.model.FmError
import com.ixlevex.model.FmJjimList
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.SingleLiveEvent

/**
 * The jjim (favourite) users of the selected tab, loaded page by page; deleting one or all of
 * them.
 */
class JjimViewModel(
    private val context: Application,
    val myInfo: MyInfo,
    private val api: ApiService
) : AndroidViewModel(context) {
    /**
     * Starts on tab 0. The screen must reload the list after switching tabs, because jjimList
     * still holds the old tab's users.
     */
    val selectedTab = MutableLiveData<Int>(0)
    val jjimList = MutableLiveData<ArrayList<UserInfo>>()
    val dataLoading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()

    /** refresh replaces the list with the page at offset; otherwise the page is appended. */
    fun loadJjimList(refresh: Boolean, offset: Int, count: Int) {
        dataLoading.value = true
        api.getJjimList(myInfo.userId, selectedTab.value ?: 0, offset, count)
            .enqueue(object : ApiCallback<FmJjimList>() {
                override fun onSuccess(result: FmJjimList) {
                    // With refresh the page replaces the list. Otherwise it is appended to a copy,
                    // so 15 users plus a page of 15 become 30.
                    val list = if (refresh) ArrayList() else ArrayList(jjimList.value ?: emptyList<UserInfo>())
                    // A reply without a body or users adds nothing, but still publishes the list
                    // and clears loading.
                    list.addAll(result.body?.users ?: emptyList())
                    jjimList.value = list
                    dataLoading.value = false
                }

                override fun onError(error: FmError) {
                    dataLoading.value = false
                    toastMessage.value = error.msg
                }
            })
    }

    fun deleteJjim(userInfo: UserInfo) {
        // Neither delete call touches dataLoading, so no progress indicator shows while it runs.
        api.deleteJjim(myInfo.userId, userInfo.userId, selectedTab.value ?: 0)
            .enqueue(object : ApiCallback<FmBase>() {
                override fun onSuccess(result: FmBase) {
                    // A new filtered list removes every row with that userId and reaches the
                    // observers as a new value.
                    jjimList.value = ArrayList((jjimList.value ?: arrayListOf()).filter { it.userId != userInfo.userId })
                }

                override fun onError(error: FmError) {
                    toastMessage.value = error.msg
                }
            })
    }

    fun deleteAll() {
        api.deleteAllJjim(myInfo.userId, selectedTab.value ?: 0)
            .enqueue(object : ApiCallback<FmBase>() {
                override fun onSuccess(result: FmBase) {
                    // The list is emptied locally; nothing is reloaded.
                    jjimList.value = ArrayList()
                }

                override fun onError(error: FmError) {
                    toastMessage.value = error.msg
                }
            })
    }
}
