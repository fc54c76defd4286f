package com.ixlevex.ui.rank

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevex.model.FmError
import com.ixlevex.model.FmUserList
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.SingleLiveEvent

/**
 * State of the ranking tab: the three filters and the ranked users found with them.
 */
class ChatState(context: Application, private val me: MyInfo, private val api: ApiService) :
    AndroidViewModel(context) {

    val toastMessage = SingleLiveEvent<String>()
    val loading = MutableLiveData<Boolean>().also { it.value = false }
    val users = MutableLiveData<ArrayList<UserInfo>>()

    /** Index into sex_list: 0 all, 1 male, 2 female. */
    val sex = MutableLiveData<Int>().also { it.value = 0 }
    /** Index into rank_area_list: 0 all, 1 local, 2 global. */
    val area = MutableLiveData<Int>().also { it.value = 0 }
    /** Index into rank_sort_list: 0 most liked, 1 newest. */
    val sort = MutableLiveData<Int>().also { it.value = 0 }

    /**
     * A refresh replaces the list; otherwise the page found at offset is appended to it.
     */
    fun loadUsers(refresh: Boolean, offset: Int, limit: Int) {
        loading.value = true
        api.getRankUsers(me.userId, sex.value ?: 0, area.value ?: 0, sort.value ?: 0, offset, limit)
            .enqueue(object : ApiCallback<FmUserList>() {
                override fun onSuccess(result: FmUserList) {
                    val list = if (refresh) ArrayList() else ArrayList(users.value.orEmpty())
                    list.addAll(result.body.users)
                    users.value = list
                    loading.value = false
                }

                override fun onError(error: FmError) {
                    loading.value = false
                    toastMessage.value = error.msg
                }
            })
    }
}
