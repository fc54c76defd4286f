package com.ixlevex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlevex.stubs.Backend;
import com.ixlevex.stubs.StandIns;
import com.ixlevex.xmpp.XmppPacket;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import kotlin.jvm.JvmClassMappingKt;
import okhttp3.OkHttpClient;

/**
 * Base of the tests that run the app from its manifest (MyApplication and its Koin modules)
 * against the stand-in servers; each test starts with an empty backend store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startStandIns() throws Exception {
        backend = StandIns.start();
        backend.store.clear();
    }

    /**
     * Ends this test's requests while its main looper still takes their callbacks (they would
     * otherwise run in the next test), then stops Koin: MyApplication starts it again for the next
     * test's application.
     */
    @After
    public void stopKoin() throws InterruptedException {
        KoinApplication koin = GlobalContext.getOrNull();
        if (koin == null) return;
        OkHttpClient client = koin.getKoin().get(JvmClassMappingKt.getKotlinClass(OkHttpClient.class), null, null);
        client.dispatcher().cancelAll();
        for (int i = 0; i < 50 && client.dispatcher().runningCallsCount() > 0; i++) Thread.sleep(100);
        GlobalContextKt.stopKoin();
    }

    /** Runs the main looper while the app's background work (network, database) goes on, until done or 10 s. */
    protected static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return done.getAsBoolean();
    }

    /** A second user's XMPP client signed in as uid, handing each message's packet (null if none) to got. */
    protected static XMPPTCPConnection xmppPeer(int uid, String password, Consumer<XmppPacket> got) throws Exception {
        XMPPTCPConnection peer = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName(AppConfig.host).setHost(AppConfig.host).setPort(AppConfig.port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        peer.addAsyncStanzaListener(s -> got.accept(XmppPacket.Companion.parse(((Message) s).getBody())),
                new StanzaTypeFilter(Message.class));
        peer.connect();
        peer.login(String.valueOf(uid), password);
        return peer;
    }

    /** What the app's Koin container holds for the type. */
    protected static <T> T koin(Class<T> type) {
        return GlobalContext.get().getKoin().getRootScope().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** The fragment of the type the activity holds, or null. */
    protected static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** The window of the dialog fragment's dialog, where its views are. */
    protected static View decor(DialogFragment dialog) {
        return dialog.requireDialog().getWindow().getDecorView();
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown view whose text or content description is label. */
    protected static View find(View root, String label) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())
                || label.contentEquals(String.valueOf(root.getContentDescription()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown texts under view, in layout order, added to into. */
    protected static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
