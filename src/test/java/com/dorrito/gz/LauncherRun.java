/*
 * Builds the activity the package manager names in the launch intent and lets the main looper run
 * for about a second so the stub server's answers arrive. It then prints the visible view tree and
 * draws the decor view into target/launcher.png. The server runs on 8765 for the whole launch and
 * is stopped in finally, so a failing launch still frees the port.
 */
package com.dorrito.gz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubserver.ApiServer;

/** Not a surefire test (name): run by LaunchMain. Launches what the manifest names as launcher, with stubs/server running. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {
    @Test public void launch() throws Exception {
        ApiServer server = ApiServer.start(8765);
        try {
            // getLaunchIntentForPackage resolves the manifest's launcher entry, and the activity
            // class is loaded from that intent's component name.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, launch).setup().get();
            // Fifty idle-and-sleep rounds give about one second of real time, so Rx answers posted
            // from io threads can reach the main looper.
            for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); } // let the fetches land
            View root = a.getWindow().getDecorView();
            dump(root, 0);
            // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode lets draw
            // put real pixels into it.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> target/launcher.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Depth first, two spaces of indent per level; an invisible view is skipped together with its
     * whole subtree.
     */
    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder b = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) { // resource ids only (generated ids are small)
            // getResourceEntryName can throw for an id the resources lack, so the name is left off
            // instead of stopping the dump.
            try { b.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) b.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(b);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
