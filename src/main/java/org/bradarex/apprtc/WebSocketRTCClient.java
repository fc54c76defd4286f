/*
 * Carries the signalling for a WebRTC call through a room server. connectToRoom joins over HTTP
 * and reads the role, the client id, the socket URL and any offer and candidates already waiting.
 * It reports these through onConnectedToRoom, then opens the WebSocket and registers on it.
 * Incoming socket messages become SignalingEvents callbacks, and the send methods wrap local
 * offers, answers and candidates for the socket. The work of each public call and each socket
 * callback runs on the one LooperExecutor thread, so roomState, clientId, initiator and webSocket
 * change in a single order there. disconnectFromRoom leaves the room and then stops the executor.
 */
package org.bradarex.apprtc;

import android.util.Log;

import org.bradarex.apprtc.util.LooperExecutor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Signalling over a room server: an HTTP POST to {roomUrl}/join/{roomId} enters the room (and
 * returns what the other member sent before), a WebSocket to the returned wss_url carries the
 * messages both ways ({"cmd":"register"} once, then {"cmd":"send","msg":...}), and
 * {roomUrl}/leave/{roomId}/{clientId} leaves it. Messages are JSON: offer, answer, candidate,
 * remove-candidates and bye.
 */
public class WebSocketRTCClient implements AppRTCClient {
    private static final String TAG = "WSRTCClient";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * The state is NEW until a join succeeds, CONNECTED after it, CLOSED once disconnectFromRoom
     * runs, and ERROR from the first reported error.
     */
    private enum ConnectionState { NEW, CONNECTED, CLOSED, ERROR }

    private final SignalingEvents events;
    private final LooperExecutor executor;
    private final OkHttpClient http = new OkHttpClient();
    private ConnectionState roomState = ConnectionState.NEW;
    private RoomConnectionParameters connectionParameters;
    /**
     * Both come from the join reply. clientId goes into the register message and the leave URL,
     * and initiator decides whether an incoming offer or answer is accepted.
     */
    private String clientId;
    private boolean initiator;
    private WebSocket webSocket;

    public WebSocketRTCClient(SignalingEvents events, LooperExecutor executor) {
        this.events = events;
        this.executor = executor;
        // Started here because execute drops tasks while the executor has no thread.
        executor.requestStart();
    }

    @Override
    public void connectToRoom(final RoomConnectionParameters connectionParameters) {
        this.connectionParameters = connectionParameters;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connectToRoomInternal();
            }
        });
    }

    @Override
    public void disconnectFromRoom() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                disconnectFromRoomInternal();
                // Stopping inside the same task means the leave request and the socket close run
                // first; tasks given afterwards are dropped.
                executor.requestStop();
            }
        });
    }

    private void connectToRoomInternal() {
        // Reset so that a new connectToRoom after an error can report errors again, and so that
        // sends wait for this join.
        roomState = ConnectionState.NEW;
        String url = connectionParameters.roomUrl + "/join/" + connectionParameters.roomId;
        final JSONObject params;
        try {
            // The join is a blocking POST with an empty body on the executor thread. Any result
            // other than SUCCESS ends the attempt, with that result in the error text.
            JSONObject reply = new JSONObject(post(url, ""));
            if (!"SUCCESS".equals(reply.getString("result"))) {
                reportError("Room response error: " + reply.getString("result"));
                return;
            }
            params = reply.getJSONObject("params");
        } catch (IOException | JSONException e) {
            reportError("Room connection error: " + e.getMessage());
            return;
        }
        try {
            clientId = params.getString("client_id");
            initiator = params.getBoolean("is_initiator");
            SessionDescription offerSdp = null;
            List<IceCandidate> iceCandidates = new ArrayList<>();
            // messages may be missing, and each entry is itself a JSON string that is parsed a
            // second time. A later offer replaces an earlier one, candidates keep their order, and
            // other types are ignored.
            JSONArray messages = params.optJSONArray("messages");
            for (int i = 0; messages != null && i < messages.length(); i++) {
                JSONObject message = new JSONObject(messages.getString(i));
                String type = message.getString("type");
                if (type.equals("offer")) {
                    offerSdp = new SessionDescription(SessionDescription.Type.OFFER, message.getString("sdp"));
                } else if (type.equals("candidate")) {
                    iceCandidates.add(toJavaCandidate(message));
                }
            }
            SignalingParameters signalingParameters = new SignalingParameters(initiator, clientId,
                    params.getString("wss_url"), offerSdp, iceCandidates);
            // Marked CONNECTED before the callback and before the socket opens, because send drops
            // anything while the state is not CONNECTED.
            roomState = ConnectionState.CONNECTED;
            events.onConnectedToRoom(signalingParameters);
            openChannel(signalingParameters.wssUrl);
        } catch (JSONException e) {
            reportError("Room JSON parsing error: " + e.getMessage());
        }
    }

    private void openChannel(String wssUrl) {
        Request request = new Request.Builder().url(wssUrl).build();
        // OkHttp calls the listener on its own threads, so each callback posts its work to the
        // executor to keep it in order with the rest of this client.
        webSocket = http.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, final String text) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onChannelMessage(text);
                    }
                });
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // After disconnectFromRoom the state is CLOSED, so the close it causes is
                        // not reported as a channel close.
                        if (roomState != ConnectionState.CLOSED) events.onChannelClose();
                    }
                });
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                reportError("WebSocket error: " + t.getMessage());
            }
        });
        // Sent straight after newWebSocket, since OkHttp queues outgoing messages until the socket
        // is open.
        JSONObject register = new JSONObject();
        jsonPut(register, "cmd", "register");
        jsonPut(register, "roomid", connectionParameters.roomId);
        jsonPut(register, "clientid", clientId);
        webSocket.send(register.toString());
    }

    /**
     * Each socket message is a wrapper whose msg field holds the payload as a JSON string, which
     * is parsed a second time here. A non-empty error field ends handling with an error instead.
     */
    private void onChannelMessage(String text) {
        try {
            JSONObject wrapper = new JSONObject(text);
            String error = wrapper.optString("error");
            if (error.length() > 0) {
                reportError("WebSocket error message: " + error);
                return;
            }
            JSONObject message = new JSONObject(wrapper.getString("msg"));
            String type = message.optString("type");
            if (type.equals("candidate")) {
                events.onRemoteIceCandidate(toJavaCandidate(message));
            } else if (type.equals("remove-candidates")) {
                JSONArray candidateArray = message.getJSONArray("candidates");
                IceCandidate[] candidates = new IceCandidate[candidateArray.length()];
                for (int i = 0; i < candidateArray.length(); ++i) {
                    candidates[i] = toJavaCandidate(candidateArray.getJSONObject(i));
                }
                events.onRemoteIceCandidatesRemoved(candidates);
            } else if (type.equals("answer") && initiator) {
                events.onRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, message.getString("sdp")));
            } else if (type.equals("offer") && !initiator) {
                events.onRemoteDescription(new SessionDescription(SessionDescription.Type.OFFER, message.getString("sdp")));
            } else if (type.equals("bye")) {
                events.onChannelClose();
            } else {
                reportError("Unexpected WebSocket message: " + text);
            }
        } catch (JSONException e) {
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }

    private void disconnectFromRoomInternal() {
        // The bye and the leave request go out only from CONNECTED, and before the state changes,
        // because send drops messages in any other state. A failed leave is only logged.
        if (roomState == ConnectionState.CONNECTED) {
            JSONObject bye = new JSONObject();
            jsonPut(bye, "type", "bye");
            send(bye);
            try {
                post(connectionParameters.roomUrl + "/leave/" + connectionParameters.roomId + "/" + clientId, "");
            } catch (IOException e) {
                Log.w(TAG, "Leave failed: " + e.getMessage());
            }
        }
        // Set before the close so that the onClosed callback sees CLOSED; 1000 is the WebSocket
        // normal-closure code.
        roomState = ConnectionState.CLOSED;
        if (webSocket != null) {
            webSocket.close(1000, "bye");
            webSocket = null;
        }
    }

    @Override
    public void sendOfferSdp(final SessionDescription sdp) {
        sendSdp("offer", sdp);
    }

    @Override
    public void sendAnswerSdp(final SessionDescription sdp) {
        sendSdp("answer", sdp);
    }

    private void sendSdp(final String type, final SessionDescription sdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                jsonPut(json, "sdp", sdp.description);
                jsonPut(json, "type", type);
                send(json);
            }
        });
    }

    @Override
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = toJsonCandidate(candidate);
                jsonPut(json, "type", "candidate");
                send(json);
            }
        });
    }

    @Override
    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONArray array = new JSONArray();
                for (IceCandidate candidate : candidates) array.put(toJsonCandidate(candidate));
                JSONObject json = new JSONObject();
                jsonPut(json, "type", "remove-candidates");
                jsonPut(json, "candidates", array);
                send(json);
            }
        });
    }

    /**
     * Wraps the payload as {"cmd":"send","msg":...} with msg as a string, the same
     * string-in-string form that onChannelMessage expects on incoming messages.
     */
    private void send(JSONObject message) {
        if (roomState != ConnectionState.CONNECTED || webSocket == null) {
            Log.w(TAG, "Not in a room, dropped: " + message);
            return;
        }
        JSONObject json = new JSONObject();
        jsonPut(json, "cmd", "send");
        jsonPut(json, "msg", message.toString());
        webSocket.send(json.toString());
    }

    /**
     * This is a blocking call, reached only from tasks on the executor thread. A non-2xx status
     * becomes an IOException, and try-with-resources closes the response once its body is read.
     */
    private String post(String url, String body) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, JSON_TYPE)).build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " from " + url);
            return response.body().string();
        }
    }

    /**
     * Logs at once on the calling thread, which may be an OkHttp thread, but changes the state on
     * the executor. Only the first error after a connect reaches onChannelError; later ones are
     * just logged.
     */
    private void reportError(final String errorMessage) {
        Log.e(TAG, errorMessage);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (roomState != ConnectionState.ERROR) {
                    roomState = ConnectionState.ERROR;
                    events.onChannelError(errorMessage);
                }
            }
        });
    }

    /**
     * Turns the JSONException that put raises for values such as NaN into an unchecked exception,
     * so callers inside Runnables need no try block.
     */
    private static void jsonPut(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * label, id and candidate carry sdpMLineIndex, sdpMid and sdp, and toJavaCandidate reads the
     * same three keys back.
     */
    private static JSONObject toJsonCandidate(IceCandidate candidate) {
        JSONObject json = new JSONObject();
        jsonPut(json, "label", candidate.sdpMLineIndex);
        jsonPut(json, "id", candidate.sdpMid);
        jsonPut(json, "candidate", candidate.sdp);
        return json;
    }

    private static IceCandidate toJavaCandidate(JSONObject json) throws JSONException {
        return new IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate"));
    }
}
