package com.ixlevex.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlevex.AppConfig;
import com.ixlevex.AppTest;
import com.ixlevex.charge.dialog.AlertBoxFragment;
import com.ixlevex.model.MyInfo;
import com.ixlevex.model.UserInfo;
import com.ixlevex.stubs.StandIns;
import com.ixlevex.stubs.Store;
import com.ixlevex.ui.message.MessageActivity;
import com.ixlevex.web.R;
import com.ixlevex.xmpp.XmppEndPoint;
import com.ixlevex.xmpp.XmppPacket;
import com.squareup.moshi.Moshi;

import org.bradarex.apprtc.AppRTCClient;
import org.bradarex.apprtc.WebSocketRTCClient;
import org.bradarex.apprtc.util.LooperExecutor;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;

/** Video calls between the app's user and a second user signed in over XMPP. */
public class VideoCallTest extends AppTest {
    private static final Moshi MOSHI = new Moshi.Builder().build();
    private Application app;
    private MyInfo me;
    private Store.Account mine, other;
    private XMPPTCPConnection peer;
    private final BlockingQueue<XmppPacket> inbox = new LinkedBlockingQueue<>();

    /** Frames come at vsync as on a device: the call screen's watermark animation never ends. */
    @org.junit.Before
    public void framesAtVsync() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void signOutPeer() {
        if (peer != null) peer.disconnect();
    }

    static <T> T koin(Class<T> type) {
        return GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Signs the app's user in (XMPP included) and a second user ("yuna") in over XMPP with Smack. */
    private void signIn(int sex, int points, int peerSex) throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO);
        mine = backend.store.createAccount("", "mina", sex, 25, "hi");
        mine.points = points;
        me = koin(MyInfo.class);
        me.setUserId(mine.uid);
        me.setNickName(mine.nickname);
        me.setSex(sex);
        me.setPoints(points);
        XmppEndPoint xmpp = koin(XmppEndPoint.class);
        xmpp.start();
        other = backend.store.createAccount("dev-2", "yuna", peerSex, 23, "hello");
        peer = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setServiceName(AppConfig.host)
                .setHost(AppConfig.host).setPort(AppConfig.port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        peer.addAsyncStanzaListener(stanza -> {
            XmppPacket packet = XmppPacket.Companion.parse(((Message) stanza).getBody());
            if (packet != null) inbox.add(packet);
        }, new StanzaTypeFilter(Message.class));
        peer.connect();
        peer.login(String.valueOf(other.uid), "dev-2");
        assertTrue(waitFor(xmpp::isLoggedIn));
    }

    private static UserInfo user(Store.Account account) {
        return MOSHI.adapter(UserInfo.class).fromJsonValue(account.userInfo());
    }

    private void peerSends(XmppPacket.PacketType type, XmppPacket.PacketSubType subType, String content) throws Exception {
        Message message = new Message(mine.uid + "@" + AppConfig.host, Message.Type.chat);
        message.setBody(new XmppPacket(type, subType, user(other), user(mine), content, System.currentTimeMillis()).getBody());
        peer.sendStanza(message);
    }

    /** The second user's profile dialog, opened from the chat with them as the app opens it. */
    private DialogFragment openProfile() {
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class,
                new Intent(app, MessageActivity.class).putExtra("userInfo", user(other))).setup().get();
        chat.onVideoCall();
        return shown(chat, UserProfileDialog.class);
    }

    /** Taps the shown view labelled with the text. */
    static void click(View view, String text) {
        View found = find(view, text);
        assertNotNull(text, found);
        found.performClick();
    }

    /** The texts shown, in layout order. */
    static void texts(View view, List<String> into) {
        if (!view.isShown()) return;
        if (view instanceof android.widget.TextView) into.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), into);
        }
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)
                || text.equals(view.getContentDescription())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private VideoRequestActivity requestCall() {
        DialogFragment profile = openProfile();
        click(profile.getDialog().getWindow().getDecorView(), app.getString(R.string.video_call));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoRequestActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoRequestActivity.class, intent).setup().get();
    }

    /** A call the app's user placed and the second user accepted: both ends connected in its room. */
    private final class Call {
        final VideoRequestActivity request = requestCall();
        final String room;
        final Intent intent;
        final VideoChatChildActivity screen;
        final RemoteEnd end;

        Call() throws Exception {
            room = nextPacket().getContent();
            peerSends(XmppPacket.PacketType.PacketType_Video, XmppPacket.PacketSubType.PacketSubType_Video, "accept");
            intent = startedForResult(request);
            screen = Robolectric.buildActivity(VideoChatChildActivity.class, intent).setup().get();
            end = new RemoteEnd(room);
            assertTrue(waitFor(() -> end.state == PeerConnection.IceConnectionState.CONNECTED
                    && screen.findViewById(R.id.room_time).getVisibility() == View.VISIBLE));
        }

        /** Hangs up and hands the call screen's result to the request screen, as the system does. */
        Intent hangUp() {
            screen.findViewById(R.id.button_disconnect).performClick();
            Intent result = shadowOf(screen).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            shadowOf(request).receiveResult(intent, Activity.RESULT_OK, result);
            return result;
        }
    }

    private XmppPacket nextPacket() {
        assertTrue(waitFor(() -> !inbox.isEmpty()));
        return inbox.poll();
    }

    @Test
    public void callFromProfileReachesPeerOverXmppAndAcceptJoinsBothEndsInTheRoom() throws Exception {
        signIn(0, 20000, 1);
        Call call = new Call();
        assertTrue(call.room, call.room.startsWith(StandIns.rooms.url() + "/?r=camtalk_"));
        assertEquals(2, StandIns.rooms.members(Uri.parse(call.room).getQueryParameter("r")).size());
        assertEquals(other.uid, call.intent.getSerializableExtra("peer_user") == null ? -1 : ((UserInfo) call.intent.getSerializableExtra("peer_user")).getUserId());
    }

    @Test
    public void giftInTheCallMovesPointsToThePeer() throws Exception {
        signIn(0, 20000, 1);
        Call call = new Call();
        idle(AppConfig.maxRetries + 1);
        call.screen.findViewById(R.id.button_scaling_mode).performClick();
        call.screen.findViewById(R.id.btn_gift_send_popup_yes).performClick();
        assertTrue(waitFor(() -> me.getPoints() == 20000 - 4500));
        assertEquals(20000 - 4500, mine.points);
        assertEquals(2700, other.cash);
        XmppPacket gift = nextPacket();
        assertEquals(XmppPacket.PacketType.PacketType_Gift, gift.getType());
        assertEquals("1", gift.getContent());
    }

    @Test
    public void hangUpReturnsTheChatTimeChargesTheCallAndTheReviewSavesARating() throws Exception {
        signIn(0, 20000, 1);
        Call call = new Call();
        android.widget.TextView time = call.screen.findViewById(R.id.room_time);
        assertTrue(waitFor(() -> time.getText().toString().compareTo("00:00:05") >= 0));
        Intent result = call.hangUp();
        assertTrue(result.getIntExtra("ChatTimeInSeconds", 0) > 0);
        assertTrue(waitFor(() -> call.end.state == PeerConnection.IceConnectionState.CLOSED));
        assertTrue(waitFor(() -> me.getPoints() == 20000 - 900));
        assertEquals(20000 - 900, mine.points);
        assertEquals(300, other.cash);
        View dialog = shown(call.request, VideoReviewFragment.class).getDialog().getWindow().getDecorView();
        ((android.widget.RatingBar) dialog.findViewById(R.id.rbRate)).setRating(4f);
        click(dialog, "OK");
        assertTrue(waitFor(() -> call.request.isFinishing()));
        com.ixlevex.repository.remote.model.FmAverageVideoChatTimeAndReviewValuesInfo stats = koin(com.ixlevex.network.api.ApiService.class)
                .getAverageVideoChatTimesAndReviewValues(mine.uid, other.uid).execute().body();
        assertEquals(4f, stats.getBody().getReview_value(), 0f);
    }

    /** Lets the given seconds pass on the main looper, a tenth at a time so repeating timers tick on. */
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void refusedCallClosesWithTheCodesMessage() throws Exception {
        signIn(0, 20000, 1);
        VideoRequestActivity request = requestCall();
        nextPacket();
        peerSends(XmppPacket.PacketType.PacketType_Video, XmppPacket.PacketSubType.PacketSubType_Video, "refuse");
        assertTrue(waitFor(request::isFinishing));
        assertEquals(app.getString(R.string.video_12), toast());
    }

    @Test
    public void callWithTooFewPointsOpensChargingWithoutInvitingThePeer() throws Exception {
        signIn(0, 100, 1);
        VideoRequestActivity request = requestCall();
        assertTrue(waitFor(request::isFinishing));
        assertEquals(app.getString(R.string.video_11), toast());
        assertEquals(com.ixlevex.ui.more.charge.ChargeActivity.class.getName(), nextStarted());
        assertTrue(inbox.isEmpty());
    }

    @Test
    public void unansweredCallCountsTheWaitAndTimesOut() throws Exception {
        signIn(0, 20000, 1);
        VideoRequestActivity request = requestCall();
        nextPacket();
        idle(9);
        List<String> texts = new ArrayList<>();
        texts(request.getWindow().getDecorView(), texts);
        int counter = Integer.parseInt(texts.get(texts.size() - 1));
        assertTrue(counter + "s", counter >= 9 && counter < 15 && !request.isFinishing());
        idle(7);
        assertTrue(request.isFinishing());
        assertEquals(app.getString(R.string.video_12), toast());
    }

    @Test
    public void cancelledCallTellsThePeer() throws Exception {
        signIn(0, 20000, 1);
        VideoRequestActivity request = requestCall();
        String room = nextPacket().getContent();
        click(request.getWindow().getDecorView(), "close");
        XmppPacket cancel = nextPacket();
        assertEquals(XmppPacket.PacketSubType.PacketSubType_CancelVideo, cancel.getSubType());
        assertEquals(room, cancel.getContent());
        assertTrue(request.isFinishing());
    }

    /** A call the peer accepted whose call screen gave back the time and how it ended, as the system hands it over. */
    private VideoRequestActivity endedCall(int seconds, boolean autoDisconnected) throws Exception {
        VideoRequestActivity request = requestCall();
        nextPacket();
        peerSends(XmppPacket.PacketType.PacketType_Video, XmppPacket.PacketSubType.PacketSubType_Video, "accept");
        Intent call = startedForResult(request);
        Intent result = new Intent().putExtra("ChatTimeInSeconds", seconds).putExtra("AutoDisconnected", autoDisconnected);
        for (String extra : new String[]{"DeviceTime", "ToUser", "FromUser"}) result.putExtra(extra, call.getStringExtra(extra));
        shadowOf(request).receiveResult(call, Activity.RESULT_OK, result);
        idle(1);
        return request;
    }

    private static <T> T shown(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        assertTrue(waitFor(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null));
        return type.cast(found[0]);
    }

    @Test
    public void callCutByThePointLimitChargesStartedMinutesWithFiveSecondsGraceAndOffersCharging() throws Exception {
        signIn(0, 20000, 1);
        for (int[] minutes : new int[][]{{123, 2}, {125, 3}}) {
            int before = me.getPoints();
            VideoRequestActivity request = endedCall(minutes[0], true);
            assertEquals(before - minutes[1] * 900, me.getPoints());
            click(shown(request, AlertBoxFragment.class).getDialog().getWindow().getDecorView(), "OK");
            assertEquals(com.ixlevex.ui.more.charge.ChargeActivity.class.getName(), nextStarted());
            assertTrue(waitFor(() -> mine.points == before - minutes[1] * 900));
            assertEquals(mine.points, me.getPoints());
        }
    }

    @Test
    public void womanCallerEarnsCashAndIsToldHowMuch() throws Exception {
        signIn(1, 0, 0);
        other.points = 20000;
        endedCall(65, false);
        assertTrue(waitFor(() -> me.getCash() == 600));
        assertEquals(600, mine.cash);
        assertEquals(20000 - 1800, other.points);
        assertEquals(String.format(app.getString(R.string.video_08), 600), toast());
    }

    /** The call screen the activity opened for its result (request code 10). */
    static Intent startedForResult(Activity from) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null
                && started[0].requestCode == 10));
        return started[0].intent;
    }

    /** The other end of a call: the app's signalling client with a peer connection that answers. */
    static final class RemoteEnd implements AppRTCClient.SignalingEvents, PeerConnection.Observer, SdpObserver {
        final WebSocketRTCClient client = new WebSocketRTCClient(this, new LooperExecutor());
        PeerConnection connection;
        volatile PeerConnection.IceConnectionState state;

        RemoteEnd(String room) {
            String url = room.split("\\?")[0];
            client.connectToRoom(new AppRTCClient.RoomConnectionParameters(url.substring(0, url.length() - 1),
                    Uri.parse(room).getQueryParameter("r"), false));
        }

        @Override
        public void onConnectedToRoom(AppRTCClient.SignalingParameters params) {
            connection = new PeerConnectionFactory(null).createPeerConnection(this);
            if (params.initiator) connection.createOffer(this);
            if (params.offerSdp != null) onRemoteDescription(params.offerSdp);
            for (IceCandidate candidate : params.iceCandidates) connection.addIceCandidate(candidate);
        }

        @Override
        public void onRemoteDescription(SessionDescription sdp) {
            connection.setRemoteDescription(this, sdp);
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
            state = PeerConnection.IceConnectionState.CLOSED;
        }

        @Override
        public void onChannelError(String description) {
            state = PeerConnection.IceConnectionState.FAILED;
        }

        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            if (sdp.type == SessionDescription.Type.OFFER) client.sendOfferSdp(sdp);
            else client.sendAnswerSdp(sdp);
            connection.setLocalDescription(this, sdp);
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            client.sendLocalIceCandidate(candidate);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            state = newState;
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
