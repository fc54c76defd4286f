// Stand-in for the video chat room server (room signalling for WebRTC calls), on 127.0.0.1 at a port given
// by its owner: POST /join/{room} enters a room of two (the first member is the initiator), GET /ws is the
// WebSocket that relays the members' messages ({"cmd":"register"} then {"cmd":"send","msg":..}), POST
// /leave/{room}/{client} leaves it. Messages for a member not listening yet wait until it is.
package com.ixlevex.stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Keeps every room in memory behind this object's monitor, so the HTTP dispatcher and each
 * WebSocket listener thread see one state. A join hands the new member a random eight-digit client
 * id (10000000 to 99999999) and any messages left for the next member. Registering ties a socket
 * to that member and flushes its queue. A relayed message goes to the other member's socket, or
 * else waits in that member's queue or for the next member to join. A closed socket clears the
 * member's socket only if it is still the registered one.
 */
public final class RoomServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** A member of a room: its queued messages until its WebSocket registers. */
    private static final class Member {
        final String clientId;
        WebSocket socket;
        final List<String> queued = new ArrayList<>();

        Member(String clientId) {
            this.clientId = clientId;
        }
    }

    private static final class Room {
        final List<Member> members = new ArrayList<>();
        /** Sent while alone in the room: handed to the next member in its join reply. */
        final List<String> forNextMember = new ArrayList<>();
    }

    private final MockWebServer http = new MockWebServer();
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<WebSocket, String[]> registered = new HashMap<>();
    private final Random random = new Random();

    public RoomServer(int port) throws IOException {
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String[] path = request.getPath().replaceFirst("\\?.*", "").split("/");
                if (path.length == 3 && path[1].equals("join")) return json(join(path[2]));
                if (path.length == 4 && path[1].equals("leave")) return json(leave(path[2], path[3]));
                if (path.length == 2 && path[1].equals("ws")) return new MockResponse().withWebSocketUpgrade(new Relay());
                return new MockResponse().setResponseCode(404);
            }
        });
        http.start(InetAddress.getByName("127.0.0.1"), port);
    }

    /** The room server address the backend hands out as a call's room. */
    public String url() {
        return "http://127.0.0.1:" + http.getPort();
    }

    /** Client ids of the members now in the room. */
    public synchronized List<String> members(String roomId) {
        List<String> ids = new ArrayList<>();
        Room room = rooms.get(roomId);
        if (room != null) for (Member m : room.members) ids.add(m.clientId);
        return ids;
    }

    private synchronized Map<String, Object> join(String roomId) {
        Room room = rooms.computeIfAbsent(roomId, id -> new Room());
        Map<String, Object> reply = new LinkedHashMap<>();
        if (room.members.size() >= 2) {
            reply.put("result", "FULL");
            return reply;
        }
        Member member = new Member(String.valueOf(10000000 + random.nextInt(90000000)));
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("is_initiator", room.members.isEmpty());
        params.put("client_id", member.clientId);
        params.put("wss_url", "ws://127.0.0.1:" + http.getPort() + "/ws");
        params.put("messages", new ArrayList<>(room.forNextMember));
        room.forNextMember.clear();
        room.members.add(member);
        reply.put("result", "SUCCESS");
        reply.put("params", params);
        return reply;
    }

    private synchronized Map<String, Object> leave(String roomId, String clientId) {
        Room room = rooms.get(roomId);
        if (room != null) {
            room.members.removeIf(m -> m.clientId.equals(clientId));
            if (room.members.isEmpty()) rooms.remove(roomId);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", "SUCCESS");
        return reply;
    }

    private synchronized void register(WebSocket socket, String roomId, String clientId) {
        Member member = find(roomId, clientId);
        if (member == null) {
            send(socket, null, "not a member of the room");
            return;
        }
        member.socket = socket;
        registered.put(socket, new String[]{roomId, clientId});
        for (String msg : member.queued) send(socket, msg, "");
        member.queued.clear();
    }

    private synchronized void relay(WebSocket from, String msg) {
        String[] who = registered.get(from);
        if (who == null) {
            send(from, null, "not registered");
            return;
        }
        Room room = rooms.get(who[0]);
        if (room == null) return;
        Member other = null;
        for (Member m : room.members) if (!m.clientId.equals(who[1])) other = m;
        if (other == null) {
            room.forNextMember.add(msg);
        } else if (other.socket == null) {
            other.queued.add(msg);
        } else {
            send(other.socket, msg, "");
        }
    }

    private synchronized void unregister(WebSocket socket) {
        String[] who = registered.remove(socket);
        if (who == null) return;
        Member member = find(who[0], who[1]);
        if (member != null && member.socket == socket) member.socket = null;
    }

    private Member find(String roomId, String clientId) {
        Room room = rooms.get(roomId);
        if (room == null) return null;
        for (Member m : room.members) if (m.clientId.equals(clientId)) return m;
        return null;
    }

    private static void send(WebSocket socket, String msg, String error) {
        Map<String, Object> wrapper = new LinkedHashMap<>();
        wrapper.put("msg", msg == null ? "" : msg);
        wrapper.put("error", error);
        socket.send(JSON.toJson(wrapper));
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(JSON.toJson(body));
    }

    /** One WebSocket: the first message registers it with its room, later ones are relayed. */
    private final class Relay extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            Object parsed;
            try {
                parsed = JSON.fromJson(text);
            } catch (IOException e) {
                send(socket, null, "bad json");
                return;
            }
            if (!(parsed instanceof Map)) return;
            Map<?, ?> message = (Map<?, ?>) parsed;
            Object cmd = message.get("cmd");
            if ("register".equals(cmd)) {
                register(socket, String.valueOf(message.get("roomid")), String.valueOf(message.get("clientid")));
            } else if ("send".equals(cmd)) {
                relay(socket, String.valueOf(message.get("msg")));
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            unregister(socket);
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            unregister(socket);
        }
    }
}
