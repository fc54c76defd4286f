/*
 * A fragment that shows the more menu. It binds itself, MoreViewModel and MyInfo into one layout,
 * and its click methods are called from that layout. Each menu entry opens an activity through
 * open, some with a guide number. Points and profile changes arrive over EventBus and redraw the
 * binding, so registration lasts from onCreateView to onDestroyView.
 */
package com.ixlevex.ui.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.AppUtils
import com.ixlevex.binding.MoreBinding
import com.ixlevex.model.MyInfo
import com.ixlevex.ui.home.HomeActivity
import com.ixlevex.ui.more.ask.AskActivity
import com.ixlevex.ui.more.gifticon.GifticonActivity
import com.ixlevex.ui.more.guide.GuideActivity
import com.ixlevex.ui.more.profile.ProfileActivity
import com.ixlevex.ui.more.refund.RefundAgreementActivity
import com.ixlevex.ui.more.version.VersionActivity
import com.ixlevex.util.PointsChangedEvent
import com.ixlevex.util.ProfileChangedEvent
import com.ixlevex.web.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home drawer's menu: my profile card, the daily check-in and the screens of the more menu.
 */
class MoreFragment : Fragment() {
    private val vModel: MoreViewModel by viewModel()
    private val me: MyInfo by inject()
    private lateinit var dataBinding: MoreBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        dataBinding.setFragment(this)
        dataBinding.setMoreViewModel(vModel)
        dataBinding.setMyInfo(me)
        // Tying the binding to the view's lifecycle lets LiveData used in the layout update the
        // views and stop when the view is gone.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        vModel.toastMessage.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        })
        // Paired with the unregister in onDestroyView, so each new view registers once.
        EventBus.getDefault().register(this)
        return dataBinding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPointsChanged(event: PointsChangedEvent) {
        // invalidateAll re-evaluates every binding expression, so changed values in me are shown
        // again; both handlers do this.
        dataBinding.invalidateAll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileChanged(event: ProfileChangedEvent) {
        dataBinding.invalidateAll()
    }

    /**
     * guide is added only when it is 0 or more, so the default -1 opens the screen without it.
     */
    private fun open(screen: Class<*>, guide: Int = -1) {
        val intent = Intent(requireContext(), screen)
        if (guide >= 0) intent.putExtra("guide", guide)
        startActivity(intent)
    }

    fun onCloseClick() = requireActivity().onBackPressed()

    /**
     * The check-in itself runs in vModel, which reports through toastMessage.
     */
    fun onThirdTextClick() = vModel.checkin()

    fun onEditProfileClick() = open(ProfileActivity::class.java)

    fun onSettingsClick() = open(VersionActivity::class.java)

    /**
     * Without a guide number, unlike the terms and privacy entries below.
     */
    fun onNoticeClick() = open(GuideActivity::class.java)

    /**
     * Terms open the guide screen with 1 and privacy with 2.
     */
    fun onTermsClick() = open(GuideActivity::class.java, 1)

    fun onPrivacyClick() = open(GuideActivity::class.java, 2)

    fun onInquiryClick() = open(AskActivity::class.java)

    fun onWithdrawClick() = open(RefundAgreementActivity::class.java)

    fun onReportClick() = open(GifticonActivity::class.java)

    /**
     * Assumes the fragment sits in HomeActivity; any other host makes the cast throw
     * ClassCastException.
     */
    fun onLogoutClick() = (requireActivity() as HomeActivity).exitApplication()

    fun onShareClick() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // The shared text is the app name followed by the store web page of this package.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + marketUrl())
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
    }

    fun onRateClick() {
        try {
            // The market scheme needs a store app. Without one, ActivityNotFoundException is
            // thrown and the web page opens instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.getAppPackageName())))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl())))
        }
    }

    /**
     * Built from the running app's package name, so every build points at its own store page.
     */
    private fun marketUrl() = "http://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName()
}
