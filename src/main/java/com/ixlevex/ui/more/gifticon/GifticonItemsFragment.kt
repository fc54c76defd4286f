/*
 * Lists gifticons from the activity-shared view model in a RecyclerView that loads further pages
 * of 50 as the user scrolls down. onCreateView binds the layout and registers observers, then
 * onViewCreated triggers a fresh load from offset 0. Tapping a row selects it in the view model
 * before the detail fragment is shown. The local loading flag is set before each request and
 * overwritten by the model's loading LiveData, which stops duplicate page requests while one is
 * running.
 */
package com.ixlevex.ui.more.gifticon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevex.binding.FragmentGifticonItemsBinding
import com.ixlevex.model.GifticonInfo
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GifticonItemsFragment : Fragment() {
  private val vModel: com.ixlevex.ui.more.gifticon.GifticonViewModel by sharedViewModel()
  private lateinit var dataBinding: FragmentGifticonItemsBinding
  /**
   * Created once per fragment instance and reused if the view is recreated; its click listener is
   * set in initDataBinding.
   */
  var adapter = GifticonItemsAdapter()
  lateinit var layoutManager: LinearLayoutManager
  private var loading = false
  internal var pastVisiblesItems: Int = 0
  internal var visibleItemCount: Int = 0
  internal var totalItemCount: Int = 0

  private fun initDataBinding() {
    adapter.setOnItemClickListener { data ->
      vModel.selectGifticon(data)
      (activity!! as GifticonActivity).showDetail(GifticonItemFragment())
    }

    layoutManager = LinearLayoutManager(context)

    with(dataBinding) {
      setActions(this@GifticonItemsFragment)
      setViewModel(vModel)
      setLifecycleOwner(this@GifticonItemsFragment.viewLifecycleOwner)

      val recyclerView = this.recyclerView

      with(recyclerView) {
        adapter = this@GifticonItemsFragment.adapter
        layoutManager = this@GifticonItemsFragment.layoutManager
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls can trigger paging.
            if (dy > 0) {
              visibleItemCount = this@GifticonItemsFragment.layoutManager.childCount
              totalItemCount = this@GifticonItemsFragment.layoutManager.itemCount
              pastVisiblesItems = this@GifticonItemsFragment.layoutManager.findFirstVisibleItemPosition()

              // Load the next page once the end of the list is in view
              if (!loading) {
                // With 50 items, 8 children and the first visible at position 42, 8 + 42 = 50 ≥
                // 50, so the next page is requested at offset 50. An empty list never pages; the
                // first load comes from onRefresh.
                if (totalItemCount != 0 && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                  loading = true

                  // Passes false and the current item count as offset, where onRefresh passes true
                  // and 0.
                  vModel.loadGifticons(false, totalItemCount, 50)
                }
              }
            }
          }
        })
      }

      recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }
  }

  fun initViewModel() {
    vModel.toastMessage.observe(viewLifecycleOwner, Observer<String> { message ->
      Toast.makeText(context!!, message, Toast.LENGTH_SHORT).show()
    })

    vModel.gifticonItems.observe(viewLifecycleOwner, Observer<ArrayList<GifticonInfo>> { gifticonItems ->
      adapter.submitList(gifticonItems)
      adapter.notifyDataSetChanged()
    })

    vModel.loading.observe(viewLifecycleOwner, Observer<Boolean> { loading ->
      this.loading = loading
    })
  }

  fun onBack() {
    activity!!.onBackPressed()
  }

  fun onRefresh() {
    // Set before the call so scroll events arriving before the model reports loading cannot start
    // a second request.
    loading = true

    vModel.loadGifticons(true, 0, 50)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gifticon_items, container, false)

    initDataBinding()
    // Observers must exist before onViewCreated's refresh so the first results reach the adapter.
    initViewModel()

    return dataBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each new view reloads from offset 0, including when the fragment returns from the back
    // stack.
    onRefresh()
  }
}
