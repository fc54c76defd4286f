/*
 * Delivers Firebase-style data pushes through MessageRoutes.push and checks what each push type
 * changes in the signed-in app: the notification shown and the screen its tap opens, points and
 * profile fields on MyInfo, chat rows in ChatDao, events posted on EventBus, the XMPP login and a
 * toast. The test registers itself on EventBus in signIn, so its two subscribers fill events, and
 * unregisters in unregister.
 */
package com.ixlevex.fcm;

import static com.ixlevex.ui.message.MessagingTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.ixlevex.AppTest;
import com.ixlevex.model.MyInfo;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.stubs.MessageRoutes;
import com.ixlevex.ui.startup.SplashActivity;
import com.ixlevex.util.MessageSender;
import com.ixlevex.util.ProfileChangedEvent;
import com.ixlevex.web.R;
import com.ixlevex.xmpp.XmppEndPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Pushes delivered to MyFirebaseMessagingService as Firebase does, each with its result. */
public class PushTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Subscribers append from whichever thread posts while the test streams the list, so a
     * copy-on-write list is used.
     */
    public final List<Object> events = new CopyOnWriteArrayList<>();
    private MyInfo me;

    @Subscribe public void on(ProfileChangedEvent e) { events.add(e); }
    @Subscribe public void on(MessageSender e) { events.add(e); }

    @Before
    public void signIn() {
        me = new MyInfo();
        // The empty device id makes this the app's own account; its uid becomes the signed-in
        // user.
        me.setUserId(backend.store.createAccount("", "mina", 1, 25, "hi").uid);
        me.save(app);
        // The saved copy is replaced by the instance Koin hands out, so point and nickname
        // assertions read the object the push handlers update.
        me = koin(MyInfo.class);
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // Stops the XMPP connection that the type 17 push logs in, so the next test starts
        // offline.
        koin(XmppEndPoint.class).stop(false, null);
    }

    /** Pushes to the app and answers the notification it shows (null: none). */
    private Notification push(int type, String customData) throws Exception {
        // Every push carries "title N" and "message N" for its type N, which the assertions later
        // match as text such as "message 16".
        Map<String, String> data = new HashMap<>();
        data.put("type", String.valueOf(type));
        data.put("title", "title " + type);
        data.put("message", "message " + type);
        data.put("custom_data", customData);
        MessageRoutes.push(data);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes only the first notification, or null when the push showed none.
        Notification shown = shadowOf(nm).size() == 0 ? null : shadowOf(nm).getAllNotifications().get(0);
        // Clearing here means the next call sees only the notification from its own push.
        nm.cancelAll();
        return shown;
    }

    /**
     * Pairs alternate key and raw value, and values are inserted as given, so strings must bring
     * their own quotes: json("a", "1", "b", "\"x\"") gives {"a":1,"b":"x"}, and no arguments give
     * {}.
     */
    private static String json(String... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            out.append(i == 0 ? "" : ",").append('"').append(pairs[i]).append("\":").append(pairs[i + 1]);
        }
        return out.append('}').toString();
    }

    @Test
    public void eachPushTypeGivesItsResult() throws Exception {
        ChatDao dao = koin(ChatDao.class);
        Notification notice = push(1, "");
        assertEquals(app.getString(R.string.notification_channel_id_general), notice.getChannelId());
        notice.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("NewMessage", tapped.getStringExtra("Notification"));

        // fd_id 77 is the sender's uid, so the chat rows for types 3 and 16 are read back under
        // user 77.
        String sender = json("fd_id", "77", "fd_nickname", "\"sam\"", "profile_image", "\"\"", "profile_video", "\"\"",
                "fd_sex", "0", "fd_age", "30", "fd_motto", "\"m\"", "fd_latitude", "0", "fd_longitude", "0", "like_cnt", "0");
        // Type 3 sets the points to receiver_new_points and stores a chat row whose text ends in
        // ###300, the sent_points value.
        push(3, json("receiver_new_points", "2000", "sent_points", "300", "sender_user_info", sender));
        assertEquals(2000, me.getPoints());
        assertTrue(waitFor(() -> rows(dao, 77).size() == 1 && rows(dao, 77).get(0).getMessage().equals("포인트 선물전송###300")));
        // Type 16 adds the push message as a second row under the same sender.
        push(16, json("sender_user_info", sender));
        assertTrue(waitFor(() -> rows(dao, 77).size() == 2 && rows(dao, 77).get(1).getMessage().equals("message 16")));

        // Type 4 replaces the balance rather than adding to it: 2000 becomes 50.
        push(4, json("new_points", "50"));
        assertEquals(50, me.getPoints());
        for (int type : new int[] {5, 7, 8, 9, 12, 13}) assertTrue(push(type, "") != null);
        push(6, json("profile_image", "\"p.png\"", "profile_video", "\"p.mp4\""));
        push(11, "");
        // After type 11 the nickname is a fixed text; types 20 and 23 then set the name and motto
        // given in custom_data.
        assertEquals("채팅하자~", me.getNickName());
        push(20, json("nickname", "\"nina\""));
        push(23, json("motto", "\"new motto\""));
        // Reading from storage shows the pushes saved the profile changes as well as setting them
        // in memory.
        assertEquals("nina", MyInfo.load(app).getNickName());
        assertEquals("new motto", MyInfo.load(app).getMotto());
        assertEquals("p.png", MyInfo.load(app).getProfileImage());
        assertTrue(events.stream().filter(e -> e instanceof ProfileChangedEvent).count() == 4);
        // The pushes since type 16 also store chat rows under user 0, eleven in all.
        assertTrue(waitFor(() -> rows(dao, 0).size() == 11)); // each admin message under user 0

        // Type 10 nests a JSON object in zzalbe_info; tapping its notification opens the start
        // screen with a different Notification extra.
        Notification zzal = push(10, json("zzalbe_info", json("zzalbe_id", "9", "title", "\"t\"", "content", "\"c\"",
                "image", "\"i\"", "regtime", "\"r\"", "category", "0", "is_profile_image", "0", "is_profile_video", "0",
                "profile_video_url", "\"\"", "hits", "0", "recommends", "0", "comments", "1", "event", "0", "event_point", "0",
                "user_id", "5", "nickname", "\"n\"", "sex", "0", "age", "20", "online", "1", "profile_image", "null",
                "profile_video", "\"\"")));
        zzal.contentIntent.send();
        assertEquals("NewZzalbeComment", shadowOf(app).getNextStartedActivity().getStringExtra("Notification"));

        // With the jjim_notify preference false, a type 14 push shows nothing.
        app.getSharedPreferences("jjim_notify", 0).edit().putBoolean("jjim_notify", false).commit();
        assertEquals(null, push(14, json("jjim_user", json("user_info", "{}"))));

        // Type 103 posts a MessageSender whose fromUid is target_user_id.
        push(103, json("room_id", "\"r\"", "target_user_id", "\"42\""));
        assertTrue(waitFor(() -> events.stream().anyMatch(e -> e instanceof MessageSender && "42".equals(((MessageSender) e).getFromUid()))));

        // Type 17 carries no title, message or custom_data and makes the app log in to XMPP.
        Map<String, String> reconnect = new HashMap<>(); // a push without a message entry
        reconnect.put("type", "17");
        MessageRoutes.push(reconnect);
        assertTrue(waitFor(koin(XmppEndPoint.class)::isLoggedIn));
        push(15, "");
        assertTrue(waitFor(() -> "message 15".equals(ShadowToast.getTextOfLatestToast())));
        // Type 15 shows its message as a toast, then the app kills its own process.
        assertTrue(waitFor(() -> ShadowProcess.wasKilled(Process.myPid()))); // 3 s after the toast
    }
}
