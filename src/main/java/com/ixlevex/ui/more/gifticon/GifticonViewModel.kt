/*
 * Holds the shop state that the gifticon fragments share and loads brand and gifticon pages from
 * the server. setCategory and setBrandId choose what loadBrands and loadGifticons ask for, so each
 * must be called before its matching load. Each load sets loading, then on success either replaces
 * or extends its LiveData list. On error it clears loading and emits the server message.
 * gifticonInfo keeps the gifticon chosen for the detail screen.
 */
package com.ixlevex.ui.more.gifticon

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevex.model.FmError
import com.ixlevex.model.FmGifticonBrands
import com.ixlevex.model.FmGifticons
import com.ixlevex.model.GifticonBrandInfo
import com.ixlevex.model.GifticonInfo
import com.ixlevex.model.MyInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.repository.remote.Api
import com.ixlevex.util.SingleLiveEvent
import com.ixlevex.web.R

/**
 * Shared by GifticonActivity and its fragments: the chosen category and brand, the brand and
 * gifticon pages loaded from the server, and the gifticon picked for the detail screen.
 */
class GifticonViewModel(
    context: Application,
    private val me: MyInfo,
    private val api: Api
) : AndroidViewModel(context) {
    val loading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()
    val brands = MutableLiveData<ArrayList<GifticonBrandInfo>>()
    val gifticonItems = MutableLiveData<ArrayList<GifticonInfo>>()

    /** Name of the chosen category, the title of the brand list. */
    var title = ""
        private set
    var gifticonInfo: GifticonInfo? = null
        private set

    /**
     * Category index sent by loadBrands. It is 0 until setCategory is called.
     */
    private var category = 0
    /**
     * Brand sent by loadGifticons. It is 0 until setBrandId is called.
     */
    private var brandId = 0
    private var brandName = ""

    fun setCategory(index: Int) {
        category = index
        // index must lie within the gifticon_category array, or this throws
        // ArrayIndexOutOfBoundsException.
        title = getApplication<Application>().resources.getStringArray(R.array.gifticon_category)[index]
    }

    fun setBrandId(id: Int) {
        brandId = id
    }

    fun setBrandName(name: String) {
        brandName = name
    }

    fun selectGifticon(info: GifticonInfo) {
        gifticonInfo = info
    }

    /** A refresh replaces the list; otherwise the page is added after what is shown. */
    fun loadBrands(refresh: Boolean, offset: Int, limit: Int) {
        loading.value = true
        api.getGifticonBrands(me.userId, category, offset, limit).enqueue(object : ApiCallback<FmGifticonBrands>() {
            override fun onSuccess(result: FmGifticonBrands) {
                // A copy is built so observers receive a new list object. Example: with 20 brands
                // shown, a 20-brand page without refresh yields 40, and with refresh yields 20.
                val list = if (refresh) ArrayList() else ArrayList(brands.value ?: arrayListOf())
                // A missing brands field counts as an empty page, so the shown list stays as it
                // was.
                list.addAll(result.body.brands ?: emptyList())
                brands.value = list
                loading.value = false
            }

            override fun onError(error: FmError) {
                loading.value = false
                toastMessage.value = error.msg
            }
        })
    }

    /**
     * Same page rule as loadBrands, applied to gifticonItems and asked for the current brandId.
     */
    fun loadGifticons(refresh: Boolean, offset: Int, limit: Int) {
        loading.value = true
        api.getGifticons(me.userId, brandId, offset, limit).enqueue(object : ApiCallback<FmGifticons>() {
            override fun onSuccess(result: FmGifticons) {
                val list = if (refresh) ArrayList() else ArrayList(gifticonItems.value ?: arrayListOf())
                // A missing gifticons field counts as an empty page.
                list.addAll(result.body.gifticons ?: emptyList())
                gifticonItems.value = list
                loading.value = false
            }

            override fun onError(error: FmError) {
                loading.value = false
                toastMessage.value = error.msg
            }
        })
    }
}
