package com.dorrito.gz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bumptech.glide.Glide;
import com.dorrito.common.util.LiveDataBus;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.ApiServer;

/**
 * Base of the job tests: the replacement server on the port the settings name, a wait on the main looper, and
 * each test's own application behind the app's process-wide singletons (a JVM runs many tests, a device one app).
 */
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

    /** ARouter initialises once per JVM and would start context-less routes from the first test's application. */
    @Before
    public void routeFromThisApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The earlier tests' screens stay alive: drop their bus observers, and Glide with their application. */
    @After
    public void releaseSingletons() throws Exception {
        Field channels = LiveDataBus.class.getDeclaredField("channels");
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(LiveDataBus.get())).clear();
        Glide.tearDown();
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
