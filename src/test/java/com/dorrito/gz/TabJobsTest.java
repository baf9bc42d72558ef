/*
 * Drives MainActivity under Robolectric to check three of its bottom tabs and the article screen:
 * the category and brand lists with paging and refresh, the tech headlines, and one article with
 * its picture. The list tests first swap in a Retrofit whose client records each /search request
 * as "keyword pN", so they can check which page the app asked for. stopRecording takes that
 * Retrofit out after every test. openTab builds a fresh MainActivity, taps the title and gives
 * back the fragment's view. waitForRows waits until every row matches a keyword before counting
 * them.
 */
package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrito.common.net.http.HttpFactory;
import com.dorrito.gz.activity.HuaZiXunDetailActivity;
import com.dorrito.gz.activity.MainActivity;
import com.dorrito.gz.activity.ZhuanQuDetailActivity;
import com.dorrito.gz.fragment.FocusFragment;
import com.dorrito.gz.fragment.TemplateFragment;
import com.dorrito.gz.fragment.TemplateFragment2;
import com.google.android.material.tabs.TabLayout;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/** The 分类, 品牌 and 技术 tabs as MainActivity hosts them, and the article they open. */
public class TabJobsTest extends JobTest {
    /**
     * Set by openTab; the tech test reads the next started activity from it, so openTab must run
     * first.
     */
    private MainActivity main;
    /**
     * HttpFactory's static RETROFITS map, read by reflection. recordSearches replaces one entry in
     * it and stopRecording removes that entry. It stays null in tests that never record, which
     * stopRecording checks for.
     */
    private Map<String, Retrofit> retrofits;
    /**
     * The API base URL string, used as the map key of the replaced Retrofit.
     */
    private String recordedBase;

    @Test
    public void categoryTabShowsItsItemsAndAnotherCategoryOnTap() throws Exception {
        // Recording is set up before openTab, so the tab is created while the recording Retrofit
        // is already in the map.
        List<String> asked = recordSearches();
        View tab = openTab("分类", TemplateFragment.class);
        RecyclerView list = tab.findViewById(R.id.mRecyclerView_right);
        // the first page shows the response's 20 items (室内花卉 has 22); load-more appends items 21 and 22
        assertEquals(20, waitForRows(list, R.id.tv_title, "室内花卉"));
        // A negative distance is the pull up that the layout treats as load-more, and 300 further
        // down is the pull down for refresh. The wait is on the row count reaching 22, not on a
        // request.
        pull(tab.findViewById(R.id.mRefreshLayout), list, -300);
        waitFor("load-more", () -> count(list) == 22);
        // last gives the newest recorded search, so this shows load-more asked page 2 of the same
        // keyword.
        assertEquals("室内花卉 p2", last(asked));
        assertEquals(22, waitForRows(list, R.id.tv_title, "室内花卉"));
        // A first visible row above 0 means appending the two items did not scroll the list back
        // to its top.
        assertTrue("the list stays where it was pulled", firstShown(list) > 0);
        // Row 2 of the left list is the third category. Its click replaces the right list, checked
        // by every title holding the new keyword.
        rows(tab.findViewById(R.id.mRecyclerView_left)).get(2).findViewById(R.id.tvTitle).performClick();
        assertEquals(6, waitForRows(list, R.id.tv_title, "多肉花卉"));
        ((TabLayout) tab.findViewById(R.id.tablayout)).getTabAt(1).view.performClick();
        assertEquals(5, waitForRows(list, R.id.tv_title, "绣球花苗"));

        // refresh asks the shown category's first page again
        pull(tab.findViewById(R.id.mRefreshLayout), list, 300);
        // Lets 500 ms of scheduled work run before the wait starts.
        advance(500);
        // The refresh is proven by the newest request being page 1 of the category shown now, not
        // of the first one.
        waitFor("refresh", () -> last(asked).equals("绣球花苗 p1"));
        assertEquals(5, waitForRows(list, R.id.tv_title, "绣球花苗"));
    }

    @Test
    public void brandTabShowsItsGridAndPagesAnotherBrandFromPageTwo() throws Exception {
        List<String> asked = recordSearches();
        View tab = openTab("品牌", TemplateFragment2.class);
        RecyclerView grid = tab.findViewById(R.id.mRecyclerView_right);
        assertEquals(20, waitForRows(grid, R.id.tvTitle, "子乐湾"));
        // The price must be the label followed by a whole or decimal number, e.g. "优惠价：12.5".
        assertTrue(text(rows(grid).get(0), R.id.tv_reserve_price).matches("优惠价：\\d+(\\.\\d+)?"));
        pull(tab.findViewById(R.id.mRefreshLayout), grid, -300);
        waitFor("load-more", () -> count(grid) == 22);
        assertEquals("子乐湾 p2", last(asked));
        assertEquals(22, waitForRows(grid, R.id.tvTitle, "子乐湾"));
        // The tapped cell is the first one on screen after the pull, so it is not row 0.
        int shown = firstShown(grid);
        assertTrue("the grid stays where it was pulled", shown > 0);
        View first = row(grid, shown);
        first.findViewById(R.id.clItem).performClick();
        // The cell's count text must end with the sellCount extra of the ZhuanQuDetailActivity
        // intent the tap started; with sellCount "35" it ends in "：35".
        assertTrue(text(first, R.id.clicknum).endsWith("：" + next(ZhuanQuDetailActivity.class).getStringExtra("sellCount")));

        // The second brand's click starts that brand again from its first page, 3 rows.
        rows(tab.findViewById(R.id.mRecyclerView_left)).get(1).findViewById(R.id.tvTitle).performClick();
        assertEquals(3, waitForRows(grid, R.id.tvTitle, "天狼月季"));
        // the brand's next page is 2, not the old brand's page + 1 (which would skip items)
        pull(tab.findViewById(R.id.mRefreshLayout), grid, -300);
        // Waits until some request past page 1 has been recorded for the new brand; the next line
        // then checks it is p2. 子乐湾 had reached page 2, so carrying on its counter would ask for
        // "天狼月季 p3".
        waitFor("load-more", () -> last(asked).startsWith("天狼月季 p") && !last(asked).equals("天狼月季 p1"));
        assertEquals("天狼月季 p2", last(asked));
    }

    @Test
    public void techTabListsTheHeadlinesAndOpensOne() {
        View tab = openTab("技术", FocusFragment.class);
        List<View> rows = rows(tab.findViewById(R.id.mRecyclerView));
        assertEquals(5, rows.size());
        assertEquals("绿萝叶子发黄，多半是浇水出了问题", text(rows.get(0), R.id.tvTitle));
        rows.get(3).performClick();
        // Robolectric records the intent main passed to startActivity when the row was clicked;
        // this takes it from that record.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HuaZiXunDetailActivity.class.getName(), next.getComponent().getClassName());
        // The fourth row carries id "4".
        assertEquals("4", next.getStringExtra("id"));
    }

    @Test
    public void articleShowsItsTitleAndRenderedText() {
        // Started directly with the id the tech tab sends for its fourth row, so it shows the same
        // article.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuaZiXunDetailActivity.class).putExtra("id", "4");
        HuaZiXunDetailActivity article = Robolectric.buildActivity(HuaZiXunDetailActivity.class, intent).setup().get();
        TextView title = article.findViewById(R.id.tv_title);
        waitFor("the article", () -> title.getText().toString().equals("发财树浇水牢记“见干见湿”"));
        String body = ((TextView) article.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(body, body.contains("什么是见干见湿") && body.contains("烂根的信号"));
        // No "<" left means the body's markup was turned into styled text instead of being shown
        // as written.
        assertFalse(body, body.contains("<"));
        // its picture is loaded and shown at the text's width
        Spanned shown = (Spanned) ((TextView) article.findViewById(R.id.tv_content)).getText();
        ImageSpan[] pictures = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(1, pictures.length);
        // The wait passes once the span's drawable has bounds wider than 0, which the test takes
        // as the picture having loaded.
        waitFor("the article's picture", () -> pictures[0].getDrawable().getBounds().width() > 0);
    }

    /** MainActivity as the launcher starts it, the bottom tab with that title tapped; gives that tab's view. */
    private View openTab(String title, Class<? extends Fragment> page) {
        // A new MainActivity per call; setup runs it through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view find gives may sit inside the title view. Climbing its parents reaches the
        // CommonPagerTitleView, whose click switches the tab.
        View v = find(main.findViewById(R.id.mMagicIndicator), title);
        while (!(v instanceof CommonPagerTitleView)) v = (View) v.getParent();
        v.performClick();
        return fragmentView(main, page);
    }

    /** Waits until the list's rows are there and each title holds the keyword; gives their number. */
    private static int waitForRows(RecyclerView list, int titleId, String keyword) {
        // An empty list fails the check, so the wait also covers the first load. The rows are read
        // again afterwards to count them.
        waitFor(keyword + " rows", () -> {
            List<View> rows = rows(list);
            return !rows.isEmpty() && rows.stream().allMatch(r -> text(r, titleId).contains(keyword));
        });
        return rows(list).size();
    }

    private static String last(List<String> asked) {
        // An empty record gives "", so the waits in the tests can compare strings before any
        // request has come in.
        return asked.isEmpty() ? "" : asked.get(asked.size() - 1);
    }

    /**
     * Records each search the app sends from now on as "keyword pN": an interceptor on HttpFactory's
     * client for the shop API (the catalogue holds too few items of a brand to show a page skip).
     */
    @SuppressWarnings("unchecked")
    private List<String> recordSearches() throws Exception {
        // RETROFITS is static, so get(null) reads it. The test holds on to the map to put the
        // recording Retrofit back under the key the app looks up.
        Field field = HttpFactory.class.getDeclaredField("RETROFITS");
        field.setAccessible(true);
        retrofits = (Map<String, Retrofit>) field.get(null);
        recordedBase = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Called so the shop Retrofit is in the map before the next line reads it under the base
        // URL.
        HttpFactory.getInstanceShop(RuntimeEnvironment.getApplication());
        Retrofit plain = retrofits.get(recordedBase);
        // A CopyOnWriteArrayList, since the interceptor can add entries from a network thread
        // while the test reads the list.
        List<String> asked = new CopyOnWriteArrayList<>();
        // newBuilder keeps the original client's settings and only adds the interceptor.
        OkHttpClient client = ((OkHttpClient) plain.callFactory()).newBuilder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            // Only a path of exactly /search is recorded, as q, " p" and page; q=绣球花苗&page=1
            // becomes "绣球花苗 p1".
            if (url.encodedPath().equals("/search")) asked.add(url.queryParameter("q") + " p" + url.queryParameter("page"));
            return chain.proceed(chain.request());
        }).build();
        // Only the client differs; the Retrofit keeps its base URL and converters.
        retrofits.put(recordedBase, plain.newBuilder().client(client).build());
        return asked;
    }

    /**
     * Runs after every test, including the tests that never recorded.
     */
    @After
    public void stopRecording() {
        if (retrofits != null) retrofits.remove(recordedBase); // HttpFactory builds a plain one again
    }
}
