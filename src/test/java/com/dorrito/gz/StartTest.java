package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import com.dorrito.common.util.LiveDataBus;
import java.security.Permission;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher activity as the manifest's launch intent names it, its tabs, and how it closes. */
public class StartTest extends JobTest {

    @Test
    public void launcherShowsTheFiveTabsWithTheShopTabOnScreen() {
        Activity main = launch();
        assertEquals(List.of("商城", "分类", "品牌", "技术", "我的"), texts(main.findViewById(R.id.mMagicIndicator)));
        // the first tab's page (商城: the hot-plant grid) is on screen; the 分类 page beside it is not
        waitFor("the first page", () -> main.findViewById(R.id.mRecyclerView_top) != null);
        assertTrue(main.findViewById(R.id.mRecyclerView_top).getGlobalVisibleRect(new Rect()));
        assertFalse(main.findViewById(R.id.tablayout).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void secondBackWithinTwoSecondsOrTheLogoutEventClosesIt() {
        Activity main = launch();
        assertFalse(exits(() -> pressBack(main)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue("the second press exits", exits(() -> pressBack(main)));
        assertTrue(main.isFinishing());

        // MineFragment's logout posts this event; MainActivity closes on it
        Activity again = launch();
        LiveDataBus.get().with("login_out_success", Boolean.class).postValue(true);
        waitFor("logout closing the main screen", again::isFinishing);
    }

    /** The activity the manifest names for the launch intent, started with that intent. */
    private static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the action with System.exit (which MainActivity calls after finish) stopped; says whether it was called. */
    private static boolean exits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
