// Starts the stand-in servers (backend, XMPP, video room server, notice server) for a run or a test on free ports of 127.0.0.1 and
// points the app's settings (AppConfig) at them; they run until the JVM exits (the room server's threads are not daemons).
package com.ixlevex.stubs;

import com.ixlevex.AppConfig;

import java.io.IOException;
import java.net.ServerSocket;

public final class StandIns {
    public static Backend backend;
    public static XmppServer xmpp;
    public static RoomServer rooms;
    public static NoticeServer notice;

    public static synchronized Backend start() throws Exception {
        if (backend != null) return backend;
        // The host is a JVM: libraries that tell Android by the VM name (Retrofit delivers its
        // callbacks on the main thread only there) must see the device's VM.
        System.setProperty("java.vm.name", "Dalvik");
        int httpPort = freePort();
        int xmppPort = freePort();
        int noticePort = freePort();
        AppConfig.noticeUrl = "http://127.0.0.1:" + noticePort + "/";
        AppConfig.appUrl = "http://127.0.0.1:" + httpPort + "/";
        AppConfig.host = "127.0.0.1";
        AppConfig.port = xmppPort;
        xmpp = new XmppServer(AppConfig.host, xmppPort);
        backend = new Backend(httpPort).start();
        rooms = new RoomServer(freePort());
        VideoRoutes.roomUrl = rooms.url();
        notice = new NoticeServer(noticePort).start();
        backend.store.accountListener = account -> xmpp.register(String.valueOf(account.uid), account.deviceId);
        return backend;
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
