/*
 * Shows and edits the user's profile: nickname, age, motto, avatar image or profile video,
 * notification toggles, and video-chat statistics drawn as bars. onCreate reads the launch extras
 * and creates the image picker, then binds the layout to the view model, then subscribes to its
 * LiveData and starts loadStats. Image picks go to ImagePicker. Video picks come back through
 * onActivityResult, which checks the file size and stores the path in the view model. onSave
 * checks the nickname and hands the values to the view model, whose savedEvent posts a
 * ProfileChangedEvent and closes the screen.
 */
package com.ixlevex.ui.more.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FileUtils
import com.ixlevex.AppConfig
import com.ixlevex.charge.dialog.ActionHandler
import com.ixlevex.binding.ActivityProfileBinding
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.repository.remote.model.FmAverageVideoChatTimeAndReviewValuesInfo
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.util.GlideHelper
import com.ixlevex.util.ImagePicker
import com.ixlevex.util.ProfileChangedEvent
import com.ixlevex.util.UriPathHelper
import com.ixlevex.util.bitmapToJpegBytes
import com.ixlevex.web.R
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ProfileActivity : BaseActivity(), ImagePicker.OnImagePickerListener {
    companion object {
        /**
         * Reading external storage is the only permission this screen requests itself, before it
         * opens the video chooser.
         */
        private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        private const val RC_PICK_VIDEO_FROM_GALLERY = 0x03
        /**
         * Used as the permission request code, so EasyPermissions reruns checkCameraPermissions
         * once this request is granted.
         */
        private const val RC_TAKE_VIDEO_FROM_CAMERA = 0x01
    }
    private val dataBinding: ActivityProfileBinding by lazy {
        // The layout is inflated and set as the content view on first access, which first happens
        // in initDataBinding.
        DataBindingUtil.setContentView<ActivityProfileBinding>(this, R.layout.activity_profile)
    }
    private val vModel: ProfileViewModel by lazy {
        getViewModel<ProfileViewModel>()
    }
    private lateinit var imagePicker: ImagePicker
    /**
     * Comes from the "action" intent extra, 1 by default. The value 2 changes what the back button
     * does.
     */
    private var action: Int = 1

    @AfterPermissionGranted(RC_TAKE_VIDEO_FROM_CAMERA)
    private fun checkCameraPermissions() {
        // If storage access is already granted, the video chooser opens at once. Otherwise, after
        // the user grants it, @AfterPermissionGranted calls this method again and it opens the
        // chooser then.
        if (EasyPermissions.hasPermissions(this, *storagePermissions)) {
            // Already have permission, do the thing
            takeVideoFromGallery()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "이 앱에서는 프로필에 등록할 동영상을 선택하기 위하여 저장소에 접근하려고 합니다.",
                RC_TAKE_VIDEO_FROM_CAMERA, *storagePermissions)
        }
    }

    /**
     * Clears both the picked file paths and the profile's stored image and video, then invalidates
     * every binding expression so the views show the empty values.
     */
    private fun onDefault() {
        vModel.imageFilePath = ""
        vModel.videoFilePath = ""
        vModel.me.profileImage = ""
        vModel.me.profileVideo = ""
        dataBinding.invalidateAll()
    }

    override fun onImagePicked(imageFilePath: String) {
        vModel.imageFilePath = imageFilePath
        // Only the image path is recorded here. A video path picked earlier stays in the view
        // model.
        GlideHelper.getRequestManager(this).load((File(imageFilePath))).dontAnimate().into(dataBinding.imgAvatar)
    }

    fun initData() {
        action = intent.getIntExtra("action", 1)
        imagePicker = ImagePicker(
            this,
            this
        )
        // The picker must exist before any result or permission callback arrives, because both are
        // forwarded to it without a check.
        imagePicker.setSquare(true)
    }

    fun initDataBinding() {
        dataBinding.activity = this@ProfileActivity
        dataBinding.profileViewModel = vModel
        dataBinding.lifecycleOwner = this@ProfileActivity
        dataBinding.myInfo = vModel.me
        dataBinding.tvNicknameCharge.text =
            "* 닉네임 변경 시 ${AppConfig.getNicknameChangePoint()}포인트가 차감됩니다."


        val ages = mutableListOf<String>()

        // Builds 41 entries, ages 20 to 60. The spinner position is age minus 20, so age 25
        // selects position 5.
        for (i in 20..60) {
            ages.add(String.format("%d%s", i, getString(R.string.common_age)))
        }


        val ageAdapter =
            ArrayAdapter(
                this@ProfileActivity,
                R.layout.item_spinner_black_text,
                ages
            )
        ageAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        dataBinding.spAge.adapter = ageAdapter
        dataBinding.spAge.setSelection(vModel.me.age - 20)

        val mottoList = mutableListOf<String>()
        var index = 0
        // The default index 0 selects the first motto when none matches the user's. If several
        // names match, the last one wins because later matches overwrite index.
        getKoin().rootScope.get<ChatDao>().mottos.forEachIndexed { key, motto ->
            mottoList.add(motto.name)
            if(motto.name == vModel.me.motto) index = key
        }
        val mottoAdapter =
            ArrayAdapter(
                this@ProfileActivity,
                R.layout.item_spinner_black_text,
                mottoList
            )
        mottoAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        dataBinding.spMotto.adapter = mottoAdapter
        dataBinding.spMotto.setSelection(index)
    }

    fun initViewModel() {
        with(vModel) {
            // Each message the view model emits is shown as a short toast.
            toastMessage.observe(this@ProfileActivity,
                Observer<String> { toastMessage ->
                    Toast.makeText(this@ProfileActivity, toastMessage, Toast.LENGTH_SHORT).show()
                })
            savedEvent.observe(this@ProfileActivity,
                Observer<Any> {
                    // Broadcast the profile update
                    EventBus.getDefault().post(ProfileChangedEvent())
                    // Tells the caller the profile changed, after other listeners have been
                    // notified through the event bus.
                    setResult(Activity.RESULT_OK)
                    finish()
                })
            userStats.observe(this@ProfileActivity,
                Observer<FmAverageVideoChatTimeAndReviewValuesInfo> {
                    dataBinding.tvAverageVideoChatTime.text = "${it.body.video_chat_time}초"
                    // The average review is shown with one decimal place.
                    dataBinding.tvAverageReviewValue.text = String.format("%.1f", it.body.review_value)
                    // Progress
                    val progress = arrayOf(
                        dataBinding.glBar1,
                        dataBinding.glBar2,
                        dataBinding.glBar3,
                        dataBinding.glBar4
                    )

                    // Bar labels
                    val sA = arrayOf(
                        dataBinding.tvBar1,
                        dataBinding.tvBar2,
                        dataBinding.tvBar3,
                        dataBinding.tvBar4
                    )

                    // Chat counts by duration
                    val sB = arrayOf(
                        dataBinding.tvValue1,
                        dataBinding.tvValue2,
                        dataBinding.tvValue3,
                        dataBinding.tvValue4
                    )

                    // Rating
                    val sC = arrayOf(
                        dataBinding.srbReviewBar1,
                        dataBinding.srbReviewBar2,
                        dataBinding.srbReviewBar3,
                        dataBinding.srbReviewBar4
                    )

                    // Review counts
                    val sD = arrayOf(
                        dataBinding.tvReviewValue1,
                        dataBinding.tvReviewValue2,
                        dataBinding.tvReviewValue3,
                        dataBinding.tvReviewValue4
                    )

                    val avg = intArrayOf(
                        it.body.video_chat_counts_by_duration.below_15secs,
                        it.body.video_chat_counts_by_duration.below_1min,
                        it.body.video_chat_counts_by_duration.below_3mins,
                        it.body.video_chat_counts_by_duration.above_3mins
                    )
                    // Finds the largest of the four duration counts, so the biggest bar fills the
                    // full width.
                    var max = avg[0]
                    for (i in 1..3) {
                        if (avg[i] > max) max = avg[i]
                    }
                    // Stops a division by zero when there are no chats. All bars then get 0.
                    if (max == 0) max = 1

                    for (i in 0..3) {
                        sB[i].text = String.format(
                            "(%d)",
                            avg[i]
                        )
                        // Reads entries 0 to 3 of review_values_by_paramter, so the response needs
                        // at least four of them.
                        sC[i].rating = it.body.review_values_by_paramter[i].review_value
                        sD[i].text = String.format(
                            "(%d)",
                            it.body.review_values_by_paramter[i].review_count
                        )

                        // Progress
                        val params =
                            progress[i].layoutParams as ConstraintLayout.LayoutParams
                        // The guideline moves to count / max. For example, counts 2, 8, 4, 0 give
                        // max 8 and positions 0.25, 1.0, 0.5 and 0.0.
                        params.guidePercent = avg[i].toFloat() / max
                        progress[i].layoutParams = params
                    }
                })
        }
        // Called after the observers are attached, so the stats result is delivered to them.
        vModel.loadStats()
    }

    fun onPictureSelect() {
        // Opens a bottom sheet whose buttons either reset the avatar, pick an image from the
        // gallery or camera, or start the video-profile flow.
        val addImageBottomSheetDialogFragment: ActionHandler =
            ActionHandler.newInstance(object : View.OnClickListener {
                override fun onClick(v: View) {
                    when (v.id) {
                        R.id.btDefault -> {
                            onDefault()
                        }

                        R.id.btGallery -> {
                            imagePicker.checkGalleryPermissions()
                        }
                        R.id.btCamera -> {
                            imagePicker.checkCameraPermissions()
                        }
                        R.id.btVideoProfile -> {
                            checkCameraPermissions()
                        }
                        else -> {
                        }
                    }
                }
            })
        addImageBottomSheetDialogFragment.show(supportFragmentManager, null)
    }

    fun onSave() {
        // A nickname must be 2 to 8 characters long, counted as the String's length. Each failure
        // shows its own toast and nothing is saved.
        if (dataBinding.etNickname.text == null || dataBinding.etNickname.text.length == 0   ) {
            Toast.makeText(this, "닉네임을 입력하세요.", Toast.LENGTH_LONG).show()
        } else if (dataBinding.etNickname.text.toString().length < 2) {
            Toast.makeText(this, "닉네임은 2글자 이상으로 입력하세요.", Toast.LENGTH_LONG).show()
        } else if (dataBinding.etNickname.text.toString().length > 8) {
            Toast.makeText(this, "닉네임은 8글자 이내로 입력하세요.", Toast.LENGTH_LONG).show()
        } else {
            val nickname = dataBinding.etNickname.text.toString()
            // This reverses the age-spinner mapping: position 5 gives age 25.
            val age = dataBinding.spAge.selectedItemPosition + 20
            // The selected motto's name is sent as the area argument of saveProfile.
            val area = dataBinding.spMotto.selectedItem.toString()
            vModel.saveProfile(nickname, age, area)

        }
    }

    /**
     * These two methods switch between the profile form and the detailed stats panel by showing
     * one and hiding the other.
     */
    fun onShowDetailStats() {
        dataBinding.clProfileInfo.visibility = View.GONE
        dataBinding.llDetailStats.visibility = View.VISIBLE
    }

    fun onShowMyInfo() {
        dataBinding.clProfileInfo.visibility = View.VISIBLE
        dataBinding.llDetailStats.visibility = View.GONE
    }

    fun onSound() {
        // The four toggles assume their LiveData already holds a value, because a null value
        // throws at !!.
        vModel.sound.value = !vModel.sound.value!!
    }

    fun onVibration() {
        vModel.vibration.value = !vModel.vibration.value!!
    }

    fun onVideoNotify() {
        vModel.videoNotify.value = !vModel.videoNotify.value!!
    }

    fun onVideoNotifyGlobal() {
        vModel.videoNotifyGlobal.value = !vModel.videoNotifyGlobal.value!!
    }

    fun takeVideoFromGallery() {
        val intent = Intent()
        intent.type = "video/*"
        // Opens a chooser for any content provider that can return a video. The result comes back
        // with RC_PICK_VIDEO_FROM_GALLERY.
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "동영상을 선택하세요."),
            RC_PICK_VIDEO_FROM_GALLERY
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result goes to the image picker first, so its own request codes are handled. The
        // video branch below reacts only to its own code.
        imagePicker.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_PICK_VIDEO_FROM_GALLERY) {
                // A successful video pick must include a content URI, and UriPathHelper must turn
                // it into a file path. Null at either point throws.
                val originalVideoFileUri = data!!.data
                val originalVideoFilePath = UriPathHelper.getPath(
                    this,
                    originalVideoFileUri!!
                )
                val fileLength = File(originalVideoFilePath).length()
                val fileSize: String = FileUtils.getSize(originalVideoFilePath)
                // The limit is 15 × 1024 × 1024 = 15,728,640 bytes. A larger file is rejected with
                // its readable size, and the previous selection stays.
                if (fileLength > 15 * 1024 * 1024) {
                    Toast.makeText(
                        this@ProfileActivity,
                        "선택하신 동영상파일의 용량(" + fileSize + ")이 너무 큽니다. \n15MB이하의 동영상을 선택해 주시기 바랍니다.",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // The thumbnail is used only as an avatar preview. The full video path is what
                    // the view model receives.
                    val bitmap = ThumbnailUtils.createVideoThumbnail(
                        originalVideoFilePath,
                        MediaStore.Images.Thumbnails.MINI_KIND
                    )
                    // If no thumbnail could be made, the avatar stays unchanged but the video path
                    // is still recorded.
                    if (bitmap != null)
                        GlideHelper.getRequestManager(this).load(
                            bitmapToJpegBytes(bitmap)
                        ).dontAnimate()
                            .into(dataBinding.imgAvatar)
                    vModel.videoFilePath = originalVideoFilePath!!
                }
            }

        }
    }

    override fun onBackPressed() {
        // With action 2, back sends the user to the home screen instead of finishing, so this
        // activity stays in its task.
        if (action == 2) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker and action come first. The binding setup then inflates the layout, and
        // initViewModel relies on the bound views.
        initData()
        initDataBinding()
        initViewModel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions calls the @AfterPermissionGranted method whose code matches, and the
        // picker then handles its own camera and gallery requests.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
