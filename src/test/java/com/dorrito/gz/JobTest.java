package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.crush.greendao.Problemtable2Dao;
import com.dorrito.common.data.Problemtable2;
import com.dorrito.common.manager.ThirdLibManager;
import com.dorrito.common.util.ARouterUtil;
import com.dorrito.common.util.LiveDataBus;
import com.ninegoldlly.common.user.activity.RegisterActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubserver.ApiServer;

/**
 * Base of the job tests: the replacement server on the port the settings name, a wait on the main looper, and
 * each test's own application behind the app's process-wide singletons (a JVM runs many tests, a device one app),
 * and the helpers the job tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /** The phone number the tests register their user with. */
    protected static final long PHONE = 13800138000L;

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
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Runs what is due on the main looper now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms of the main looper's clock pass, running what was posted with a delay. */
    protected static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The text of the TextView with that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's TextView with that id. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The title in the middle of the screen's title bar. */
    protected static String title(Activity a) {
        return ((CommonTitleBar) a.findViewById(R.id.titleBar)).getCenterTextView().getText().toString();
    }

    /** Every TextView under root (root included), depth first. */
    protected static List<TextView> textViews(View root) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView) found.add((TextView) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(textViews(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    /** The texts of every TextView under root, depth first. */
    protected static List<String> texts(View root) {
        return textViews(root).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    /** The first shown TextView under root whose text is exactly s, or null. */
    protected static TextView find(View root, String s) {
        return textViews(root).stream().filter(t -> t.isShown() && s.contentEquals(t.getText())).findFirst().orElse(null);
    }

    /** The texts in the latest dialog. */
    protected static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The number of the list's items (0 before it has an adapter). */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Every row of the list as its adapter binds it (on screen or not). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            rows.add(h.itemView);
        }
        return rows;
    }

    /** The laid-out view of the row at position (lays the list out if no frame has run yet). */
    protected static View row(RecyclerView rv, int position) {
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The adapter position of the list's first laid-out row. */
    protected static int firstShown(RecyclerView list) {
        idle();
        return list.getChildAdapterPosition(list.getChildAt(0));
    }

    /** A finger drawn down (dy > 0, refresh, from the top) or up (dy < 0, load-more, from the end of the list). */
    protected static void pull(View layout, RecyclerView list, float dy) {
        list.scrollToPosition(dy > 0 ? 0 : count(list) - 1);
        idle();
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    /** Waits until the activity holds a resumed fragment of that class; gives the fragment's view. */
    protected static View fragmentView(FragmentActivity a, Class<? extends Fragment> cls) {
        View[] found = new View[1];
        waitFor(cls.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.isResumed()) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * A plain activity holding the fragment as its content (for screen parts no activity of the app hosts),
     * run past the screens' 500 ms refresh delays.
     */
    protected static AppCompatActivity host(Fragment f) {
        return hosted(f).get();
    }

    /** As host, keeping the activity's controller. */
    protected static ActivityController<AppCompatActivity> hosted(Fragment f) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        advance(600);
        return c;
    }

    /** Starts the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the activity started next, from any screen or the application (they share one list). */
    protected static Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /** The intent of the activity started next, which must be of that class. */
    protected static Intent next(Class<? extends Activity> cls) {
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Runs the tap and lets ms pass; checks that it started cls and nothing else; builds that activity
     * from the app's intent and lets ms pass again.
     */
    protected static <A extends Activity> ActivityController<A> startNext(Class<A> cls, long ms, Runnable tap) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap.run();
        advance(ms);
        Intent next = next(cls);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityController<A> c = Robolectric.buildActivity(cls, next).setup();
        advance(ms);
        return c;
    }

    /** Stores an answer ("A") to each of these problems, as the question pages do. */
    protected static void answer(long... problemIds) {
        Problemtable2Dao dao = ThirdLibManager.INSTANCE.getGreenDaoSession().getProblemtable2Dao();
        for (long id : problemIds) {
            Problemtable2 p = dao.load(id);
            p.setUserAnswer("A");
            dao.update(p);
        }
    }

    /** Registers a user with PHONE through the register screen, which logs them in. */
    protected static void register(String name) {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.etPhone)).setText(String.valueOf(PHONE));
        ((EditText) reg.findViewById(R.id.etName)).setText(name);
        reg.findViewById(R.id.btnRegister).performClick();
        assertTrue(reg.isFinishing());
        idle(); // delivers "login_success"
        assertTrue(ARouterUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
    }
}
