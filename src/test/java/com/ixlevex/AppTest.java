package com.ixlevex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlevex.stubs.Backend;
import com.ixlevex.stubs.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
}
