/*
 * Shows an incoming video chat request and runs it from answer to chat end. The caller's UserInfo
 * and room id come from the launching intent and are bound to the layout, and the view model's
 * LiveData events drive toasts, navigation and finishing. Accepting passes a camera and microphone
 * permission check before vModel.startCall. openVideoChatEvent then opens VideoChatChildActivity
 * with request code 10. The chat's end comes back through onActivityResult or the
 * VIDEO_DISCONNECTED_IN_BG broadcast, and both paths feed vModel.onChatEnded. EventBus cancel
 * messages reach this screen only between onResume and onPause.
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
import com.ixlevex.binding.ActivityVideoReceiveBinding
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.ui.common.BaseActivity
import com.ixlevex.ui.more.charge.ChargeActivity
import com.ixlevex.util.MessageSender
import com.ixlevex.web.R
import org.bradarex.apprtc.VideoChatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class VideoReceiveActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * The same array is passed to both the check and the request, so the prompt asks for
         * exactly what is checked; all three must be held before startCall runs.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 변수
     */
    private val dataBinding by lazy { DataBindingUtil.setContentView<ActivityVideoReceiveBinding>(this, R.layout.activity_video_receive) }
    /**
     * Created on first access, which is in initViewModel during onCreate.
     */
    private val vModel by lazy { getViewModel<VideoReceiveViewModel>() }

    private lateinit var userInfo: UserInfo
    private lateinit var roomId: String


    /**
     * 권한요청
     */
    @AfterPermissionGranted(1)
    private fun checkPermissions() {
        // @AfterPermissionGranted(1) makes EasyPermissions call this method again once every
        // permission of request 1 is granted, so the grant path reaches startCall while
        // onPermissionsGranted stays empty.
        if (EasyPermissions.hasPermissions(this, *REQUIRED_PERMISSIONS)) {
            vModel.startCall()
        } else {
            EasyPermissions.requestPermissions(this,
                    "이 앱에서는 상대방과의 영상채팅을 진행하기 위하여 카메라와 마이크에 접근하려고 합니다.", 1, *REQUIRED_PERMISSIONS)
        }
    }

    fun gotoVideoChatting() {
        val myInfo = get<MyInfo>()
        val intent = Intent(this, VideoChatChildActivity::class.java)
        intent.putExtra("peer_user", userInfo)
        // This side answers the call, so the peer goes in as sender and FromUser and the local
        // user as receiver, ToUser and MyUserId. Ids travel as strings, which onActivityResult and
        // the receiver parse back with toInt.
        intent.putExtra("sender", "${userInfo.userId}")
        intent.putExtra("receiver", "${myInfo.userId}")

        intent.putExtra("roomId", vModel.roomId)
        intent.putExtra("MaxTimeInSeconds", vModel.maxTimeInSeconds)
        intent.putExtra("DeviceTime", vModel.deviceTime)
        intent.putExtra("ToUser", "${myInfo.userId}")
        intent.putExtra("FromUser", "${userInfo.userId}")
        intent.putExtra("MyUserId", "${myInfo.userId}")
        // Sex 0 is read as male, the same test onCreate uses for the global warning.
        intent.putExtra("MeMale", myInfo.sex == 0)
        intent.putExtra("MyCash", myInfo.cash)
        intent.putExtra("MyPoint", myInfo.points)
        intent.putExtra("MyPartner", userInfo.nickName)
        intent.putExtra("FreeChatingTime", AppConfig.freeVideoTime)
        intent.putExtra("AttachedGiftCnt", 0)
        // Request code 10 is the one onActivityResult matches to read the chat's duration and
        // users.
        startActivityForResult(intent, 10)
    }


    /**
     * 초기화
     */
    fun initData() {
        // The cast and the !! throw if the launching intent lacks "userInfo" or "roomid", so
        // onCreate fails before any binding happens.
        userInfo = intent.getSerializableExtra("userInfo") as UserInfo
        roomId = intent.getStringExtra("roomid")!!
    }

    fun initDataBinding() {
        dataBinding.setActivity(this)
        dataBinding.setLifecycleOwner(this)
        // Relies on initData having run, because userInfo is lateinit and reading it earlier
        // throws.
        dataBinding.setUserInfo(userInfo)
        dataBinding.tvGlobal.text = userInfo.getCountryName(this)
        dataBinding.tvGlobal.setCompoundDrawablesWithIntrinsicBounds(userInfo.getCountryCodeImageRes(this), 0, 0, 0)
    }

    fun initViewModel() {
        vModel.userInfo = userInfo
        vModel.roomId = roomId
        // The view model takes userInfo and roomId here, before any of its events can fire.
        vModel.userInfoLiveNotifier.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        vModel.openVideoChatEvent.observe(this, Observer {
            // The incoming-call layout is hidden before the chat screen opens, so it stays hidden
            // when that screen returns.
            dataBinding.rootLayout.visibility = View.GONE
            gotoVideoChatting()
        })
        vModel.finishEvent.observe(this, Observer { finish() })
        // A positive count opens the review dialog for the peer; a count of 0 or less finishes the
        // screen at once.
        vModel.reviewCount.observe(this, Observer {
            if (it > 0) {
                VideoReviewFragment.newInstance(userInfo).show(supportFragmentManager, null)
            } else {
                finish()
            }
        })
        vModel.chargeEvent.observe(this, Observer { startActivity(Intent(this, ChargeActivity::class.java)) })
        vModel.averageInfo.observe(this, Observer {
            dataBinding.tvAverageVideoTime.text = "${it.body.video_chat_time}초"
            // One decimal place, so a review_value of 4.26 shows as "4.3".
            dataBinding.tvAverageReviewPoint.text = String.format("%.1f", it.body.review_value)
            dataBinding.tvMaxReviewItem.text = it.body.maxReviewParameterName
        })
        // The request is made after every observer above is attached, and its result arrives
        // through averageInfo.
        vModel.loadAverageValues()
    }


    /**
     * 클릭이벤트처리
     */
    fun onAccept() {
        checkPermissions()
    }

    fun onRefuse() {
        vModel.refuse()
    }


    /**
     * Ends the chat when the chat screen disconnects in the background. It reads the same extras
     * as onActivityResult, and toInt throws NumberFormatException if ToUser or FromUser is not
     * numeric.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == VideoChatActivity.VIDEO_DISCONNECTED_IN_BG) {
                Toast.makeText(this@VideoReceiveActivity, "VIDEO_DISCONNECTED_IN_BG", Toast.LENGTH_LONG).show()

                val chatTimeInSeconds = intent.getIntExtra("ChatTimeInSeconds", 0)

                val deviceTime = intent.getStringExtra("DeviceTime")

                val toUser = intent.getStringExtra("ToUser")
                val fromUser = intent.getStringExtra("FromUser")

                vModel.onChatEnded(deviceTime, toUser!!.toInt(), fromUser!!.toInt(), chatTimeInSeconds)
            }
        }
    }


    /**
     * 오버라이드
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * 화면 보이게
         */
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        // Order matters: initData fills the lateinit fields that the binding and view-model setup
        // read.
        initData()
        initDataBinding()
        initViewModel()
        vModel.start()

        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within the app. It is
        // paired with the unregisterReceiver call in onDestroy.
        registerReceiver(receiver, IntentFilter(VideoChatActivity.VIDEO_DISCONNECTED_IN_BG),
                Context.RECEIVER_NOT_EXPORTED)

        // The warning shows only when the peer is global, the local user's sex is 0, and the
        // stored "visible" flag is not false; the flag defaults to true.
        if (userInfo.isGlobal && vModel.myInfo.sex == 0
                && getSharedPreferences("global_video_chat_warning_visible", Context.MODE_PRIVATE).getBoolean("visible", true)) {
            //해외회원과의 영상채팅시작인 경우 남자일때에만 호출한다.
            GlobalVideoWarningDialog().show(supportFragmentManager, null)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)

        // Called after the receiver is removed, so a late disconnect broadcast cannot reach a
        // released view model.
        vModel.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Paired with the register call in onResume, so cancel events are not handled while the
        // screen is paused.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        Toast.makeText(this, "영상채팅을 진행하기 위해 필요한 권한을 허용해 주세요.", Toast.LENGTH_SHORT).show()
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Hands the result to EasyPermissions, which calls onPermissionsDenied or
        // onPermissionsGranted and reruns checkPermissions when everything is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRequestCanceled(event: MessageSender) {
        val UserId = event.fromUid
        // fromUid is a string, so the numeric userId is turned into a string before they are
        // compared.
        if (UserId == userInfo.userId.toString()) {
            // WAITING finishes with a toast, ACCEPTING only marks the state CANCELED for the view
            // model to act on, and any other state ignores the cancel.
            if (vModel.state == VideoReceiveViewModel.State.WAITING) {
                Toast.makeText(this, String.format(getString(R.string.video_01), userInfo.nickName), Toast.LENGTH_SHORT).show()
                finish()
            } else if (vModel.state == VideoReceiveViewModel.State.ACCEPTING) {
                vModel.state = VideoReceiveViewModel.State.CANCELED
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 16061) {
            // Coming back with request code 16061 rechecks the permissions, so the call starts if
            // they were granted in the meantime.
            checkPermissions()
        }
        // Only an OK chat result that carries data reaches onChatEnded; a chat closed with
        // RESULT_CANCELED finishes the screen instead.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            val chatTimeInSeconds = data.getIntExtra("ChatTimeInSeconds", 0)

            val deviceTime = data.getStringExtra("DeviceTime")

            val toUser = data.getStringExtra("ToUser")
            val fromUser = data.getStringExtra("FromUser")

            vModel.onChatEnded(deviceTime, toUser!!.toInt(), fromUser!!.toInt(), chatTimeInSeconds)
        } else {
            finish()
        }
    }
}
