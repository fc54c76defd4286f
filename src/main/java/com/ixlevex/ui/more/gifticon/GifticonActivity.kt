package com.ixlevex.ui.more.gifticon

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixlevex.binding.GifticonActivityBinding
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.web.R

/**
 * The gifticon shop. Hosts the category, brand, gifticon list and detail fragments, which share
 * this activity's GifticonViewModel.
 */
class GifticonActivity : BaseActivity() {
    private lateinit var dataBinding: GifticonActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_gifticon)
        dataBinding.setActivity(this)
        dataBinding.lifecycleOwner = this

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContainer, GifticonCategoryFragment()).commit()
        }
    }

    /** Shows the next list screen; back returns to the one before. */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).addToBackStack(null).commit()
    }

    /** Shows the detail over the list, so the list keeps its place when the detail is closed. */
    fun showDetail(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(R.id.flContainer, fragment).addToBackStack(null).commit()
    }

    fun onBackClick() {
        onBackPressed()
    }
}
