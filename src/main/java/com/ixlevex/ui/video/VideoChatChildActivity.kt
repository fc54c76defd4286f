/*
 * Runs a peer video chat screen on top of VideoChatActivity. Gift sending, contact adding and
 * local message saving go to a view model, and the screen reacts to XMPP gift messages and to
 * EventBus cancel events. onCreate registers with the XMPP endpoint and EventBus, reads the peer
 * from the intent, fills two labels with the user's own nickname and id, and starts their
 * animation loops. onDestroy removes both registrations. The two labels slide across the screen
 * through animateLR and animateRL, which pass the vertical offset between them in each view's tag.
 */
package com.ixlevex.ui.video

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ScreenUtils
import com.ixlevex.charge.dialog.AlertBoxFragment
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.util.MessageSender
import com.ixlevex.util.NoOpPlaceholder
import com.ixlevex.web.R
import com.ixlevex.xmpp.MessagingListener
import com.ixlevex.xmpp.XmppEndPoint
import com.ixlevex.xmpp.XmppPacket
import java.util.Random
import org.bradarex.apprtc.VideoChatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoChatChildActivity : VideoChatActivity(), MessagingListener {

    private val vModel: VideoChatChildViewModel by viewModel()
    /**
     * Both me and xmpp are resolved from Koin when the activity is constructed, before onCreate
     * runs.
     */
    var me: MyInfo = get()
    val xmpp: XmppEndPoint = get()
    lateinit var m_peerUserInfo: UserInfo
    lateinit var m_tvNickname: TextView
    lateinit var m_tvUid: TextView

    fun initViewModel() {
        // This needs m_peerUserInfo, so it must run after onCreate reads the peer from the intent.
        vModel.userInfo = m_peerUserInfo
        vModel.toastMessage.observe(this, Observer<String> {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }

    // Slides the view left to right at its tagged height, then moves it 300px down and slides it back
    internal fun animateLR(target: View, nDelay: Int) {
        val nWidth = ScreenUtils.getScreenWidth().toFloat()
        val nHeight = ScreenUtils.getScreenHeight().toFloat()
        // The tag must already hold a Float, which onCreate sets to 0f; any other tag type makes
        // this cast throw.
        var nPos = target.tag as Float
        val mSetA = app.animation.AnimatorSetBuilder.with(target)
        mSetA.translationX(0f, nWidth)
        mSetA.translationY(nPos)
        mSetA.setDuration(3000L)
        mSetA.setStartDelay(nDelay.toLong())
        mSetA.setListener(object : app.animation.OnEndListener {
            override fun onEnd() {
                // nPos was read when this leg started, so each finished leg moves the next one 300
                // further down. On a 1920 high screen the rows go 0, 300 and on to 1800; then 2100
                // exceeds 1920 and the tag wraps to 0.
                target.tag = nPos + 300f
                if (nPos + 300f > nHeight) {
                    target.tag = 0f
                }
                // The two animations call each other on every end, so this loop runs until the
                // activity is destroyed.
                if (isDestroyed) return
                animateRL(target)
            }
        })
        mSetA.play()
    }

    /**
     * Text, video and image messages are not handled on this screen.
     */
    override fun onNewMessageText(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strContent: String) {
    }

    override fun addContact() {
        vModel.jjim()
    }

    /**
     * This mirrors animateLR from right to left with no start delay, and its end hands control
     * back to animateLR, so the two legs alternate.
     */
    internal fun animateRL(target: View) {
        val nWidth = ScreenUtils.getScreenWidth().toFloat()
        val nHeight = ScreenUtils.getScreenHeight().toFloat()
        var nPos = target.tag as Float
        val mSetB = app.animation.AnimatorSetBuilder.with(target)
        mSetB.translationX(nWidth, 0f)
        mSetB.translationY(nPos)
        mSetB.setDuration(3000L)
        mSetB.setListener(object : app.animation.OnEndListener {
            override fun onEnd() {
                target.tag = nPos + 300f
                if (nPos + 300f > nHeight) {
                    target.tag = 0f
                }
                if (isDestroyed) return
                animateLR(target, 0)
            }
        })
        mSetB.play()
    }

    override fun onNewMessageVideo(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strContent: String) {
    }

    override fun onNewMessageGift(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strContent: String) {
        // The gift content is read as an integer and passed to the base activity before the view
        // model records the gift.
        notifyReceivedGift(p_strContent.toInt())
        vModel.saveGiftMessage()
    }

    override fun onNewMessageImage(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strImageUrl: String) {
    }

    override fun report() {
    }

    override fun onBackPressed() {
        val title = getString(R.string.video_03)
        val ok = getString(R.string.common_ok)
        val cancel = getString(R.string.common_cancel)
        // Only a click on the btOk view reaches the normal back handling; any other click leaves
        // the activity open.
        AlertBoxFragment.newInstance(title,ok,cancel, View.OnClickListener { p_view: View? ->
            if (p_view != null && p_view.id == R.id.btOk) {
                super@VideoChatChildActivity.onBackPressed()
            }
        }).show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener and the EventBus subscription are set up before super.onCreate and are
        // released in onDestroy.
        xmpp.addMessagingListener(this)
        m_peerUserInfo = intent.getSerializableExtra("peer_user") as UserInfo
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)

        m_tvNickname = findViewById(R.id.tvNickname)
        m_tvUid = findViewById(R.id.tvUid)
        m_tvNickname.text = me.nickName
        m_tvUid.text = me.userId.toString()
        m_tvNickname.tag = 0f
        m_tvUid.tag = 0f
        animateLR(m_tvNickname, 0)
        // The id label starts after a random delay of 0 to 9999 ms, so the two labels do not move
        // together.
        animateLR(m_tvUid, Random().nextInt(10000))
        initViewModel()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        xmpp.removeMessagingListener(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRequestCanceled(event: MessageSender) {
        // The sender id is compared as text with the peer's id, so cancel events from other users
        // are ignored.
        if (event.fromUid == m_peerUserInfo.userId.toString()) {
            val msg = String.format(getString(R.string.video_01), m_peerUserInfo.nickName)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            disconnect()
        }
    }

    override fun sendGift(p_strTime: String, p_strFromUser: String, p_strToUser: String, p_nBox: Int, p_handler: Handler) {
        // Both user strings must hold decimal integers, or Integer.parseInt throws
        // NumberFormatException.
        vModel.sendGift(p_strTime, Integer.parseInt(p_strFromUser), Integer.parseInt(p_strToUser), p_nBox, p_handler)
    }

    override fun saveLocalMessage(p_strVideoChatTime: String, p_bIsFinalMessage: Boolean) {
        vModel.saveLocalMessage(p_strVideoChatTime)
        // Only the final message posts an event on the default EventBus.
        if (p_bIsFinalMessage) {
            EventBus.getDefault().post(NoOpPlaceholder())
        }
    }
}
