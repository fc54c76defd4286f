/*
 * Shows live users in a three-column grid, with filters for rank, sex and country, and loads them
 * in pages of 50 through vModel. Spinners, radio buttons and the country picker write vModel
 * LiveData. The countryCode observer updates the more button and the traffic-country button id,
 * then calls onRefresh(true), which stores rank and sex and reloads from offset 0. Scrolling to
 * the end asks for the next 50 from the current item count, and the users observer passes each
 * result to the adapter. The loading flag follows dataLoading and blocks extra page requests while
 * a load runs.
 */
package com.ixlevex.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.hbb20.CountryCodePicker
import com.ixlevex.binding.ListScreenBinding as FragmentLiveBinding
import com.ixlevex.live.ItemState as LiveViewModel
import com.ixlevex.model.CountryInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.ui.home.HomeViewModel
import com.ixlevex.ui.video.ProfileDialog
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LiveFragment : Fragment()
{
    companion object
    {
        fun newInstance(): LiveFragment {
            return LiveFragment()
        }
    }

    /**
     * Filled by the scroll listener on each downward scroll, then used for the end-of-list check.
     */
    internal var pastVisiblesItems = 0
    internal var visibleItemCount = 0
    internal var totalItemCount = 0

    lateinit var layoutManager: GridLayoutManager
    lateinit var hotCountryAdapter: HotCountryArrayAdapter

    var adapter = LiveUsersAdapter()
    /**
     * One instance is kept for the fragment's life and is added and removed by onRecommendOpen and
     * onRecommendClose.
     */
    private val liveRecommendFragment = LiveRecommendFragment().also { it.setParentFragment(this) }

    var rbTrafficCountries = ArrayList<RadioButton>()
    /**
     * Holds a radio button id, starting at rbAll; selectTrafficCountry and the countryCode
     * observer change it.
     */
    var selectedTrafficCountryBtnId = MutableLiveData<Int>().also { it.value = R.id.rbAll }
    /**
     * Set to true before each load request and overwritten by the dataLoading observer; while
     * true, scrolling starts no new page.
     */
    private var loading: Boolean = false
    private lateinit var dataBinding: FragmentLiveBinding

    val vModel: LiveViewModel by lazy {
        getViewModel<LiveViewModel>()
    }
    val homeViewModel: com.ixlevex.ui.home.HomeViewModel by lazy {
        getSharedViewModel<com.ixlevex.ui.home.HomeViewModel>(null, {activity as ViewModelStoreOwner})
    }

    /**
     * A negative index clears the country code, and the countryCode observer treats that as all
     * countries; otherwise trafficCountries must be set and longer than index. Example: index 1
     * takes the second entry's code and rbUs, index -1 gives an empty code and rbAll.
     */
    fun selectTrafficCountry(index: Int)
    {
        vModel.countryCode.value = if (index < 0) {""} else {vModel.trafficCountries.value!![index].country_code}
        selectedTrafficCountryBtnId.value = when(index) {
            0 -> R.id.rbKr
            1 -> R.id.rbUs
            2 -> R.id.rbJp
            else -> R.id.rbAll
        }
    }

    /**
     * Rank is 0 when rbRank is checked and 1 otherwise, and sex is the spinner position. A forced
     * call always reloads the first 50; otherwise it reloads only if one of them changed. Example:
     * stored rank 0 with rbRank unchecked gives 1, so it reloads.
     */
    fun onRefresh(force: Boolean)
    {
        if (force) {
            vModel.rank.value = if (dataBinding.rbRank.isChecked) 0 else 1
            vModel.sex.value = dataBinding.spSex.selectedItemPosition
            loading = true
            vModel.loadUsers(true, 0, 50)
        } else if(vModel.rank.value != (if (dataBinding.rbRank.isChecked) 0 else 1) || vModel.sex.value != dataBinding.spSex.selectedItemPosition) {
            vModel.rank.value = if (dataBinding.rbRank.isChecked) 0 else 1
            vModel.sex.value = dataBinding.spSex.selectedItemPosition
            loading = true
            vModel.loadUsers(true, 0, 50)
        }
    }

    /**
     * Reads vModel.sex and vModel.hotCountries with !!, so both must be set before the view is
     * built.
     */
    fun initDataBinding()
    {
        dataBinding.setItemData(this)
        dataBinding.setItemState(vModel)
        dataBinding.setLifecycleOwner(viewLifecycleOwner)

        val sexList = resources.getStringArray(R.array.sex_list)

        // Setup the adapter
        val genderAdapter = ArrayAdapter(context!!,
            R.layout.item_spinner_live_gender, sexList)
        genderAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        dataBinding.spSex.adapter = genderAdapter
        dataBinding.spSex.setSelection(vModel.sex.value!!.toInt())
        dataBinding.rbRank.isChecked = true


        // The order here is the index order of trafficCountries. Index i fills this button and
        // maps to rbKr/rbUs/rbJp in selectTrafficCountry and btnForCountry.
        rbTrafficCountries.apply{
            clear()
            add(dataBinding.rbTrafficCountry0)
            add(dataBinding.rbTrafficCountry1)
            add(dataBinding.rbTrafficCountry2)
        }

        // Setup the adapter
        hotCountryAdapter = HotCountryArrayAdapter(context!!, vModel.hotCountries.value!!)
        dataBinding.spHotCountry.adapter = hotCountryAdapter
        // The start selection is set before the listener is attached, without animation.
        dataBinding.spHotCountry.setSelection(0, false)

        dataBinding.spHotCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The change goes through countryCode, whose observer reloads the list.
                vModel.countryCode.value = (dataBinding.spHotCountry.selectedItem as CountryInfo).country_code
            }
            override fun onNothingSelected(parent: AdapterView<*>) { }
        }

        adapter.setOnUserClick {
                userInfo->
            val profileDialog = ProfileDialog.newInstance(userInfo)
            profileDialog.show(fragmentManager!!, null)
        }
        layoutManager = GridLayoutManager(activity,3)

        val recyclerView = dataBinding.recyclerList
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        dataBinding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                    // Example: 12 children shown, first visible 38, 50 items gives 50 >= 50, so it
                    // calls loadUsers(false, 50, 50). The zero check stops paging on an empty
                    // list.
                    if (!loading && totalItemCount != 0 &&(visibleItemCount + pastVisiblesItems) >= totalItemCount)
                    {
                        loading = true
                        vModel.loadUsers(false, totalItemCount, 50)
                    }
                }
            }
        }
        )

        dataBinding.apply {
            ccp.setOnCountryChangeListener(object: CountryCodePicker.OnCountryChangeListener {
                override fun onCountrySelected() {
                    // Lower-cased so it matches lower-case codes such as "kr" from
                    // onLocalModeChange.
                    vModel.countryCode.value = ccp.selectedCountryNameCode.toLowerCase()
                }
            })
            ccp.setCustomDialogTextProvider(object : CountryCodePicker.CustomDialogTextProvider {
                override fun getCCPDialogSearchHintText(
                    language: CountryCodePicker.Language,
                    defaultSearchHintText: String
                ): String {
                    return defaultSearchHintText
                }

                override fun getCCPDialogNoResultACK(
                    language: CountryCodePicker.Language,
                    defaultNoResultACK: String
                ): String {
                    return defaultNoResultACK
                }

                // Only the dialog title is replaced with a fixed text; the search hint and
                // no-result text keep their defaults.
                override fun getCCPDialogTitle(
                    language: CountryCodePicker.Language,
                    defaultTitle: String
                ): String {
                    return "국가검색"
                }
            })
        }
    }


    fun initViewModel()
    {
        vModel.toastMessage.observe(viewLifecycleOwner, Observer<String> { Toast.makeText(context!!, it, Toast.LENGTH_SHORT).show() })

        vModel.users.observe(viewLifecycleOwner, Observer<ArrayList<UserInfo>>{
                // Once the new list is committed, the whole adapter is redrawn.
                userList -> adapter.submitList(userList) { adapter.notifyDataSetChanged() }
        })

        vModel.dataLoading.observe(viewLifecycleOwner, Observer<Boolean>{
            loading = it
        })

        vModel.countryCode.observe(viewLifecycleOwner, Observer<String>{

            // An empty code means all countries: the button goes back to rbAll and the more button
            // drops its flag icon.
            if (it.isEmpty()) {
                selectedTrafficCountryBtnId.value = R.id.rbAll
                dataBinding.btMore.text = "국가선택"
                dataBinding.btMore.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_country_more_arrow,0)
            } else {
                dataBinding.btMore.text = vModel.moreButtonText
                dataBinding.btMore.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(vModel.moreButtonIcon,0,R.drawable.ic_country_more_arrow,0)
                dataBinding.btMore.compoundDrawablePadding = SizeUtils.dp2px(4f)

                // Checks only the first three entries against rbKr, rbUs and rbJp. If none
                // matches, the button id stays as it was.
                if (!vModel.trafficCountries.value.isNullOrEmpty()) {
                    val btnForCountry = arrayOf(R.id.rbKr, R.id.rbUs, R.id.rbJp)
                    for (i in 0..2) {
                        if (vModel.trafficCountries.value!!.size > i) {
                            if (it == vModel.trafficCountries.value!![i].country_code) {
                                selectedTrafficCountryBtnId.value = btnForCountry[i]
                            }
                        }
                    }
                }
            }
            // Every country change, even to the same filter values, forces a reload from offset 0.
            onRefresh(true)
        })

        vModel.trafficCountries.observe(viewLifecycleOwner, Observer<List<CountryInfo>>{
            if (!it.isNullOrEmpty()) {
                // Fills up to three buttons and hides those with no entry. getIdentifier takes the
                // country code as the drawable name and returns 0 when there is none, which leaves
                // the button without an icon.
                for (i in 0..2) {
                    if (it.size > i) {
                        rbTrafficCountries[i].text = it[i].country_name
                        rbTrafficCountries[i].setCompoundDrawablesWithIntrinsicBounds(
                            resources.getIdentifier(
                                it[i].country_code,
                                "drawable",
                                context!!.packageName
                            ), 0, 0, 0
                        )
                        rbTrafficCountries[i].visibility = View.VISIBLE
                    } else {
                        rbTrafficCountries[i].visibility = View.GONE
                    }
                }
            }
            // Runs even when the list is empty or null.
            dataBinding.ccp.setCountryPreference(vModel.countryPreference)
        })

        vModel.hotCountries.observe(viewLifecycleOwner, Observer<java.util.ArrayList<CountryInfo>>{
            // Redraws the hot-country spinner when that list changes.
            hotCountryAdapter.notifyDataSetChanged()
        })

        onRefresh(true)
    }

    /**
     * Flips local mode and copies it into the shared homeViewModel.dataLoading. Turning it on sets
     * the country to "kr"; turning it off clears it. The countryCode observer reloads too.
     */
    fun onLocalModeChange() {
        vModel.localMode.value = !vModel.localMode.value!!
        homeViewModel.dataLoading.value = vModel.localMode.value!!
        vModel.countryCode.value = if (vModel.localMode.value!!) {"kr"} else {""}
        onRefresh(true)
    }

    fun onMore() {
        // The chosen country comes back through the picker's onCountrySelected listener.
        dataBinding.ccp.launchCountrySelectionDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // The binding must exist before initDataBinding runs. initDataBinding creates
        // hotCountryAdapter, which the hotCountries observer in initViewModel uses, so the two
        // must run in this order.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live,  container, false)
        initDataBinding()
        initViewModel()
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onRefresh(true)
    }

    /**
     * Hides the child fragment and shows the recommend button again; call it only after
     * onRecommendOpen.
     */
    fun onRecommendClose() {
        dataBinding.btnRecommend.visibility = View.VISIBLE
        val childTransaction = childFragmentManager.beginTransaction()
        childTransaction.remove(liveRecommendFragment)
        childTransaction.commit()
    }
    /**
     * Adds the kept child fragment into flContent and hides the button; calls must alternate with
     * onRecommendClose because the same instance is added each time.
     */
    fun onRecommendOpen() {
        dataBinding.btnRecommend.visibility = View.GONE
        val childTransaction = childFragmentManager.beginTransaction()
        childTransaction.add(R.id.flContent, liveRecommendFragment)
        childTransaction.commit()
    }
}
