/*
 * Runs a one-to-one WebRTC video call in a fullscreen portrait activity, with a time limit and a
 * gift feature that trades call time for boxes. onCreate reads the intent extras and wires the UI.
 * Once camera and audio permissions are held, it starts the room connection and builds the peer
 * connection factory. Signaling callbacks then create the peer connection and exchange SDP and ICE
 * candidates, each hopping onto the UI thread. When ICE connects, a per-second timer message
 * drives the elapsed-time display and a delayed limit message ends the call once the allowed
 * seconds run out; each gift sent shortens that allowance by 300 seconds per box and reschedules
 * the limit. Every ending path runs through disconnect or disconnectInBg, which release the
 * clients, renderers and audio manager and report the chat time, either as the activity result or
 * as a broadcast limited to this package.
 */
package org.bradarex.apprtc

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import java.text.NumberFormat

import org.bradarex.apprtc.util.LooperExecutor
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.RendererCommon
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.SurfaceViewRenderer

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * The activity implements all four callback interfaces itself, so signaling, peer-connection,
 * call-fragment and permission events all arrive on this instance. The open hooks
 * saveLocalMessage, sendGift, report and addContact do nothing here and are meant to be
 * overridden.
 */
open class VideoChatActivity : AppCompatActivity(),
    AppRTCClient.SignalingEvents,
    PeerConnectionClient.PeerConnectionEvents,
    CallFragment.OnCallEvents,
    EasyPermissions.PermissionCallbacks {

    /**
     * Set in startCall; later callbacks subtract it from the current time, and callConnected logs
     * that delay.
     */
    private var callStartedTimeMs: Long = 0
    /**
     * Set true once in onIceConnected, which returns early if it is already set, and set false
     * again by onIceDisconnected. updateVideoView reads it to choose between the connecting layout
     * and the connected layout for the local preview.
     */
    private var iceConnected: Boolean = false
    /**
     * Latched by reportError, so only the first peer-connection or channel error produces a
     * dialog. callConnected refuses to proceed once it is set.
     */
    private var isError: Boolean = false

    //GIFT 변수
    private var isGiftSend = false

    /**
     * Created in onCreate and shared by both renderers and by createPeerConnection, so it must
     * outlive them; onDestroy releases it.
     */
    private var rootEglBase: EglBase? = null
    private var localRender: SurfaceViewRenderer? = null
    private var remoteRender: SurfaceViewRenderer? = null
    private var localRenderLayout: PercentFrameLayout? = null
    private var remoteRenderLayout: PercentFrameLayout? = null
    private var videoView: GLSurfaceView? = null

    /**
     * Starts as SCALE_ASPECT_FILL in onCreate. It is changed by the scaling button for non-male
     * users and by onVideoScalingSwitch, and applied only when updateVideoView runs.
     */
    private var scalingType: RendererCommon.ScalingType? = null
    private var roomConnectionParameters: AppRTCClient.RoomConnectionParameters? = null
    private var peerConnectionParameters: PeerConnectionClient.PeerConnectionParameters? = null
    private var peerConnectionClient: PeerConnectionClient? = null
    private var appRtcClient: AppRTCClient? = null
    private var signalingParameters: AppRTCClient.SignalingParameters? = null
    private var roomTime: TextView? = null
    private var roomName: TextView? = null
    private var menuBar: View? = null
    /**
     * True means the microphone is muted. The value is passed unchanged to setMicrophoneMute, so
     * the button handler and the onPause/onResume logic all flip this one flag.
     */
    private var micSetting: Boolean = false
    /**
     * True means speakerphone on. checkPermissions applies it right after the audio manager is
     * created.
     */
    private var speakSetting: Boolean = true
    private var declarationSetting: Boolean = false
    /**
     * When false, disconnectWithErrorMessage disconnects at once instead of showing an error
     * dialog. onPause, disconnect and onDestroy clear it.
     */
    private var activityRunning: Boolean = false
    private var logToast: Toast? = null
    private var loopback: Boolean = false
    private var commandLineRun: Boolean = false
    private var runTimeMs: Int = 0
    private var audioManager: AppRTCAudioManager? = null

    /**
     * Records that onPause muted the microphone itself. onResume then unmutes only in that case,
     * and a mute the user chose survives a pause.
     */
    internal var m_bShouldMicOnOnResume: Boolean = false

    private var m_rlOsdContainer: RelativeLayout? = null
    /**
     * True while the remote video fills the screen and the local preview sits in the corner.
     * Tapping whichever view is small flips it.
     */
    private var m_bIsRemoteFullScreen = true

    private var m_smallVideoRenderViewClickListener: View.OnClickListener? = null

    /**
     * Guards the final saveLocalMessage call, so it runs at most once even when both disconnect
     * paths, or several callbacks, end the call.
     */
    internal var m_bDisconnected: Boolean = false
    /**
     * Set true only by MSG_LIMIT just before it disconnects. It is reported as the
     * AutoDisconnected extra so the caller can tell a timed-out call from a manual hang-up.
     */
    private var mAutoDisconnected: Boolean = false
    /**
     * Created on the thread that builds the activity. It defers enabling gifts after the free
     * period and moves notifyReceivedGift onto that thread.
     */
    private val m_hUI = Handler()

    private var m_inflater: LayoutInflater? = null

    private val callControlFragmentVisible = true
    private var cameraFront = true

    /**
     * Call allowance in seconds, from the MaxTimeInSeconds extra. With the default of -1,
     * onIceConnected schedules no limit and getMaxGiftCnt returns 0. maxLimitAdjustSec lowers it
     * by 300 for each box sent and floors it at 0.
     */
    private var mMaxTimeInSeconds = -1
    private var mTime = ""
    private var mToUser = ""
    private var mFromUser = ""
    private var mMeMale: Boolean = false
    private var mMyCash: Int = 0

    private var mMyPoints: Int = 0
    private var mMyPartner = ""
    /**
     * Seconds after ICE connects before gifts are allowed; the FreeChatingTime extra overrides the
     * default of 10.
     */
    private var mFreeChatingTime = 10
    private var mMyUserId = ""
    private var mAttachedGiftCnt: Int = 0


    private val mIntentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
    /**
     * Routes audio when a headset is plugged in or removed. A state extra above 0 turns the
     * speakerphone off; anything else turns it on. ACTION_HEADSET_PLUG is a sticky broadcast, so
     * the receiver also fires once with the current state as soon as checkPermissions registers
     * it.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVolume = audio.getStreamVolume(AudioManager.STREAM_SYSTEM)

            if (intent.getIntExtra("state", 0) > 0) {
                logAndToast("이어폰으로 소리를 들을 수 있습니다.")
                audioManager!!.setSpeakerphoneOn(false)
            } else {
                logAndToast("스피커가 켜졌습니다.")
                audioManager!!.setSpeakerphoneOn(true)
            }
        }
    }

    /**
     * Ends this call in the background when another package announces a new video call.
     * checkPermissions sends its own NEW_VIDEO_CHAT_STARTED before registering this receiver, and
     * the package-name check skips any announcement carrying this app's own name.
     */
    private val mBrAnotherVideoChatStarted = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null && intent.action!! == NEW_VIDEO_CHAT_STARTED) {
                val strAppName = intent.getStringExtra("app_name")
                if (strAppName != null && strAppName != packageName) {
                    Log.d(TAG, "Another Video Chat Started!")
                    disconnectInBg()
                }
            }
        }
    }

    /**
     * Mirrors the visibility of the gift popup. showGiftSendPopup is its only writer, and
     * onGiftSendPopupShowBtn_Click uses it to toggle the popup.
     */
    private var m_bGiftSendPopupVisible = false
    private var m_llGiftSendPopup: LinearLayout? = null
    private var m_txtGiftCnt: TextView? = null
    private var m_btnGiftCntUp: ImageView? = null
    private var m_btnGiftCntDown: ImageView? = null
    private var m_txtMyCash: TextView? = null

    private var fullscreen_giftsend_textview: TextView? = null
    private var fullscreen_giftcancel_textview: TextView? = null
    private var fullscreen_allscreen_frameLayout: FrameLayout? = null
    private var m_llGiftLog: LinearLayout? = null
    /**
     * Number of boxes staged for the next send. It is reset to 1 after a send and is bounded by
     * getMaxGiftCnt through checkMaxGiftCnt.
     */
    private var m_nCurrentGiftCnt = 1

    private var m_btnGiftSendPopupYes: TextView? = null
    private var m_btnGiftSendPopupNo: TextView? = null
    private var m_txtGiftSendPopupHint: TextView? = null
    private var m_llMail_cash_linearlayout: LinearLayout? = null
    private var m_llFemail_cash_linearlayout: LinearLayout? = null
    private var m_txtMailCashTextview: TextView? = null

    private var starFramelayout: FrameLayout? = null

    /**
     * Keys of the map built by getCurUid.
     */
    private val DEFAULT_ZERO = "0"
    private val UIDTYPE_TARGET = "targetUid"
    private val UIDTYPE_MY = "myUid"

    private val CONNECT_TYPE_PRECAM = "preCam"
    private val CONNECT_TYPE_NORMAL = "normal"

    /**
     * Zero until onIceConnected stamps the connect time. While it is zero, both disconnect paths
     * report 0 chat seconds.
     */
    private var startTime: Long = 0


    /**
     * MSG_TIMER re-posts itself every 1000 ms to refresh the clock and the MAX label. MSG_LIMIT
     * ends the call when the allowance runs out. onDestroy clears both.
     */
    internal var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what == MSG_TIMER -> {
                    // The MAX label is refreshed on every tick because the allowed box count
                    // shrinks as elapsed minutes grow.
                    val nMaxGiftCnt = getMaxGiftCnt()

                    m_txtMailCashTextview!!.text = String.format("MAX %s개", getNumberFormat(nMaxGiftCnt))

                    val diffMs = System.currentTimeMillis() - startTime
                    // A diffMs of 3,723,000 gives the fields 3, 2 and 1, shown as 01:02:03; hours
                    // wrap after 24.
                    val msec = (diffMs / 1000 % 60).toInt()
                    val min = (diffMs / (60 * 1000) % 60).toInt()
                    val hrs = (diffMs / (60 * 60 * 1000) % 24).toInt()
                    val strTime = String.format("%02d:%02d:%02d", hrs, min, msec)
                    // Each tick hands the running time to the subclass hook as a non-final
                    // message.
                    saveLocalMessage(strTime, false)

                    // The waiting text is replaced by the running clock from the first tick on.
                    roomName!!.visibility = View.GONE
                    roomTime!!.visibility = View.VISIBLE
                    roomTime!!.text = strTime
                    // This self-rescheduling keeps the clock going; nothing but
                    // removeCallbacksAndMessages in onDestroy stops the chain.
                    sendEmptyMessageDelayed(MSG_TIMER, 1000)
                }
                msg.what == MSG_LIMIT -> {
                    // The flag is set before disconnect so the result extras built there carry it.
                    mAutoDisconnected = true
                    disconnect()
                }
            }
        }
    }

    /**
     * Handles both phases of a gift. A message with arg1 equal to 1 asks the subclass sendGift to
     * deliver obj boxes and passes this handler as the reply target. Any other arg1 counts as the
     * confirmation, with obj holding the box count.
     */
    private val m_sendGiftToPeerHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.arg1 == 1) {
                sendGift(mTime, mFromUser, mToUser, msg.obj as Int, this)
            } else { // the gift went through: its boxes use up call time
                maxLimitAdjustSec(msg.obj as Int); startMailPresentAnimation(); giftLogAlarm(mMyPartner + "님께 상자 " + msg.obj + "개를 보냈습니다.")
            }
        }
    }


    /**
     * onPause posts message 0 here with a 7000 ms delay; onResume and disconnect remove it. The
     * call therefore ends only when the activity stays paused for 7 seconds with a peer client
     * alive.
     */
    internal var mPauseTimeoutHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            disconnect()
        }
    }

    /**
     * Created lazily by showProgress and kept afterwards; hideProgress only dismisses it, so later
     * calls re-show the same dialog.
     */
    private var mProgressDialog: ProgressDialog? = null

    /**
     * Called on every timer tick with false, and once with true from whichever disconnect path
     * runs first.
     */
    protected open fun saveLocalMessage(p_strVideoChatTime: String, p_bIsFinalMessage: Boolean) {}

    /**
     * Receives m_sendGiftToPeerHandler as p_handler. A reply sent to it with arg1 other than 1 and
     * obj set to the box count completes the gift. The body here does nothing.
     */
    protected open fun sendGift(p_strTime: String, p_strFromUser: String, p_strToUser: String, p_nBox: Int, p_handler: Handler){}

    // Controls
    private var cameraSwitchButton: ImageButton? = null
    private var videoScalingButton: ImageButton? = null
    private var btnMic: ImageButton? = null
    private var btnDeclaration: ImageButton? = null
    private var btnSpeak: ImageButton? = null
    private val rootView: View? = null

    private var send_present_btn: TextView? = null

    /**
     * Queue of received gifts. Its head is the entry whose animation and result banner are
     * showing; mResultHandler removes it when the banner hides.
     */
    private val mPresentItem = ArrayList<ItemPresentInfo>()//리스트 선물을 받은 내역
    private var presentPartnerTxt: TextView? = null           //선물보낸이 아이디
    private var presentCountExplainTxt: TextView? = null      //받은 선물갯수

    /**
     * Must run after setContentView and after loadIntentParams, because mMeMale decides which gift
     * controls get listeners and which cash panel is visible.
     */
    private fun initUI() {
        menuBar = findViewById(R.id.menubar_fragment)
        roomName = findViewById(R.id.room_name)
        roomName!!.text = "곧 상대방과의 영상채팅이 시작 됩니다"
        roomTime = findViewById(R.id.room_time)
        m_rlOsdContainer = findViewById(R.id.rl_osd_container)

        localRender = findViewById(R.id.local_video_view)
        remoteRender = findViewById(R.id.remote_video_view)
        localRenderLayout = findViewById(R.id.local_video_layout)
        remoteRenderLayout = findViewById(R.id.remote_video_layout)

        starFramelayout = findViewById(R.id.star_framelayout)
        starResultLinearlayout = findViewById(R.id.star_result_linearlayout)
        presentPartnerTxt = findViewById(R.id.present_partner_txt)
        presentCountExplainTxt = findViewById(R.id.present_count_explain_txt)

        send_present_btn = findViewById(R.id.fullscreen_present_btn)
        m_txtMailCashTextview = findViewById(R.id.fullscreen_mail_cash_textview)

        // Tapping the small view swaps which renderer fills the screen. The listener always sits
        // on the small one, and the full-screen one gets none.
        m_smallVideoRenderViewClickListener = View.OnClickListener {
            m_bIsRemoteFullScreen = !m_bIsRemoteFullScreen

            // A SurfaceView's z-order flag takes effect when it is attached, so both renderers are
            // hidden, detached, re-flagged and re-added to change which one draws on top.
            if (m_bIsRemoteFullScreen) {
                localRender!!.setOnClickListener(m_smallVideoRenderViewClickListener)
                remoteRender!!.setOnClickListener(null)

                localRenderLayout!!.bringToFront()

                remoteRender!!.visibility = View.GONE
                localRender!!.visibility = View.GONE
                localRenderLayout!!.removeView(localRender)
                remoteRenderLayout!!.removeView(remoteRender)

                localRender!!.setZOrderMediaOverlay(true)
                remoteRender!!.setZOrderMediaOverlay(false)

                localRenderLayout!!.addView(localRender, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                remoteRenderLayout!!.addView(remoteRender, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                remoteRender!!.visibility = View.VISIBLE
                localRender!!.visibility = View.VISIBLE

                // The overlay controls are raised again so they stay above the videos after the
                // views are re-added.
                m_rlOsdContainer!!.bringToFront()
            } else {
                localRender!!.setOnClickListener(null)
                remoteRender!!.setOnClickListener(m_smallVideoRenderViewClickListener)
                remoteRenderLayout!!.bringToFront()

                remoteRender!!.visibility = View.GONE
                localRender!!.visibility = View.GONE
                localRenderLayout!!.removeView(localRender)
                remoteRenderLayout!!.removeView(remoteRender)

                localRender!!.setZOrderMediaOverlay(false)
                remoteRender!!.setZOrderMediaOverlay(true)

                localRenderLayout!!.addView(localRender, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                remoteRenderLayout!!.addView(remoteRender, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                remoteRender!!.visibility = View.VISIBLE
                localRender!!.visibility = View.VISIBLE

                m_rlOsdContainer!!.bringToFront()
            }

            // Recomputes positions and scaling for the new full-screen choice.
            updateVideoView()
        }
        // At start the remote video is full screen, so only the local preview listens for taps.
        localRender!!.setOnClickListener(m_smallVideoRenderViewClickListener)

        m_llGiftSendPopup = findViewById(R.id.ll_gift_send_popup)
        m_txtGiftCnt = findViewById(R.id.txt_gift_cnt)
        m_txtGiftSendPopupHint = findViewById(R.id.txt_gift_send_popup_hint)
        m_btnGiftSendPopupYes = findViewById(R.id.btn_gift_send_popup_yes)
        m_btnGiftSendPopupNo = findViewById(R.id.btn_gift_send_popup_no)
        m_btnGiftCntUp = findViewById(R.id.btn_gift_cnt_up)
        m_btnGiftCntDown = findViewById(R.id.btn_gift_cnt_down)
        m_txtMyCash = findViewById(R.id.fullscreen_cash_textview)
        m_llGiftLog = findViewById(R.id.fullscreen_giftlog_linearlayout)
        m_llMail_cash_linearlayout = findViewById(R.id.fullscreen_mail_cash_linearlayout)
        m_llFemail_cash_linearlayout = findViewById(R.id.fullscreen_femail_cash_linearlayout)

        fullscreen_allscreen_frameLayout = findViewById(R.id.fullscreen_allscreen_frameLayout)
        fullscreen_giftsend_textview = findViewById(R.id.fullscreen_giftsend_textview)
        fullscreen_giftcancel_textview = findViewById(R.id.fullscreen_giftcancel_textview)

        // The overlay's tag records its state: 1 while shown, 0 while hidden.
        fullscreen_giftsend_textview!!.setOnClickListener { v: View -> onSendPresent(v) }
        fullscreen_giftcancel_textview!!.setOnClickListener {
            fullscreen_allscreen_frameLayout!!.visibility = View.GONE
            fullscreen_allscreen_frameLayout!!.tag = 0
        }
        // Consume clicks on the overlay so they don't reach the views below.
        fullscreen_allscreen_frameLayout!!.setOnClickListener { }
        // The gift button opens the full-screen overlay, whose send action goes to onSendPresent.
        send_present_btn!!.setOnClickListener {
            fullscreen_allscreen_frameLayout!!.visibility = View.VISIBLE
            fullscreen_allscreen_frameLayout!!.tag = 1
        }

        // Male users get the count and popup buttons and the MAX box panel. Everyone else gets the
        // cash panel showing mMyCash, which notifyReceivedGift increases.
        if (mMeMale) {
            m_btnGiftCntUp!!.setOnClickListener { onGiftCntUpBtn_Click() }
            m_btnGiftCntDown!!.setOnClickListener { onGiftCntDownBtn_Click() }
            m_btnGiftSendPopupYes!!.setOnClickListener { onGiftSendPopupYesBtn_Click() }
            m_btnGiftSendPopupNo!!.setOnClickListener { onGiftSendPopupNoBtn_Click() }

            m_llMail_cash_linearlayout!!.visibility = View.VISIBLE
            m_llFemail_cash_linearlayout!!.visibility = View.GONE
        } else {
            m_llMail_cash_linearlayout!!.visibility = View.GONE
            m_llFemail_cash_linearlayout!!.visibility = View.VISIBLE
            m_txtMyCash!!.text = getNumberFormat(mMyCash)
        }
        // Gifts stay disabled until the delayed post in onIceConnected sets this after the free
        // period.
        isGiftSend = false

        // The overlay starts hidden, matching tag 0.
        fullscreen_allscreen_frameLayout!!.visibility = View.GONE
        fullscreen_allscreen_frameLayout!!.tag = 0

        send_present_btn!!.text = "별선물"
        send_present_btn!!.tag = 1

        // Add buttons click events.
        findViewById<View>(R.id.button_disconnect).setOnClickListener { disconnect() }
        cameraSwitchButton = findViewById(R.id.button_switch_camera)
        // Switching is ignored until checkPermissions has created the peer client.
        cameraSwitchButton!!.setOnClickListener {
            if (peerConnectionClient != null) {
                peerConnectionClient!!.switchCamera()
                if(cameraFront){
                    cameraFront = false
                    cameraSwitchButton!!.setBackgroundResource(R.drawable.cam_girl_icon_02)
                }else{
                    cameraFront = true
                    cameraSwitchButton!!.setBackgroundResource(R.drawable.cam_girl_icon_02)
                }
                updateVideoView()
            }
        }

        videoScalingButton = findViewById(R.id.button_scaling_mode)
        videoScalingButton!!.setOnClickListener {

            // For male users this button opens the gift popup instead of toggling scaling; the
            // icon set below matches that role.
            if (mMeMale) {
                onGiftSendPopupShowBtn_Click()
            } else {
                if (scalingType == RendererCommon.ScalingType.SCALE_ASPECT_FILL) {
                    videoScalingButton!!.setImageResource(R.drawable.ic_action_full_screen)
                    scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT
                } else {
                    videoScalingButton!!.setImageResource(R.drawable.ic_action_return_from_full_screen)
                    scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL
                }
                updateVideoView()
            }
        }
        videoScalingButton!!.setImageResource(if (mMeMale) R.drawable.simtalk_cam_gift_box_n else R.drawable.ic_action_return_from_full_screen)

        btnMic = findViewById(R.id.button_mic)
        btnMic!!.setOnClickListener {
            val strMessage: String
            // Pressing while muted unmutes, and the other way round; the new flag goes straight to
            // the audio manager.
            if (micSetting) {
                micSetting = false
                btnMic!!.setBackgroundResource(R.drawable.cam_girl_icon_03)
                strMessage = "마이크가 켜졌습니다."
            } else {
                micSetting = true
                btnMic!!.setBackgroundResource(R.drawable.cam_girl_icon_03_off)
                strMessage = "마이크가 꺼졌습니다."
            }

            logAndToast(strMessage)

            // The audio manager is null before startCall and after disconnect; the flag still
            // changes then and is applied the next time it is read.
            if (null != audioManager) {
                audioManager!!.setMicrophoneMute(micSetting)
            }
        }

        btnDeclaration = findViewById(R.id.button_declaration)
        btnDeclaration!!.setOnClickListener { report() }

        btnSpeak = findViewById(R.id.button_speak)
        btnSpeak!!.setOnClickListener {
            val strMessage: String
            // speakSetting is flipped and applied to the speakerphone; the headset receiver may
            // later override it.
            if (speakSetting) {
                speakSetting = false
                btnSpeak!!.setBackgroundResource(R.drawable.cam_girl_icon_04)
                strMessage = "스피커가 꺼졌습니다.\n이어폰을 꼽으면 이어폰으로 소리를 들을 수 있습니다."
            } else {
                speakSetting = true
                btnSpeak!!.setBackgroundResource(R.drawable.cam_girl_icon_04)
                strMessage = "스피커가 켜졌습니다."
            }

            logAndToast(strMessage)

            if (null != audioManager) {
                audioManager!!.setSpeakerphoneOn(speakSetting)
            }
        }

        findViewById<View>(R.id.button_contact).setOnClickListener { addContact() }
    }

    /**
     * Builds the dialog once and keeps it. Cancelling it, with back, ends the call through
     * disconnect, while touches outside are ignored.
     */
    private fun showProgress(msg: String) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this)
            mProgressDialog!!.show()
            mProgressDialog!!.setCancelable(true)
            mProgressDialog!!.setCanceledOnTouchOutside(false)
            mProgressDialog!!.setOnCancelListener { disconnect() }
        }
        mProgressDialog!!.setMessage(msg)
        if (!mProgressDialog!!.isShowing) mProgressDialog!!.show()
    }

    private fun hideProgress() {
        if (mProgressDialog != null)
            mProgressDialog!!.dismiss()
    }

    protected open fun report() {
    }

    protected open fun addContact() {
    }

    /**
     * Tears the call down and returns the result to the caller. The pause timeout is cleared first
     * so it cannot fire again. The clients are nulled, so later signaling callbacks find null and
     * drop their work.
     */
    protected fun disconnect() {
        mPauseTimeoutHandler.removeMessages(0)

        hideProgress()

        activityRunning = false
        if (appRtcClient != null) {
            appRtcClient!!.disconnectFromRoom()
            appRtcClient = null
        }
        if (peerConnectionClient != null) {
            peerConnectionClient!!.close()
            peerConnectionClient = null
        }
        if (localRender != null) {
            localRender!!.release()
            localRender = null
        }
        if (remoteRender != null) {
            remoteRender!!.release()
            remoteRender = null
        }
        if (audioManager != null) {
            audioManager!!.close()
            audioManager = null
        }

        // Elapsed time is truncated to whole seconds: 65,400 ms reports 65. A call that never
        // connected reports 0.
        var nSecondsChatTime = 0
        if (startTime > 0) {
            nSecondsChatTime = ((System.currentTimeMillis() - startTime).toFloat() / 1000).toInt()
        }

        val intent = Intent()
        intent.putExtra("ChatTimeInSeconds", nSecondsChatTime)
        intent.putExtra("AutoDisconnected", mAutoDisconnected)
        intent.putExtra("DeviceTime", mTime)
        intent.putExtra("ToUser", mToUser)
        intent.putExtra("FromUser", mFromUser)
        // The result is set before finish so the caller receives these extras.
        setResult(Activity.RESULT_OK, intent)

        finish()

        // The final message uses the clock text on screen, so it holds the last tick's value.
        if (!m_bDisconnected) {
            m_bDisconnected = true

            saveLocalMessage(roomTime!!.text.toString(), true)
        }
    }

    /**
     * Does the same teardown as disconnect but sets no activity result. The same extras go out as
     * a broadcast, sent after finish and after the final save. The receiver of another app's call
     * announcement uses this.
     */
    protected fun disconnectInBg() {
        hideProgress()

        activityRunning = false
        if (appRtcClient != null) {
            appRtcClient!!.disconnectFromRoom()
            appRtcClient = null
        }
        if (peerConnectionClient != null) {
            peerConnectionClient!!.close()
            peerConnectionClient = null
        }
        if (localRender != null) {
            localRender!!.release()
            localRender = null
        }
        if (remoteRender != null) {
            remoteRender!!.release()
            remoteRender = null
        }
        if (audioManager != null) {
            audioManager!!.close()
            audioManager = null
        }

        var nSecondsChatTime = 0
        if (startTime > 0) {
            nSecondsChatTime = ((System.currentTimeMillis() - startTime).toFloat() / 1000).toInt()
        }

        // setPackage limits delivery to receivers inside this app.
        val intent = Intent(VIDEO_DISCONNECTED_IN_BG)
        intent.setPackage(packageName)
        intent.putExtra("ChatTimeInSeconds", nSecondsChatTime)
        intent.putExtra("AutoDisconnected", mAutoDisconnected)
        intent.putExtra("DeviceTime", mTime)
        intent.putExtra("ToUser", mToUser)
        intent.putExtra("FromUser", mFromUser)

        finish()

        if (!m_bDisconnected) {
            m_bDisconnected = true

            saveLocalMessage(roomTime!!.text.toString(), true)
        }

        sendBroadcast(intent)
    }

    // Helper functions.
    private fun toggleCallControlFragmentVisibility() {
    }

    /**
     * Places both renderers by their slots. The full-screen slot is REMOTE_* (0, 0, 100, 100) and
     * the corner slot is LOCAL_*_CONNECTED (70, 2, 28, 28). The local preview is always mirrored
     * and the remote video never.
     */
    private fun updateVideoView() {
        if (m_bIsRemoteFullScreen) {
            remoteRenderLayout!!.setPosition(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT)
            remoteRender!!.setScalingType(scalingType)
            remoteRender!!.setMirror(false)

            // Before ICE connects, the local preview uses the CONNECTING slot, which is also full
            // size, with the chosen scaling. After connecting, the corner view uses aspect fit.
            if (iceConnected) {
                localRenderLayout!!.setPosition(
                    LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED)
                localRender!!.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
            } else {
                localRenderLayout!!.setPosition(
                    LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING)
                localRender!!.setScalingType(scalingType)
            }
        } else {
            remoteRenderLayout!!.setPosition(
                LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED)
            remoteRender!!.setScalingType(scalingType)
            remoteRender!!.setMirror(false)

            if (iceConnected) {
                localRenderLayout!!.setPosition(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT)
                localRender!!.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
            } else {
                localRenderLayout!!.setPosition(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT)
                localRender!!.setScalingType(scalingType)
            }
        }
        localRender!!.setMirror(true)

        localRender!!.requestLayout()
        remoteRender!!.requestLayout()
    }

    /**
     * Needs appRtcClient from loadIntentParams. The room reply comes back through
     * onConnectedToRoom, which uses peerConnectionClient; checkPermissions assigns that client
     * right after this call returns.
     */
    private fun startCall() {
        if (appRtcClient == null) {
            Log.e(TAG, "AppRTC client is not allocated for a call.")
            return
        }
        callStartedTimeMs = System.currentTimeMillis()

        // Start room connection.
        showProgress("화상채팅방에 입장...")
        appRtcClient!!.connectToRoom(roomConnectionParameters)

        // Create an audio manager.
        audioManager = AppRTCAudioManager.create(this, Runnable { onAudioManagerChangedState() })
        Log.d(TAG, "Initializing the audio manager...")
        audioManager!!.init()
    }

    // Should be called from UI thread
    private fun callConnected() {
        // Runs on the UI thread from onIceConnected. It only logs the delay, lays out the views
        // and enables stats unless the client is gone or an error was reported.
        val delta = System.currentTimeMillis() - callStartedTimeMs
        Log.i(TAG, "Call connected: delay=" + delta + "ms")
        if (peerConnectionClient == null || isError) {
            Log.w(TAG, "Call is connected in closed or error state")
            return
        }
        // Enable statistics callback.
        updateVideoView()
        // Stats arrive every STAT_CALLBACK_PERIOD ms; onPeerConnectionStatsReady ignores them.
        peerConnectionClient!!.enableStatsEvents(true, STAT_CALLBACK_PERIOD)
    }

    /**
     * Shows a non-cancelable dialog whose button closes it and then disconnects. A command-line
     * run, or an activity that is not running, skips the dialog and disconnects at once.
     */
    private fun disconnectWithErrorMessage(errorMessage: String) {
        if (commandLineRun || !activityRunning) {
            Log.e(TAG, "Critical error: $errorMessage")
            disconnect()
        } else {
            AlertDialog.Builder(this)
                .setTitle(getText(R.string.channel_error_title))
                .setMessage(errorMessage)
                .setCancelable(false)
                .setNeutralButton(R.string.ok) {
                    dialog: DialogInterface?, _: Int -> dialog?.cancel(); disconnect()
                    }
                .create()
                .show()
        }
    }

    // Log |msg| and Toast about it.
    private fun logAndToast(msg: String) {
        // Cancelling the previous toast makes rapid messages replace each other instead of
        // queuing.
        Log.d(TAG, msg)
        logToast?.cancel()
        logToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        logToast!!.show()
    }

    /**
     * Maps the partner to UIDTYPE_TARGET and this user to UIDTYPE_MY, whichever of FromUser and
     * ToUser matches mMyUserId. With FromUser a, ToUser b and my id b, it gives target a and my b;
     * it returns null when neither matches.
     */
    private fun getCurUid(): HashMap<String, String>?{

        var strToUser = ""
        var strFromUser = ""

        if (mFromUser == mMyUserId)
        {
            strToUser = mToUser
            strFromUser = mFromUser
        }
        else if (mToUser == mMyUserId)
        {
            strToUser = mFromUser
            strFromUser = mToUser
        }
        else
            return null

        val map = HashMap<String, String>()
        map[UIDTYPE_TARGET] = strToUser
        map[UIDTYPE_MY] = strFromUser

        return map

    }

    /**
     * Posted to the UI thread; the isError check there ensures one dialog no matter how many
     * errors race in.
     */
    private fun reportError(description: String) {
        runOnUiThread {
            if (!isError) {
                isError = true
                disconnectWithErrorMessage(description)
            }
        }
    }

    /**
     * Plays the sender's gift effect: three star views and one coin view, each with its own
     * animation from starFramelayout. When the coin animation ends, all four are removed and
     * message 0 asks mResultHandler to show the head of mPresentItem.
     */
    private fun startMailPresentAnimation() {

        //사내별애니메이션
        val de = layoutInflater.inflate(R.layout.star, null)
        starFramelayout!!.addView(de)
        val animSet = AnimationSet(true)
        val myAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.move_manstar_anim)
        animSet.addAnimation(myAnim)
        animSet.fillAfter = true
        de.startAnimation(animSet)

        //사내별애니메이션
        val de1 = layoutInflater.inflate(R.layout.star, null)
        starFramelayout!!.addView(de1)
        val animSet1 = AnimationSet(true)
        val myAnim1 = AnimationUtils.loadAnimation(applicationContext, R.anim.move_manleftstar1_anim)
        animSet1.addAnimation(myAnim1)
        animSet1.fillAfter = true
        de1.startAnimation(animSet1)

        //사내별애니메이션
        val de2 = layoutInflater.inflate(R.layout.star, null)
        starFramelayout!!.addView(de2)
        val animSet2 = AnimationSet(true)
        val myAnim2 = AnimationUtils.loadAnimation(applicationContext, R.anim.move_manrightstar1_anim)
        animSet2.addAnimation(myAnim2)
        animSet2.fillAfter = true
        de2.startAnimation(animSet2)

        //사내코인애니메이션
        val de3 = layoutInflater.inflate(R.layout.star_coin, null)
        starFramelayout!!.addView(de3)
        val animSet3 = AnimationSet(true)
        val myAnim3 = AnimationUtils.loadAnimation(applicationContext, R.anim.move_mancoinstar_anim)
        animSet3.addAnimation(myAnim3)
        animSet3.fillAfter = true
        de3.startAnimation(animSet3)

        // The listener is attached after the animation starts; that is enough because only the end
        // callback is used.
        myAnim3.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                starFramelayout!!.removeAllViews()
                mResultHandler.sendEmptyMessage(0)
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })

    }

    /**
     * Plays the receiver's effect with the same pattern: four views, with the last star
     * animation's end clearing the layer and triggering the result banner.
     */
    private fun startFemailPresentAnimation() {

        //여자코인애니메이션
        val de = layoutInflater.inflate(R.layout.star_coin, null)
        starFramelayout!!.addView(de)
        val animSet = AnimationSet(true)
        val myAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.move_womancoinstar_anim)
        animSet.addAnimation(myAnim)
        animSet.fillAfter = true
        de.startAnimation(animSet)

        //여자별애니메이션
        val de1 = layoutInflater.inflate(R.layout.star, null)
        starFramelayout!!.addView(de1)
        val animSet1 = AnimationSet(true)
        val myAnim1 = AnimationUtils.loadAnimation(applicationContext, R.anim.move_womanstar_anim)
        animSet1.addAnimation(myAnim1)
        animSet1.fillAfter = true
        de1.startAnimation(animSet1)

        //여자별애니메이션
        val de2 = layoutInflater.inflate(R.layout.star, null)
        starFramelayout!!.addView(de2)
        val animSet2 = AnimationSet(true)
        val myAnim2 = AnimationUtils.loadAnimation(applicationContext, R.anim.move_womanleftstar1_anim)
        animSet2.addAnimation(myAnim2)
        animSet2.fillAfter = true
        de2.startAnimation(animSet2)

        //여자별애니메이션
        val de3 = layoutInflater.inflate(R.layout.star, null)
        starFramelayout!!.addView(de3)
        val animSet3 = AnimationSet(true)
        val myAnim3 = AnimationUtils.loadAnimation(applicationContext, R.anim.move_womanrightstar1_anim)
        animSet3.addAnimation(myAnim3)
        animSet3.fillAfter = true
        de3.startAnimation(animSet3)

        myAnim3.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                starFramelayout!!.removeAllViews()
                mResultHandler.sendEmptyMessage(0)
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })
    }

    // CallFragment.OnCallEvents interface implementation.
    override fun onCallHangUp() {
        disconnect()
    }

    /**
     * Fragment-driven switch; unlike the on-screen button it does not track cameraFront or refresh
     * the layout.
     */
    override fun onCameraSwitch() {
        if (peerConnectionClient != null) {
            peerConnectionClient!!.switchCamera()
        }
    }

    /**
     * Only stores the type; it is applied at the next updateVideoView.
     */
    override fun onVideoScalingSwitch(scalingType: RendererCommon.ScalingType) {
        this.scalingType = scalingType
    }

    override fun onCaptureFormatChange(width: Int, height: Int, framerate: Int) {
        if (peerConnectionClient != null) {
            peerConnectionClient!!.changeCaptureFormat(width, height, framerate)
        }
    }

    // Helper functions.
    private fun onAudioManagerChangedState() {
    }

    // Implementation detail: handle offer SDP from application/web server.
    override fun onRemoteDescription(sdp: SessionDescription) {
        // Arrives on the signaling thread and is moved to the UI thread; once disconnect has
        // nulled the client, the SDP is dropped.
        val delta = System.currentTimeMillis() - callStartedTimeMs
        runOnUiThread {
            if (peerConnectionClient == null) {
                Log.e(TAG, "Received remote SDP for non-initilized peer connection.")
                return@runOnUiThread
            }
            peerConnectionClient!!.setRemoteDescription(sdp)
            // A non-initiator answers the offer; the answer is sent from onLocalDescription.
            if (!signalingParameters!!.initiator) {
                // Create answer. Answer SDP will be sent to offering client in
                // PeerConnectionEvents.onLocalDescription event.
                showProgress("화상채팅 응답...")
                peerConnectionClient!!.createAnswer()
            }
        }
    }

    // Implementation detail: handle ice candidate from application/web server.
    override fun onRemoteIceCandidate(candidate: IceCandidate) {
        // Remote candidates are applied on the UI thread and dropped once the client is gone.
        runOnUiThread {
            if (peerConnectionClient == null) {
                Log.e(TAG,
                    "Received ICE candidate for a non-initialized peer connection.")
                return@runOnUiThread
            }
            peerConnectionClient!!.addRemoteIceCandidate(candidate)
        }
    }

    // Implementation detail: handle ice candidate removal from application/web server.
    override fun onRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>) {
        runOnUiThread {
            if (peerConnectionClient == null) {
                Log.e(TAG,
                    "Received ICE candidate removals for a non-initialized peer connection.")
                return@runOnUiThread
            }
            peerConnectionClient!!.removeRemoteIceCandidates(candidates)
        }
    }

    // Implementation detail: handle channel close event from application/web server.
    override fun onChannelClose() {
        // A closed channel ends the call as a normal hang-up, with no error dialog.
        runOnUiThread {
            hideProgress()
            disconnect()
        }
    }

    // Implementation detail: handle error from application/web server.
    override fun onChannelError(description: String) {
        // Signaling errors take the same single-dialog path as peer-connection errors.
        hideProgress()
        reportError(description)
    }

    // -----Implementation of PeerConnectionClient.PeerConnectionEvents.---------
    // Send local peer connection SDP and ICE candidates to remote party.
    override fun onLocalDescription(sdp: SessionDescription) {
        // The initiator's description goes out as the offer and anything else as the answer. After
        // disconnect, appRtcClient is null and nothing is sent.
        val delta = System.currentTimeMillis() - callStartedTimeMs
        runOnUiThread {
            if (appRtcClient != null) {
                hideProgress()
                if (signalingParameters!!.initiator) {
                    appRtcClient!!.sendOfferSdp(sdp)
                } else {
                    appRtcClient!!.sendAnswerSdp(sdp)
                }
            }
        }
    }

    /**
     * Local candidates are relayed only while the signaling client exists.
     */
    override fun onIceCandidate(candidate: IceCandidate) {
        runOnUiThread {
            if (appRtcClient != null) {
                appRtcClient!!.sendLocalIceCandidate(candidate)
            }
        }
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
        runOnUiThread {
            if (appRtcClient != null) {
                appRtcClient!!.sendLocalIceCandidateRemovals(candidates)
            }
        }
    }

    /**
     * The early return reads the flag on the calling thread, while the runnable sets it on the UI
     * thread. A repeated event only avoids re-arming the timers once that runnable has run.
     */
    override fun onIceConnected() {
        if (iceConnected) {
            return
        }
        val delta = System.currentTimeMillis() - callStartedTimeMs
        runOnUiThread {
            iceConnected = true
            hideProgress()
            // startTime is stamped here, so elapsed time, the limit and the gift caps all count
            // from ICE connect, not from room entry.
            startTime = System.currentTimeMillis()
            callConnected()
            mHandler.sendEmptyMessage(MSG_TIMER)
            // With mMaxTimeInSeconds at 600, MSG_LIMIT fires after 600,000 ms; 0 or -1 schedules
            // nothing.
            if (mMaxTimeInSeconds > 0) mHandler.sendEmptyMessageDelayed(MSG_LIMIT, mMaxTimeInSeconds * 1000L)
            // With the default mFreeChatingTime of 10, gifts become possible 10,000 ms after
            // connecting.
            m_hUI.postDelayed({ isGiftSend = true }, mFreeChatingTime * 1000L)
        }
    }

    /**
     * Losing ICE ends the call immediately, with no reconnect attempt.
     */
    override fun onIceDisconnected() {
        runOnUiThread {
            iceConnected = false
            hideProgress()
            disconnect()
        }
    }

    override fun onPeerConnectionClosed() {
        hideProgress()
    }

    override fun onPeerConnectionStatsReady(reports: Array<StatsReport>) {
    }

    override fun onPeerConnectionError(description: String) {
        hideProgress()
        reportError(description)
    }

    /**
     * The only place that changes the popup's visibility, keeping m_bGiftSendPopupVisible in step
     * with the view.
     */
    private fun showGiftSendPopup(p_bShow: Boolean) {
        if (p_bShow) {
            m_bGiftSendPopupVisible = true
            m_llGiftSendPopup!!.visibility = View.VISIBLE
        } else {
            m_bGiftSendPopupVisible = false
            m_llGiftSendPopup!!.visibility = View.GONE
        }
    }

    /**
     * Uses the default locale's grouping, so 12345 becomes 12,345 in locales that use commas.
     */
    private fun getNumberFormat(p_nNumber: Int): String {
        val nf = NumberFormat.getInstance()
        return nf.format(p_nNumber.toLong())
    }

    /**
     * Converts the time left into the number of boxes allowed. Elapsed minutes round up, one more
     * minute is held back, and each box needs 5 of the minutes that remain after another is set
     * aside. Example: 1800 s allowed and 90 s elapsed gives ceil(1.5)=2, left 30-1-2=27, max
     * (27-1)/5=5. An allowance of -1 gives 0.
     */
    private fun getMaxGiftCnt(): Int {
        val nWastedTimeMinutes = Math.ceil((System.currentTimeMillis() - startTime).toDouble() / (1000 * 60)).toInt()
        val nLeftedTimeMinutes = mMaxTimeInSeconds / 60 - 1 - nWastedTimeMinutes
        val nMaxGiftCnt = (nLeftedTimeMinutes - 1) / 5
        return if (nMaxGiftCnt <= 0) 0 else nMaxGiftCnt
    }

    /**
     * Gifts are blocked until isGiftSend turns true. The toast explains the free period while it
     * lasts, and otherwise shows the other message.
     */
    private fun canSendGift(): Boolean {
        if (!isGiftSend) {
            val strMessage = if (System.currentTimeMillis() - startTime < mFreeChatingTime * 1000)
                mFreeChatingTime.toString() + "초이후 선물이 가능합니다."
            else
                "선물전송 로그 처리중입니다."

            val toast = Toast.makeText(this, strMessage, Toast.LENGTH_SHORT)
            // Centers the toast and lifts it 100 pixels.
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, -100)
            toast.show()
            return false
        }
        return true
    }

    /**
     * Passes only when the cap is positive and the staged count is at or below it. With a cap of 5
     * and a count of 6, it shows the cap and returns false.
     */
    private fun checkMaxGiftCnt(): Boolean {
        val nMaxGiftCnt = getMaxGiftCnt()
        var strMessage = if (nMaxGiftCnt <= 0) {
            "선물을 하기에는 포인트가 부족합니다."
        } else {
            if (m_nCurrentGiftCnt <= nMaxGiftCnt)
                return true
            "최대 " + nMaxGiftCnt + "개 선물가능합니다."
        }

        val toast = Toast.makeText(this, strMessage, Toast.LENGTH_SHORT)
        toast.show()

        return false
    }

    /**
     * A second tap closes an open popup. Opening it requires the free period to have passed, the
     * staged count to fit the cap, and more than 120 s left in the call.
     */
    private fun onGiftSendPopupShowBtn_Click() {
        if (m_bGiftSendPopupVisible) {
            showGiftSendPopup(false)
            return
        }

        if (!canSendGift()) {
            return
        }

        if (!checkMaxGiftCnt()) {
            return
        }

        // Example: with 600 s allowed and 490 s elapsed, 110 s remain, and 110 ≤ 120 refuses the
        // gift.
        val nWastedTimeSeconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        if (mMaxTimeInSeconds - nWastedTimeSeconds <= 120) {
            val toast = Toast.makeText(this, "2분이상 남은 상태에서 선물하실수 있습니다.", Toast.LENGTH_SHORT)
            toast.show()
            return
        }

        m_txtGiftCnt!!.text = "" + m_nCurrentGiftCnt

        // The hint is built as HTML so the br tags become line breaks in the popup text.
        val strMinutes = String.format("상자 한 개당 1분이 소진됩니다." + "<br>" + "선물하시겠습니까?"
                + "<br>" + "(MAX %d개 선물가능합니다.)", getMaxGiftCnt())
        m_txtGiftSendPopupHint!!.text = Html.fromHtml(strMinutes)

        showGiftSendPopup(true)
    }

    /**
     * A count of 0 is refused. If the cap check fails, the count drops to 0 so the user must pick
     * again. Otherwise a first-phase message with arg1 1 starts delivery.
     */
    private fun onGiftSendPopupYesBtn_Click() {
        if (m_nCurrentGiftCnt <= 0) {
            Toast.makeText(this, "전달할 선물개수를 선택해 주세요.", Toast.LENGTH_SHORT).show()
            return
        }

        if (!checkMaxGiftCnt()) {
            m_nCurrentGiftCnt = 0
            m_txtGiftCnt!!.text = "" + m_nCurrentGiftCnt
        } else {
            val nMessage = Message()
            nMessage.obj = m_nCurrentGiftCnt
            nMessage.arg1 = 1

            m_sendGiftToPeerHandler.sendMessage(nMessage)
        }
        showGiftSendPopup(false)
    }

    private fun onGiftSendPopupNoBtn_Click() {
        showGiftSendPopup(false)
    }

    /**
     * Increments, then clamps to the current cap and returns when the new count exceeds it.
     */
    private fun onGiftCntUpBtn_Click() {
        if (!canSendGift()) {
            return
        }

        m_nCurrentGiftCnt++
        if (!checkMaxGiftCnt()) {
            m_nCurrentGiftCnt = getMaxGiftCnt()
            return
        }

        m_txtGiftCnt!!.text = "" + m_nCurrentGiftCnt
    }

    /**
     * Decrements, with a floor of 0; the popup's send button refuses 0.
     */
    private fun onGiftCntDownBtn_Click() {
        if (!canSendGift()) {
            return
        }

        m_nCurrentGiftCnt--
        if (m_nCurrentGiftCnt < 0) {
            m_nCurrentGiftCnt = 0
        }

        m_txtGiftCnt!!.text = "" + m_nCurrentGiftCnt
    }

    /**
     * Adds a text row to the gift log and removes that same row 5 seconds later.
     */
    private fun giftLogAlarm(p_strGiftAlarm: String) {
        if (m_inflater == null) {
            m_inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        val logView = m_inflater!!.inflate(R.layout.video_giftalarmlog_row, null)
        val tTextView = logView.findViewById<TextView>(R.id.video_giftalarmlog_textview)
        tTextView.text = p_strGiftAlarm
        m_llGiftLog!!.addView(logView)

        // Remove the log row after 5 seconds.
        Handler().postDelayed({ m_llGiftLog!!.removeView(logView) }, 5000)
    }

    /**
     * Public entry point that can be called from any thread; the work is posted to m_hUI. The gift
     * joins mPresentItem, and the animation starts only when the queue was empty, because
     * mResultHandler chains later entries.
     */
    fun notifyReceivedGift(p_nReceivedGiftCnt: Int) {
        m_hUI.post {

            val strPartner = mMyPartner

            val info = ItemPresentInfo(strPartner, p_nReceivedGiftCnt)
            mPresentItem.add(info)
            if (mPresentItem.size == 1)
                startFemailPresentAnimation()

            if (!mMeMale) {
                // Receivers who are not male gain 2700 per box: 2 boxes add 5400 to mMyCash.
                val nSendPoints = p_nReceivedGiftCnt * 900 * 3

                mMyCash += nSendPoints
                m_txtMyCash!!.text = getNumberFormat(mMyCash)
            }
        }
    }

    /**
     * Message 0, sent when an animation ends, shows the head gift's sender and count and schedules
     * message 1 after 4000 ms. Message 1 hides the banner, drops the head and starts the next
     * animation if any gift remains.
     */
    private val mResultHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (starResultLinearlayout == null)
                return

            if (mPresentItem.isEmpty())
                return
            if (msg.what == 1) { // shown for 4 s: hide it and go on with the next gift
                starResultLinearlayout!!.visibility = View.GONE; mPresentItem.removeAt(0)
                if (mPresentItem.isNotEmpty()) startFemailPresentAnimation()
                return
            }

            // The banner always describes the head entry, the one whose animation just finished.
            presentPartnerTxt!!.text = mPresentItem[0].userid + "님"
            presentCountExplainTxt!!.text = "상자 " + mPresentItem[0].giftCnt + "개를 보내셧습니다."
            starResultLinearlayout!!.visibility = View.VISIBLE

            sendEmptyMessageDelayed(1, 4000)
        }
    }

    /**
     * Assigned in initUI; mResultHandler returns early while it is null.
     */
    private var starResultLinearlayout: LinearLayout? = null
    /**
     * Increments the staged count for the full-screen overlay and clamps it to the cap when it
     * goes over.
     */
    fun onGiftUp(view: View) {
        if (!canSendGift()) {
            return
        }

        m_nCurrentGiftCnt++
        if (!checkMaxGiftCnt()) {
            m_nCurrentGiftCnt = getMaxGiftCnt()
            return
        }

        send_present_btn!!.text = "별선물"
    }

    /**
     * Decrements the overlay count with a floor of 1, unlike the popup's floor of 0.
     */
    fun onGiftDown(view: View) {
        if (!canSendGift()) {
            return
        }

        m_nCurrentGiftCnt--
        if (m_nCurrentGiftCnt < 1) {
            m_nCurrentGiftCnt = 1
        }

        send_present_btn!!.text = "별선물"
    }

    /**
     * Charges the call for the boxes sent and moves the limit to match.
     */
    private fun maxLimitAdjustSec(p_nGiftCnt: Int) {
        // 300 seconds per box: 1800 s minus 2 boxes gives 1200 s; the floor of 0 makes the limit
        // fire at once.
        mMaxTimeInSeconds -= 300 * p_nGiftCnt
        if (mMaxTimeInSeconds < 0)
            mMaxTimeInSeconds = 0

        m_nCurrentGiftCnt = 1 //선물이 보내졌을 때 선물개수는 항상 1로 초기화된다.
        m_txtGiftCnt!!.text = "" + m_nCurrentGiftCnt

        var nWastedMilliSeconds = System.currentTimeMillis() - startTime
        // Example: 1200 s allowed and 400,000 ms elapsed leaves 800,000 ms until MSG_LIMIT.
        var nLeftedMilliSeconds = mMaxTimeInSeconds * 1000 - nWastedMilliSeconds
        if (nLeftedMilliSeconds < 0)
            nLeftedMilliSeconds = 0

        // The old limit is removed first so only the recomputed one can end the call.
        mHandler.removeMessages(MSG_LIMIT)
        mHandler.sendEmptyMessageDelayed(MSG_LIMIT, nLeftedMilliSeconds)
    }

    /**
     * Sends from the full-screen overlay. If the cap check passes, a first-phase message goes to
     * m_sendGiftToPeerHandler. In every case the count resets to 1 and both the popup and the
     * overlay close.
     */
    fun onSendPresent(view: View) {
        if (!canSendGift()) {
            return
        }

        if (!checkMaxGiftCnt()) {
            m_nCurrentGiftCnt = 1
            send_present_btn!!.text = "별선물"
        } else {
            val nMessage = Message()
            nMessage.obj = m_nCurrentGiftCnt
            nMessage.arg1 = 1
            m_sendGiftToPeerHandler.sendMessage(nMessage)
        }
        m_nCurrentGiftCnt = 1       //선물을 보낸후 초기값을 1로 설정
        send_present_btn!!.text = "별선물"
        showGiftSendPopup(false)

        fullscreen_allscreen_frameLayout!!.visibility = View.GONE
        fullscreen_allscreen_frameLayout!!.tag = 0
    }

    /**
     * Reads the call setup from the intent into the peer connection parameters, the gift fields
     * and the signaling client. It must run before initUI and before any permission-triggered
     * startCall.
     */
    private fun loadIntentParams() {
        val intent = intent

        // Get Intent parameters.
        var roomId: String

        loopback = intent.getBooleanExtra(EXTRA_LOOPBACK, false)
        val tracing = intent.getBooleanExtra(EXTRA_TRACING, false)

        peerConnectionParameters = PeerConnectionClient.PeerConnectionParameters(
            intent.getBooleanExtra(EXTRA_VIDEO_CALL, true),
            loopback,
            tracing,
            intent.getIntExtra(EXTRA_VIDEO_WIDTH, 0),
            intent.getIntExtra(EXTRA_VIDEO_HEIGHT, 0),
            intent.getIntExtra(EXTRA_VIDEO_FPS, 0),
            intent.getIntExtra(EXTRA_VIDEO_BITRATE, 0),
            intent.getStringExtra(EXTRA_VIDEOCODEC),
            intent.getBooleanExtra(EXTRA_HWCODEC_ENABLED, true),
            intent.getBooleanExtra(EXTRA_CAPTURETOTEXTURE_ENABLED, false),
            intent.getIntExtra(EXTRA_AUDIO_BITRATE, 0),
            intent.getStringExtra(EXTRA_AUDIOCODEC),
            intent.getBooleanExtra(EXTRA_NOAUDIOPROCESSING_ENABLED, false),
            intent.getBooleanExtra(EXTRA_AECDUMP_ENABLED, false),
            intent.getBooleanExtra(EXTRA_OPENSLES_ENABLED, false))
        commandLineRun = intent.getBooleanExtra(EXTRA_CMDLINE, false)
        runTimeMs = intent.getIntExtra(EXTRA_RUNTIME, 0)
        // The -1 default means no time limit is scheduled.
        mMaxTimeInSeconds = getIntent().getIntExtra("MaxTimeInSeconds", -1)
        // Reset so a call that ends before ICE connects reports 0 seconds.
        startTime = 0

        // roomId is required; a missing value fails on the split below.
        var roomUrl = intent.getStringExtra("roomId")
        val uri = Uri.parse(roomUrl)

        // Keeps the part before the first ? and then drops its final character: abc/?r=1 becomes
        // abc/ and then abc. The r query parameter of the same URL is passed separately.
        roomId = roomUrl!!.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() [0]
        roomId = roomId.substring(0, roomId.length - 1) //마지막문자까지만 roomId이다.

        // Get additional info
        mTime = intent.getStringExtra("DeviceTime")!!
        // These extras, together with DeviceTime above, are required; a missing one throws here.
        mToUser = intent.getStringExtra("ToUser")!!
        mFromUser = intent.getStringExtra("FromUser")!!
        mMyUserId = intent.getStringExtra("MyUserId")!!
        mMeMale = intent.getBooleanExtra("MeMale", false)
        mMyCash = intent.getIntExtra("MyCash", 0)
        mMyPoints = intent.getIntExtra("MyPoint", 0)
        mMyPartner = intent.getStringExtra("MyPartner")!!
        mFreeChatingTime = intent.getIntExtra("FreeChatingTime", 10)
        mAttachedGiftCnt = intent.getIntExtra("AttachedGiftCnt",0)

        // Create connection client and connection parameters.
        appRtcClient = WebSocketRTCClient(this, LooperExecutor())

        // The room id and the r query value go to the signaling client, which connectToRoom uses
        // in startCall.
        roomConnectionParameters = AppRTCClient.RoomConnectionParameters(
            roomId, uri.getQueryParameter("r"), loopback)
    }

    /**
     * Order matters: window features before setContentView, intent params before initUI, renderer
     * init with the shared EGL context before the first layout, and the permission check, which
     * may start the call, last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set window styles for fullscreen-window size. Needs to be done before
        // adding content.
        Thread.setDefaultUncaughtExceptionHandler(UnhandledExceptionHandler(this))
        // FLAG_SECURE keeps the call's frames out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Portrait is fixed, which the percentage slots in updateVideoView assume.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_fullscreen)

        iceConnected = false
        cameraFront = true
        signalingParameters = null
        // Initial scaling, matching the full-screen icon chosen in initUI for non-male users.
        scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL

        loadIntentParams()
        initUI()

        // Create video renderers.
        rootEglBase = EglBase.create()
        // Both renderers share rootEglBase's context, the same one passed to createPeerConnection.
        localRender!!.init(rootEglBase!!.eglBaseContext, null)
        remoteRender!!.init(rootEglBase!!.eglBaseContext, null)
        localRender!!.setZOrderMediaOverlay(true)
        updateVideoView()
        // When permissions are already held, this starts the call immediately; otherwise
        // EasyPermissions runs it again after they are granted.
        checkPermissions()
    }

    /**
     * Signaling delivers this off the UI thread; the work moves there like the other callbacks.
     */
    override fun onConnectedToRoom(params: AppRTCClient.SignalingParameters) {
        runOnUiThread { onConnectedToRoomInternal(params) }
    }

    /**
     * Builds the peer connection with both renderers. An initiator creates the offer. A joiner
     * applies any offer and candidates the room already holds, and later ones arrive through
     * onRemoteDescription and onRemoteIceCandidate.
     */
    private fun onConnectedToRoomInternal(params: AppRTCClient.SignalingParameters) {

        val delta = System.currentTimeMillis() - callStartedTimeMs

        signalingParameters = params
        peerConnectionClient!!.createPeerConnection(
            rootEglBase!!.eglBaseContext, localRender, remoteRender, signalingParameters!!)

        if (signalingParameters!!.initiator) {
            showProgress("화상채팅 요청...")
            peerConnectionClient!!.createOffer()
        } else {
            if (params.offerSdp != null) {
                peerConnectionClient!!.setRemoteDescription(params.offerSdp!!)
                showProgress("화상채팅 응답...")
                peerConnectionClient!!.createAnswer()
            }
            if (params.iceCandidates != null) {
                // Add remote ICE candidates from room.
                for (iceCandidate in params.iceCandidates!!) {
                    peerConnectionClient!!.addRemoteIceCandidate(iceCandidate)
                }
            }
        }
    }

    override fun onPause() {
        Log.w(TAG, "onPause() 1")
        activityRunning = false

        // The camera stops while paused, and onResume restarts it.
        peerConnectionClient?.stopVideoSource()

        // If the user had already muted, there is nothing to restore on resume.
        if (micSetting) {
            m_bShouldMicOnOnResume = false
        }

        // Mutes the microphone on pause and remembers that this code did it, so onResume can
        // unmute.
        if (!micSetting && audioManager != null) {
            micSetting = true
            btnMic!!.setBackgroundResource(R.drawable.cam_girl_icon_03_off)
            logAndToast("마이크가 꺼졌습니다.")
            audioManager!!.setMicrophoneMute(micSetting)

            m_bShouldMicOnOnResume = true
        }

        mPauseTimeoutHandler.removeMessages(0)
        // Starts the 7 s background timeout only when a call object exists.
        if (peerConnectionClient != null) mPauseTimeoutHandler.sendEmptyMessageDelayed(0, 7000)

        super.onPause()
    }


    override fun onResume() {
        super.onResume()

        peerConnectionClient?.startVideoSource()

        // Unmutes only when onPause did the muting and the mic is still muted.
        if (m_bShouldMicOnOnResume && micSetting) {
            micSetting = false
            btnMic!!.setBackgroundResource(R.drawable.cam_girl_icon_03)
            logAndToast("마이크가 켜졌습니다.")
            audioManager!!.setMicrophoneMute(micSetting)
        }

        // Returning within 7 s cancels the pending timeout.
        mPauseTimeoutHandler.removeMessages(0)
    }

    /**
     * Final cleanup. Clearing every handler queue stops the clock, the limit, pending gift
     * messages, result banners and delayed gift enabling from running against a destroyed
     * activity.
     */
    override fun onDestroy() {
        if (audioManager != null) {
            audioManager!!.close()
            audioManager = null
        }

        mHandler.removeCallbacksAndMessages(null)
        m_sendGiftToPeerHandler.removeCallbacksAndMessages(null)
        mPauseTimeoutHandler.removeCallbacksAndMessages(null)
        mResultHandler.removeCallbacksAndMessages(null)
        m_hUI.removeCallbacksAndMessages(null)

        super.onDestroy()
        if (logToast != null) {
            logToast!!.cancel()
        }
        activityRunning = false
        // Released after the renderers, which disconnect has already freed when the call ended
        // normally.
        rootEglBase!!.release()

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Restores the normal audio mode in case the call left it changed.
        audioManager.mode = AudioManager.MODE_NORMAL

        // The receivers are registered only when permissions were granted; unregisterReceiver
        // throws IllegalArgumentException otherwise, and that case is ignored.
        try {
            unregisterReceiver(mBroadcastReceiver)
        } catch (e: IllegalArgumentException) {

        }

        try {
            unregisterReceiver(mBrAnotherVideoChatStarted)
        } catch (e: IllegalArgumentException) {

        }
    }

    /**
     * Back ends the call the same way as the hang-up button instead of just finishing.
     */
    override fun onBackPressed() {
        disconnect()
    }

    /**
     * The annotation makes EasyPermissions call this method again with RC_PERMISSIONOS once all of
     * MANIFESTS are granted.
     */
    @AfterPermissionGranted(RC_PERMISSIONOS)
    private fun checkPermissions() {
        if (EasyPermissions.hasPermissions(this, *MANIFESTS))
        {
            startCall()

            // Valid only because startCall just created the audio manager.
            audioManager!!.setSpeakerphoneOn(speakSetting)

            // A command-line run with a positive runtime ends itself after runTimeMs milliseconds.
            if (commandLineRun && runTimeMs > 0) {
                Handler().postDelayed(Runnable { disconnect() }, runTimeMs.toLong())
            }

            // Create peer connection factory.
            peerConnectionClient = PeerConnectionClient.getInstance()
            if (loopback) {
                val options = PeerConnectionFactory.Options()
                // An ignore mask of 0 lets every network type be used in loopback calls.
                options.networkIgnoreMask = 0
                peerConnectionClient!!.setPeerConnectionFactoryOptions(options)
            }
            peerConnectionClient!!
                .createPeerConnectionFactory(this@VideoChatActivity, peerConnectionParameters!!, this@VideoChatActivity)

            // Registering the sticky headset intent applies the current headset state right away.
            registerReceiver(mBroadcastReceiver, mIntentFilter)

            // Announces the call before registering the listener below, so this app's own
            // announcement is not received by it; that listener skips its own package name in any
            // case.
            val intent = Intent(NEW_VIDEO_CHAT_STARTED)
            intent.putExtra("app_name", packageName)
            sendBroadcast(intent)

            registerReceiver(mBrAnotherVideoChatStarted, IntentFilter(NEW_VIDEO_CHAT_STARTED))
        }
        else
        {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "이 앱에서는 상대방과의 영상채팅을 진행하기 위하여 카메라와 마이크에 접근하려고 합니다.",
                RC_PERMISSIONOS,
                *MANIFESTS)
        }
    }

    /**
     * Passes the results on so EasyPermissions can invoke the annotated method or
     * onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * Without the permissions the activity closes without setting a result.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Toast.makeText(this, "영상채팅을 진행하기 위해 필요한 권한을 허용해 주세요.", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Only inflates the menu bar layout; it holds no state.
     */
    class MenuBarFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_menubar, container, false)
        }
    }

    /**
     * The EXTRA_* keys name the intent extras read by loadIntentParams; the remaining values size
     * the video slots, identify handler messages and name the broadcast actions.
     */
    companion object {
        private val TAG = "VideoChatActivity"
        val EXTRA_ROOMID = "org.bradarex.apprtc.ROOMID"
        val EXTRA_LOOPBACK = "org.bradarex.apprtc.LOOPBACK"
        val EXTRA_VIDEO_CALL = "org.bradarex.apprtc.VIDEO_CALL"
        val EXTRA_VIDEO_WIDTH = "org.bradarex.apprtc.VIDEO_WIDTH"
        val EXTRA_VIDEO_HEIGHT = "org.bradarex.apprtc.VIDEO_HEIGHT"
        val EXTRA_VIDEO_FPS = "org.bradarex.apprtc.VIDEO_FPS"
        val EXTRA_VIDEO_CAPTUREQUALITYSLIDER_ENABLED = "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER"
        val EXTRA_VIDEO_BITRATE = "org.bradarex.apprtc.VIDEO_BITRATE"
        val EXTRA_VIDEOCODEC = "org.bradarex.apprtc.VIDEOCODEC"
        val EXTRA_HWCODEC_ENABLED = "org.bradarex.apprtc.HWCODEC"
        val EXTRA_CAPTURETOTEXTURE_ENABLED = "org.bradarex.apprtc.CAPTURETOTEXTURE"
        val EXTRA_AUDIO_BITRATE = "org.bradarex.apprtc.AUDIO_BITRATE"
        val EXTRA_AUDIOCODEC = "org.bradarex.apprtc.AUDIOCODEC"
        val EXTRA_NOAUDIOPROCESSING_ENABLED = "org.bradarex.apprtc.NOAUDIOPROCESSING"
        val EXTRA_AECDUMP_ENABLED = "org.bradarex.apprtc.AECDUMP"
        val EXTRA_OPENSLES_ENABLED = "org.bradarex.apprtc.OPENSLES"
        val EXTRA_DISPLAY_HUD = "org.bradarex.apprtc.DISPLAY_HUD"
        val EXTRA_TRACING = "org.bradarex.apprtc.TRACING"
        val EXTRA_CMDLINE = "org.bradarex.apprtc.CMDLINE"
        val EXTRA_RUNTIME = "org.bradarex.apprtc.RUNTIME"

        // Peer connection statistics callback period in ms.
        private val STAT_CALLBACK_PERIOD = 1000

        // Local preview screen position before call is connected.
        private val LOCAL_WIDTH_CONNECTING = 100
        /**
         * Before connecting, the local preview uses the full 0, 0, 100, 100 slot.
         */
        private val LOCAL_HEIGHT_CONNECTING = 100
        private val LOCAL_X_CONNECTING = 0
        private val LOCAL_Y_CONNECTING = 0

        /**
         * Corner slot used after connecting, 28 by 28 at 70, 2, for whichever video is small.
         */
        private val LOCAL_X_CONNECTED = 70
        private val LOCAL_Y_CONNECTED = 2
        private val LOCAL_WIDTH_CONNECTED = 28
        private val LOCAL_HEIGHT_CONNECTED = 28

        // Remote video screen position

        private val REMOTE_X = 0
        /**
         * The full-screen slot uses the same 0, 0, 100, 100 values.
         */
        private val REMOTE_Y = 0
        private val REMOTE_WIDTH = 100
        private val REMOTE_HEIGHT = 100

        /**
         * Message codes for mHandler: the per-second clock tick and the call-time limit.
         */
        private val MSG_TIMER = 0
        private val MSG_LIMIT = 1

        // List of mandatory application permissions.
        private val MANIFESTS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO)

        /**
         * Request code shared by requestPermissions and the AfterPermissionGranted annotation.
         */
        const val RC_PERMISSIONOS = 1

        /**
         * Action sent when a call starts and heard by other copies of this activity in other
         * packages.
         */
        val NEW_VIDEO_CHAT_STARTED = "NewVideoChatStarted"
        val VIDEO_DISCONNECTED_IN_BG = "cam1.VideoDisconnectedInBg"
    }
}
