package com.ixlevex.xmpp

import com.ixlevex.model.UserInfo
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject

/**
 * What the app sends in an XMPP chat message body: a JSON object with the packet type, its sub
 * type, both users' public profiles, the content and the send time.
 */
class XmppPacket(
    val type: PacketType,
    val subType: PacketSubType,
    val fromUser: UserInfo,
    val toUser: UserInfo?,
    val content: String,
    val time: Long = System.currentTimeMillis()
) {
    enum class PacketType { PacketType_Message, PacketType_Video, PacketType_Gift }

    enum class PacketSubType {
        PacketSubType_MessageText, PacketSubType_MessageImage, PacketSubType_Video, PacketSubType_CancelVideo
    }

    val body: String
        get() = JSONObject()
            .put("type", type.name)
            .put("sub_type", subType.name)
            .put("from", JSONObject(userAdapter.toJson(fromUser)))
            .put("to", if (toUser == null) JSONObject.NULL else JSONObject(userAdapter.toJson(toUser)))
            .put("content", content)
            .put("time", time)
            .toString()

    companion object {
        private val userAdapter = Moshi.Builder().build().adapter(UserInfo::class.java)

        /** The packet in a message body, or null when the body is not one. */
        fun parse(body: String): XmppPacket? = try {
            val json = JSONObject(body)
            XmppPacket(
                PacketType.valueOf(json.getString("type")),
                PacketSubType.valueOf(json.getString("sub_type")),
                userAdapter.fromJson(json.getJSONObject("from").toString())!!,
                json.optJSONObject("to")?.let { userAdapter.fromJson(it.toString()) },
                json.getString("content"),
                json.getLong("time")
            )
        } catch (e: JSONException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }
}
