/*
 * Runs one peer connection through a shared static instance, with every state change moved onto
 * one single-thread executor so fields are read and written in call order. A call goes
 * createPeerConnectionFactory, createPeerConnection, then createOffer, or setRemoteDescription
 * with the remote offer followed by createAnswer. Remote ICE candidates are queued until the
 * descriptions are in place, then drained into the connection. The first error sets isError, and
 * later work does nothing until the next factory creation resets it; close disposes the connection
 * and factory, so a new call starts again from the factory.
 */
package org.bradarex.apprtc;

import android.content.Context;
import android.util.Log;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns the peer connection of a call: makes the offer or the answer, takes the remote description
 * and ICE candidates, and reports local SDP, local candidates and the connection state. All work
 * runs on one executor thread.
 */
public class PeerConnectionClient {
    private static final String TAG = "PCRTCClient";
    /**
     * close does not shut the executor down, so this instance is reused for later calls.
     */
    private static final PeerConnectionClient instance = new PeerConnectionClient();

    /**
     * Tasks run one at a time in submission order; that is what lets createPeerConnection rely on
     * the factory made by an earlier createPeerConnectionFactory.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final PCObserver pcObserver = new PCObserver();
    private final SDPObserver sdpObserver = new SDPObserver();

    /**
     * Read by the next factory creation and then cleared, so options must be set again before each
     * factory.
     */
    private PeerConnectionFactory.Options options;
    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private PeerConnectionParameters peerConnectionParameters;
    private PeerConnectionEvents events;
    /**
     * Taken from the signalling parameters, then overwritten by createOffer or createAnswer; it
     * picks the branch in onSetSuccess.
     */
    private boolean isInitiator;
    /**
     * Set by reportError and cleared only by createPeerConnectionFactory.
     */
    private boolean isError;
    /**
     * The single SDP this connection creates; a second creation before the next factory reset is
     * reported as an error.
     */
    private SessionDescription localSdp;
    /**
     * null before a connection exists and after draining; a list in between, holding remote
     * candidates that arrive before the descriptions are set.
     */
    private List<IceCandidate> queuedRemoteCandidates;
    private Timer statsTimer;
    private boolean videoSourceStopped;
    private boolean frontCamera = true;

    /** The call's media settings, as the intent extras give them. */
    public static class PeerConnectionParameters {
        /**
         * Gates switchCamera and changeCaptureFormat.
         */
        public final boolean videoCallEnabled;

        public PeerConnectionParameters(boolean videoCallEnabled, boolean loopback, boolean tracing,
                                        int videoWidth, int videoHeight, int videoFps, int videoMaxBitrate,
                                        String videoCodec, boolean videoCodecHwAcceleration, boolean captureToTexture,
                                        int audioStartBitrate, String audioCodec, boolean noAudioProcessing,
                                        boolean aecDump, boolean useOpenSLES) {
            this.videoCallEnabled = videoCallEnabled;
        }
    }

    /** Peer connection callbacks; they arrive on the executor thread. */
    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionError(String description);
    }

    public static PeerConnectionClient getInstance() {
        return instance;
    }

    public void setPeerConnectionFactoryOptions(PeerConnectionFactory.Options options) {
        this.options = options;
    }

    public void createPeerConnectionFactory(Context context, PeerConnectionParameters parameters,
                                            PeerConnectionEvents events) {
        // parameters and events are set at once on the calling thread, while the reset and factory
        // creation run on the executor; call this first for each new call.
        this.peerConnectionParameters = parameters;
        this.events = events;
        executor.execute(() -> {
            isError = false;
            localSdp = null;
            queuedRemoteCandidates = null;
            videoSourceStopped = false;
            frontCamera = true;
            factory = new PeerConnectionFactory(options);
            options = null;
        });
    }

    public void createPeerConnection(EglBase.Context renderEGLContext, SurfaceViewRenderer localRender,
                                     SurfaceViewRenderer remoteRender, AppRTCClient.SignalingParameters signalingParameters) {
        executor.execute(() -> {
            // Without a factory, or after an error, the request is dropped with a log line and no
            // connection is made.
            if (factory == null || isError) {
                Log.e(TAG, "Peerconnection factory is not created");
                return;
            }
            // A fresh list starts queueing remote candidates for this connection.
            queuedRemoteCandidates = new ArrayList<>();
            isInitiator = signalingParameters.initiator;
            peerConnection = factory.createPeerConnection(pcObserver);
            Log.d(TAG, "Peer connection created.");
        });
    }

    public void createOffer() {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                // The role is set here as well, so onSetSuccess treats this side as the offerer
                // whatever the signalling parameters said.
                isInitiator = true;
                peerConnection.createOffer(sdpObserver);
            }
        });
    }

    public void createAnswer() {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                isInitiator = false;
                peerConnection.createAnswer(sdpObserver);
            }
        });
    }

    public void setRemoteDescription(final SessionDescription sdp) {
        executor.execute(() -> {
            if (peerConnection != null && !isError) peerConnection.setRemoteDescription(sdpObserver, sdp);
        });
    }

    public void addRemoteIceCandidate(final IceCandidate candidate) {
        executor.execute(() -> {
            if (peerConnection == null || isError) return;
            // Example: a candidate that arrives before the answer is set goes into the list; one
            // that arrives after drainCandidates goes straight to the connection.
            if (queuedRemoteCandidates != null) {
                queuedRemoteCandidates.add(candidate);
            } else {
                peerConnection.addIceCandidate(candidate);
            }
        });
    }

    public void removeRemoteIceCandidates(final IceCandidate[] candidates) {
        executor.execute(() -> {
            if (peerConnection == null || isError) return;
            // Queued candidates are added first so the removal can also cover them.
            drainCandidates();
            peerConnection.removeIceCandidates(candidates);
        });
    }

    public void switchCamera() {
        executor.execute(() -> {
            // Only flips the recorded side and logs it; a stopped video source, a call without
            // video or an earlier error leaves it unchanged.
            if (peerConnectionParameters.videoCallEnabled && !videoSourceStopped && !isError) {
                frontCamera = !frontCamera;
                Log.d(TAG, "Camera switched, front: " + frontCamera);
            }
        });
    }

    public void changeCaptureFormat(final int width, final int height, final int framerate) {
        executor.execute(() -> {
            if (!peerConnectionParameters.videoCallEnabled || isError) return;
            // Only logs the requested format.
            Log.d(TAG, "Capture format: " + width + "x" + height + "@" + framerate);
        });
    }

    public void enableStatsEvents(boolean enable, int periodMs) {
        // Runs on the calling thread, not the executor; any running timer is cancelled first, so
        // repeated calls keep at most one.
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        if (!enable) return;
        // A daemon timer, so it does not keep the process alive; the first report comes at once,
        // then one every periodMs, which Timer requires to be positive when stats are enabled.
        statsTimer = new Timer(true);
        statsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // getStats is moved onto the executor so it sees the same peerConnection and
                // isError as all other work.
                executor.execute(() -> {
                    if (peerConnection != null && !isError) {
                        events.onPeerConnectionStatsReady(peerConnection.getStats());
                    }
                });
            }
        }, 0, periodMs);
    }

    public void stopVideoSource() {
        executor.execute(() -> videoSourceStopped = true);
    }

    public void startVideoSource() {
        executor.execute(() -> videoSourceStopped = false);
    }

    public void close() {
        // Stats are stopped before the disposal is queued, and any stats task already queued runs
        // ahead of it.
        enableStatsEvents(false, 0);
        executor.execute(() -> {
            if (peerConnection != null) {
                // The connection is disposed before the factory that created it.
                peerConnection.dispose();
                peerConnection = null;
            }
            if (factory != null) {
                factory.dispose();
                factory = null;
            }
            // Sent even when no connection or factory was open.
            if (events != null) events.onPeerConnectionClosed();
        });
    }

    /**
     * Runs only on the executor; afterwards the list is null, so later candidates skip the queue.
     */
    private void drainCandidates() {
        if (queuedRemoteCandidates != null) {
            for (IceCandidate candidate : queuedRemoteCandidates) peerConnection.addIceCandidate(candidate);
            queuedRemoteCandidates = null;
        }
    }

    /**
     * Logs on the calling thread every time, but only the first error reaches
     * onPeerConnectionError.
     */
    private void reportError(final String errorMessage) {
        Log.e(TAG, "Peerconnection error: " + errorMessage);
        executor.execute(() -> {
            if (!isError) {
                isError = true;
                events.onPeerConnectionError(errorMessage);
            }
        });
    }

    /**
     * WebRTC calls these on its own threads; each event is posted to the executor so listeners
     * always hear from that one thread.
     */
    private class PCObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            executor.execute(() -> events.onIceCandidate(candidate));
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            executor.execute(() -> events.onIceCandidatesRemoved(candidates));
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            executor.execute(() -> {
                Log.d(TAG, "IceConnectionState: " + newState);
                // Other states, such as checking, completed or closed, are only logged.
                if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                    events.onIceConnected();
                } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    events.onIceDisconnected();
                } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                    reportError("ICE connection failed.");
                }
            });
        }
    }

    private class SDPObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(final SessionDescription sdp) {
            // This check and the assignment run on the thread WebRTC calls back on, not on the
            // executor.
            if (localSdp != null) {
                reportError("Multiple SDP create.");
                return;
            }
            localSdp = sdp;
            executor.execute(() -> {
                if (peerConnection != null && !isError) peerConnection.setLocalDescription(sdpObserver, sdp);
            });
        }

        @Override
        public void onSetSuccess() {
            executor.execute(() -> {
                if (peerConnection == null || isError) return;
                // Each successful set arrives here. For the offerer, the first set is its own
                // offer and the second the remote answer. For the answerer, setting the remote
                // offer does nothing here; the answer exists only once createAnswer is called, and
                // its set then sends it.
                if (isInitiator) {
                    // The offer is set first and sent; the answer's arrival lets the queued candidates in.
                    if (peerConnection.getRemoteDescription() == null) {
                        events.onLocalDescription(localSdp);
                    } else {
                        drainCandidates();
                    }
                } else if (peerConnection.getLocalDescription() != null) {
                    // The offer was set, then the answer: send it and let the queued candidates in.
                    events.onLocalDescription(localSdp);
                    drainCandidates();
                }
            });
        }

        @Override
        public void onCreateFailure(String error) {
            // Creation and set failures both go through reportError, so only the first one reaches
            // the listener.
            reportError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError("setSDP error: " + error);
        }
    }
}
