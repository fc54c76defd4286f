package com.ixlevex.ui.more.guide

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData

import com.ixlevex.AppConfig
import com.ixlevex.binding.GuideBindingBase
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.web.R

/**
 * The guide menu (selected guide 3) and its pages: 0 the usage guide, 1 the terms, 2 the privacy
 * policy, each a web page of the app server; the "guide" extra opens one of them first. Back from
 * a page returns to the menu.
 */
class GuideActivity : BaseActivity() {
    val selectedGuide = MutableLiveData<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedGuide.value = intent.getIntExtra("guide", 3)
        val dataBinding: GuideBindingBase = DataBindingUtil.setContentView(this, R.layout.activity_guide)
        dataBinding.setActivity(this)
        dataBinding.lifecycleOwner = this
        dataBinding.tvMessagePoint.text = AppConfig.messagePoint.toString()
        dataBinding.tvProfileCharge.text = AppConfig.getNicknameChangePoint().toString()
        dataBinding.tvVideoPoint.text = AppConfig.videoMinutePoint.toString()
        dataBinding.webViewThird.loadUrl(AppConfig.appUrl + "guide/usage")
        dataBinding.webViewFirst.loadUrl(AppConfig.appUrl + "guide/terms")
        dataBinding.webViewSecond.loadUrl(AppConfig.appUrl + "guide/privacy")
    }

    fun selectGuide(index: Int) {
        selectedGuide.value = index
    }

    override fun onBackPressed() {
        if (selectedGuide.value != 3) selectGuide(3) else super.onBackPressed()
    }
}
