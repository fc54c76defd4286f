/*
 * Shows one gifticon's detail screen, passing the fragment and the activity-shared
 * GifticonViewModel into the layout binding. onPurchase opens PurchaseGifticonActivity with the
 * view model's gifticonInfo. When that activity returns RESULT_OK, the fragment backs out of the
 * detail screen.
 */
package com.ixlevex.ui.more.gifticon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixlevex.binding.GifticonDetailBinding2 as FragmentGifticonItemBinding
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GifticonItemFragment : Fragment() {
  /**
   * sharedViewModel scopes the model to the host activity, so this fragment and the list fragment
   * share one instance.
   */
  private val vModel: com.ixlevex.ui.more.gifticon.GifticonViewModel by sharedViewModel()
  private lateinit var dataBinding: FragmentGifticonItemBinding

  fun initDataBinding() {
    with(dataBinding) {
      // The layout gets the fragment under gifticonModel and the view model under
      // gifticonDetailModel, so it can reach both.
      setGifticonModel(this@GifticonItemFragment)
      setGifticonDetailModel(vModel)
      // Using the view's lifecycle stops LiveData bindings when the view is destroyed.
      setLifecycleOwner(this@GifticonItemFragment.viewLifecycleOwner)
    }
  }

  fun onBack() {
    activity?.onBackPressed()
  }

  fun onPurchase() {
    val intent = Intent(activity, PurchaseGifticonActivity::class.java)
    intent.putExtra("gifticon_info", vModel.gifticonInfo)
    // Request code 1 must match the check in onActivityResult.
    startActivityForResult(intent, 1)
  }

  override fun onActivityResult(p_nReqCode: Int, p_nResCode: Int, p_data: Intent?) {
    // A cancelled or failed purchase leaves the detail screen open.
    if (p_nReqCode == 1 && p_nResCode == Activity.RESULT_OK) {
      onBack()
    }

    super.onActivityResult(p_nReqCode, p_nResCode, p_data)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gifticon_item, container, false)

    initDataBinding()

    return dataBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object
}
