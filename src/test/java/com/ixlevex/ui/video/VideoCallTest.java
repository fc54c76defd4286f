/*
 * Drives the app's video call, profile, report and gift screens under Robolectric while the test
 * plays the second user: a Smack connection queues the packets it receives in inbox, and a
 * RemoteEnd joins the call room through the app's WebSocketRTCClient. Each test starts with
 * signIn, or with signInApp when no XMPP is needed; both create backend accounts and copy the
 * app's user into MyInfo. Robolectric records started activities without running them, so tests
 * build each next activity from the recorded intent and return results with receiveResult. Call
 * wraps that sequence for an accepted call. Points and cash are checked both in MyInfo and on the
 * Store accounts.
 */
package com.ixlevex.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ixlevex.AppConfig;
import com.ixlevex.AppTest;
import com.ixlevex.charge.dialog.AlertBoxFragment;
import com.ixlevex.charge.dialog.GiftSendFragment;
import com.ixlevex.charge.dialog.ReportDialog;
import com.ixlevex.model.FmVideoRequest;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;
import com.ixlevex.network.api.ApiService;
import com.ixlevex.repository.local.ChatDao;
import com.ixlevex.repository.local.entity.Message2;
import com.ixlevex.repository.remote.Api;
import com.ixlevex.stubs.HomeRoutes;
import com.ixlevex.stubs.MessageRoutes;
import com.ixlevex.stubs.StandIns;
import com.ixlevex.stubs.Store;
import com.ixlevex.stubs.VideoRoutes;
import com.ixlevex.ui.common.ImageViewActivity;
import com.ixlevex.ui.message.MessageActivity;
import com.ixlevex.ui.more.album.AlbumActivity;
import com.ixlevex.ui.more.charge.ChargeActivity;
import com.ixlevex.web.R;
import com.ixlevex.xmpp.XmppEndPoint;
import com.ixlevex.xmpp.XmppPacket;
import com.ixlevex.xmpp.XmppPacket.PacketSubType;
import com.ixlevex.xmpp.XmppPacket.PacketType;
import com.squareup.moshi.Moshi;

import org.bradarex.apprtc.AppRTCClient;
import org.bradarex.apprtc.WebSocketRTCClient;
import org.bradarex.apprtc.util.LooperExecutor;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Video calls, the profile dialog that starts them, gifts and reports, between the app's user and a second
 * user ("yuna") who is signed in over XMPP with Smack and, in a call, joins the room through the app's own
 * signalling client.
 */
public class VideoCallTest extends AppTest {
    /**
     * One Moshi instance serves every user() conversion from an account's JSON value to UserInfo.
     */
    private static final Moshi MOSHI = new Moshi.Builder().build();
    /**
     * Packets the second user's connection receives, in arrival order; nextPacket takes the
     * oldest, and an empty queue is how a test shows the app sent nothing.
     */
    private final BlockingQueue<XmppPacket> inbox = new LinkedBlockingQueue<>();
    /**
     * Every RemoteEnd adds itself here when created, so signOut can leave its room even when the
     * test failed before the call ended.
     */
    private final List<RemoteEnd> ends = new ArrayList<>();
    private Application app;
    private MyInfo me;
    /**
     * Backend accounts of the app's user and the second user; tests set fields such as points and
     * countryCode on them directly, and read points, cash and likeCnt to see what the backend
     * recorded.
     */
    private Store.Account mine, other;
    /**
     * Stays null in tests that use only signInApp, and signOut relies on that to skip the XMPP
     * teardown.
     */
    private XMPPTCPConnection peer;
    /**
     * Set by openChat; the profile, report and gift dialogs are looked up as fragments of this
     * activity.
     */
    private MessageActivity chat;

    /** Frames come at vsync as on a device: the call screen's watermark animation never ends. */
    @Before
    public void framesAtVsync() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void signOut() {
        // Room clients are left first, then the XMPP sessions of both users are closed.
        for (RemoteEnd end : ends) end.client.disconnectFromRoom();
        // No peer means only signInApp ran, so the app's XmppEndPoint was never started.
        if (peer == null) return;
        peer.disconnect();
        koin(XmppEndPoint.class).stop(false, null);
    }

    /** The app's user (sex 0 pays for calls) with the call permissions granted. */
    private void signInApp(int sex, int points) {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the call screens get camera and microphone access without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO);
        mine = backend.store.createAccount("", "mina", sex, 25, "hi");
        // The same balance goes on the backend account and into MyInfo, so app and backend start
        // in agreement and later checks can compare them.
        mine.points = points;
        me = koin(MyInfo.class);
        // MyInfo is filled field by field from the account, which makes the app act as this user.
        me.setUserId(mine.uid);
        me.setNickName(mine.nickname);
        me.setSex(sex);
        me.setPoints(points);
    }

    /** Signs the app's user in, XMPP included, and the second user in over XMPP. */
    private void signIn(int sex, int points, int peerSex) throws Exception {
        signInApp(sex, points);
        XmppEndPoint xmpp = koin(XmppEndPoint.class);
        xmpp.start();
        other = backend.store.createAccount("dev-2", "yuna", peerSex, 23, "hello");
        // Every non-null packet the second user's connection hands over goes to inbox; null is
        // filtered out because LinkedBlockingQueue.add throws NullPointerException on null.
        peer = xmppPeer(other.uid, "dev-2", packet -> {
            if (packet != null) inbox.add(packet);
        });
        // Tests send and await packets only after the app's end reports that it is logged in.
        assertTrue(waitFor(xmpp::isLoggedIn));
    }

    private static UserInfo user(Store.Account account) {
        // Converts the account's JSON value with Moshi; the result serves as an activity extra and
        // as the sender or receiver of packets.
        return MOSHI.adapter(UserInfo.class).fromJsonValue(account.userInfo());
    }

    /** The second user's app sends the app's user a packet. */
    private void peerSends(PacketType type, PacketSubType subType, String content) throws Exception {
        Message message = new Message(mine.uid + "@" + AppConfig.host, Message.Type.chat);
        // The packet names the second user as sender and the app's user as receiver and is stamped
        // with the current time; getBody gives the text the message carries.
        message.setBody(new XmppPacket(type, subType, user(other), user(mine), content, System.currentTimeMillis()).getBody());
        peer.sendStanza(message);
    }

    private XmppPacket nextPacket() {
        // Fails the test if no packet arrives while waitFor polls; otherwise it removes and
        // returns the oldest packet.
        assertTrue(waitFor(() -> !inbox.isEmpty()));
        return inbox.poll();
    }

    /** A call room as the caller's app writes it: room server, device time, callee, caller, limit. */
    private String room(String url, String time, int callee, int caller, int seconds) {
        return String.format("%s/?r=camtalk_%s_%d_%d_0_%d", url, time, callee, caller, seconds);
    }

    /** The chat with the second user, from where the app opens their profile and gifts. */
    private MessageActivity openChat() {
        // The activity is also stored in chat for openProfile and the dialog lookups; setup takes
        // it through create, start and resume, with the second user passed as "userInfo".
        return chat = Robolectric.buildActivity(MessageActivity.class,
                new Intent(app, MessageActivity.class).putExtra("userInfo", user(other))).setup().get();
    }

    private View openProfile() {
        // The chat screen's view labelled "profile" opens the UserProfileDialog, whose decor view
        // is returned once the fragment shows.
        click(openChat().getWindow().getDecorView(), "profile");
        return decor(shown(chat, UserProfileDialog.class));
    }

    private VideoRequestActivity requestCall() {
        // Tapping the call label only records a start of VideoRequestActivity, which is then built
        // from that intent and set up here.
        click(openProfile(), app.getString(R.string.video_call));
        return Robolectric.buildActivity(VideoRequestActivity.class, started(VideoRequestActivity.class)).setup().get();
    }

    /** A call the app's user placed and the second user accepted, connected on both ends. */
    private final class Call {
        /**
         * Field initialisers run in order before the constructor body, so the call is requested
         * and its invite taken from inbox before the accept is sent; the invite's content is the
         * room address.
         */
        final VideoRequestActivity request = requestCall();
        final String room = nextPacket().getContent();
        final Intent intent;
        final VideoChatChildActivity screen;
        final RemoteEnd end;

        Call() throws Exception {
            // Answering "accept" makes the request screen start the call screen for a result,
            // under request code 10.
            peerSends(PacketType.PacketType_Video, PacketSubType.PacketSubType_Video, "accept");
            intent = startedForResult(request);
            screen = Robolectric.buildActivity(VideoChatChildActivity.class, intent).setup().get();
            // Joins the same room from the second user's side once the app's call screen is up.
            end = new RemoteEnd(room);
            // The call counts as connected only when ICE on the remote end reports CONNECTED and
            // the call screen shows its clock.
            assertTrue(waitFor(() -> end.state == PeerConnection.IceConnectionState.CONNECTED
                    && screen.findViewById(R.id.room_time).getVisibility() == View.VISIBLE));
        }
    }

    // ---- outgoing call ----

    @Test
    public void callFromTheProfileReachesThePeerOverXmppAndAcceptJoinsBothEndsInTheRoom() throws Exception {
        signIn(0, 20000, 1);
        Call call = new Call();
        // The room address must point at the room server and carry the camtalk room name.
        assertTrue(call.room, call.room.startsWith(StandIns.rooms.url() + "/?r=camtalk_"));
        // Two members: the app's call screen and the RemoteEnd.
        assertEquals(2, StandIns.rooms.members(Uri.parse(call.room).getQueryParameter("r")).size());
        assertEquals(other.uid, ((UserInfo) call.intent.getSerializableExtra("peer_user")).getUserId());
        // The contact button adds the pair (app's user, second user) to HomeRoutes.jjims, the same
        // record the profile's Favourite button writes.
        call.screen.findViewById(R.id.button_contact).performClick();
        assertTrue(waitFor(() -> HomeRoutes.jjims.stream().anyMatch(pair -> pair[0] == mine.uid && pair[1] == other.uid)));
    }

    @Test
    public void whileCallingTheUserIsBusyForOthersAndABusyAnswerEndsTheRequest() throws Exception {
        signIn(0, 20000, 1);
        VideoRequestActivity request = requestCall();
        // Discards the invite of the app's own call.
        nextPacket();
        // While the app's user waits on its own call, the second user sends an invite of its own,
        // which the app answers with "busy".
        peerSends(PacketType.PacketType_Video, PacketSubType.PacketSubType_Video,
                room(StandIns.rooms.url(), String.valueOf(System.currentTimeMillis()), mine.uid, other.uid, 600));
        assertEquals("busy", nextPacket().getContent());
        // A "busy" answer to the app's pending call ends the request with the video_14 message.
        peerSends(PacketType.PacketType_Video, PacketSubType.PacketSubType_Video, "busy");
        assertTrue(waitFor(request::isFinishing));
        assertEquals(app.getString(R.string.video_14), toast());
    }

    @Test
    public void callWithTooFewPointsOpensChargingWithoutInvitingThePeer() throws Exception {
        // 100 points are too few to call, so the request stops before any invite is sent, shows
        // video_11 and opens ChargeActivity.
        signIn(0, 100, 1);
        VideoRequestActivity request = requestCall();
        assertTrue(waitFor(request::isFinishing));
        assertEquals(app.getString(R.string.video_11), toast());
        assertEquals(ChargeActivity.class.getName(), started(ChargeActivity.class).getComponent().getClassName());
        // Nothing reached the second user.
        assertTrue(inbox.isEmpty());
    }

    @Test
    public void unansweredCallCountsTheWaitAndTimesOut() throws Exception {
        signIn(0, 20000, 1);
        VideoRequestActivity request = requestCall();
        // The invite is taken so that inbox is clear.
        nextPacket();
        idle(9);
        List<String> texts = new ArrayList<>();
        texts(request.getWindow().getDecorView(), texts);
        // The last text view on the request screen holds the seconds counter; after 9 seconds it
        // must read from 9 up to 14, with the request still open.
        int counter = Integer.parseInt(texts.get(texts.size() - 1));
        assertTrue(counter + " s", counter >= 9 && counter < 15 && !request.isFinishing());
        // 7 more seconds, 16 in all, end the unanswered request with the video_12 message.
        idle(7);
        assertTrue(request.isFinishing());
        assertEquals(app.getString(R.string.video_12), toast());
    }

    @Test
    public void cancelledCallTellsThePeer() throws Exception {
        signIn(0, 20000, 1);
        VideoRequestActivity request = requestCall();
        String room = nextPacket().getContent();
        // The close control cancels the call; the second user must get a CancelVideo packet naming
        // the same room as the invite, and the request finishes.
        click(request.getWindow().getDecorView(), "close");
        XmppPacket cancel = nextPacket();
        assertEquals(PacketSubType.PacketSubType_CancelVideo, cancel.getSubType());
        assertEquals(room, cancel.getContent());
        assertTrue(request.isFinishing());
    }

    // ---- the call ----

    @Test
    public void giftInTheCallMovesPointsToThePeerOnceTheFreeSecondsArePast() throws Exception {
        signIn(0, 20000, 1);
        Call call = new Call();
        // Within the free seconds the gift button shows no gift popup; if the popup does show, the
        // toast text becomes the failure message.
        call.screen.findViewById(R.id.button_scaling_mode).performClick();
        assertTrue(toast(), !call.screen.findViewById(R.id.ll_gift_send_popup).isShown());
        // Idles past AppConfig.freeVideoTime so the gift popup opens on the next tap.
        idle(AppConfig.freeVideoTime + 1);
        call.screen.findViewById(R.id.button_scaling_mode).performClick();
        call.screen.findViewById(R.id.btn_gift_send_popup_yes).performClick();
        // The gift costs 4500 points: 20000 becomes 15500 in MyInfo and on the backend, and the
        // second user gains 2700 cash, 60 percent of the cost.
        assertTrue(waitFor(() -> me.getPoints() == 20000 - 4500));
        assertEquals(20000 - 4500, mine.points);
        assertEquals(2700, other.cash);
        // The second user then gets a Gift packet whose content is "1".
        XmppPacket gift = nextPacket();
        assertEquals(PacketType.PacketType_Gift, gift.getType());
        assertEquals("1", gift.getContent());
    }

    @Test
    public void hangUpReturnsTheChatTimeChargesTheCallAndTheReviewSavesARating() throws Exception {
        signIn(0, 20000, 1);
        Call call = new Call();
        TextView clock = call.screen.findViewById(R.id.room_time);
        // The clock text is zero-padded HH:MM:SS, so comparing strings orders it like times;
        // "00:00:05" or later means at least five seconds have passed.
        assertTrue(waitFor(() -> clock.getText().toString().compareTo("00:00:05") >= 0));
        call.screen.findViewById(R.id.button_disconnect).performClick();
        // Hanging up returns RESULT_OK with the call length in ChatTimeInSeconds.
        assertEquals(Activity.RESULT_OK, shadowOf(call.screen).getResultCode());
        Intent result = shadowOf(call.screen).getResultIntent();
        assertTrue(result.getIntExtra("ChatTimeInSeconds", 0) >= 5);
        // The room's channel closing on the remote end sets CLOSED.
        assertTrue(waitFor(() -> call.end.state == PeerConnection.IceConnectionState.CLOSED));
        // The call screen's result goes back to the request screen, which charges the call.
        shadowOf(call.request).receiveResult(call.intent, Activity.RESULT_OK, result);
        // A call of about five seconds bills as one started minute of 900 points, and the second
        // user's cash rises by 300, a third of that.
        assertTrue(waitFor(() -> me.getPoints() == 20000 - 900));
        assertEquals(20000 - 900, mine.points);
        assertEquals(300, other.cash);
        // The review fragment opens on the request screen after the charge; rating 4 and tapping
        // OK finish the request.
        View review = decor(shown(call.request, VideoReviewFragment.class));
        ((RatingBar) review.findViewById(R.id.rbRate)).setRating(4f);
        click(review, "OK");
        assertTrue(waitFor(call.request::isFinishing));
        // The backend's average review for this pair must be exactly 4, with no tolerance.
        assertEquals(4f, koin(ApiService.class).getAverageVideoChatTimesAndReviewValues(mine.uid, other.uid).execute()
                .body().getBody().getReview_value(), 0f);
    }

    // ---- incoming calls ----

    @Test
    public void incomingCallOverXmppIsAcceptedJoinedGiftedAndEndedByTheCaller() throws Exception {
        // The roles swap: the app's user has sex 1 and no points, and the second user, sex 0, is
        // the caller.
        signIn(1, 0, 0);
        // This time the caller holds the points.
        other.points = 20000;
        String time = String.valueOf(System.currentTimeMillis());
        // The caller's side asks the backend for the call with its device time; the reply names
        // the room server and the limit in minutes.
        FmVideoRequest asked = koin(ApiService.class).requestVideoChat(other.uid, time, mine.uid, other.uid).execute().body();
        // Minutes become seconds for the room name, so a limit of 10 gives 600.
        String room = room(asked.getBody().getRoomid(), time, mine.uid, other.uid, asked.getBody().getMax_video_time() * 60);
        peerSends(PacketType.PacketType_Video, PacketSubType.PacketSubType_Video, room);
        VideoReceiveActivity receive = Robolectric.buildActivity(VideoReceiveActivity.class, started(VideoReceiveActivity.class)).setup().get();
        assertNotNull(find(receive.getWindow().getDecorView(), "yuna"));
        click(receive.getWindow().getDecorView(), "Accept");
        assertEquals("accept", nextPacket().getContent());
        // The call screen's intent names the caller in FromUser as a string uid.
        Intent intent = startedForResult(receive);
        assertEquals(String.valueOf(other.uid), intent.getStringExtra("FromUser"));
        VideoChatChildActivity screen = Robolectric.buildActivity(VideoChatChildActivity.class, intent).setup().get();
        RemoteEnd end = new RemoteEnd(room);
        TextView clock = screen.findViewById(R.id.room_time);
        assertTrue(waitFor(() -> end.state == PeerConnection.IceConnectionState.CONNECTED
                && clock.getText().toString().compareTo("00:00:01") >= 0));
        // The caller's side records a gift of item 1 with the backend and then announces it over
        // XMPP; the call screen must then show 2,700 cash, matching the backend account.
        koin(Api.class).sendGift(other.uid, time, other.uid, mine.uid, 1).execute();
        peerSends(PacketType.PacketType_Gift, PacketSubType.PacketSubType_Video, "1");
        TextView cash = screen.findViewById(R.id.fullscreen_cash_textview);
        assertTrue(waitFor(() -> cash.getText().toString().equals("2,700")));
        assertEquals(2700, mine.cash);
        // A CancelVideo naming the room is how the caller hangs up; the call screen finishes with
        // video_01 naming "yuna".
        peerSends(PacketType.PacketType_Video, PacketSubType.PacketSubType_CancelVideo, room);
        assertTrue(waitFor(screen::isFinishing));
        assertEquals(String.format(app.getString(R.string.video_01), "yuna"), toast());
        // Once the result is handed back, the receive screen shows the review fragment.
        shadowOf(receive).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertNotNull(decor(shown(receive, VideoReviewFragment.class)));
    }

    @Test
    public void refusedIncomingCallTellsTheCaller() throws Exception {
        signIn(1, 0, 0);
        peerSends(PacketType.PacketType_Video, PacketSubType.PacketSubType_Video,
                room(StandIns.rooms.url(), String.valueOf(System.currentTimeMillis()), mine.uid, other.uid, 600));
        VideoReceiveActivity receive = Robolectric.buildActivity(VideoReceiveActivity.class, started(VideoReceiveActivity.class)).setup().get();
        // Refusing answers "refuse" and closes the receive screen.
        click(receive.getWindow().getDecorView(), "Refuse");
        assertEquals("refuse", nextPacket().getContent());
        assertTrue(receive.isFinishing());
    }

    @Test
    public void operatorCallFromAPushIsAnsweredAndLoggedInTheChat() throws Exception {
        // No XMPP here: the call arrives as a push, from a caller whose uid is 9000.
        signInApp(1, 0);
        String room = room(StandIns.rooms.url(), String.valueOf(System.currentTimeMillis()), mine.uid, 9000, 600);
        Map<String, String> push = new HashMap<>();
        // Push type "100" carries the room details in custom_data; the target fields describe the
        // caller, whose uid 9000 matches the one in the room name.
        push.put("type", "100");
        push.put("message", "call");
        push.put("custom_data", new JSONObject().put("room_id", room).put("target_class", 0).put("target_user_id", "9000")
                .put("target_user_nickname", "operator").put("target_user_gender", 0).put("target_user_point", 0).toString());
        // The push is followed by a start of VideoReceiveFromOutActivity, which the next lines
        // build.
        MessageRoutes.push(push);
        VideoReceiveFromOutActivity receive = Robolectric.buildActivity(VideoReceiveFromOutActivity.class,
                started(VideoReceiveFromOutActivity.class)).setup().get();
        assertNotNull(find(receive.getWindow().getDecorView(), "operator"));
        click(receive.getWindow().getDecorView(), "Answer");
        Intent intent = startedForResult(receive);
        VideoChatChildFromOutActivity screen = Robolectric.buildActivity(VideoChatChildFromOutActivity.class, intent).setup().get();
        RemoteEnd end = new RemoteEnd(room);
        TextView clock = screen.findViewById(R.id.room_time);
        assertTrue(waitFor(() -> end.state == PeerConnection.IceConnectionState.CONNECTED
                && clock.getText().toString().compareTo("00:00:01") >= 0));
        // Hanging up after about a second; the result returned to the receive screen closes it and
        // logs the call.
        screen.findViewById(R.id.button_disconnect).performClick();
        shadowOf(receive).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(receive.isFinishing());
        // The newest recent message in ChatDao comes from uid 9000 and reads video_05 followed by
        // a length under ten seconds, "00:00:0" plus one more digit.
        Message2 logged = koin(ChatDao.class).getLatestRecentMessage().get(0).getMessage();
        assertEquals(9000, logged.getUid());
        assertTrue(logged.getMessage(), logged.getMessage().startsWith(app.getString(R.string.video_05) + " 00:00:0"));
    }

    // ---- profile, report, gifts ----

    @Test
    public void profileShowsTheUsersStatsLikesAndKeepsThemAndOpensTheirPictures() throws Exception {
        signIn(0, 0, 1);
        // A review posted beforehand by the app's user gives the profile a 4.5 average to show.
        koin(ApiService.class).reviewVideoChat(mine.uid, other.uid, 2, 4.5f).execute();
        View profile = openProfile();
        // The profile's stats appear after it opens, so both the rating and the label are waited
        // for.
        assertTrue(waitFor(() -> find(profile, "4.5") != null && find(profile, "매너") != null));
        click(profile, "Recommend");
        assertTrue(waitFor(() -> "추천하였습니다.".equals(toast())));
        // Recommend raises the second user's like count on the backend to 1.
        assertEquals(1, other.likeCnt);
        click(profile, "Favourite");
        assertTrue(waitFor(() -> "yuna님을 찜목록에 추가하였습니다".equals(toast())));
        // Favourite stores the pair in HomeRoutes.jjims.
        assertTrue(HomeRoutes.jjims.stream().anyMatch(pair -> pair[0] == mine.uid && pair[1] == other.uid));
        click(profile, "Album");
        assertEquals(other.uid, ((UserInfo) started(AlbumActivity.class).getSerializableExtra("UserInfo")).getUserId());
        // The profile image tap is called on the dialog directly and must start ImageViewActivity.
        shown(chat, UserProfileDialog.class).onProfileImageClick();
        started(ImageViewActivity.class);
    }

    @Test
    public void callToAUserAbroadIsWarnedAboutFirst() throws Exception {
        signIn(0, 20000, 1);
        // Set on the backend account after sign-in and before the profile opens.
        other.countryCode = "us";
        click(openProfile(), app.getString(R.string.video_call));
        AlertDialog warning = (AlertDialog) shown(chat, GlobalVideoWarningDialog.class).getDialog();
        // Nothing starts until the warning is confirmed; its positive button then starts
        // VideoRequestActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(VideoRequestActivity.class);
    }

    @Test
    public void reportFromTheProfileReachesTheBackend() throws Exception {
        signIn(0, 0, 1);
        click(openProfile(), "Report");
        View report = decor(shown(chat, ReportDialog.class));
        Spinner reasons = report.findViewById(R.id.spReportReason);
        // Index 1 picks the second reason; the backend report must carry that item's text along
        // with both uids.
        reasons.setSelection(1);
        click(report, "Report");
        assertTrue(waitFor(() -> VideoRoutes.reports.stream().anyMatch(r -> r.get("uid").equals(mine.uid)
                && r.get("target_uid").equals(other.uid) && r.get("reason").equals(reasons.getSelectedItem().toString()))));
    }

    @Test
    public void giftInTheChatMovesPointsAndTellsThePeer() throws Exception {
        // Starts with 1000 points; a 300-point gift leaves 700 and gives the second user 300,
        // checked on both accounts and in MyInfo.
        signIn(0, 1000, 1);
        click(openChat().getWindow().getDecorView(), "gift");
        View gift = decor(shown(chat, GiftSendFragment.class));
        click(gift, "300 P");
        click(gift, "Send");
        assertTrue(waitFor(() -> mine.points == 700 && other.points == 300 && me.getPoints() == 700));
        // The second user gets a packet whose content ends in "###300", with the amount after the
        // separator.
        assertEquals("포인트 선물전송###300", nextPacket().getContent());
        assertEquals("선물을 전달하였습니다.", toast());
    }

    // ---- point rules ----

    @Test
    public void giftBeyondThePointsHeldIsRefusedWithoutAskingTheBackend() throws Exception {
        // 200 points are less than the 300-point gift.
        signIn(0, 200, 1);
        click(openChat().getWindow().getDecorView(), "gift");
        View gift = decor(shown(chat, GiftSendFragment.class));
        click(gift, "300 P");
        click(gift, "Send");
        assertEquals("보유하신 포인트가 부족합니다.", toast());
        // A second of looper time lets any backend call run; the balance and the ledger must stay
        // untouched.
        idle(1);
        assertEquals(200, mine.points);
        assertTrue(backend.store.ledger.isEmpty());
    }

    /** A call the peer accepted whose call screen gave back its time and how it ended. */
    private VideoRequestActivity endedCall(int seconds, boolean autoDisconnected) throws Exception {
        // Skips the call screen: after the accept, a result with the given length and end reason
        // is made up and handed to the request screen.
        VideoRequestActivity request = requestCall();
        nextPacket();
        peerSends(PacketType.PacketType_Video, PacketSubType.PacketSubType_Video, "accept");
        Intent call = startedForResult(request);
        Intent result = new Intent().putExtra("ChatTimeInSeconds", seconds).putExtra("AutoDisconnected", autoDisconnected);
        // DeviceTime, ToUser and FromUser are copied from the call screen's intent into the
        // result.
        for (String extra : new String[]{"DeviceTime", "ToUser", "FromUser"}) result.putExtra(extra, call.getStringExtra(extra));
        shadowOf(request).receiveResult(call, Activity.RESULT_OK, result);
        // A second of looper time lets the charge go through.
        idle(1);
        return request;
    }

    @Test
    public void callCutByThePointLimitChargesStartedMinutesWithFiveSecondsGraceAndOffersCharging() throws Exception {
        signIn(0, 20000, 1);
        // Each pair gives seconds and minutes charged: 123 s is 2 min 3 s, within the five seconds
        // of grace, so 2 minutes or 1800 points; 125 s is 2 min 5 s, so 3 started minutes or 2700
        // points.
        for (int[] minutes : new int[][]{{123, 2}, {125, 3}}) {
            // The balance is read in each round, so the second round starts from the first one's
            // result: 20000, then 18200, then 15500.
            int before = me.getPoints();
            VideoRequestActivity request = endedCall(minutes[0], true);
            assertEquals(before - minutes[1] * 900, me.getPoints());
            // An auto-disconnected call shows an AlertBoxFragment whose OK opens ChargeActivity.
            click(decor(shown(request, AlertBoxFragment.class)), "OK");
            started(ChargeActivity.class);
            // The backend account must end up equal to MyInfo.
            assertTrue(waitFor(() -> mine.points == before - minutes[1] * 900));
            assertEquals(mine.points, me.getPoints());
        }
    }

    @Test
    public void womanCallerEarnsCashAndIsToldHowMuch() throws Exception {
        // The app's user, sex 1 with no points, calls the second user, who holds the points.
        signIn(1, 0, 0);
        other.points = 20000;
        // 65 s bills 2 started minutes: the second user pays 1800 points, and the app's user earns
        // 600 cash, 300 a minute, and is told the amount in video_08.
        endedCall(65, false);
        assertTrue(waitFor(() -> me.getCash() == 600));
        assertEquals(600, mine.cash);
        assertEquals(20000 - 1800, other.points);
        assertEquals(String.format(app.getString(R.string.video_08), 600), toast());
    }

    // ---- helpers ----

    /** Lets seconds pass on the main looper, a tenth at a time so repeating timers tick on. */
    private static void idle(int seconds) {
        // Ten 100 ms steps per second, so idle(3) runs 30 steps.
        for (int i = 0; i < seconds * 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next activity the app started, which must be of the type. */
    private Intent started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        // An array element lets the lambda keep its value; getNextStartedActivity removes what it
        // returns, so each started intent is taken once.
        assertTrue(waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The call screen the activity opened for its result (request code 10). */
    private static Intent startedForResult(Activity from) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // A start for result under another request code is taken and dropped, and polling moves on
        // to the next one.
        assertTrue(waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null
                && started[0].requestCode == 10));
        return started[0].intent;
    }

    private static <T> T shown(FragmentActivity activity, Class<T> type) {
        // Waits for the fragment, then looks it up again to return it.
        assertTrue(waitFor(() -> fragment(activity, type) != null));
        return fragment(activity, type);
    }

    /** Taps the shown view labelled with the text. */
    private static void click(View view, String text) {
        View found = find(view, text);
        // The label becomes the failure message when no view carries it.
        assertNotNull(text, found);
        found.performClick();
    }

    /** The other end of a call: the app's signalling client with a peer connection that answers or offers. */
    private final class RemoteEnd implements AppRTCClient.SignalingEvents, PeerConnection.Observer, SdpObserver {
        /**
         * Signalling callbacks come back to this object, run through a LooperExecutor.
         */
        final WebSocketRTCClient client = new WebSocketRTCClient(this, new LooperExecutor());
        /**
         * Null until the room is joined.
         */
        PeerConnection connection;
        /**
         * Written by signalling and ICE callbacks and read by waitFor polls, so volatile keeps the
         * latest value visible.
         */
        volatile PeerConnection.IceConnectionState state;

        RemoteEnd(String room) {
            // Registered first, so signOut leaves the room even if joining fails.
            ends.add(this);
            String url = room.split("\\?")[0];
            client.connectToRoom(new AppRTCClient.RoomConnectionParameters(url.substring(0, url.length() - 1),
                    Uri.parse(room).getQueryParameter("r"), false));
        }

        @Override
        public void onConnectedToRoom(AppRTCClient.SignalingParameters params) {
            // A fresh peer connection for this room.
            connection = new PeerConnectionFactory(null).createPeerConnection(this);
            // As initiator this end offers, and onCreateSuccess sends the offer.
            if (params.initiator) connection.createOffer(this);
            // An offer already waiting in the room is answered right away, and then the stored
            // candidates are added.
            if (params.offerSdp != null) onRemoteDescription(params.offerSdp);
            for (IceCandidate candidate : params.iceCandidates) connection.addIceCandidate(candidate);
        }

        @Override
        public void onRemoteDescription(SessionDescription sdp) {
            connection.setRemoteDescription(this, sdp);
            // Only an offer needs an answer; a remote answer completes this end's own offer.
            if (sdp.type == SessionDescription.Type.OFFER) connection.createAnswer(this);
        }

        @Override
        public void onRemoteIceCandidate(IceCandidate candidate) {
            connection.addIceCandidate(candidate);
        }

        @Override
        public void onRemoteIceCandidatesRemoved(IceCandidate[] candidates) {
        }

        @Override
        public void onChannelClose() {
            // CLOSED marks that the other side left the room.
            state = PeerConnection.IceConnectionState.CLOSED;
        }

        @Override
        public void onChannelError(String description) {
            state = PeerConnection.IceConnectionState.FAILED;
        }

        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            // The description goes to the room according to its type, offer or answer, and then
            // becomes this end's local description.
            if (sdp.type == SessionDescription.Type.OFFER) client.sendOfferSdp(sdp);
            else client.sendAnswerSdp(sdp);
            connection.setLocalDescription(this, sdp);
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            // Each local candidate is sent to the room as it is found.
            client.sendLocalIceCandidate(candidate);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            // Once the state is CLOSED, later ICE changes can't overwrite it, so a wait for CLOSED
            // stays satisfied.
            if (state != PeerConnection.IceConnectionState.CLOSED) state = newState;
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
        }

        @Override
        public void onSetFailure(String error) {
        }
    }
}
