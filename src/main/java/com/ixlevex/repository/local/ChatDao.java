/*
 * Room data-access queries over the local store, grouped by table: mottos, users, messages, blocks
 * and friends. Messages are tied to a user through Message2.uid = User.userId. A received message
 * becomes read when its status is set to 1, and the LiveData queries let screens follow unread
 * counts and conversations as rows change. A User row should be written before that user's
 * messages, because the recent-message queries join Message2 to User and skip messages whose user
 * has no row.
 */
package com.ixlevex.repository.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixlevex.model.RecentMessageInfo;
import com.ixlevex.repository.local.entity.Block;
import com.ixlevex.repository.local.entity.Friend;
import com.ixlevex.repository.local.entity.Message2;
import com.ixlevex.repository.local.entity.Motto;
import com.ixlevex.repository.local.entity.User;

import java.util.List;

/**
 * Queries of the local store. A received message (isSent = 0) is unread while its status is 0
 * (MessageStatus_Unread).
 */
@Dao
public interface ChatDao {
    @Query("SELECT COUNT(*) FROM Motto")
    int countMottos();

    @Insert
    void insertMotto(Motto motto);

    @Query("SELECT * FROM Motto ORDER BY rowId")
    List<Motto> getMottos();

    /**
     * With REPLACE, a row that clashes on a unique key is deleted and the new one written, so
     * saving a user again refreshes the stored profile.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(User user);

    @Query("SELECT COUNT(*) FROM User WHERE userId = :uid")
    int countUserById(int uid);

    /**
     * Room returns the rowId of the new row, which updateMessageText takes to change that message
     * later.
     */
    @Insert
    long insertMessage(Message2 message);

    @Query("UPDATE Message2 SET message = :text WHERE rowId = :rowId")
    void updateMessageText(long rowId, String text);

    @Query("DELETE FROM Message2 WHERE uid = :uid")
    void deleteMessagesByUid(int uid);

    @Query("DELETE FROM Message2")
    void deleteAllMessages();

    /**
     * Room re-runs this whenever Message2 changes. For example, 3 received messages with status 0
     * and 2 sent ones give 3.
     */
    @Query("SELECT COUNT(*) FROM Message2 WHERE isSent = 0 AND status = 0")
    LiveData<Integer> getUnreadCountLive();

    /**
     * Only received rows (isSent = 0) of that peer change; sent messages keep their status.
     */
    @Query("UPDATE Message2 SET status = 1 WHERE uid = :uid AND isSent = 0")
    void markMessagesReadByUid(int uid);

    @Query("UPDATE Message2 SET status = 1 WHERE isSent = 0")
    void markAllMessagesRead();

    @Query("SELECT COUNT(*) FROM Block WHERE uid = :uid")
    int countBlockByUid(int uid);

    /**
     * rowId breaks ties between messages with the same time, so they keep the order they were
     * inserted in.
     */
    @Query("SELECT * FROM Message2 WHERE uid = :uid ORDER BY time, rowId")
    LiveData<List<Message2>> getMessagesByUid(int uid);

    /** Each user's latest message, with the count still unread. */
    String RECENT_MESSAGES = "SELECT User.*, Message2.*, (SELECT COUNT(*) FROM Message2 AS m WHERE m.uid = User.userId AND m.isSent = 0 AND m.status = 0) AS unreadNumber"
            + " FROM User INNER JOIN Message2 ON Message2.uid = User.userId"
            + " WHERE Message2.rowId = (SELECT MAX(rowId) FROM Message2 AS l WHERE l.uid = User.userId)";

    /** Each user's latest message, newest conversation first, with the count still unread. */
    @Query(RECENT_MESSAGES + " ORDER BY Message2.time DESC")
    LiveData<List<RecentMessageInfo>> getRecentMessages();

    /**
     * RECENT_MESSAGES ends in a WHERE clause, so this AND narrows it to users who also have a
     * Friend row, and ORDER BY has to follow it.
     */
    @Query(RECENT_MESSAGES + " AND User.userId IN (SELECT uid FROM Friend) ORDER BY Message2.time DESC")
    LiveData<List<RecentMessageInfo>> getRecentFriendMessages();

    /**
     * A plain insert; callers check countFriendByUid first so each user gets at most one Friend
     * row.
     */
    @Insert
    void insertFriend(Friend friend);

    @Query("SELECT COUNT(*) FROM Friend WHERE uid = :uid")
    int countFriendByUid(int uid);

    /**
     * A plain insert; MessageViewModel.block checks countBlockByUid first so each user gets at
     * most one Block row.
     */
    @Insert
    void insertBlock(Block block);
    /** The latest message with its peer, and how many of that peer's messages are unread. */
    @Query("SELECT User.*, Message2.*, (SELECT COUNT(*) FROM Message2 AS m WHERE m.uid = User.userId"
            + " AND m.isSent = 0 AND m.status = 0) AS unreadNumber FROM Message2"
            + " INNER JOIN User ON User.userId = Message2.uid ORDER BY Message2.time DESC, Message2.rowId DESC LIMIT 1")
    List<RecentMessageInfo> getLatestRecentMessage();
}
