// Stand-in for the app's XMPP server (AppConfig.host/port): Debian's prosody, started on
// 127.0.0.1 with plain (unencrypted) logins and in-band registration, so the backend stand-in
// can open an account (uid, password = device id) for every account it makes.
package com.ixlevex.stubs;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class XmppServer {
    private final String host;
    private final int port;
    private final Process process;

    public XmppServer(String host, int port, File dir) throws IOException, InterruptedException {
        this.host = host;
        this.port = port;
        File data = new File(dir, "data");
        deleteTree(data);
        data.mkdirs();
        File config = new File(dir, "prosody.cfg.lua");
        Files.write(config.toPath(), String.join("\n",
                "pidfile = \"" + new File(dir, "prosody.pid").getAbsolutePath() + "\"",
                "data_path = \"" + data.getAbsolutePath() + "\"",
                "daemonize = false",
                "c2s_ports = { " + port + " }",
                "c2s_interfaces = { \"" + host + "\" }",
                "s2s_ports = { }", "http_ports = { }", "https_ports = { }", "admin_interfaces = { }",
                "c2s_require_encryption = false",
                "allow_unencrypted_plain_auth = true",
                "allow_registration = true",
                "min_seconds_between_registrations = 0",
                "authentication = \"internal_plain\"",
                "log = { error = \"" + new File(dir, "prosody.log").getAbsolutePath() + "\" }",
                "modules_enabled = { \"roster\"; \"saslauth\"; \"disco\"; \"ping\"; \"presence\"; \"register\" }",
                "modules_disabled = { \"posix\"; \"s2s\"; \"tls\"; \"http\" }",
                "VirtualHost \"" + host + "\"", "").getBytes(StandardCharsets.UTF_8));
        process = new ProcessBuilder("prosody", "--config", config.getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(new File(dir, "prosody.out")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket(host, port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IOException("prosody did not start; see " + dir);
    }

    /** Opens the XMPP account user@host through in-band registration. */
    public void register(String user, String password) throws Exception {
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName(host).setHost(host).setPort(port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        connection.connect();
        try {
            AccountManager accounts = AccountManager.getInstance(connection);
            accounts.sensitiveOperationOverInsecureConnection(true);
            accounts.createAccount(user, password);
        } finally {
            connection.disconnect();
        }
    }

    public void stop() {
        process.destroy();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }
}
