package com.ixlevex.xmpp

import com.ixlevex.model.UserInfo

/** Receives the chat, video and gift packets that XmppEndPoint gets addressed to this user. */
interface MessagingListener {
    fun onNewMessageText(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strContent: String)
    fun onNewMessageImage(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strImageUrl: String)
    fun onNewMessageVideo(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strContent: String)
    fun onNewMessageGift(p_packet: XmppPacket, p_fromUserInfo: UserInfo, p_strContent: String)
}
