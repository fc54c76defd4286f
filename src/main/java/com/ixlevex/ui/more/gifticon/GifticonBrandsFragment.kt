/*
 * Shows a paged list of gifticon brands in a RecyclerView, backed by a Koin view model shared with
 * the host activity. When the view is created, onRefresh asks for the first 50 brands. After that,
 * the scroll listener asks for more once the last item is in view, and each list the brands
 * LiveData emits goes to the adapter. The loading flag is raised here before each request and then
 * overwritten by the view model's loading LiveData, so scrolling asks for nothing while a load is
 * in progress. Tapping a brand stores its id and name in the shared view model and then opens
 * GifticonItemsFragment.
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
import com.ixlevex.binding.GifticonListBinding as FragmentGifticonBrandsBinding
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GifticonBrandsFragment : Fragment() {

    private lateinit var dataBinding: FragmentGifticonBrandsBinding

    /**
     * Guards the scroll listener against repeated page requests; it stays true from the request
     * until the view model's loading LiveData emits false.
     */
    private var loading = false
    internal var pastVisiblesItems = 0
    internal var visibleItemCount = 0
    internal var totalItemCount = 0

    lateinit var layoutManager: LinearLayoutManager

    //--------------------------------------------------------
    //  ViewModel
    //--------------------------------------------------------
    private val vModel by sharedViewModel<GifticonViewModel>()

    //--------------------------------------------------------
    //  Adapter
    //--------------------------------------------------------
    var adapter = GifticonBrandsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gifticon_brands, container, false)

        initDataBinding()
        initViewModel()

        return (dataBinding.root)
    }

    private fun initDataBinding() {
        // The brand id and name are set on the shared view model before GifticonItemsFragment is
        // shown.
        adapter.onBrandClick { brand ->
            vModel.setBrandId(brand.brand_id)
            vModel.setBrandName(brand.brand_name)

            (activity!! as GifticonActivity).showFragment(GifticonItemsFragment())
        }

        layoutManager = LinearLayoutManager(context)

        dataBinding.setViewModel(this)
        dataBinding.setNavigator(vModel)
        dataBinding.lifecycleOwner = this.viewLifecycleOwner

        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                    // Example: 10 children are on screen, the first visible position is 40 and
                    // there are 50 items, so 10 + 40 >= 50 and the next call passes 50 and 50. An
                    // empty list never pages.
                    if (!loading && totalItemCount != 0 && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        // Set before the request so later scroll callbacks skip it. It is cleared
                        // only when loading emits false.
                        loading = true
                        vModel.loadBrands(false, totalItemCount, 50)
                    }
                }
            }
        })
        dataBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
    }

    fun initViewModel() {
        vModel.toastMessage.observe(this.viewLifecycleOwner, Observer { message ->
            Toast.makeText(context!!, message, Toast.LENGTH_SHORT).show()
        })

        vModel.brands.observe(this.viewLifecycleOwner, Observer { brands ->
            adapter.submitList(brands)
            adapter.notifyDataSetChanged()
        })

        // An emission of false is what lets the scroll listener request again.
        vModel.loading.observe(this.viewLifecycleOwner, Observer { loading ->
            this.loading = loading
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onBack() {
        activity!!.onBackPressed()
    }

    /**
     * Reloads from the start (true, position 0, 50), raising the guard first so that scrolls
     * during the reload are ignored.
     */
    fun onRefresh() {
        loading = true
        vModel.loadBrands(true, 0, 50)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the observers from initViewModel exist before the first
        // load.
        onRefresh()
    }

}
