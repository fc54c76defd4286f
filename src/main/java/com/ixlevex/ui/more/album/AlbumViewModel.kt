package com.ixlevex.ui.more.album

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ixlevex.model.FmAlbum
import com.ixlevex.model.FmError
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.SingleLiveEvent

/**
 * A user's album: the owner as the header row (position 0), then the album pictures, loaded page
 * by page; the list or grid column count.
 */
class AlbumViewModel(
    private val context: Application,
    val myInfo: MyInfo,
    private val api: ApiService
) : AndroidViewModel(context) {
    private lateinit var owner: UserInfo
    val toast = SingleLiveEvent<String>()
    val columnCount = MutableLiveData<Int>(2)
    val list = MutableLiveData<List<UserInfo>>()
    val loading = MutableLiveData<Boolean>()

    fun getUserInfo(): UserInfo = owner

    fun setUserInfo(userInfo: UserInfo) {
        owner = userInfo
    }

    /** offset counts the rows shown, header included; refresh starts again from the first picture. */
    fun loadImages(refresh: Boolean, offset: Int, count: Int) {
        loading.value = true
        api.getAlbum(myInfo.userId, owner.userId, if (refresh) 0 else offset - 1, count)
            .enqueue(object : ApiCallback<FmAlbum>() {
                override fun onSuccess(result: FmAlbum) {
                    val rows = ArrayList<UserInfo>()
                    if (refresh || list.value.isNullOrEmpty()) rows.add(owner) else rows.addAll(list.value!!)
                    rows.addAll(result.body?.images ?: emptyList())
                    list.value = rows
                    loading.value = false
                }

                override fun onError(error: FmError) {
                    loading.value = false
                    toast.value = error.msg
                }
            })
    }
}
