// Starts the stand-in servers (backend, XMPP) for a run or a test on free ports of 127.0.0.1 and
// points the app's settings (AppConfig) at them; they run on daemon threads until the JVM exits.
package com.ixlevex.stubs;

import com.ixlevex.AppConfig;

import java.io.IOException;
import java.net.ServerSocket;

public final class StandIns {
    public static Backend backend;
    public static XmppServer xmpp;

    public static synchronized Backend start() throws Exception {
        if (backend != null) return backend;
        int httpPort = freePort();
        int xmppPort = freePort();
        AppConfig.appUrl = "http://127.0.0.1:" + httpPort + "/";
        AppConfig.host = "127.0.0.1";
        AppConfig.port = xmppPort;
        xmpp = new XmppServer(AppConfig.host, xmppPort);
        backend = new Backend(httpPort).start();
        backend.store.accountListener = account -> xmpp.register(String.valueOf(account.uid), account.deviceId);
        return backend;
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
