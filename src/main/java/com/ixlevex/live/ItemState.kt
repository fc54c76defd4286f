package com.ixlevex.live

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevex.model.CountryInfo
import com.ixlevex.model.FmCountryList
import com.ixlevex.model.FmError
import com.ixlevex.model.FmUserList
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.network.api.ApiCallback
import com.ixlevex.network.api.ApiService
import com.ixlevex.util.SingleLiveEvent
import java.util.Locale

/**
 * State of the live tab (LiveFragment calls it LiveViewModel): the filters, the users found with
 * them, the country lists and the recommended users.
 */
class ItemState(private val context: Application, private val me: MyInfo, private val api: ApiService) :
    AndroidViewModel(context) {

    val toastMessage = SingleLiveEvent<String>()
    val dataLoading = MutableLiveData<Boolean>().also { it.value = false }
    val users = MutableLiveData<ArrayList<UserInfo>>()
    val recommendUsers = MutableLiveData<List<UserInfo>>()

    /** "" means every country; otherwise a lower-case country code such as "kr". */
    val countryCode = MutableLiveData<String>().also { it.value = "" }
    /** 0 orders by rank, 1 by newest. */
    val rank = MutableLiveData<Int>().also { it.value = 0 }
    /** Index into sex_list: 0 all, 1 male, 2 female. */
    val sex = MutableLiveData<Int>().also { it.value = 0 }
    val localMode = MutableLiveData<Boolean>().also { it.value = false }
    /** The binding's view of the mode: global whenever local mode is off. */
    val globalMode = MediatorLiveData<Boolean>().also { mode ->
        mode.addSource(localMode) { mode.value = !it }
    }

    val trafficCountries = MutableLiveData<List<CountryInfo>>()
    /** The spinner's adapter keeps this list, so loads refill it in place. */
    val hotCountries = MutableLiveData<ArrayList<CountryInfo>>().also { it.value = ArrayList() }

    val moreButtonText: String
        get() {
            val code = countryCode.value ?: ""
            val known = (trafficCountries.value.orEmpty() + hotCountries.value.orEmpty())
                .firstOrNull { it.country_code == code }
            return known?.country_name ?: Locale("", code.toUpperCase(Locale.ROOT)).displayCountry
        }

    val moreButtonIcon: Int
        get() = context.resources.getIdentifier(countryCode.value ?: "", "drawable", context.packageName)

    /** The picker lists the traffic countries first. */
    val countryPreference: String
        get() = trafficCountries.value.orEmpty().joinToString(",") { it.country_code }

    init {
        loadCountries()
        loadRecommendUsers()
    }

    /**
     * A refresh replaces the list; otherwise the page found at offset is appended to it.
     */
    fun loadUsers(refresh: Boolean, offset: Int, limit: Int) {
        dataLoading.value = true
        api.getLiveUsers(me.userId, sex.value ?: 0, rank.value ?: 0, countryCode.value ?: "", offset, limit)
            .enqueue(object : ApiCallback<FmUserList>() {
                override fun onSuccess(result: FmUserList) {
                    val list = if (refresh) ArrayList() else ArrayList(users.value.orEmpty())
                    list.addAll(result.body.users)
                    users.value = list
                    dataLoading.value = false
                }

                override fun onError(error: FmError) {
                    dataLoading.value = false
                    toastMessage.value = error.msg
                }
            })
    }

    fun loadCountries() {
        api.getLiveCountries(me.userId).enqueue(object : ApiCallback<FmCountryList>() {
            override fun onSuccess(result: FmCountryList) {
                trafficCountries.value = result.body.traffic_countries
                hotCountries.value!!.apply {
                    clear()
                    addAll(result.body.hot_countries)
                }
                hotCountries.value = hotCountries.value
            }

            override fun onError(error: FmError) {
                toastMessage.value = error.msg
            }
        })
    }

    fun loadRecommendUsers() {
        api.getRecommendUsers(me.userId).enqueue(object : ApiCallback<FmUserList>() {
            override fun onSuccess(result: FmUserList) {
                recommendUsers.value = result.body.users
            }

            override fun onError(error: FmError) {
                toastMessage.value = error.msg
            }
        })
    }
}
