package com.dorrito.gz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ApiServer;

/** Base of the job tests: the replacement server on the port the settings name, and a wait on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        synchronized (JobTest.class) {
            if (server == null) {
                try {
                    server = ApiServer.start(ApiServer.DEFAULT_PORT);
                } catch (RuntimeException alreadyRunning) {
                    // started by an earlier test class of this JVM (another class loader)
                }
            }
        }
    }

    /** Runs the main looper until the condition holds (fetches land on it from Rx's io threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
