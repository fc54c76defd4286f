package com.ixlevex.model;

import androidx.room.Embedded;

import com.ixlevex.repository.local.entity.Message2;
import com.ixlevex.repository.local.entity.User;

/**
 * One row of the recent-conversation list: the peer, the latest message exchanged with them, and
 * how many of their messages are unread. Room fills it from a query that selects the User
 * columns, the Message2 columns and an unreadNumber column.
 */
public final class RecentMessageInfo {
    @Embedded
    private User user;
    @Embedded
    private Message2 message;
    private int unreadNumber;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Message2 getMessage() {
        return message;
    }

    public void setMessage(Message2 message) {
        this.message = message;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }
}
