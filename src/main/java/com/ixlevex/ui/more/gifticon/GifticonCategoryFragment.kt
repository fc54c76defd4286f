/*
 * Presents the gifticon categories and routes a selection to the brand list. The layout calls back
 * into this fragment through the handler bound in initDataBinding. onCategoryItem stores the
 * chosen index in the activity-scoped GifticonViewModel and only then shows GifticonBrandsFragment
 * through GifticonActivity. This means the category is already set on the shared instance when the
 * brands screen is created.
 */
package com.ixlevex.ui.more.gifticon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixlevex.binding.FragmentGifticonCategoryBinding
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GifticonCategoryFragment : Fragment() {

    private lateinit var dataBinding: FragmentGifticonCategoryBinding

    //--------------------------------------------------------
    //  ViewModel
    //--------------------------------------------------------
    private val vModel by sharedViewModel<GifticonViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_gifticon_category,
            container,
            false
        )

        initDataBinding()

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initDataBinding() {
        dataBinding.setGifticonHandler(this)
    }

    fun onCategoryItem(p_nIndex: Int) {
        // Index 2 only shows the "preparing" toast and changes neither the category nor the
        // screen.
        if (p_nIndex == 2) {
            Toast.makeText(activity, getString(R.string.common_preparing), Toast.LENGTH_SHORT)
                .show()
        } else {
            vModel.setCategory(p_nIndex)
            (activity as GifticonActivity).showFragment(GifticonBrandsFragment())
        }
    }
}
