// Stand-in for WebRTC's PeerConnectionFactory (org.webrtc, not served for a JVM): makes stand-in peer
// connections; no media engine.
package org.webrtc;

public class PeerConnectionFactory {
    public static class Options {
        public int networkIgnoreMask;
    }

    private boolean disposed;

    public PeerConnectionFactory(Options options) {
    }

    public PeerConnection createPeerConnection(PeerConnection.Observer observer) {
        if (disposed) throw new IllegalStateException("factory disposed");
        return new PeerConnection(observer);
    }

    public void dispose() {
        disposed = true;
    }
}
