/*
 * Runs a video chat screen whose local user's nickname and id float across the video, and which
 * ends the call when the peer cancels. onCreate registers with XMPP and EventBus, reads the peer
 * from the intent, seeds each label's tag with a Float offset and starts the animations. animateLR
 * and animateRL then hand each label back and forth through their end listeners. onDestroy
 * unregisters both listeners, and the dialog in onBackPressed must be confirmed before leaving.
 */
package com.ixlevex.ui.video

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ScreenUtils
import com.ixlevex.charge.dialog.AlertBoxFragment
import com.ixlevex.model.ExtUserInfo
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.util.MessageSender
import com.ixlevex.web.R
import com.ixlevex.xmpp.MessagingListener
import com.ixlevex.xmpp.XmppEndPoint
import com.ixlevex.xmpp.XmppPacket
import org.bradarex.apprtc.VideoChatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import java.util.Random

class VideoChatChildFromOutActivity : VideoChatActivity(), MessagingListener {

    /**
     * Taken from the Koin root scope when the activity is constructed; its nickName and userId
     * fill the two moving labels.
     */
    var me: MyInfo = getKoin().rootScope.get()
    val xmpp: XmppEndPoint = getKoin().rootScope.get()
    lateinit var m_peerUserInfo: ExtUserInfo
    lateinit var m_tvNickname: TextView
    lateinit var m_tvUid: TextView


    // Slides the view left to right; its tag holds the current vertical offset, which grows by 300 per pass
    internal fun animateLR(view: View, startDelay: Int) {
        val width = ScreenUtils.getScreenWidth().toFloat()
        val height = ScreenUtils.getScreenHeight().toFloat()
        // The tag must already hold a Float, which onCreate seeds as 0f; any other tag value makes
        // this cast throw.
        val origin = view.tag as Float
        app.animation.AnimatorSetBuilder.with(view).run {
            translationX(0f, width)
            translationY(origin)
            setDuration(3000L)
            setStartDelay(startDelay.toLong())
            setListener(object : app.animation.OnEndListener {
                override fun onEnd() {
                    view.tag = origin + 300f
                    // Offsets wrap at the screen height: on a 1000-pixel-high screen the label
                    // runs at 0, 300, 600 and 900, then 900 + 300 = 1200 exceeds 1000, so the next
                    // pass starts at 0 again.
                    if(origin+300f>height) {
                        view.tag = 0f
                    }
                    // Each finished pass starts the opposite pass until the activity is destroyed.
                    if (isDestroyed) return
                    animateRL(view)
                }
            })
            play()
        }
    }

    // Slides the view right to left, then hands it back to animateLR
    internal fun animateRL(view: View) {
        val width = ScreenUtils.getScreenWidth().toFloat()
        val height = ScreenUtils.getScreenHeight().toFloat()
        // Reads the offset that the previous animateLR pass already advanced, so every sweep in
        // either direction moves the label 300 pixels lower.
        val origin = view.tag as Float
        app.animation.AnimatorSetBuilder.with(view).run {
            translationX(width, 0f)
            translationY(origin)
            setDuration(3000L)
            setListener(object : app.animation.OnEndListener {
                override fun onEnd() {
                    view.tag = origin + 300f
                    if(origin+300f>height) {
                        view.tag = 0f
                    }
                    if (isDestroyed) return
                    animateLR(view, 0)
                }
            })
            play()
        }
    }

    override fun onBackPressed() {
        AlertBoxFragment.newInstance(getString(R.string.video_03), getString(R.string.common_ok),
                getString(R.string.common_cancel), object: View.OnClickListener{
            override fun onClick(v: View?) {
                if (v != null) {
                    when(v.id) {
                        R.id.btOk -> {
                            // Only the OK button passes through to the base back handling; any
                            // other click leaves the activity open.
                            super@VideoChatChildFromOutActivity.onBackPressed()
                        }
                    }
                }
            }
        }).show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both listeners are registered before super.onCreate and removed in onDestroy, keeping
        // the registrations paired with the activity's lifetime.
        xmpp.addMessagingListener(this)
        // The launching intent must carry an ExtUserInfo under "peer_ext_user", or this cast
        // fails.
        m_peerUserInfo = intent.getSerializableExtra("peer_ext_user") as ExtUserInfo
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        m_tvNickname = findViewById(R.id.tvNickname)
        m_tvUid = findViewById(R.id.tvUid)
        m_tvNickname.text = me.nickName
        m_tvUid.text = me.userId.toString()
        m_tvNickname.tag = 0f
        m_tvUid.tag = 0f
        animateLR(m_tvNickname, 0)
        // The uid label starts after a random 0 to 9999 ms delay, so the two labels do not move in
        // step.
        animateLR(m_tvUid, Random().nextInt(10000))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        xmpp.removeMessagingListener(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRequestCanceled(event: MessageSender) {
        // Cancellations from any user other than the current peer are ignored; a match shows the
        // peer's nickname in a toast and disconnects.
        if (event.fromUid == m_peerUserInfo.userId) {
            var str = getString(R.string.video_01)
            str = String.format(str, m_peerUserInfo.nickName)
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
            disconnect()
        }
    }

    override fun onNewMessageGift(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strContent: String) {

    }

    override fun onNewMessageText(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strContent: String) {

    }

    override fun onNewMessageVideo(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strContent: String) {

    }

    override fun onNewMessageImage(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strImageUrl: String) {

    }

    /**
     * These base class hooks are overridden with empty bodies, so adding a contact, reporting,
     * saving messages and sending gifts do nothing on this screen.
     */
    override fun addContact() {}

    override fun report() {

    }

    override fun saveLocalMessage(p_strVideoChatTime: String, p_bIsFinalMessage: Boolean) {

    }

    override fun sendGift(p_strTime: String, p_strFromUser: String, p_strToUser: String, p_nBox: Int, p_handler: Handler) {

    }
}
