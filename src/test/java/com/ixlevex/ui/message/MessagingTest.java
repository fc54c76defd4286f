/*
 * Runs the chat features end to end under Robolectric: the app's user signs in through the backend
 * store, a second account connects as a plain Smack client, and each test types into and taps real
 * screens and dialogs, then checks what the peer received, what ChatDao holds, which activity was
 * started and what toast appeared. Delivery over XMPP and Room queries finish on other threads, so
 * results are polled with waitFor. The find, first, inDialog and shown helpers locate views and
 * dialogs by id, exact text, content description or class. After each test the peer disconnects
 * and the app's endpoint stops, so every test begins offline.
 */
package com.ixlevex.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixlevex.AppConfig;
import com.ixlevex.AppTest;
import com.ixlevex.MyApplication;
import com.ixlevex.charge.dialog.MessageInputDialogFragment;
import com.ixlevex.charge.dialog.ReportDialog;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.repository.local.entity.Message2;
import com.ixlevex.stubs.HomeRoutes;
import com.ixlevex.stubs.StandIns;
import com.ixlevex.stubs.Store;
import com.ixlevex.ui.common.ImageViewActivity;
import com.ixlevex.ui.home.HomeActivity;
import com.ixlevex.ui.video.UserProfileDialog;
import com.ixlevex.web.R;
import com.ixlevex.xmpp.XmppEndPoint;
import com.ixlevex.xmpp.XmppPacket;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Messaging between the app's user and a second user (a Smack client) through the XMPP stand-in. */
public class MessagingTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the peer's Smack listener on its own thread while the test reads it, hence a
     * copy-on-write list.
     */
    private final List<XmppPacket> peerGot = new CopyOnWriteArrayList<>();
    private Store.Account peerAccount;
    private UserInfo peer;
    private XMPPTCPConnection peerConnection;

    @Before
    public void signIn() {
        // The empty device id marks the app's own account; the charging test later finds it again
        // with byDevice("").
        Store.Account mine = backend.store.createAccount("", "mina", 1, 25, "hi");
        // The device id "dev-2" is the one peerOnline connects with.
        peerAccount = backend.store.createAccount("dev-2", "joon", 0, 27, "yo");
        MyInfo me = new MyInfo();
        me.setUserId(mine.uid);
        me.setNickName("mina");
        me.save(app);
        peer = new UserInfo();
        peer.setUserId(peerAccount.uid);
        peer.setNickName("joon");
        // The profile image URL is what the avatar tap later passes as the ImageUrl extra.
        peer.setProfileImage("http://127.0.0.1/joon.png");
    }

    @After
    public void offline() {
        // Not every test brings the peer online, so the connection may still be null.
        if (peerConnection != null) peerConnection.disconnect();
        koin(XmppEndPoint.class).stop(false, null);
    }

    /**
     * Starts the app's XMPP endpoint and fails the test unless it logs in.
     */
    private XmppEndPoint appOnline() {
        XmppEndPoint xmpp = koin(XmppEndPoint.class);
        xmpp.start();
        assertTrue(waitFor(xmpp::isLoggedIn));
        return xmpp;
    }

    private void peerOnline() throws Exception {
        // Every packet the peer receives is added to peerGot.
        peerConnection = xmppPeer(peerAccount.uid, "dev-2", peerGot::add);
    }

    /**
     * Builds a chat stanza to the app user's address at AppConfig.host whose body is a packet from
     * peer to the app's user, as the app itself would send.
     */
    private void peerSends(XmppPacket.PacketSubType subType, String content) throws Exception {
        MyInfo me = koin(MyInfo.class);
        Message message = new Message(me.getUserId() + "@" + AppConfig.host, Message.Type.chat);
        message.setBody(new XmppPacket(XmppPacket.PacketType.PacketType_Message, subType, peer, me, content,
                System.currentTimeMillis()).getBody());
        peerConnection.sendStanza(message);
    }

    /** A plain screen for the message dialog the app's other screens open. */
    private static AppCompatActivity host() {
        // The theme is set before setup because an AppCompatActivity refuses to be created without
        // an AppCompat theme.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        return host.setup().get();
    }

    private MessageActivity openChat() {
        // The chat screen learns its other user from the serializable userInfo extra.
        Intent intent = new Intent(app, MessageActivity.class).putExtra("userInfo", peer);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    /** The view a user finds by its id, text or description, on the screen or in the open dialog. */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, Object idOrText) {
        // An Integer is a view id; anything else is treated as text.
        if (idOrText instanceof Integer) return root.findViewById((Integer) idOrText);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches on contained text ignoring case, so the loop keeps only a view
        // whose content description or TextView text equals the string: "send" does not pick a
        // "Sender" label.
        root.findViewsWithText(found, (String) idOrText, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            if (idOrText.equals(String.valueOf(view.getContentDescription()))
                    || view instanceof TextView && idOrText.equals(((TextView) view).getText().toString())) return (V) view;
        }
        return null;
    }

    static <V extends View> V find(Activity activity, Object idOrText) {
        return find(activity.getWindow().getDecorView(), idOrText);
    }

    /** The first view of this kind under root (views the layout gives no id or text). */
    static <V extends View> V first(View root, Class<V> kind) {
        // Searches depth-first in child order, counting the root itself, and answers the first
        // match or null.
        if (kind.isInstance(root)) return kind.cast(root);
        if (!(root instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            V found = first(((android.view.ViewGroup) root).getChildAt(i), kind);
            if (found != null) return found;
        }
        return null;
    }

    static boolean shown(AppCompatActivity activity, Class<? extends DialogFragment> kind) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a dialog that is currently showing counts.
            if (kind.isInstance(f) && ((DialogFragment) f).getDialog().isShowing()) return true;
        }
        return false;
    }

    static View inDialog(Object idOrText) {
        // Searches only the most recently created dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return find(dialog.getWindow().getDecorView(), idOrText);
    }

    public static List<Message2> rows(ChatDao dao, int uid) {
        // A one-element array lets the lambda store the list; the result stays null if waitFor
        // gives up before the first value arrives.
        List<Message2>[] rows = new List[1];
        dao.getMessagesByUid(uid).observeForever(list -> rows[0] = list);
        waitFor(() -> rows[0] != null);
        return rows[0];
    }

    /**
     * RecyclerView creates its row views only on layout, so the list is measured and laid out at
     * 480 by 800 before getChildAt or find is used on rows.
     */
    private static void rowLayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void usersExchangeTextThroughXmppAndTheChatSurvivesARestart() throws Exception {
        appOnline();
        // The app's connection shows up in StandIns.xmpp.encrypted under its user id.
        assertTrue(StandIns.xmpp.encrypted.contains(String.valueOf(koin(MyInfo.class).getUserId())));
        peerOnline();
        MessageActivity chat = openChat();
        EditText input = find(chat, R.id.etMessage);
        input.setText("hello joon");
        find(chat, "send").performClick();
        assertTrue(waitFor(() -> !peerGot.isEmpty()));
        assertEquals("hello joon", peerGot.get(0).getContent());
        // The packet's sender is the app's user, taken from MyInfo.
        assertEquals(koin(MyInfo.class).getUserId(), peerGot.get(0).getFromUser().getUserId());

        peerSends(XmppPacket.PacketSubType.PacketSubType_MessageText, "hi mina");
        RecyclerView list = find(chat, R.id.rvMessages);
        // Two items: the sent "hello joon" and the received "hi mina".
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));

        // a new app instance: Koin and Room opened again on the same files
        koin(XmppEndPoint.class).stop(false, null);
        // Stopping Koin and calling onCreate again rebuilds the Koin graph and reopens Room on the
        // same files, as a new app instance would.
        GlobalContextKt.stopKoin();
        ((MyApplication) app).onCreate();
        List<Message2> kept = rows(koin(ChatDao.class), peer.getUserId());
        assertEquals("hello joon", kept.get(0).getMessage());
        assertEquals("hi mina", kept.get(1).getMessage());
        assertEquals(1, kept.get(1).getStatus()); // read: the chat was open when it came
        RecyclerView again = find(openChat(), R.id.rvMessages);
        assertTrue(waitFor(() -> again.getAdapter().getItemCount() == 2));
        rowLayout(again);
        // Finding the text inside the laid-out list shows the reloaded rows are drawn.
        assertTrue(find(again, "hi mina") != null);
    }

    @Test
    public void recentMessagesFilterOpenReadAndDelete() {
        ChatDao dao = koin(ChatDao.class);
        UserInfo friend = new UserInfo();
        friend.setUserId(peer.getUserId() + 1000);
        friend.setNickName("friend");
        for (UserInfo user : new UserInfo[] {peer, friend}) {
            dao.insertUser(user.getDaoEntity());
            // The timestamp equals the user id, so the friend (peer id plus 1000) has the newer
            // message; the list shows newest first, putting the friend at row 0 and the peer at
            // row 1.
            dao.insertMessage(new Message2(user.getUserId(), 0, "from " + user.getNickName(), 0, user.getUserId(), 0));
        }
        dao.insertFriend(new com.ixlevex.repository.local.entity.Friend(friend.getUserId()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        find(home, "message").performClick();
        // Clearing here makes the next started activity the one this test's taps open.
        shadowOf(app).clearNextStartedActivities();
        waitFor(() -> find(home, R.id.rvMessages) != null);
        RecyclerView list = find(home, R.id.rvMessages);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));

        Spinner type = first(home.getWindow().getDecorView(), Spinner.class);
        // Selection 1 leaves only the friend's row; selection 0 shows everyone again.
        type.setSelection(1);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        type.setSelection(0);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));

        rowLayout(list);
        assertTrue(find(list.getChildAt(1), "from joon") != null);
        list.getChildAt(1).performClick(); // the older conversation: peer's
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(peer.getUserId(), ((UserInfo) chat.getSerializableExtra("userInfo")).getUserId());
        // Opening the peer's conversation marks only the peer's message read; the friend's stays
        // 0.
        assertEquals(1, rows(dao, peer.getUserId()).get(0).getStatus());
        assertEquals(0, rows(dao, friend.getUserId()).get(0).getStatus());

        // Tapping the avatar on row 0 opens the image viewer instead of the chat.
        first(list.getChildAt(0), de.hdodenhof.circleimageview.CircleImageView.class).performClick();
        assertEquals(ImageViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        find(home, "Read all").performClick();
        waitFor(() -> true);
        // Read all takes effect only after btOk in the confirmation dialog.
        inDialog(R.id.btOk).performClick();
        assertEquals(1, rows(dao, friend.getUserId()).get(0).getStatus());
        find(home, "Delete all").performClick();
        waitFor(() -> true);
        ShadowDialog.getLatestDialog().cancel(); // closing the box deletes nothing
        // The friend's row still exists after the cancelled delete.
        assertEquals(1, rows(dao, friend.getUserId()).size());
        find(home, "Delete all").performClick();
        waitFor(() -> true);
        inDialog(R.id.btOk).performClick();
        // Delete all, once confirmed, empties the list.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0));
    }

    @Test
    public void recentRowsTagOnlyABlockedUserAndMarkOnlyAFriend() {
        ChatDao dao = koin(ChatDao.class);
        UserInfo plain = new UserInfo();
        plain.setUserId(peer.getUserId() + 1000);
        plain.setNickName("plain");
        for (UserInfo user : new UserInfo[] {peer, plain}) {
            dao.insertUser(user.getDaoEntity());
            dao.insertMessage(new Message2(user.getUserId(), 0, "hi", 0, user.getUserId(), 0));
        }
        // The peer is both blocked and a friend, while plain is neither, so the tags must appear
        // on the peer's row only.
        dao.insertBlock(new com.ixlevex.repository.local.entity.Block(peer.getUserId()));
        dao.insertFriend(new com.ixlevex.repository.local.entity.Friend(peer.getUserId()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        find(home, "message").performClick();
        waitFor(() -> find(home, R.id.rvMessages) != null);
        RecyclerView list = find(home, R.id.rvMessages);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        rowLayout(list);
        // Timestamps equal user ids, so plain's larger id makes its row newest and row 0.
        View blocked = list.getChildAt(1), other = list.getChildAt(0); // newest first: plain's row on top
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.tvBlockTag).getVisibility());
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.ivFriendTag).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.tvBlockTag).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.ivFriendTag).getVisibility());
    }

    @Test
    public void chatMenuFavouritesBlocksAndBefriendsAndButtonsOpenTheirScreens() throws Exception {
        appOnline();
        peerOnline();
        ChatDao dao = koin(ChatDao.class);
        MessageActivity chat = openChat();
        // Each menu item is picked from a fresh menu dialog, and each confirms with a toast that
        // begins with the peer's nickname.
        for (String item : new String[] {"Favourite", "Block", "Friend"}) {
            find(chat, "menu").performClick();
            waitFor(() -> true);
            inDialog(item).performClick();
            assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("joon님을")));
            // Resetting toasts makes the next wait see only the next item's toast.
            ShadowToast.reset();
        }
        // Favourite is recorded on the server as the pair of the app's user id and the peer's id,
        // and also subscribes to the peer's jjim_ topic.
        assertTrue(HomeRoutes.jjims.stream().anyMatch(pair -> pair[0] == koin(MyInfo.class).getUserId() && pair[1] == peer.getUserId()));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("jjim_" + peer.getUserId()));
        assertEquals(1, dao.countBlockByUid(peer.getUserId()));
        assertEquals(1, dao.countFriendByUid(peer.getUserId()));

        find(chat, "Report").performClick();
        assertTrue(waitFor(() -> shown(chat, ReportDialog.class)));
        find(chat, "profile").performClick();
        assertTrue(waitFor(() -> shown(chat, UserProfileDialog.class)));
        // The first CircleImageView on the chat screen is the peer's avatar; tapping it opens the
        // image viewer with the peer's profile image URL.
        first(chat.getWindow().getDecorView(), de.hdodenhof.circleimageview.CircleImageView.class).performClick();
        Intent picture = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(peer.getProfileImage(), picture.getStringExtra("ImageUrl"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chatSendsAPhotoPickedFromTheGallery() throws Exception {
        appOnline();
        peerOnline();
        MessageActivity chat = openChat();
        find(chat, "menu").performClick();
        waitFor(() -> true);
        inDialog("Photo").performClick();
        // Photo first asks for permissions; they are granted and the result is handed back to the
        // activity by hand.
        String[] asked = shadowOf(chat).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        // With permission the chat starts the gallery for a result, then the crop screen once a
        // file is picked.
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        java.io.File picked = new java.io.File(app.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        Intent crop = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The crop activity is only created, and the result intent it holds is returned to the
        // chat as the crop result.
        Activity cropScreen = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).create().get();
        shadowOf(chat).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

        assertTrue(waitFor(() -> !peerGot.isEmpty()));
        assertEquals(XmppPacket.PacketSubType.PacketSubType_MessageImage, peerGot.get(0).getSubType());
        // The picture is uploaded first, and the peer receives an image packet whose content is
        // the uploaded file's URL under the store's files path.
        assertTrue(peerGot.get(0).getContent().startsWith(backend.store.baseUrl + "files/"));
        assertEquals(1, backend.store.files.size());
        Message2 sent = rows(koin(ChatDao.class), peer.getUserId()).get(0);
        // The local row is flagged as an image and stores the same URL as its text.
        assertEquals(1, sent.getIsImage());
        assertEquals(peerGot.get(0).getContent(), sent.getMessage());
    }

    @Test
    public void chatRefusesEmptyTextAndDeletesTheConversationOnBothSides() throws Exception {
        appOnline();
        peerOnline();
        ChatDao dao = koin(ChatDao.class);
        MessageActivity chat = openChat();
        find(chat, "send").performClick();
        // Sending empty text only shows a toast.
        assertEquals("쪽지내용을 입력하세요.", ShadowToast.getTextOfLatestToast());
        ((EditText) find(chat, R.id.etMessage)).setText("one");
        find(chat, "send").performClick();
        assertTrue(waitFor(() -> peerGot.size() == 1)); // the empty text went nowhere
        assertEquals("one", peerGot.get(0).getContent());

        find(chat, "Delete chat").performClick();
        assertTrue(waitFor(() -> peerGot.size() == 2));
        // Deleting the chat sends this marker text to the peer and removes every local row for
        // that user.
        assertEquals("###REMOVE_MESSAGE_CONTENT###", peerGot.get(1).getContent());
        assertEquals(0, rows(dao, peer.getUserId()).size());

        peerSends(XmppPacket.PacketSubType.PacketSubType_MessageText, "two");
        assertTrue(waitFor(() -> rows(dao, peer.getUserId()).size() == 1));
        // The same marker arriving from the peer deletes the local conversation too.
        peerSends(XmppPacket.PacketSubType.PacketSubType_MessageText, "###REMOVE_MESSAGE_CONTENT###");
        assertTrue(waitFor(() -> rows(dao, peer.getUserId()).isEmpty()));
    }

    @Test
    public void messageInputDialogChargesTheFirstMessageToAUserOnly() throws Exception {
        appOnline();
        peerOnline();
        // byDevice("") is the app's own account, given 100 points before sending.
        Store.Account mine = backend.store.byDevice("");
        mine.points = 100;
        AppCompatActivity screen = host();
        for (String text : new String[] {"first", "second"}) {
            new MessageInputDialogFragment().show(peer, screen.getSupportFragmentManager(), AppConfig.messagePoint);
            waitFor(() -> true);
            ((EditText) inDialog(R.id.etMessage)).setText(text);
            inDialog("Send").performClick();
            assertTrue(waitFor(() -> !shown(screen, MessageInputDialogFragment.class)));
        }
        assertTrue(waitFor(() -> peerGot.size() == 2));
        assertEquals("second", peerGot.get(1).getContent());
        // 100 becomes 70: the first message to this peer cost 30 and the second cost nothing, on
        // the server and in MyInfo alike.
        assertEquals(70, mine.points);
        assertEquals(70, koin(MyInfo.class).getPoints());
        assertEquals(2, rows(koin(ChatDao.class), peer.getUserId()).size());

        mine.points = 0; // a new peer costs points the user no longer has: -4, nothing is sent
        // Reusing the peer object with a new account's uid makes the next message a first one
        // again.
        peer.setUserId(backend.store.createAccount("dev-3", "third", 0, 30, "").uid);
        new MessageInputDialogFragment().show(peer, screen.getSupportFragmentManager(), AppConfig.messagePoint);
        waitFor(() -> true);
        ((EditText) inDialog(R.id.etMessage)).setText("third");
        inDialog("Send").performClick();
        assertTrue(waitFor(() -> "not enough points".equals(ShadowToast.getTextOfLatestToast())));
        // The refused message is not stored either.
        assertEquals(0, rows(koin(ChatDao.class), peer.getUserId()).size());
    }

    @Test
    public void receivedGiftAddsItsPointsOnlyForAGiftValue() throws Exception {
        peerOnline(); // sends while the app is offline: the server keeps the messages for it
        MyInfo me = koin(MyInfo.class);
        peerSends(XmppPacket.PacketSubType.PacketSubType_MessageText, "포인트 선물전송###123");
        peerSends(XmppPacket.PacketSubType.PacketSubType_MessageText, "포인트 선물전송###500");
        appOnline();
        ChatDao dao = koin(ChatDao.class);
        // Both texts are stored, but the points end at 500, so the text ending in 123 added
        // nothing.
        assertTrue(waitFor(() -> rows(dao, peer.getUserId()).size() == 2 && me.getPoints() == 500));
        assertEquals(0, rows(dao, peer.getUserId()).get(1).getStatus()); // no chat open: unread
        RecyclerView list = find(openChat(), R.id.rvMessages);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        rowLayout(list);
        // The second row shows the gift's value in tvPointValue.
        assertEquals("500", ((TextView) find(list.getChildAt(1), R.id.tvPointValue)).getText().toString());
    }

    @Test
    public void blockedUsersMessagesAreDroppedAndCallsRefused() throws Exception {
        appOnline();
        peerOnline();
        ChatDao dao = koin(ChatDao.class);
        // The peer's user row is inserted before the block row.
        dao.insertUser(peer.getDaoEntity());
        dao.insertBlock(new com.ixlevex.repository.local.entity.Block(peer.getUserId()));
        peerSends(XmppPacket.PacketSubType.PacketSubType_MessageText, "let me in");
        // A video packet from the blocked peer stands for an incoming call.
        Message video = new Message(koin(MyInfo.class).getUserId() + "@" + AppConfig.host, Message.Type.chat);
        video.setBody(new XmppPacket(XmppPacket.PacketType.PacketType_Video, XmppPacket.PacketSubType.PacketSubType_Video,
                peer, koin(MyInfo.class), "room_" + System.currentTimeMillis(), System.currentTimeMillis()).getBody());
        peerConnection.sendStanza(video);
        assertTrue(waitFor(() -> peerGot.size() == 1));
        // The peer's only reply is "refuse" to the call, and the text message is dropped without a
        // stored row.
        assertEquals("refuse", peerGot.get(0).getContent());
        assertEquals(0, rows(dao, peer.getUserId()).size());
    }
}
