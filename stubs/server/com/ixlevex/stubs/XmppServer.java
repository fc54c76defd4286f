// Stand-in for the app's XMPP server (AppConfig.host/port): a small XMPP server on 127.0.0.1 for
// the accounts the backend stand-in makes (STARTTLS with the certificate in xmpp-stand-in.p12,
// SASL PLAIN, resource binding, roster and ping answers, chat messages routed between users and
// kept for them while they are offline). Neither served server takes the app's login: prosody
// refuses the empty password the app sends where device ids are empty (Android 10 and later), and
// Vysper takes no such password either.
package com.ixlevex.stubs;

import org.jivesoftware.smack.packet.Bind;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Runs a listener thread that gives each accepted socket a daemon thread running one Session,
 * which reads the stream with an XML pull parser. After STARTTLS and after a successful SASL login
 * a new parser starts, because the client opens a fresh stream, and openStream then offers bind
 * instead of TLS and SASL. Binding adds the session to the user's online list and sends any
 * messages stored while the user had none. A chat message goes to every online session of the user
 * part of its recipient, or is stored for later. Presence stanzas are parsed but dropped.
 */
public final class XmppServer {
    private final String host;
    private final ServerSocket listener;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, List<Session>> online = new ConcurrentHashMap<>();
    private final Map<String, List<String>> offline = new ConcurrentHashMap<>();
    /** The users who signed in over TLS. */
    public final List<String> encrypted = new CopyOnWriteArrayList<>();
    private final SSLContext tls;

    public XmppServer(String host, int port) throws IOException {
        this.host = host;
        try (InputStream in = new FileInputStream("stubs/server/xmpp-stand-in.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stand-in".toCharArray());
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, "stand-in".toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException(e);
        }
        listener = new ServerSocket(port, 50, InetAddress.getByName(host));
        daemon(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket socket = listener.accept();
                    daemon(() -> new Session(socket).run());
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    /** Opens the account user@host with the given password. */
    public void register(String user, String password) {
        passwords.put(user, password);
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "xmpp-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    private final class Session {
        private final Socket socket;
        private Writer out;
        private boolean secure;
        private String user;
        private String jid;

        Session(Socket socket) {
            this.socket = socket;
            try {
                out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        void run() {
            try (Socket ignored = socket) {
                Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
                XmlPullParser parser = PacketParserUtils.newXmppParser(in);
                for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.END_TAG && parser.getDepth() == 1) break;
                    if (event != XmlPullParser.START_TAG) continue;
                    if (parser.getDepth() == 1) {
                        openStream();
                    } else if (parser.getName().equals("starttls")) {
                        send("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>");
                        SSLSocket tlsSocket = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                        tlsSocket.setUseClientMode(false);
                        tlsSocket.startHandshake();
                        secure = true;
                        out = new OutputStreamWriter(tlsSocket.getOutputStream(), StandardCharsets.UTF_8);
                        in = new InputStreamReader(tlsSocket.getInputStream(), StandardCharsets.UTF_8);
                        parser = PacketParserUtils.newXmppParser(in);
                    } else if (parser.getName().equals("auth")) {
                        if (authenticate(parser.nextText())) parser = PacketParserUtils.newXmppParser(in);
                    } else if (parser.getName().equals("iq") || parser.getName().equals("message")
                            || parser.getName().equals("presence")) {
                        handle(PacketParserUtils.parseStanza(parser));
                    }
                }
            } catch (Exception closed) {
                // the client went away
            } finally {
                if (user != null) online.getOrDefault(user, new ArrayList<>()).remove(this);
            }
        }

        private void openStream() throws IOException {
            String features = user == null
                    ? (secure ? "" : "<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>")
                      + "<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>"
                    : "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>";
            send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                    + " id='" + UUID.randomUUID() + "' from='" + host + "' version='1.0' xml:lang='en'>"
                    + "<stream:features>" + features + "</stream:features>");
        }

        /** SASL PLAIN: [authzid] NUL user NUL password, checked against the registered password. */
        private boolean authenticate(String base64) throws IOException {
            String[] parts = new String(Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8).split("\0", -1);
            String name = parts.length == 3 ? parts[1] : "";
            String password = parts.length == 3 ? parts[2] : null;
            if (password != null && password.equals(passwords.get(name))) {
                user = name;
                if (secure) encrypted.add(name);
                send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
                return true;
            }
            send("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
            return false;
        }

        private void handle(Stanza stanza) throws IOException {
            if (user == null) return;
            if (stanza instanceof IQ) {
                IQ iq = (IQ) stanza;
                if (!iq.isRequestIQ()) return;
                String child = "";
                if (iq instanceof Bind) {
                    String resource = ((Bind) iq).getResource();
                    jid = user + "@" + host + "/" + (resource == null ? "stand-in" : resource);
                    child = "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + jid + "</jid></bind>";
                    online.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>()).add(this);
                } else if ("jabber:iq:roster".equals(iq.getChildElementNamespace())) {
                    child = "<query xmlns='jabber:iq:roster'/>";
                }
                // Every request IQ other than bind and roster gets an empty result here, whereas
                // RFC 6120 has a server answer requests it does not support with a
                // service-unavailable error.
                send("<iq type='result' id='" + iq.getStanzaId() + "'" + (jid == null ? "" : " to='" + jid + "'") + ">"
                        + child + "</iq>");
                if (iq instanceof Bind) {
                    List<String> waiting = offline.remove(user);
                    if (waiting != null) for (String message : waiting) send(message);
                }
            } else if (stanza instanceof Message && stanza.getTo() != null) {
                stanza.setFrom(jid);
                String to = stanza.getTo().split("@")[0];
                String xml = stanza.toXML().toString();
                List<Session> sessions = online.get(to);
                if (sessions == null || sessions.isEmpty()) {
                    offline.computeIfAbsent(to, u -> new CopyOnWriteArrayList<>()).add(xml);
                } else {
                    for (Session session : sessions) session.send(xml);
                }
            }
        }

        private synchronized void send(String xml) throws IOException {
            out.write(xml);
            out.flush();
        }
    }
}
