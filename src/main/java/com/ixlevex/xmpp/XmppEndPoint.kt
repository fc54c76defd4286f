/*
 * Connects the signed-in user to an XMPP server over a single Smack TCP connection and turns
 * incoming chat stanzas into XmppPacket values. It hands those packets on the main thread to
 * registered MessagingListener objects, and it sends text, image, video-call and gift packets the
 * same way. The endpoint registers itself as a listener, so accepted text, image and video packets
 * are also stored through ChatDao from a coroutine. The connection object is built once in init.
 * start() connects on a background thread, and login happens inside the connected callback with
 * the id and password that doConnect saved just before connect(). Incoming video packets pass
 * through the videoAlarm setting, the block list and the directVideo flag before any listener sees
 * them.
 */
package com.ixlevex.xmpp

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.PhoneUtils
import com.ixlevex.MyApplication
import com.ixlevex.model.GiftItemsInfo
import com.ixlevex.model.MessageInfo.MessageStatus
import com.ixlevex.model.MyInfo
import com.ixlevex.model.UserInfo
import com.ixlevex.repository.local.ChatDao
import com.ixlevex.repository.local.entity.Message2
import com.ixlevex.ui.video.VideoReceiveActivity
import com.ixlevex.util.MessageSender
import com.ixlevex.util.PointsChangedEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.AndFilter
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.ping.PingManager

/**
 * m_strServerIp serves as the XMPP service name, the host and the domain of every JID this
 * endpoint addresses.
 */
class XmppEndPoint(
    private var me: MyInfo,
    private var dao: ChatDao,
    private val app: Application,
    private val m_strServerIp: String,
    p_nPort: Int,
    m_strConferenceService: String
):
    MessagingListener {

    /**
     * Created once in setupConnection and reused across stop and start, so listeners attached
     * there stay attached; the many !! uses rely on init having run.
     */
    private var xmppConnection: XMPPTCPConnection? = null
    private val xmppConfiguration: XMPPTCPConnectionConfiguration
    private val uiHandler: Handler
    /**
     * mID and mPwd are written by doConnect and read by the connection listener when it logs in
     * after connect or after automatic reconnection.
     */
    private var mID: String? = null
    private var mPwd: String? = null
    /**
     * Iterated inside runnables posted to the main looper; the endpoint itself is added during
     * init, so stored-message handling runs alongside any screen listeners.
     */
    private val messagingListeners: ArrayList<MessagingListener> = ArrayList()

    var messageReading = false //현재 xmppEndPoint의 messageReadingPeerUser 유저와 메쎄지를 주고받고 있는가? 를 나타낸다.
        private set
    var messageReadingPeerUser: UserInfo? = null // 현재 xmppEndPoint가 메쎄지를 주고받고 있는 상대방
        private set
    /**
     * isConnected only reflects the open socket; isLoggedIn follows authentication, which can lag
     * or fail separately.
     */
    val isConnected get() = xmppConnection != null && xmppConnection!!.isConnected
    val isLoggedIn get() = xmppConnection != null && xmppConnection!!.isAuthenticated
    /**
     * While true, every incoming call offer (content other than refuse, busy or accept) is
     * answered with busy and not passed to listeners.
     */
    var directVideo: Boolean = false
    /**
     * Volatile because the connect thread clears it while other threads read it through
     * isStarted().
     */
    @Volatile
    private var started = false


    init {
        // TLS is required, opening a connection may take up to 60 seconds, and presence is sent on
        // login.
        xmppConfiguration =
            XMPPTCPConnectionConfiguration.builder().setServiceName(m_strServerIp)
                .setHost(m_strServerIp)
                .setPort(p_nPort)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .setConnectTimeout(60000)        // Delay when opening new Connection .
                .setSendPresence(true)
                .build()
        uiHandler = Handler(Looper.getMainLooper())
        // setupConnection must run before start() can be used, since doConnect does nothing while
        // xmppConnection is null.
        setupConnection();
        addMessagingListener(this) // 디비에 직접 받기위해
    }

    private fun getJidName(info: UserInfo): String {
        return String.format("%s@%s", info.userId, m_strServerIp)
    }

    /**
     * Called on Smack's listener thread. Packets from the user's own id are dropped, each type is
     * handled only when toUser matches me, and the real work is posted to the main looper.
     */
    private fun processXmppMessage(p_pkt: XmppPacket) {
        if (p_pkt.fromUser.userId == me.userId) return
        if (p_pkt.type == XmppPacket.PacketType.PacketType_Message && me.userId == p_pkt.toUser!!
                .userId
        ) {
            uiHandler.post(Runnable {
                // A non-zero block count drops text and image packets from that sender before any
                // listener is called.
                if (dao.countBlockByUid(p_pkt.fromUser.userId) == 0) {
                    if (p_pkt.subType == XmppPacket.PacketSubType.PacketSubType_MessageText &&
                        p_pkt.content.equals("###REMOVE_MESSAGE_CONTENT###")
                    ) {
                        // The removal marker clears the stored history with that sender and still
                        // reaches listeners; onNewMessageText below ignores it, so nothing is
                        // re-stored.
                        dao.deleteMessagesByUid(p_pkt.fromUser.userId)
                    }
                    for (listener in messagingListeners) {
                        // Subtypes other than text and image reach no listener.
                        if (p_pkt.subType == XmppPacket.PacketSubType.PacketSubType_MessageText) {
                            listener.onNewMessageText(
                                p_pkt,
                                p_pkt.fromUser, //sender User Info
                                p_pkt.content
                            )
                        } else if (p_pkt.subType == XmppPacket.PacketSubType.PacketSubType_MessageImage) {
                            listener.onNewMessageImage(
                                p_pkt,
                                p_pkt.fromUser, //sender User Info
                                p_pkt.content
                            )
                        }
                    }
                }
            })
        } else if (p_pkt.type == XmppPacket.PacketType.PacketType_Video && me.userId == p_pkt.toUser!!
                .userId
        ) {
            uiHandler.post(Runnable {
                // The video subtype carries call signalling: refuse, busy and accept are replies,
                // and any other content is an offer carrying a room id.
                if (p_pkt.subType == XmppPacket.PacketSubType.PacketSubType_Video) {
                    if (me.videoAlarm == 0) { //전송을 받는대
                        if (directVideo) { //직접 전화진행을 시작한 경우
                            // Replies always pass through; only offers are intercepted here.
                            if (p_pkt.content != "refuse" && p_pkt.content != "busy" && p_pkt.content != "accept") {
                                sendDirectVideo(p_pkt.fromUser, "busy")
                                return@Runnable
                            }
                        } else if (p_pkt.content != "refuse" && p_pkt.content != "busy" && p_pkt.content != "accept"
                                 && dao.countBlockByUid(p_pkt.fromUser.userId) != 0) {
                            sendDirectVideo(p_pkt.fromUser, "refuse")
                            return@Runnable
                        }
                        for (listener in messagingListeners) {
                            listener.onNewMessageVideo(
                                p_pkt,
                                p_pkt.fromUser, //sender User Info
                                p_pkt.content
                            )
                        }
                    } else { //전송을 받지 않는대
                        // With a non-zero videoAlarm every offer is refused at once, while replies
                        // still reach the listeners.
                        if (p_pkt.content != "refuse" && p_pkt.content != "busy" && p_pkt.content != "accept") {
                            sendDirectVideo(p_pkt.fromUser, "refuse")
                            return@Runnable
                        } else {
                            for (listener in messagingListeners) {
                                listener.onNewMessageVideo(
                                    p_pkt,
                                    p_pkt.fromUser, //sender User Info
                                    p_pkt.content
                                )
                            }
                        }
                    }
                } else {
                    // Any other video subtype, such as the cancel sent by sendDirectVideoCancel,
                    // only posts a MessageSender event with the sender id.
                    EventBus.getDefault().post(MessageSender(p_pkt.fromUser.userId.toString()));
                }
            })
        } else if (p_pkt.type == XmppPacket.PacketType.PacketType_Gift && me.userId == p_pkt.toUser!!
                .userId
        ) {
            //선물수신
            uiHandler.post(Runnable {
                // Gifts skip the block-list check and go straight to the listeners.
                for (listener in messagingListeners) {
                    listener.onNewMessageGift(
                        p_pkt,
                        p_pkt.fromUser, //sender User Info
                        p_pkt.content
                    )
                }
            })
        }
    }

    /**
     * Acts only when the connection exists and is closed; an already connected endpoint counts as
     * success. Credentials are saved before connect() because the connected listener logs in with
     * them. Authentication is checked right after connect(), so a failed login in that listener
     * closes the socket and yields false, as does any exception.
     */
    private fun doConnect(p_strId: String, p_strPassword: String): Boolean {
        if (xmppConnection != null && !xmppConnection!!.isConnected) {
            try {
                mID = p_strId
                mPwd = p_strPassword
                xmppConnection!!.connect()
                if (!xmppConnection!!.isAuthenticated) {
                    xmppConnection!!.disconnect()
                    return false
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    /** True from start() until stop(), or until start() gave up connecting. */
    fun isStarted() = started

    /** Disconnects; with p_bRestart connects again at once. p_onStopped runs once disconnected. */
    fun stop(p_bRestart: Boolean, p_onStopped: Runnable?) {
        // Cleared before disconnecting, so isStarted() turns false even while a restart is
        // pending.
        started = false
        val stopping = Runnable {
            xmppConnection?.disconnect()
            p_onStopped?.run()
            if (p_bRestart) start()
        }
        // Disconnecting sends on the socket, which the main thread may not do.
        if (isConnected) Thread(stopping).start() else stopping.run()
    }

    /** Reconnects from scratch (a push asks for it when the connection was lost). */
    fun start2() = stop(true, null)

    //    ////////////////////////////////////////////////////////////////////////
    @SuppressLint("MissingPermission")
    fun start() {
        if(me.isValid){
            started = true
            // Up to three attempts, each followed by a 3-second sleep on failure. Success resets
            // the message-reading state; after three failures started goes back to false.
            val connectXmppThread = object : Thread(){
                override fun run() {
                    for(i in 0 until 3){
                        val id = me.userId.toString()
                        // The device id serves as the password for the numeric user id.
                        val pw = PhoneUtils.getDeviceId()
                        if(doConnect(id, pw)){
                            setMessageReading(false, null)
                            return
                        }
                        try {
                            Thread.sleep(3000L)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    started = false
                }
            }
            connectXmppThread.start()
        } else {
            Log.i("XmppEndPoint", "start() : 등록된 유저정보가 없습니다.")
        }
    }

    ////////////////////////////////////////////////////////////////////////
    private fun setupConnection() {
        xmppConnection = XMPPTCPConnection(xmppConfiguration)
        // Smack waits up to 60 seconds for replies to requests such as login.
        xmppConnection!!.setPacketReplyTimeout(60000)
        xmppConnection!!.addConnectionListener(object : ConnectionListener {
            override fun authenticated(connection: XMPPConnection, resumed: Boolean) {}
            override fun connected(connection: XMPPConnection) {
                try {
                    // A failed login is only printed, and doConnect then sees an unauthenticated
                    // connection.
                    xmppConnection!!.login(mID, mPwd)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //ping
                val pingManager = PingManager.getInstanceFor(connection)
                // On every connect, a ping goes out every 180 seconds and automatic reconnection
                // is enabled.
                pingManager.pingInterval = 180
                val reconManager = ReconnectionManager.getInstanceFor(xmppConnection)
                reconManager.enableAutomaticReconnection()
            }

            override fun connectionClosed() {}
            override fun connectionClosedOnError(e: Exception) {}
            override fun reconnectingIn(seconds: Int) {}
            override fun reconnectionFailed(e: Exception) {}
            override fun reconnectionSuccessful() {
                try {
                    // A reconnected socket is not logged in yet, so login repeats with the saved
                    // credentials.
                    xmppConnection!!.login(mID, mPwd)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        // Only Message stanzas reach the listener; bodies for which XmppPacket.parse returns null
        // are dropped.
        val filter = AndFilter(StanzaTypeFilter(Message::class.java))
        xmppConnection!!.addAsyncStanzaListener({ stanza: Stanza? ->
            if (stanza != null && stanza is Message) {
                val messagePacket = stanza
                if (messagePacket.body != null) {
                    val xmppPacket = XmppPacket.parse(messagePacket.body!!)
                    if (xmppPacket != null) processXmppMessage(xmppPacket)
                }
            }
        }, filter)
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    fun addMessagingListener(p_listener: MessagingListener) {
        messagingListeners.add(p_listener)
    }

    /**
     * Runs off the main thread in GlobalScope. Replies are not stored. An offer is stored as a
     * fixed-text message of type 0, marked read only while the user is reading the chat with that
     * sender.
     */
    override fun onNewMessageVideo(
        p_packet: XmppPacket,
        p_fromUserInfo: UserInfo,
        p_strContent: String
    ) {
        GlobalScope.launch {
            if (p_strContent == "refuse" || p_strContent == "busy" || p_strContent == "accept") return@launch
            dao.insertUser(p_fromUserInfo.daoEntity)
            val status =
                if (messageReading && messageReadingPeerUser?.userId == p_fromUserInfo.userId) MessageStatus.MessageStatus_Read else MessageStatus.MessageStatus_Unread
            dao.insertMessage(
                Message2(
                    p_fromUserInfo.userId, 0, "영상채팅요청", 0,
                    p_packet.time, status.ordinal
                )
            )

            // In the other branch, the activity opens only when the part after the first
            // underscore is a timestamp less than 60 seconds old. For example, content "r_100000"
            // at time 150000 gives 50000 and opens; at 170000 it gives 70000 and nothing happens.
            // A missing or non-numeric part also opens nothing.
            if (me.videoAlarm != 0 && !MyApplication.isStarted()) {
                sendDirectVideo(p_fromUserInfo, "busy")
            } else {
                val tmp = p_strContent.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val sentAt = tmp.getOrNull(1)?.toLongOrNull()
                if (sentAt != null && System.currentTimeMillis() - sentAt < 60000) {
                    val intRoom = Intent(
                        app,
                        VideoReceiveActivity::class.java
                    )
                    intRoom.putExtra("userInfo", p_fromUserInfo)
                    intRoom.putExtra("roomid", p_strContent)
                    // Required because the activity is started from the Application context rather
                    // than an activity.
                    intRoom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    app.startActivity(intRoom)
                }
            }
        }
    }

    /**
     * The incoming-message handlers read this pair to choose between read and unread status at
     * insert time.
     */
    fun setMessageReading(p_bMessageReading: Boolean, p_messageReadingPeerUser: UserInfo?) {
        messageReading = p_bMessageReading
        messageReadingPeerUser = p_messageReadingPeerUser
    }

    /**
     * roomId is either an offer's room id or a reply word. The method returns false only on
     * NotConnectedException; other exceptions propagate, and a null connection throws.
     */
    fun sendDirectVideo(p_toUserInfo: UserInfo, roomId: String): Boolean {
        val xmppPacket = XmppPacket(
            XmppPacket.PacketType.PacketType_Video,
            XmppPacket.PacketSubType.PacketSubType_Video,
            me,
            p_toUserInfo,
            roomId
        )
        val message = Message()
        message.type = Message.Type.chat
        message.to = getJidName(p_toUserInfo)
        message.body = xmppPacket.body
        try {
            xmppConnection!!.sendPacket(message)
            return true
        } catch (e: SmackException.NotConnectedException) {
            return false
        }
    }

    /**
     * Removing the endpoint itself would stop incoming messages from being stored.
     */
    fun removeMessagingListener(p_listener: MessagingListener) {
        messagingListeners.remove(p_listener)
    }

    //Receivers override
    override fun onNewMessageText(
        p_packet: XmppPacket,
        p_fromUserInfo: UserInfo,
        p_strContent: String
    ) {
        GlobalScope.launch {
            // The removal marker was already acted on in processXmppMessage, so it is never saved
            // as a message.
            if (p_strContent == "###REMOVE_MESSAGE_CONTENT###") return@launch
            dao.insertUser(p_fromUserInfo.daoEntity)
            val status =
                if (messageReading && messageReadingPeerUser?.userId == p_fromUserInfo.userId) MessageStatus.MessageStatus_Read else MessageStatus.MessageStatus_Unread
            dao.insertMessage(
                Message2(
                    p_fromUserInfo.userId, 0, p_strContent, 0,
                    p_packet.time, status.ordinal
                )
            )

            // 포인트 선물 메시지를 받으면 내 포인트를 증가시킨다.
            if (p_strContent.contains("포인트 선물전송")) {
                // Example: "포인트 선물전송###100" splits into two parts, and 100 is parsed. If
                // GiftItemsInfo.getGiftItemId(100) is non-negative and me is valid, points rise by
                // 100 and the event is posted. A non-numeric value is caught, and an extra ###
                // changes the size, so nothing is added. Trailing empty parts are dropped first,
                // so "...###" yields a single part.
                val invIdx = p_strContent.split("###".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (invIdx.size == 2) {
                    try {
                        val intValue = invIdx[1].toInt()
                        if (GiftItemsInfo.getGiftItemId(intValue) >= 0) {
                            if (me.isValid) {
                                me.points += intValue
                                EventBus.getDefault()
                                    .post(PointsChangedEvent()) // 내 정보 페이지에 참조 지시
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Same path as sendDirectVideo but with the cancel subtype, which the receiver turns into a
     * MessageSender event rather than a listener call.
     */
    fun sendDirectVideoCancel(p_toUserInfo: UserInfo, roomId: String): Boolean {
        val xmppPacket = XmppPacket(
            XmppPacket.PacketType.PacketType_Video,
            XmppPacket.PacketSubType.PacketSubType_CancelVideo,
            me,
            p_toUserInfo,
            roomId
        )
        val message = Message()
        message.type = Message.Type.chat
        message.to = getJidName(p_toUserInfo)
        message.body = xmppPacket.body
        try {
            xmppConnection!!.sendPacket(message)
            return true
        } catch (e: SmackException.NotConnectedException) {
            return false
        }
    }

    // 선물 수신은 별도 처리하지 않는다.
    override fun onNewMessageGift(
        p_packet: XmppPacket,
        p_fromUserInfo: UserInfo,
        p_strContent: String
    ) {
    }

    /**
     * Uses the gift type with the video subtype; the receiver passes the content to listeners by
     * type alone.
     */
    fun sendGiftResult(p_toUserInfo: UserInfo, giftBox: String): Boolean {
        val xmppPacket = XmppPacket(
            XmppPacket.PacketType.PacketType_Gift,
            XmppPacket.PacketSubType.PacketSubType_Video,
            me,
            p_toUserInfo,
            giftBox
        )
        val message = Message()
        message.type = Message.Type.chat
        message.to = getJidName(p_toUserInfo)
        message.body = xmppPacket.body
        return try {
            xmppConnection!!.sendPacket(message)
            true
        } catch (e: SmackException.NotConnectedException) {
            false
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    override fun onNewMessageImage(
        p_packet: XmppPacket,
        p_fromUserInfo: UserInfo,
        p_strImageUrl: String
    ) {
        // Images are stored like text, but with type 1 and the URL as the content.
        GlobalScope.launch {
            dao.insertUser(p_fromUserInfo.daoEntity)
            val status =
                if (messageReading && messageReadingPeerUser?.userId == p_fromUserInfo.userId) MessageStatus.MessageStatus_Read else MessageStatus.MessageStatus_Unread
            dao.insertMessage(
                Message2(
                    p_fromUserInfo.userId,
                    0,
                    p_strImageUrl,
                    1,
                    p_packet.time,
                    status.ordinal
                )
            )
        }
    }

    /**
     * Builds a message-type packet with the image subtype, addressed to the peer's JID as a chat
     * stanza.
     */
    fun sendMessageImage(p_toUserInfo: UserInfo, p_strImageUrl: String): Boolean {
        val xmppPacket = XmppPacket(
            XmppPacket.PacketType.PacketType_Message,
            XmppPacket.PacketSubType.PacketSubType_MessageImage,
            me,
            p_toUserInfo,
            p_strImageUrl
        )
        val message = Message()
        message.type = Message.Type.chat
        message.to = getJidName(p_toUserInfo)
        message.body = xmppPacket.body
        return try {
            xmppConnection!!.sendPacket(message)
            true
        } catch (e: SmackException.NotConnectedException) {
            false
        }
    }

    /**
     * Returns false only when Smack reports the connection as not connected.
     */
    fun sendMessageText(p_toUserInfo: UserInfo, p_strContent: String): Boolean {
        val xmppPacket = XmppPacket(
            XmppPacket.PacketType.PacketType_Message,
            XmppPacket.PacketSubType.PacketSubType_MessageText,
            me,
            p_toUserInfo,
            p_strContent
        )
        val message = Message()
        message.type = Message.Type.chat
        message.to = getJidName(p_toUserInfo)
        message.body = xmppPacket.body
        return try {
            xmppConnection!!.sendPacket(message)
            true
        } catch (e: SmackException.NotConnectedException) {
            false
        }
    }
}
