/*
 * Hosts fragments and activities that no tab opens, one test per family of screens, and checks
 * what they show and which screen a tap starts. Fragments are placed in an activity by host or
 * hosted. Taps go through clickRow, which climbs from the text to the nearest view with a click
 * listener and then advances 600 ms. Screens are also rebuilt, by remake (detach then attach) or
 * by recreate. After that the tests check that a container still holds one page and a pager still
 * shows its list. assertPage checks which fragment owns a container's first child; assertBanner
 * checks the banner's three pages and the Glide tag on the first image.
 */
package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.dorrito.common.data.VideoData;
import com.dorrito.gz.activity.GongGaoActivity;
import com.dorrito.gz.activity.HistoryExerciseActivity;
import com.dorrito.gz.activity.HomeVoideMoreActivity;
import com.dorrito.gz.activity.ProjectSchoolDetailActivity;
import com.dorrito.gz.activity.ProjectSchoolDetailActivity2;
import com.dorrito.gz.activity.ProjectSchoolDetailActivity3;
import com.dorrito.gz.activity.VideoDetailActivity2;
import com.dorrito.gz.activity.XianHuoShangPinFragment;
import com.dorrito.gz.activity.ZhiNanActivity;
import com.dorrito.gz.data.HistoryBean;
import com.dorrito.gz.fragment.ChallengeFragment;
import com.dorrito.gz.fragment.ClassroomFragment;
import com.dorrito.gz.fragment.ExaminationFragment;
import com.dorrito.gz.fragment.ExanFragmnet1;
import com.dorrito.gz.fragment.ExanFragmnet2;
import com.dorrito.gz.fragment.ExanFragmnet3;
import com.dorrito.gz.fragment.FindFragment;
import com.dorrito.gz.fragment.FindFragment2;
import com.dorrito.gz.fragment.FocusFragment;
import com.dorrito.gz.fragment.GuideFragment;
import com.dorrito.gz.fragment.HomeFragment2;
import com.dorrito.gz.fragment.MyHomeFragment;
import com.dorrito.gz.fragment.MyHomeFragment2;
import com.dorrito.gz.fragment.NoticeFragment;
import com.dorrito.gz.fragment.QuestionFragment;
import com.dorrito.gz.fragment.VideoFragment;
import com.dorrito.gz.fragment.VideoFragment2;
import com.dorrito.gz.fragment.VideoFragment3;
import com.dorrito.gz.fragment.VideoFragment4;
import com.dorrito.gz.fragment.VideoHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.yidian.newssdk.exportui.NewsEmbedFragment;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The screens no tab reaches (home variants, announcements, videos, study tabs, question bank, guide). */
public class TemplateJobsTest extends JobTest {

    @Test
    public void homePagesShowBannersAndEmbeddedListsAndOpenTheirScreens() {
        // hosted gives the controller, so the test can pause, stop and restart the activity around
        // the fragment.
        ActivityController<AppCompatActivity> home = hosted(new MyHomeFragment());
        AppCompatActivity a = home.get();
        // a second pull that ends with the app in the background: each container holds one page
        ((SmartRefreshLayout) a.findViewById(R.id.mRefreshLayout)).autoRefresh();
        // 100 ms after the refresh starts, the activity goes to the background. The refresh's
        // remaining work runs in the 600 ms while it is stopped, and then the activity comes back.
        advance(100);
        home.pause().stop();
        advance(600);
        home.start().resume();
        for (int id : new int[] {R.id.mFrameLayout_home_01, R.id.mFrameLayout_home_03, R.id.mFrameLayout_home_04, R.id.mFrameLayout_home_05}) {
            // Exactly one child in each of the four containers means the reload made while stopped
            // did not add a second page beside the first.
            assertEquals(1, ((ViewGroup) a.findViewById(id)).getChildCount());
        }
        assertBanner(a, "全国防范期货宣传月");
        assertTrue(shows(content(a), "期货及衍生品概述（共67题）"));
        assertPage(a, R.id.mFrameLayout_home_01, VideoHomeFragment.class, "期货市场概述");
        assertPage(a, R.id.mFrameLayout_home_03, VideoFragment4.class, "期权基础");
        clickRow(a.findViewById(R.id.mFrameLayout_home_03), "期权基础");
        // The row's click sends a VideoData as the serializable "data" extra, and its URL must be
        // the local address the tests serve clips from.
        assertEquals("http://127.0.0.1:8765/video/6.mp4", ((VideoData) nextStarted().getSerializableExtra("data")).getUrl());
        assertPage(a, R.id.mFrameLayout_home_04, VideoFragment3.class, "期货公司的业务规则");
        assertPage(a, R.id.mFrameLayout_home_05, NewsEmbedFragment.class, "科技");

        a.findViewById(R.id.ll_gonggao).performClick();
        assertEquals(GongGaoActivity.class.getName(), nextStarted().getComponent().getClassName());
        a.findViewById(R.id.tv_more_01).performClick();
        assertEquals(HomeVoideMoreActivity.class.getName(), nextStarted().getComponent().getClassName());
        // "more" under the news starts the activity of the pair, which shows the news
        XianHuoShangPinFragment news = startNext(XianHuoShangPinFragment.class, 600,
                () -> a.findViewById(R.id.tv_more_02).performClick()).recreate().get();
        // After the recreate, mFrameLayout must still be filled by a FocusFragment, and the next
        // line checks it holds a single child view.
        assertTrue(news.getSupportFragmentManager().findFragmentById(R.id.mFrameLayout) instanceof FocusFragment);
        assertEquals("one page after a rotation", 1, ((ViewGroup) news.findViewById(R.id.mFrameLayout)).getChildCount());

        MyHomeFragment2 home2 = new MyHomeFragment2();
        // host gives the activity itself, for tests that need no lifecycle control.
        AppCompatActivity b = host(home2);
        assertBanner(b, "期货从业资格考试新增视频学习");
        // The detach destroys home2's view and the attach builds a new one. mFrameLayout44 must
        // then hold one page, not the old one plus a new one.
        remake(b, home2);
        assertEquals(1, ((ViewGroup) b.findViewById(R.id.mFrameLayout44)).getChildCount());
        assertPage(b, R.id.mFrameLayout44, VideoFragment.class, "期货市场概述");
        // Once home2 is removed, the activity's fragment manager must list no VideoFragment.
        b.getSupportFragmentManager().beginTransaction().remove(home2).commitNow();
        for (Fragment left : b.getSupportFragmentManager().getFragments()) {
            assertFalse("no page outlives the home page", left instanceof VideoFragment);
        }
    }

    @Test
    public void announcementOpensItsDetail() {
        // setup and then recreate, so the list is checked in an activity that has been rebuilt
        // once.
        GongGaoActivity a = Robolectric.buildActivity(GongGaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GongGaoActivity.class)).setup().recreate().get();
        advance(600);
        assertEquals("one list after a rotation", 1, ((ViewGroup) a.findViewById(R.id.mFrameLayout)).getChildCount());
        // The row text joins author and date with three spaces, as the row shows it.
        assertTrue(shows(content(a), "好帮手   2024-03-02"));

        ProjectSchoolDetailActivity d = startNext(ProjectSchoolDetailActivity.class, 600,
                () -> clickRow(content(a), "保证金与当日无负债结算")).get();
        assertEquals("保证金与当日无负债结算", title(d));
        // text(d, id) is the text of that view in the detail screen.
        assertEquals("2024-03-09", text(d, R.id.tvTime));
        assertTrue(text(d, R.id.tvContent).startsWith("期货交易只需缴纳合约价值一定比例的保证金"));
    }

    @Test
    public void videoRowOpensThePlayerOnItsAddress() throws Exception {
        HomeVoideMoreActivity a = Robolectric.buildActivity(HomeVoideMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeVoideMoreActivity.class)).setup().recreate().get();
        advance(600);
        assertEquals("one list after a rotation", 1, ((ViewGroup) a.findViewById(R.id.mFrameLayout)).getChildCount());

        VideoDetailActivity2 d = startNext(VideoDetailActivity2.class, 600, () -> clickRow(content(a), "期货交易制度")).get();
        assertEquals("保证金制度、当日无负债结算制度与涨跌停板制度。", text(d, R.id.tvContent));
        VideoView player = d.findViewById(R.id.videoView);
        assertEquals("http://127.0.0.1:8765/video/2.mp4", shadowOf(player).getVideoURIString());
        // The clip address is really fetched: the server must answer 200 with video/mp4, so the
        // player's URI points at a reachable clip.
        HttpURLConnection clip = (HttpURLConnection) new URL(shadowOf(player).getVideoURIString()).openConnection();
        assertEquals(200, clip.getResponseCode());
        assertEquals("video/mp4", clip.getContentType());

        // VideoFragment2 (no screen adds it) lists its own videos through the same rows
        AppCompatActivity h = host(new VideoFragment2());
        clickRow(content(h), "考前串讲");
        // VideoFragment2's rows send the same VideoData "data" extra as the home page's rows.
        VideoData sent = (VideoData) nextStarted().getSerializableExtra("data");
        assertEquals("http://127.0.0.1:8765/video/8.mp4", sent.getUrl());
    }

    @Test
    public void classroomTabsShowTheirListsAndARowOpensItsDetail() {
        ClassroomFragment classroom = new ClassroomFragment();
        ActivityController<AppCompatActivity> c = hosted(classroom);
        AppCompatActivity a = c.get();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        ViewPager pager = a.findViewById(R.id.vp_all);
        // titles[i] and rows[i] belong to tab i: its label and a row its page must show.
        String[] titles = {"考点速记", "法律法规", "模拟试题", "历年真题"};
        String[] rows = {"期货市场的两大基本功能", "中华人民共和国期货和衍生品法", "期货基础知识模拟试题精选", "期货基础知识历年真题要点"};
        assertEquals(4, tabs.getTabCount());
        for (int tab : new int[] {3, 2, 0, 1}) { // ends on the laws tab
            tabs.getTabAt(tab).view.performClick();
            advance(600);
            assertEquals(titles[tab], tabs.getTabAt(tab).getText());
            // currentPage takes the pager's current item from its adapter, so the row must be on
            // the visible page, not just somewhere in the pager.
            assertTrue(titles[tab], shows(currentPage(pager), rows[tab]));
        }

        // "期货交易管理条例" is a row of the laws page, which the loop left on screen.
        ProjectSchoolDetailActivity3 d = startNext(ProjectSchoolDetailActivity3.class, 600,
                () -> clickRow(currentPage(pager), "期货交易管理条例")).get();
        assertEquals("期货交易管理条例", title(d));
        assertEquals("2024-01-12", text(d, R.id.tvTime));
        assertTrue(text(d, R.id.tvContent).startsWith("国务院制定的行政法规"));
        // Destroys and rebuilds the classroom view; the new pager must show page 0's row again.
        remake(a, classroom);
        assertTrue("a new view shows its first page", shows(a.findViewById(R.id.vp_all), rows[0]));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        advance(600);
        AppCompatActivity turned = c.recreate().get();
        advance(600);
        assertTrue("a rotated page keeps its list", shows(turned.findViewById(R.id.vp_all), rows[2]));
    }

    @Test
    public void questionBankSwitchesItsFivePagesAndANoticeOpensItsDetail() {
        // Called before the fragment is hosted, so every page below is built after it.
        answer(7, 19);
        AppCompatActivity a = host(new QuestionFragment());
        assertPage(a, R.id.question_framelayout, ExanFragmnet1.class, "已完成 1/6");
        // buttons[i], pages[i] and rows[i] go together: the button tapped, the fragment class that
        // must own question_framelayout's first child, and a row it must show.
        int[] buttons = {R.id.tv_02, R.id.tv_03, R.id.tv_05, R.id.tv_01, R.id.tv_04};
        Class<?>[] pages = {ExanFragmnet2.class, ExanFragmnet3.class, ChallengeFragment.class, ExanFragmnet1.class, NoticeFragment.class};
        String[] rows = {"期货基础知识模拟试卷（一）", "已完成 1/5", "挑战第3关 难度：3", "期货市场组织结构与投资者", "题库更新通知"};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            advance(600);
            assertPage(a, R.id.question_framelayout, pages[i], rows[i]);
        }

        // The notice page, shown last by the loop, has the row that opens this detail.
        ProjectSchoolDetailActivity2 d = startNext(ProjectSchoolDetailActivity2.class, 600,
                () -> clickRow(a.findViewById(R.id.question_framelayout), "考试科目说明")).get();
        assertEquals("考试科目说明", title(d));
        assertEquals("2024-03-05", text(d, R.id.tvTime));
        assertTrue(text(d, R.id.tvContent).startsWith("期货从业人员资格考试设"));
    }

    @Test
    public void challengeOpensTheChosenLevelOrElseTheFirst() {
        AppCompatActivity a = host(new QuestionFragment());
        a.findViewById(R.id.tv_05).performClick();
        advance(600);
        // No level has been chosen yet, so tv03 starts the exercise with the first level, whose
        // HistoryBean id is 73.
        a.findViewById(R.id.tv03).performClick();
        assertEquals(73, ((HistoryBean) nextStarted().getSerializableExtra("data")).getId());

        // Choosing a level puts its title into tv01, and the next tv03 tap opens that level
        // instead of the first.
        clickRow(a.findViewById(R.id.question_framelayout), "挑战第2关 难度：2");
        assertEquals("挑战第2关 难度：2", text(a, R.id.tv01));
        HistoryExerciseActivity ex = startNext(HistoryExerciseActivity.class, 600,
                () -> a.findViewById(R.id.tv03).performClick()).get();
        assertEquals("挑战第2关 难度：2", title(ex));
        // "1/3" is the first of the level's three questions.
        assertEquals("1/3", text(ex, R.id.tvPage));
        assertTrue(shows(content(ex), "期货公司接受客户委托，按照客户的指令，以（ ）的名义为客户进行期货交易并收取交易手续费。"));
    }

    @Test
    public void examTabVariantsSwitchTheirPages() {
        // titles[v][i] is tab i's label in variant v; both variants must show the same rows[i] on
        // tab i.
        String[][] titles = {{"考点知识", "模拟考试", "历年真题"}, {"基础知识", "进阶考试", "过关秘籍"}};
        String[] rows = {"期货及衍生品概述", "期货基础知识模拟试卷（一）", "期货基础知识历年真题（一）"};
        Fragment[] variants = {new FindFragment(), new FindFragment2()};
        for (int v = 0; v < variants.length; v++) {
            AppCompatActivity a = host(variants[v]);
            TabLayout tabs = a.findViewById(R.id.tab_layout);
            ViewPager pager = a.findViewById(R.id.vp_all);
            // Tabs are tapped from the last back to the first.
            for (int i : new int[] {2, 1, 0}) {
                tabs.getTabAt(i).view.performClick();
                advance(600);
                assertEquals(titles[v][i], tabs.getTabAt(i).getText());
                assertTrue(titles[v][i], shows(currentPage(pager), rows[i]));
            }
            remake(a, variants[v]);
            // After the view is rebuilt, the pager is back on page 0 and its first row shows.
            assertTrue("a new view shows its first page", shows(a.findViewById(R.id.vp_all), rows[0]));
        }

        AppCompatActivity e = host(new ExaminationFragment());
        // ExaminationFragment opens on ExanFragmnet2 before any button is tapped.
        assertPage(e, R.id.my_framlayout, ExanFragmnet2.class, "期货法律法规模拟试卷（一）");
        e.findViewById(R.id.tv_zhenti).performClick();
        advance(600);
        assertPage(e, R.id.my_framlayout, ExanFragmnet3.class, "期货法律法规历年真题（一）");
        e.findViewById(R.id.tv_kaoshi).performClick();
        advance(600);
        // "共5题" is a row of the mock paper page after coming back to it.
        assertPage(e, R.id.my_framlayout, ExanFragmnet2.class, "共5题");
        e.findViewById(R.id.tv_zhenti).performClick();
        advance(600);
        // The past papers page is opened a second time, and its list must still count 2 rows.
        assertEquals("each past paper once", 2, count(e.findViewById(R.id.my_framlayout).findViewById(R.id.mRecyclerView)));

        // Called before HomeFragment2 is hosted, so its progress row is built after it; "已完成 1/6"
        // is expected.
        answer(7);
        AppCompatActivity h = host(new HomeFragment2());
        assertEquals("考点练习", title(h));
        assertTrue(shows(content(h), "已完成 1/6"));
        assertTrue(shows(content(h), "1232人已练习"));
    }

    @Test
    public void guideEntryOpensItsSection() {
        AppCompatActivity a = host(new GuideFragment());

        ZhiNanActivity z = startNext(ZhiNanActivity.class, 600, () -> a.findViewById(R.id.tv_kskm).performClick()).get();
        assertEquals("考试科目", title(z));
        // The tapped entry picks the section: ll_kskm is shown and ll_bmrk hidden.
        assertTrue(z.findViewById(R.id.ll_kskm).isShown());
        assertFalse(z.findViewById(R.id.ll_bmrk).isShown());
    }

    // ---- helpers ----

    private static View content(Activity a) {
        // The activity's content root, so a search covers its whole layout.
        return a.findViewById(android.R.id.content);
    }

    private static boolean shows(View root, String s) {
        // True when find locates a view showing s anywhere under root.
        return find(root, s) != null;
    }

    /** Taps the list row showing s, as a user would (the nearest clickable view around the text). */
    private static void clickRow(View root, String s) {
        View v = find(root, s);
        assertNotNull("no row " + s, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Lets 600 ms of the work the click started run before the caller checks the result.
        advance(600);
    }

    /** Destroys the fragment's view and makes it again, as a tab switch does. */
    private static void remake(FragmentActivity a, Fragment f) {
        // commitNow on each step, so the detach has finished and destroyed the view before the
        // attach builds a new one.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        advance(600);
    }

    /** The page the pager shows now. */
    private static View currentPage(ViewPager pager) {
        // requireView throws IllegalStateException when the fragment has no view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    private static void assertPage(FragmentActivity a, int container, Class<?> page, String row) {
        // FragmentManager.findFragment gives the fragment that owns the container's first child
        // view, so the check is on the page actually shown, not just on one that was added.
        assertEquals(page, FragmentManager.findFragment(((ViewGroup) a.findViewById(container)).getChildAt(0)).getClass());
        assertTrue(page.getSimpleName() + " shows " + row, shows(a.findViewById(container), row));
    }

    /** Three images, the first one's title over it; the image handed to Glide. */
    private static void assertBanner(Activity a, String firstTitle) {
        Banner banner = a.findViewById(R.id.mBanner);
        assertTrue(shows(banner, firstTitle));
        // The banner's first child is its ViewPager, and its adapter must count 3 pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        ImageView first = (ImageView) pages.getChildAt(0);
        // Glide's ViewTarget keeps its request in a tag under this id, so a non-null tag means a
        // load was started into the first image.
        assertNotNull(first.getTag(R.id.glide_custom_view_target_tag));
    }
}
