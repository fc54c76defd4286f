/*
 * Tests ChatDao on an in-memory Room database: the unread count as LiveData while messages are
 * read, marked read and deleted, and that inserting a user twice stores one row. Each test
 * observes getUnreadCountLive and polls with settled, because the counts arrive later on Room's
 * own thread.
 */
package com.ixlevex.repository.local;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import com.ixlevex.repository.local.entity.Message2;
import com.ixlevex.repository.local.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatDaoTest {
    /**
     * Each test gets its own empty database; main-thread queries are allowed so the test can call
     * the DAO directly.
     */
    private final ChatDao dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
            .allowMainThreadQueries().build().getChatDao();

    @Test
    public void unreadCountsOnlyReceivedUnreadMessagesUntilRead() throws InterruptedException {
        dao.insertUser(new User(7, "jin", 1, 24, "", "", 0f, 0f, 0, "kr"));
        dao.insertUser(new User(8, "ari", 0, 30, "", "", 0f, 0f, 0, "kr"));
        // The second constructor argument 1 marks "mine" as sent, so only the three 0 messages,
        // two from user 7 and one from user 8, count as unread.
        dao.insertMessage(new Message2(7, 0, "hi", 0, 1L, 0));
        dao.insertMessage(new Message2(7, 0, "there", 0, 2L, 0));
        dao.insertMessage(new Message2(7, 1, "mine", 0, 3L, 0));
        dao.insertMessage(new Message2(8, 0, "hello", 0, 4L, 0));
        List<Integer> counts = new ArrayList<>();
        dao.getUnreadCountLive().observeForever(counts::add);
        assertEquals(Integer.valueOf(3), settled(counts, 3));

        // Marking user 7's messages read leaves only user 8's "hello", so the count drops to 1.
        dao.markMessagesReadByUid(7);
        assertEquals(Integer.valueOf(1), settled(counts, 1));
        dao.markAllMessagesRead();
        assertEquals(Integer.valueOf(0), settled(counts, 0));
    }

    @Test
    public void aUserIsStoredOnceAndTheirMessagesGoTogether() throws InterruptedException {
        dao.insertUser(new User(7, "jin", 1, 24, "", "", 0f, 0f, 0, "kr"));
        // The second insert with id 7 does not add a row.
        dao.insertUser(new User(7, "jin2", 1, 25, "", "", 0f, 0f, 0, "kr"));
        assertEquals(1, dao.countUserById(7));
        dao.insertMessage(new Message2(7, 0, "hi", 0, 1L, 0));
        List<Integer> counts = new ArrayList<>();
        dao.getUnreadCountLive().observeForever(counts::add);
        // Deleting user 7's messages removes their one unread message, so the count drops to 0.
        dao.deleteMessagesByUid(7);
        assertEquals(Integer.valueOf(0), settled(counts, 0));
    }

    /** Room recomputes the LiveData on its own thread: waits (up to 5 s) for the expected value. */
    private static Integer settled(List<Integer> values, int expected) throws InterruptedException {
        // 100 rounds of 50 ms give the 5 s limit; each round runs pending main-looper work so
        // LiveData can deliver.
        for (int i = 0; i < 100; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (!values.isEmpty() && values.get(values.size() - 1) == expected) break;
            Thread.sleep(50);
        }
        // Returns the last value even when it never reached expected, so the failing assertion
        // shows the actual count.
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }
}
