/*
 * Shows ranked users in a list under three spinners whose positions mirror the sex, area and sort
 * values in ChatState. onCreateView binds the layout, sets the spinners from the stored filters
 * and starts observing; onViewCreated then forces the first load. The fragment keeps its own
 * loading flag so the scroll listener does not ask for a page twice. The flag is set before every
 * request and copied back from the view model's loading value, which turns false when a reply or
 * error arrives. Rows and their video button open the profile dialog, and the message button opens
 * the message input dialog.
 */
package com.ixlevex.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.AppConfig
import com.ixlevex.binding.SwipeListBinding
import com.ixlevex.charge.dialog.MessageInputDialogFragment
import com.ixlevex.model.UserInfo
import com.ixlevex.ui.video.VideoCallPresenter
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The ranking tab: ranked users filtered by sex, area and order; a row opens the user's profile,
 * its buttons a message or a video call.
 */
class RankFragment : Fragment() {
    companion object {
        fun newInstance(): RankFragment {
            return RankFragment()
        }
    }

    private lateinit var dataBinding: SwipeListBinding
    private lateinit var layoutManager: LinearLayoutManager
    private val adapter = RankUsersAdapter()
    /**
     * True from the moment a request is sent until vModel.loading reports false; it guards the
     * paging in onScrolled.
     */
    private var loading = false

    /**
     * Resolved through Koin on first access, which happens in initDataBinding.
     */
    val vModel: ChatState by lazy {
        getViewModel<ChatState>()
    }

    /**
     * Reloads from the first page when forced or when a spinner no longer matches its filter.
     */
    fun onRefresh(force: Boolean) {
        val sex = dataBinding.spinner1.selectedItemPosition
        val area = dataBinding.spinner2.selectedItemPosition
        val sort = dataBinding.spinnerSort.selectedItemPosition
        // Comparing with the stored filters means unchanged spinners do not reload. Picking sort 1
        // while vModel.sort is 0 reloads from offset 0, while the same positions do nothing unless
        // force is set.
        if (force || sex != vModel.sex.value || area != vModel.area.value || sort != vModel.sort.value) {
            vModel.sex.value = sex
            vModel.area.value = area
            vModel.sort.value = sort
            // Set here as well as by the observer, so a scroll in the gap before the observer
            // fires cannot start a second request.
            loading = true
            vModel.loadUsers(true, 0, 50)
        }
    }

    private fun initSpinner(spinner: Spinner, items: Int, selection: Int) {
        // item_spinner_live_gender is the closed-view layout for all three spinners; the items
        // come from the given string array.
        val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner_live_gender, resources.getStringArray(items))
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        spinner.adapter = spinnerAdapter
        // Restores the stored filter, which must lie within the array's range.
        spinner.setSelection(selection)
    }

    private fun showProfile(userInfo: UserInfo) {
        VideoCallPresenter.newInstance(userInfo).show(parentFragmentManager, null)
    }

    fun initDataBinding() {
        dataBinding.setState(this)
        dataBinding.setFilter(vModel)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // The filters start at 0 in ChatState, so each has a value here for the !! to hold.
        initSpinner(dataBinding.spinner1, R.array.sex_list, vModel.sex.value!!)
        initSpinner(dataBinding.spinner2, R.array.rank_area_list, vModel.area.value!!)
        initSpinner(dataBinding.spinnerSort, R.array.rank_sort_list, vModel.sort.value!!)

        // A row and its video button both open the profile dialog rather than starting a call.
        adapter.itemClickListener = { showProfile(it) }
        adapter.itemVideoClickListener = { showProfile(it) }
        adapter.itemMessageClickListener = {
            MessageInputDialogFragment().show(it, parentFragmentManager, AppConfig.messagePoint)
        }

        layoutManager = LinearLayoutManager(requireContext())
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row shows and no load is running.
                if (dy > 0 && !loading && layoutManager.itemCount != 0 &&
                    layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount) {
                    loading = true
                    // The offset is the current row count, so the next page starts right after the
                    // last user held.
                    vModel.loadUsers(false, layoutManager.itemCount, 50)
                }
            }
        })
    }

    fun initViewModel() {
        vModel.toastMessage.observe(viewLifecycleOwner, Observer<String> {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
        vModel.users.observe(viewLifecycleOwner, Observer<ArrayList<UserInfo>> {
            // Rank badges follow the positions, so every row is bound again once the list is in.
            adapter.submitList(it) { adapter.notifyDataSetChanged() }
        })
        vModel.loading.observe(viewLifecycleOwner, Observer<Boolean> {
            // Copies the view model's flag back, which ends the guard once the reply or error
            // arrives.
            loading = it
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank, container, false)
        initDataBinding()
        initViewModel()
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forced so the first page loads even though the spinners already match the stored
        // filters.
        onRefresh(true)
    }
}
