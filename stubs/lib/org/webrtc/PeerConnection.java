// Stand-in for WebRTC's PeerConnection (org.webrtc, not served for a JVM): no media. Offers and answers carry
// an ICE user fragment; each side gathers one host candidate (a UDP socket on 127.0.0.1) and runs a small
// connectivity check against the candidates it is given, so "connected" means the two ends reached each other.
package org.webrtc;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike WebRTC, which carries media over STUN, DTLS and SRTP and gathers candidates from every
 * network interface, this stub sends no media, offers one loopback UDP host candidate and checks
 * paths with plain-text CHECK and OK datagrams instead of STUN. Its SdpObserver callbacks run at
 * once on the caller's thread, where WebRTC calls them later on its own signalling thread. A
 * second setLocalDescription gathers no new candidate, removeIceCandidates drops nothing and only
 * tells whether the connection is still open, getStats always gives an empty array, and dispose
 * only closes.
 */
public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, FAILED, DISCONNECTED, CLOSED }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnectionChange(IceConnectionState newState);
    }

    private static final Pattern UFRAG = Pattern.compile("a=ice-ufrag:(\\S+)");
    private static final Pattern HOST = Pattern.compile(" udp \\d+ (\\S+) (\\d+) typ host");

    private final Observer observer;
    private final String ufrag = Long.toHexString(new Random().nextLong());
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private String remoteUfrag;
    private DatagramSocket socket;
    private IceConnectionState state = IceConnectionState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    private String sdp() {
        return "v=0\r\no=- " + ufrag.hashCode() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:video\r\na=ice-ufrag:" + ufrag + "\r\n";
    }

    public void createOffer(SdpObserver sdpObserver) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp()));
    }

    public void createAnswer(SdpObserver sdpObserver) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("no remote offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
    }

    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (state == IceConnectionState.CLOSED) {
            sdpObserver.onSetFailure("closed");
            return;
        }
        boolean first = localDescription == null;
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        if (first) {
            try {
                int port = socket().getLocalPort();
                observer.onIceCandidate(new IceCandidate("video", 0,
                        "candidate:1 1 udp 2122260223 127.0.0.1 " + port + " typ host"));
            } catch (IOException e) {
                setState(IceConnectionState.FAILED);
            }
        }
    }

    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        Matcher m = UFRAG.matcher(sdp.description);
        if (!m.find()) {
            sdpObserver.onSetFailure("no ice-ufrag");
            return;
        }
        remoteDescription = sdp;
        remoteUfrag = m.group(1);
        sdpObserver.onSetSuccess();
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /** Sends connectivity checks to the candidate; a reply makes the connection CONNECTED. */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        Matcher m = HOST.matcher(candidate.sdp);
        if (remoteUfrag == null || !m.find() || state == IceConnectionState.CLOSED) return false;
        final SocketAddress to = new InetSocketAddress(m.group(1), Integer.parseInt(m.group(2)));
        final byte[] check = ("CHECK " + remoteUfrag + ":" + ufrag).getBytes(StandardCharsets.UTF_8);
        if (state == IceConnectionState.NEW) setState(IceConnectionState.CHECKING);
        Thread sender = new Thread(() -> {
            for (int i = 0; i < 25 && state == IceConnectionState.CHECKING; i++) {
                try {
                    socket().send(new DatagramPacket(check, check.length, to));
                    Thread.sleep(200);
                } catch (IOException | InterruptedException e) {
                    return;
                }
            }
            synchronized (PeerConnection.this) {
                if (state == IceConnectionState.CHECKING) setState(IceConnectionState.FAILED);
            }
        }, "ice-check");
        sender.setDaemon(true);
        sender.start();
        return true;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        return state != IceConnectionState.CLOSED;
    }

    public StatsReport[] getStats() {
        return new StatsReport[0];
    }

    public synchronized void close() {
        if (state == IceConnectionState.CLOSED) return;
        setState(IceConnectionState.CLOSED);
        if (socket != null) socket.close();
    }

    public void dispose() {
        close();
    }

    private synchronized DatagramSocket socket() throws IOException {
        if (socket == null) {
            socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
            Thread receiver = new Thread(this::receive, "ice-receive");
            receiver.setDaemon(true);
            receiver.start();
        }
        return socket;
    }

    private void receive() {
        byte[] buf = new byte[512];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            String[] msg = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).split(" ");
            if (msg.length != 2) continue;
            String[] frags = msg[1].split(":");
            if (frags.length != 2 || !frags[0].equals(ufrag)) continue;
            if (msg[0].equals("CHECK")) {
                byte[] reply = ("OK " + frags[1] + ":" + ufrag).getBytes(StandardCharsets.UTF_8);
                try {
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (IOException e) {
                    return;
                }
            } else if (msg[0].equals("OK") && frags[1].equals(remoteUfrag)) {
                synchronized (this) {
                    if (state == IceConnectionState.CHECKING) setState(IceConnectionState.CONNECTED);
                }
            }
        }
    }

    private void setState(IceConnectionState newState) {
        state = newState;
        observer.onIceConnectionChange(newState);
    }
}
