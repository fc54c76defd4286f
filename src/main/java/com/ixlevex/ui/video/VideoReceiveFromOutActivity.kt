/*
 * Shows an incoming video-chat request from another user and lets the local user accept or refuse
 * it. onCreate reads the peer's ExtUserInfo and room id from the launching intent, binds them to
 * the layout and view model, maps the view model's LiveData events to toasts, navigation or
 * finish, then starts the view model. Accepting first passes through the camera and audio
 * permission check; when the view model later emits acceptEvent, the chat screen is launched for a
 * result. The chat duration it reports is saved through vModel.saveMessage, either from
 * onActivityResult or from a broadcast sent when the call ends in the background.
 */
package com.ixlevex.ui.video

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ixlevex.AppConfig
import com.ixlevex.binding.VideoReceiveBinding as ActivityVideoReceiveFromOutBinding
import com.ixlevex.model.ExtUserInfo
import com.ixlevex.model.MyInfo
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.util.MessageSender
import com.ixlevex.web.R
import org.bradarex.apprtc.VideoChatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 영상채팅 수신처리 화면이다.
 * Viewmodel과 DataBinding을 리용하여 MVVM구조로 만들어져있다.
 */
class VideoReceiveFromOutActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
        private val requiredPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Set only in initData; initDataBinding and initViewModel read both fields, so initData must
     * run first or a lateinit access throws.
     */
    private lateinit var userInfo: ExtUserInfo             // 상대방에 대한 정보
    private lateinit var roomId: String                    // 채팅방번호

    // dataBinding
    private val dataBinding: ActivityVideoReceiveFromOutBinding by lazy {
        // The first access of dataBinding inflates the layout and sets it as the content view,
        // which happens in initDataBinding.
        DataBindingUtil.setContentView<ActivityVideoReceiveFromOutBinding>(this,
            R.layout.activity_video_receive_from_out
        )
    }

    // viewmodel
    private val vModel: VideoReceiveFromOutViewModel by lazy {
        getViewModel<VideoReceiveFromOutViewModel>()
    }

    /**
     * When every permission in request code 1 is granted, EasyPermissions calls this method again,
     * so the view model is notified without onPermissionsGranted doing anything.
     */
    @AfterPermissionGranted(1)
    private fun checkPermissions() {
        if (EasyPermissions.hasPermissions(this, *requiredPermissions))
            vModel.onPermissionsReady()
        else
            EasyPermissions.requestPermissions(
                this,
                "이 앱에서는 상대방과의 영상채팅을 진행하기 위하여 카메라와 마이크에 접근하려고 합니다.",
                1,
                *requiredPermissions
            )
    }

    fun gotoVideoChatting() {
        val mInfo : MyInfo = getKoin().rootScope.get()
        // On this screen the peer is the caller, so sender and FromUser carry the peer's id while
        // receiver and ToUser carry the local user's id. MeMale is true when sex is 0.
        val intent = Intent(this, VideoChatChildFromOutActivity::class.java).apply {
            putExtra("peer_ext_user", userInfo)
            putExtra("sender", userInfo.userId.toString())
            putExtra("receiver", mInfo.userId.toString())
            putExtra("roomId", vModel.roomId)
            putExtra("MaxTimeInSeconds", vModel.maxTimeInSeconds)
            putExtra("DeviceTime", vModel.deviceTime)
            putExtra("ToUser", mInfo.userId.toString())
            putExtra("FromUser", userInfo.userId.toString())
            putExtra("MyUserId", mInfo.userId.toString())
            putExtra("MeMale", mInfo.sex == 0)
            putExtra("MyCash", mInfo.cash)
            putExtra("MyPoint", mInfo.points)
            putExtra("MyPartner", userInfo.nickName)
            putExtra("FreeChatingTime", AppConfig.freeVideoTime)
            putExtra("AttachedGiftCnt", 0)
        }
        // Request code 10 is what onActivityResult checks before reading the chat result.
        startActivityForResult(intent, 10)
    }

    fun initData() {
        // Both extras are force-unwrapped, so a launch without "ext_user" or "roomid" throws here.
        intent.getSerializableExtra("ext_user")!!.let {
            userInfo = it as ExtUserInfo
            roomId = intent.getStringExtra("roomid")!!
        }
    }

    fun initDataBinding() {
        dataBinding.setVideoActivity(this)
        // A lifecycle owner is needed for LiveData used in layout expressions to update the views.
        dataBinding.lifecycleOwner = this
        dataBinding.setUserInfo(userInfo)
    }

    fun initViewModel() {
        // The view model receives the peer and room before any observers are attached or start()
        // is called.
        vModel.userInfo = userInfo
        vModel.roomId = roomId

        // 메세지이벤트들을 설정한다.
        vModel.toastMessage.observe(this, Observer<String> {
            Toast.makeText(this@VideoReceiveFromOutActivity, it, Toast.LENGTH_SHORT).show()
        })
        vModel.acceptEvent.observe(this, Observer<Any> {
            dataBinding.infoLayout.visibility = View.GONE
            gotoVideoChatting()
        })
        vModel.finishEvent.observe(this, Observer<Any> {
            this@VideoReceiveFromOutActivity.finish()
        })
        // The Int value is ignored; closeEvent and finishEvent both just close the screen.
        vModel.closeEvent.observe(this, Observer<Int> {
            this.finish()
        })
    }

    // UI-event-handlers
    fun onAccept() {
        checkPermissions()
    }

    fun onRefuse() {
        vModel.refuse()
    }

    // Android-event-processing
    override fun onActivityResult(p_nRequestCode: Int, p_nResultCode: Int, p_data: Intent?) {
        if(p_nRequestCode == 16061)
            checkPermissions()
        // Only a code-10 result with RESULT_OK and non-null data is saved, and the screen stays
        // open. Any other result ends the screen, for example code 10 with RESULT_CANCELED.
        if (p_nRequestCode == 10 && p_nResultCode == Activity.RESULT_OK && p_data != null) {
            // 채팅결과를 처리한다.
            val chatTimeInSeconds = p_data.getIntExtra("ChatTimeInSeconds", 0)
            // The chat screen must return these extras, or the force-unwrap throws.
            val deviceTime = p_data.getStringExtra("DeviceTime")!!
            val toUser = p_data.getStringExtra("ToUser")!!
            val fromUser = p_data.getStringExtra("FromUser")!!
            vModel.saveMessage(deviceTime, toUser, fromUser, chatTimeInSeconds)
        }
        else
            finish()
    }

    /**
     * Back presses are ignored, so the screen closes only through the view model's events, a
     * result or a cancellation.
     */
    override fun onBackPressed() {
        // 되돌아가기단추를 막는다.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 잠금처리기능을 해제한다.
        val flags = (WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        // These flags wake the screen and show this activity over the lock screen, so an incoming
        // call can be seen.
        window.addFlags(flags)

        initData()
        initDataBinding()
        initViewModel()

        vModel.start()
        // Because the receiver is not exported, only broadcasts sent from inside this app reach
        // it.
        registerReceiver(
            m_brDisconnectedInBg,
            IntentFilter(VideoChatActivity.VIDEO_DISCONNECTED_IN_BG),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        unregisterReceiver(m_brDisconnectedInBg)
        vModel.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Paired with the register call in onResume, so cancellation events arrive only while this
        // screen is in the foreground.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * On denial the user only gets a toast; the screen stays open, and pressing accept runs the
     * check again.
     */
    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        Toast.makeText(this, "영상채팅을 진행하기 위해 필요한 권한을 허용해 주세요.", Toast.LENGTH_SHORT).show()
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result on lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the @AfterPermissionGranted(1) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * The event arrives on the main thread and is ignored unless it comes from this screen's peer.
     * While WAITING the screen shows a toast and closes. While ACCEPTING the state becomes
     * CANCELED. Any other state is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRequestCanceled(event: MessageSender) {
        // 상대방이 영상채팅요구를 취소한 경우를 처리한다.
        if (event.fromUid != userInfo.userId) return
        if (vModel.state == VideoReceiveFromOutViewModel.State.WAITING) {
            val msg = String.format(getString(R.string.video_01), userInfo.nickName)
            Toast.makeText(
                this@VideoReceiveFromOutActivity,
                msg,
                Toast.LENGTH_SHORT
            ).show()
            finish()
        } else if (vModel.state == VideoReceiveFromOutViewModel.State.ACCEPTING)
            vModel.changeState(VideoReceiveFromOutViewModel.State.CANCELED)
    }

    // 백그라운드에서 영상통화가 해제될때 발생되는 이벤트를 받기 위한 수신기이다.
    private val m_brDisconnectedInBg = object : BroadcastReceiver() {
        // This follows the successful onActivityResult path with the same extras, for a call that
        // ended while this app was in the background.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == VideoChatActivity.VIDEO_DISCONNECTED_IN_BG) {
                Toast.makeText(this@VideoReceiveFromOutActivity, "VIDEO_DISCONNECTED_IN_BG", Toast.LENGTH_LONG).show()

                val chatTimeInSeconds = intent.getIntExtra("ChatTimeInSeconds", 0)
                val deviceTime = intent.getStringExtra("DeviceTime")!!
                val toUser = intent.getStringExtra("ToUser")!!
                val fromUser = intent.getStringExtra("FromUser")!!
                vModel.saveMessage(deviceTime, toUser, fromUser, chatTimeInSeconds)
            }
        }
    }
}
