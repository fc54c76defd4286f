/*
 * Holds the user id of a chat message's sender, set once at construction.
 */
package com.ixlevex.util;

/**
 * 聊天消息发送者类
 */
public final class MessageSender {

   private String fromUid;

   public MessageSender(String from_uid) {
      this.fromUid = from_uid;
   }

   public final String getFromUid() {
      return this.fromUid;
   }

}
