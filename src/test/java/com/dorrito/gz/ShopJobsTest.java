/*
 * Robolectric tests for the shop tab of the main screen and the class, picture grid, search and
 * item screens it opens. Lists that fill asynchronously are polled with waitFor until their rows
 * or views appear, and each click is checked through the intent it queued, read with next for the
 * expected activity class. One test rebuilds Glide with a global listener to learn which picture
 * each grid cell loaded. The item test installs a package on the shadow package manager, which
 * switches the buy button from a toast to a view intent.
 */
package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.dorrito.gz.activity.FenLeiActivity;
import com.dorrito.gz.activity.ImgListActivity;
import com.dorrito.gz.activity.ListActivity;
import com.dorrito.gz.activity.MainActivity;
import com.dorrito.gz.activity.ZhuanQuDetailActivity;
import com.dorrito.gz.fragment.MainFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The 商城 tab and the seed, vegetable, search and item screens it leads to. */
public class ShopJobsTest extends JobTest {
    /**
     * The application context, used to build intents and to look up resource names.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void shopTabShowsHotPlantsAndBestSellersAndOpensTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = fragmentView(main, MainFragment.class);
        RecyclerView plants = tab.findViewById(R.id.mRecyclerView_top);
        // Eight hot plants in this fixed order; the second, 多肉, is clicked below.
        assertEquals(List.of("绿萝", "多肉", "发财树", "富贵竹", "吊兰", "君子兰", "仙人掌", "茉莉花"),
                texts(rows(plants), R.id.mTextView));
        // best sellers of 花卉: the server's hits 2..11 by sales (the first is skipped)
        RecyclerView sellers = tab.findViewById(R.id.mRecyclerView);
        // The best sellers arrive asynchronously, so rows are polled for before they are counted.
        waitFor("best sellers", () -> count(sellers) > 0);
        List<View> rows = rows(sellers);
        assertEquals(10, rows.size());
        assertEquals("多肉花卉 组合盆栽 多肉盆栽 新手好养 带盆", text(rows.get(0), R.id.tv_title));
        // Row 0 carries the sales count after the 月销量 prefix in its spec field.
        assertEquals("月销量:12340笔", text(rows.get(0), R.id.tv_guige));

        // getChildAt(1) is the 多肉 cell, and its name becomes the search key.
        plants.getChildAt(1).findViewById(R.id.ll_01).performClick();
        assertEquals("多肉", next(ListActivity.class).getStringExtra("key"));
        tab.findViewById(R.id.ll_33).performClick();
        // ll_33 opens the class screen with type 3, passed as a string.
        assertEquals("3", next(FenLeiActivity.class).getStringExtra("type"));
        tab.findViewById(R.id.tv_more).performClick();
        next(ImgListActivity.class);

        // the service call, confirmed without the call permission: the dialer opens after the answer
        tab.findViewById(R.id.ic_kf1).performClick();
        // Confirming the dialog leads to a call-permission request; idle lets that request be
        // recorded on the shadow.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The result is delivered by hand as a denial, with the request code the activity chose.
        // The activity still opens the dialer, because ACTION_DIAL needs no permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    /** Another class pages from its own page 2, and pulls act on the shown list. */
    @Test
    public void seedClassListsItsSeedsLoadsMoreAndAnotherClassStartsOver() {
        // type 1 selects the class list whose first class is 茄子.
        FenLeiActivity screen = Robolectric.buildActivity(FenLeiActivity.class,
                new Intent(app, FenLeiActivity.class).putExtra("type", "1")).setup().get();
        RecyclerView classes = screen.findViewById(R.id.mRecyclerView_left);
        RecyclerView seeds = screen.findViewById(R.id.mRecyclerView_right);
        View refresh = screen.findViewById(R.id.mRefreshLayout);
        assertEquals("茄子", text(classes.getChildAt(0), R.id.tvTitle));
        waitForRows(seeds, "茄子种子", 20); // 22 in the catalogue: page 1 of 2
        // A pull of -200 loads the next page. Page 2 adds the last two seeds, and a set of 22
        // distinct titles shows no row is repeated.
        pull(refresh, seeds, -200);
        assertEquals(22, new HashSet<>(texts(rows(waitForRows(seeds, "茄子种子", 22)), R.id.tvTitle)).size());
        // After loading more, the list keeps its scroll, so the first visible row is past position
        // 0.
        int shown = firstShown(seeds);
        assertTrue("the list stays where it was pulled", shown > 0);
        // The sales a row shows must equal the sellCount it hands to the item screen.
        assertEquals("销量：" + seedVolume(seeds, shown), text(row(seeds, shown), R.id.clicknum));

        classes.getChildAt(1).findViewById(R.id.tvTitle).performClick();
        // Switching to the second class replaces the list with its own seeds, one 扁豆 row.
        waitForRows(seeds, "扁豆种子", 1);
        classes.getChildAt(0).findViewById(R.id.tvTitle).performClick();
        waitForRows(seeds, "茄子种子", 20);
        pull(refresh, seeds, -200); // page 2 again, not page 3 (which is empty)
        waitForRows(seeds, "茄子种子", 22);
        pull(refresh, seeds, 200); // refresh: page 1 after 500 ms
        advance(500);
        waitForRows(seeds, "茄子种子", 20);
    }

    @Test
    public void vegetableGridShowsEachItsOwnPictureAndOpensItsSearch() {
        // the picture resource each cell loads, by the cell's name
        Map<String, String> pictures = new HashMap<>();
        // Glide is rebuilt with a global request listener so each finished load can be tied to its
        // cell.
        Glide.tearDown(); // @After tears this one down again
        Glide.init(app, new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean first) {
                // Returning false leaves the failure to Glide's normal handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object res, Object model, Target<Object> target, DataSource source, boolean first) {
                // The target's image view sits directly inside the cell, so its parent is the cell
                // whose name text keys the map.
                View cell = (View) ((ImageViewTarget<?>) target).getView().getParent();
                // The model is the resource id the cell loaded, and its entry name is stored, for
                // example donggua for 冬瓜.
                pictures.put(text(cell, R.id.mTextView), app.getResources().getResourceEntryName((Integer) model));
                // Returning false lets Glide still set the image on the view.
                return false;
            }
        }));
        ImgListActivity grid = Robolectric.buildActivity(ImgListActivity.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.mRecyclerView);
        // RecyclerView binds only cells near the screen, so the test scrolls to each position and
        // waits until every laid-out cell's picture has loaded before moving on.
        for (int i = 0; i < count(list); i++) { // scrolled through, each cell's picture loaded
            list.scrollToPosition(i);
            idle();
            waitFor("the pictures on screen", () -> texts(children(list), R.id.mTextView).stream().allMatch(pictures::containsKey));
        }
        assertEquals(20, pictures.size());
        // 20 distinct resource names for 20 cells means no two cells share a picture; the map is
        // the message on failure.
        assertEquals(pictures.toString(), 20, new HashSet<>(pictures.values()).size());
        assertEquals("donggua", pictures.get("冬瓜"));
        assertEquals("shengcai", pictures.get("生菜"));

        View cell = list.getChildAt(0);
        cell.performClick();
        // The clicked cell's name is passed as the search key.
        assertEquals(text(cell, R.id.mTextView), next(ListActivity.class).getStringExtra("key"));
    }

    @Test
    public void searchShowsItsItemsAndAnEmptyStateWhenNothingMatches() {
        ListActivity screen = Robolectric.buildActivity(ListActivity.class,
                new Intent(app, ListActivity.class).putExtra("key", "多肉")).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        View empty = screen.findViewById(R.id.ll_zwsj);
        waitFor("多肉盆栽 results", () -> count(list) > 0);
        List<String> titles = texts(rows(list), R.id.tv_title);
        assertEquals(4, titles.size());
        // Each of the four titles contains 多肉盆栽, although the key was 多肉.
        assertTrue(titles.toString(), titles.stream().allMatch(t -> t.contains("多肉盆栽")));

        // A term with no match must toast, show the empty view and hide the list.
        search(screen, "仙人球");
        waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("抱歉,没有搜索到商品！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.getVisibility());

        // The term is typed with spaces around it, and two 绿萝盆栽 rows must still come back, with
        // the list visible again and the empty view hidden.
        search(screen, " 绿萝 ");
        waitFor("绿萝盆栽 results", () -> list.getVisibility() == View.VISIBLE && count(list) == 2);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void itemShowsImagesTitleShopAndRatingsAndOpensInTheShopApp() {
        // the extras a product row puts
        Intent intent = new Intent(app, ZhuanQuDetailActivity.class)
                .putExtra("ID", "641280350037").putExtra("sellCount", "8650").putExtra("price", "6.80");
        // The ID extra fetches the item, while sellCount and price are shown as they were passed.
        ZhuanQuDetailActivity screen = Robolectric.buildActivity(ZhuanQuDetailActivity.class, intent).setup().get();
        ViewGroup banner = screen.findViewById(R.id.mBanner);
        // The test waits for both the shop name and the banner adapter, since both fill from the
        // fetched item.
        waitFor("the item", () -> text(screen, R.id.ic_dianpu).length() > 0 && pager(banner).getAdapter() != null);
        assertEquals(3, pager(banner).getAdapter().getCount());
        ViewGroup pictures = screen.findViewById(R.id.ll_horsview);
        // Three description pictures sit in the horizontal strip, matching the three banner pages.
        assertEquals(3, pictures.getChildCount());
        // the description pictures load from the image host of the settings
        waitFor("the description pictures", () -> children(pictures).stream().allMatch(v -> ((ImageView) v).getDrawable() != null));
        assertEquals("紫长茄种子 杭州长茄 茄子种子 阳台庭院四季播种蔬菜种子 约200粒", text(screen, R.id.tv_title));
        assertEquals("6.80", text(screen, R.id.tv_price));
        assertEquals("月销量8650笔", text(screen, R.id.tv_sellCount));
        assertEquals("寿光蔬菜种子专营店", text(screen, R.id.ic_dianpu));
        assertEquals(List.of("宝贝描述：4.7", "卖家服务：4.8", "物流服务：4.6"),
                List.of(text(screen, R.id.score01), text(screen, R.id.score02), text(screen, R.id.score03)));

        // With no shop app installed, the click only toasts and starts nothing.
        screen.findViewById(R.id.rl_add).performClick();
        assertEquals("您还没有安装淘宝客户端！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        PackageInfo shopApp = new PackageInfo();
        shopApp.packageName = "com.taobao.taobao";
        // A package of that name on the shadow package manager is enough for the screen to find
        // the app.
        shadowOf(screen.getPackageManager()).installPackage(shopApp);
        screen.findViewById(R.id.rl_add).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.taobao.taobao", view.getPackage());
        // Only the end of the data string, the item path with its id, is compared.
        assertTrue(view.getDataString(), view.getDataString().endsWith("/item/page?id=641280350037"));

        // launch with only the id must still fetch the same item, shown by the shop name
        // appearing.
        ZhuanQuDetailActivity.launch(screen, "641280350037");
        ZhuanQuDetailActivity launched = Robolectric.buildActivity(ZhuanQuDetailActivity.class, next(ZhuanQuDetailActivity.class)).setup().get();
        waitFor("the launched item", () -> text(launched, R.id.ic_dianpu).equals("寿光蔬菜种子专营店"));
    }

    /** The sales volume the row at position hands to the item screen. */
    private static String seedVolume(RecyclerView list, int position) {
        // Clicking the row's clItem opens the item screen, and the sellCount extra is the value
        // the row carries.
        row(list, position).findViewById(R.id.clItem).performClick();
        return next(ZhuanQuDetailActivity.class).getStringExtra("sellCount");
    }

    private static void search(ListActivity screen, String typed) {
        ((EditText) screen.findViewById(R.id.et_sousuo)).setText(typed);
        // The click on tv_sousuo runs the search for the text just typed.
        screen.findViewById(R.id.tv_sousuo).performClick();
    }

    /** Waits until the list holds that many rows, each titled with the keyword; gives the list. */
    private static RecyclerView waitForRows(RecyclerView list, String keyword, int n) {
        // Count and keyword must hold together, so a list still showing another class's rows does
        // not pass.
        waitFor(n + " rows of " + keyword, () -> count(list) == n
                && texts(rows(list), R.id.tvTitle).stream().allMatch(t -> t.contains(keyword)));
        return list;
    }

    private static List<View> children(ViewGroup group) {
        List<View> children = new ArrayList<>();
        // Only the views currently attached are collected; for a RecyclerView these are the
        // laid-out rows.
        for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        return children;
    }

    private static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) texts.add(text(row, id));
        return texts;
    }

    private static ViewPager pager(ViewGroup banner) {
        // The pager is found by type among the banner's direct children, and the test fails if
        // there is none.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) return (ViewPager) banner.getChildAt(i);
        }
        throw new AssertionError("no pager in the banner");
    }
}
