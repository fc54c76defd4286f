/*
 * Shows another user's profile and video-chat statistics in a dialog, where the viewer can like
 * the user, add them as a friend, report them, open their album or profile media, or start a video
 * call. The user record comes from newInstance, or from the saved state after recreation. It is
 * passed to both the binding and the view model, whose stats LiveData fills labels, ratings and
 * bar guidelines. A video call goes from onVideoCall through an optional warning dialog to
 * checkPermissions. EasyPermissions calls checkPermissions again through request code 1 once every
 * permission is granted, and only then does VideoRequestActivity open.
 */
package com.ixlevex.ui.video

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.ixlevex.binding.VideoProfileBinding as FragmentUserProfileBinding
import com.ixlevex.charge.dialog.ReportDialog
import com.ixlevex.model.UserInfo
import com.ixlevex.ui.common.ImageViewActivity
import com.ixlevex.ui.more.album.AlbumActivity
import com.ixlevex.web.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

open class UserProfileDialog: DialogFragment(), EasyPermissions.PermissionCallbacks, VideoCallPresenter, UserInfoDialog {

    companion object {
        /**
         * A call starts only when all three permissions are held; asking for them and getting the
         * result back both use request code 1.
         */
        private val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO)

        /**
         * The record is put in a field, not in arguments, so onSaveInstanceState is what keeps it
         * across recreation.
         */
        fun newInstance(userInfo: UserInfo): UserProfileDialog {
            return UserProfileDialog().apply { this.userInfo = userInfo }
        }
    }

    private lateinit var dataBinding: FragmentUserProfileBinding
    private val vModel by viewModel<UserProfileViewModel>()
    /**
     * This must be set before onCreateView, because initDataBinding and initViewModel read it and
     * an unset lateinit throws.
     */
    lateinit var userInfo: UserInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is replaced only when a saved bundle holds the key, so a fresh instance keeps
        // the value given to newInstance.
        savedInstanceState?.getSerializable("userInfo")?.let { userInfo = it as UserInfo }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("userInfo", userInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature has to be requested before the dialog's content view is set, which
        // DialogFragment does after onCreateView returns.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false)
        initDataBinding()
        // Observers are attached inside initViewModel before loadStats runs, so the first stats
        // result is not missed.
        initViewModel()

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initDataBinding() {
        dataBinding.setVideoReceiver(this)
        dataBinding.setUserInfo(userInfo)
        dataBinding.setVideoPresenter(vModel)
        dataBinding.lifecycleOwner = viewLifecycleOwner
    }

    fun initViewModel() {
        vModel.userInfo = userInfo

        vModel.toastMessage.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })

        vModel.updateUserInfoEvent.observe(viewLifecycleOwner, Observer {
            // Re-evaluates every binding expression, so changes made to the shared userInfo appear
            // on screen.
            dataBinding.invalidateAll()
        })

        vModel.userStats.observe(viewLifecycleOwner, Observer { userStats ->
            dataBinding.apply {
                labelJob.text = "${userStats.body.video_chat_time}초"
                labelWeight.text = "${userStats.body.video_chat_time}초"
                labelAge.text = String.format("%.1f", userStats.body.review_value)
                labelHeight.text = String.format("%.1f", userStats.body.review_value)
                labelLocation.text = userStats.body.maxReviewParameterName
                labelDrinking.text = userStats.body.gift_count.toString()

                // The five arrays are parallel: index i links duration bucket i, its guideline and
                // count text, and review parameter i with its rating bar and count text.
                val guidelineArray = arrayOf(topGuideline, bottomGuideline, startGuideline, endGuideline)
                val labelArray = arrayOf(labelIncome, labelEducation, labelMarital, labelSmoking)
                val valueTextArray = arrayOf(valueMarital, valueSmoking, valueDrinking, valueHobby)
                val retingBarArray = arrayOf(ratingLooks, ratingPersonality, ratingHumor, ratingOverall)
                val reviewValueTextArray = arrayOf(valueWeight, valueJob, valueIncome, valueEducation)

                // Buckets in order: under 15 seconds, under 1 minute, under 3 minutes, and 3
                // minutes or more.
                val intArray = intArrayOf(userStats.body.video_chat_counts_by_duration.below_15secs, userStats.body.video_chat_counts_by_duration.below_1min, userStats.body.video_chat_counts_by_duration.below_3mins, userStats.body.video_chat_counts_by_duration.above_3mins)
                // Largest count scales the bars; a zero maximum falls back to 1
                val max = intArray.max()?.takeIf { it != 0 } ?: 1

                for (i in 0..3) {
                    valueTextArray[i].text = String.format("(%d)", intArray[i])
                    // review_values_by_paramter must have at least four entries, or this indexing
                    // throws.
                    retingBarArray[i].rating = userStats.body.review_values_by_paramter[i].review_value
                    reviewValueTextArray[i].text = String.format("(%d)", userStats.body.review_values_by_paramter[i].review_count)
                    val params = guidelineArray[i].layoutParams as ConstraintLayout.LayoutParams
                    // With counts 2, 8, 4, 0 the maximum is 8, which gives guide percents 0.25,
                    // 1.0, 0.5 and 0.0; when every count is zero, all bars sit at 0.
                    params.guidePercent = intArray[i].toFloat() / max
                    // The params are assigned back because setting layoutParams requests a new
                    // layout, while only changing the object does not.
                    guidelineArray[i].layoutParams = params
                }
            }
        })

        vModel.loadStats()
    }

    override fun onLike() {
        vModel.jjim()
    }

    override fun onClose() {
        dismiss()
    }

    override fun onSimpleStatsClick() {
        dataBinding.tagsLayout.visibility = View.GONE
        dataBinding.infoLayout.visibility = View.VISIBLE
    }

    override fun onGallery() {
        val intent = Intent(context, AlbumActivity::class.java)
        intent.putExtra("UserInfo", userInfo)
        startActivity(intent)
    }

    override fun onAddFriend() {
        vModel.like()
    }

    override fun onProfileImageClick() {
        val intent = Intent(context, ImageViewActivity::class.java)
        intent.putExtra("ImageUrl", userInfo.profileImage)
        intent.putExtra("VideoUrl", userInfo.profileVideo)
        startActivity(intent)
    }

    override fun onReport() {
        ReportDialog.newInstance(userInfo).show(requireFragmentManager(), null)
    }

    override fun onDetailStatsClick() {
        dataBinding.tagsLayout.visibility = View.VISIBLE
        dataBinding.infoLayout.visibility = View.GONE
    }

    override fun onVideoCall() {
        // The warning applies only to a global peer when the viewer's sex field is 0, and only
        // while the stored flag is true; a flag that has never been stored counts as true.
        if (userInfo.isGlobal && vModel.me.sex == 0) {
            if (requireContext().getSharedPreferences("global_video_chat_warning_visible", Context.MODE_PRIVATE).getBoolean("visible", true)) {
                GlobalVideoWarningDialog {
                    checkPermissions()
                }.show(requireFragmentManager(), null)

                // Returning here stops the call from starting before the warning is closed, since
                // the dialog's callback goes on to checkPermissions.
                return
            }
        }

        checkPermissions()
    }

    @AfterPermissionGranted(1)
    private fun checkPermissions() {
        if (EasyPermissions.hasPermissions(requireActivity(), *requiredPermissions)) {
            // Have permissions, do the thing!
            val intent = Intent(context, VideoRequestActivity::class.java)
            intent.putExtra("peer", userInfo)
            // This is null if the stats have not loaded yet.
            intent.putExtra("userStats", vModel.userStats.value)
            startActivity(intent)
            // The profile dialog closes once the request screen has been launched.
            dismiss()
        } else {
            // Ask for the missing permissions
            EasyPermissions.requestPermissions(this, getString(R.string.video_call_permission_desc), 1, *requiredPermissions)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions sends the result to the callbacks below and, once everything is granted,
        // calls the @AfterPermissionGranted(1) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        Toast.makeText(requireActivity(), R.string.video_call_allow_necessary_permissions, Toast.LENGTH_SHORT).show()
    }

    /**
     * Left empty because the annotated checkPermissions already runs after a full grant.
     */
    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
    }

    override fun onStart() {
        super.onStart()

        // Returns early when the fragment has no dialog.
        val dialog = dialog ?: return

        // The window spans the full width and takes only the height its content needs.
        dialog.window!!.attributes.apply {
            horizontalMargin = 0f
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // A transparent background drops the default window frame, so only the inflated layout is
        // drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
