package com.ixlevex.model;

/**
 * Message constants. The ordinal of a MessageStatus is what a Message2 row stores as status.
 */
public final class MessageInfo {
    private MessageInfo() {
    }

    public enum MessageStatus {
        MessageStatus_Unread,
        MessageStatus_Read
    }
}
