/*
 * Robolectric tests that drive the investor, project, job-form, container and placeholder screens
 * through their real views. Each test builds an activity, clicks views, and checks the toasts,
 * started intents, dialogs and stored rows that result. Clock steps through advance let delayed
 * refreshes and dialogs finish, and register logs a user in, so every login-gated step comes after
 * it. Several checks depend on order: a click queues a started intent that the next
 * getNextStartedActivity or nextStarted read takes off, and the latest toast or dialog is read
 * right after the action that should produce it.
 */
package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.crush.greendao.MineProjectDataDao;
import com.dorrito.common.base.ScrollLoginActivity;
import com.dorrito.common.data.MineProjectData;
import com.dorrito.common.data.NewsData;
import com.dorrito.common.manager.ThirdLibManager;
import com.dorrito.common.user.activity.LoginActivity;
import com.dorrito.gz.activity.AllDetailActivity2;
import com.dorrito.gz.activity.BlockchainDetailActivity;
import com.dorrito.gz.activity.BlocksInformationActivity;
import com.dorrito.gz.activity.GaoDetailActivity;
import com.dorrito.gz.activity.InvestorDetailActivity;
import com.dorrito.gz.activity.InvestorListActivity;
import com.dorrito.gz.activity.MainlDetailActivity;
import com.dorrito.gz.activity.MineProjectActivity;
import com.dorrito.gz.activity.MyInfoActivity;
import com.dorrito.gz.activity.ProjectNewsDetailActivity;
import com.dorrito.gz.activity.PublishProjectActivity;
import com.dorrito.gz.activity.ReleaseJobActivity;
import com.dorrito.gz.activity.SuccessProjectActivity;
import com.dorrito.gz.activity.XianHuoShangPinActivity;
import com.dorrito.gz.activity.XianHuoShangPinFragment;
import com.dorrito.gz.activity.XueDetailActivity;
import com.dorrito.gz.activity.XueListActivity;
import com.dorrito.gz.data.ChanDiBean;
import com.dorrito.gz.fragment.AllJianZhiFragment2;
import com.dorrito.gz.fragment.AllJianZhiFragment;
import com.dorrito.gz.fragment.CashtFragment2;
import com.dorrito.gz.fragment.ChanDiFragment;
import com.dorrito.gz.fragment.FocusFragment;
import com.dorrito.gz.fragment.InfoFragment;
import com.dorrito.gz.fragment.LawsFragment;
import com.dorrito.gz.fragment.MainFragment;
import com.dorrito.gz.fragment.MaterialFragment;
import com.dorrito.gz.fragment.MyHomeFragment;
import com.dorrito.gz.fragment.MyInfoFragment;
import com.dorrito.gz.fragment.TemplateFragment;
import com.dorrito.gz.fragment.TemplateFragment2;
import com.dorrito.gz.fragment.TopFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Investors, my projects, success cases, the job form, the "现货商品" container, placeholder screens. */
public class ProjectJobsTest extends JobTest {

    /** The investors listed, one opened, delivery gated by login. */
    @Test
    public void investorListOpensDetailAndDeliveryNeedsLogin() {
        // setup() runs the activity through create, start and resume so its views exist, but the
        // list fills only after its delayed refresh, hence the clock step next.
        InvestorListActivity list = Robolectric.buildActivity(InvestorListActivity.class).setup().get();
        advance(500); // the refresh's delay
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // Four investors come from the seed data; changing that data moves this count and the
        // first row's texts.
        assertEquals(4, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("林志远", text(first, R.id.tvName));
        assertEquals("远山资本", text(first, R.id.tvCompany));

        // The click queues an intent on the list's shadow; getNextStartedActivity removes it from
        // the queue, so a second call would see the next intent, not this one.
        first.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(InvestorDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail is built from that same intent, so the extras the row put are exactly what
        // the detail reads.
        Activity detail = Robolectric.buildActivity(InvestorDetailActivity.class, open).setup().get();
        assertEquals("林志远", text(detail, R.id.tvName));
        assertEquals("现代农业、农产品供应链", text(detail, R.id.tvDirection));
        // Only the start of the company text is compared, up to the city; the rest of the address
        // is not checked.
        assertTrue(text(detail, R.id.tvCompanyDesc).startsWith("公司名称：远山资本\n\n公司地址：上海市"));

        // Logged out: refused, off to the login screen.
        detail.findViewById(R.id.btnSubmit).performClick();
        // The toast and the login intent both come from this single click; the intent is read
        // through nextStarted rather than the detail's shadow.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Logged in ("login_success" reloads the user): delivery picks one of my projects.
        register("测试用户");
        // The same detail instance is clicked again: after register the button leads to the
        // project chooser instead of the login screen, so the detail reacts to the login without
        // being rebuilt.
        detail.findViewById(R.id.btnSubmit).performClick();
        Intent deliver = shadowOf(detail).getNextStartedActivity();
        assertEquals(MineProjectActivity.class.getName(), deliver.getComponent().getClassName());
        // chooseMode true is the extra that deliveryNeedsASelectedProject uses to turn the title
        // bar button into the delivery action.
        assertTrue(deliver.getBooleanExtra("chooseMode", false));
    }

    /** No projects yet; the publish form refuses each empty field in order, then the project is listed. */
    @Test
    public void publishedProjectIsListed() {
        register("测试用户");
        MineProjectActivity mine = Robolectric.buildActivity(MineProjectActivity.class).setup().get();
        advance(500);
        // A visible tvEmpty proves the freshly registered user has no stored project before
        // anything is published.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvEmpty).getVisibility());
        CommonTitleBar bar = mine.findViewById(R.id.titleBar);
        assertEquals("添加项目", bar.getRightTextView().getText().toString());
        bar.getRightTextView().performClick();
        Intent add = shadowOf(mine).getNextStartedActivity();
        assertEquals(PublishProjectActivity.class.getName(), add.getComponent().getClassName());

        PublishProjectActivity publish = Robolectric.buildActivity(PublishProjectActivity.class, add).setup().get();
        // The three arrays are parallel: index i gives the field, the label the refusal toast
        // names, and the value typed into it.
        int[] fields = {R.id.etProjectName, R.id.etDesc, R.id.etIndustry, R.id.etRounds, R.id.etMoney};
        String[] names = {"项目名称", "项目简介", "所属行业", "融资轮次", "融资金额"};
        String[] values = {"蔬菜大棚", "智能温室种植", "农业", "天使轮", "200万"};
        // Each pass clicks while field i is still empty, so the toast must name field i. For
        // example, the first click, with all five empty, expects 项目名称不能为空; filling field i then
        // moves the refusal to field i+1.
        for (int i = 0; i < fields.length; i++) {
            publish.findViewById(R.id.btnPublish).performClick();
            assertEquals(names[i] + "不能为空", ShadowToast.getTextOfLatestToast());
            // A refused publish must leave the form open.
            assertFalse(publish.isFinishing());
            ((EditText) publish.findViewById(fields[i])).setText(values[i]);
        }
        // With all five fields filled, the publish goes through and the form finishes.
        publish.findViewById(R.id.btnPublish).performClick();
        assertTrue(publish.isFinishing());
        // The row is read straight from the greenDAO session by the logged-in phone. Exactly one
        // row shows there is no duplicate insert, and the rounds value shows the fields went to
        // the right columns.
        List<MineProjectData> saved = ThirdLibManager.INSTANCE.getGreenDaoSession().getMineProjectDataDao()
                .queryBuilder().where(MineProjectDataDao.Properties.Phone.eq(PHONE)).list();
        assertEquals(1, saved.size());
        assertEquals("天使轮", saved.get(0).getRounds());

        advance(500); // "publish_success" reloads the list after the refresh delay
        RecyclerView rv = mine.findViewById(R.id.mRecyclerView);
        // The mine instance built before publishing now hides its empty view, so the list was
        // reloaded in place rather than by reopening the screen.
        assertEquals(View.GONE, mine.findViewById(R.id.tvEmpty).getVisibility());
        View item = row(rv, 0);
        assertEquals("蔬菜大棚", text(item, R.id.tvTitle));
        // The money value is shown on btnMoney, not in a plain text view.
        assertEquals("200万", text(item, R.id.btnMoney));
    }

    /** In choose mode a project must be picked before it is delivered; the pick clears after. */
    @Test
    public void deliveryNeedsASelectedProject() {
        register("测试用户");
        // The project is inserted directly for PHONE, so the chooser has one row without going
        // through the publish form.
        ThirdLibManager.INSTANCE.getGreenDaoSession().getMineProjectDataDao()
                .insert(new MineProjectData(null, PHONE, "花卉组培", "种苗繁育", "园艺", "A轮", "800万"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineProjectActivity.class)
                .putExtra("chooseMode", true);
        MineProjectActivity mine = Robolectric.buildActivity(MineProjectActivity.class, intent).setup().get();
        advance(500);
        TextView submit = ((CommonTitleBar) mine.findViewById(R.id.titleBar)).getRightTextView();
        assertEquals("投递项目", submit.getText().toString());
        // Clicking before any pick only toasts; no request dialog appears.
        submit.performClick();
        assertEquals("请选择需要投递的项目", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = mine.findViewById(R.id.mRecyclerView);
        // The click target is clItem inside the row, not the row view itself.
        row(rv, 0).findViewById(R.id.clItem).performClick();
        // selectMark compares the resource the check image was created from: xuanzhong means
        // picked and weixuanzhong means not picked.
        assertEquals(R.mipmap.xuanzhong, selectMark(row(rv, 0)));
        submit.performClick();
        // Delivery first shows a progress dialog. 1500 ms later it turns into the success dialog,
        // which is closed after another 1000 ms.
        assertTrue(dialogShows("正在请求"));
        advance(1500);
        assertTrue(dialogShows("项目投递成功~"));
        advance(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After delivery the pick is reset, so the row shows unpicked and a second submit is
        // refused with the same toast as before any pick.
        assertEquals(R.mipmap.weixuanzhong, selectMark(row(rv, 0)));
        submit.performClick();
        assertEquals("请选择需要投递的项目", ShadowToast.getTextOfLatestToast());
    }

    /** The carousel opens on the case with the asked id; "look more" shows its tag. */
    @Test
    public void successCarouselOpensOnAskedId() {
        // The id extra selects the case the carousel starts on; id 3 must land on the case titled
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessProjectActivity.class).putExtra("id", 3);
        Activity activity = Robolectric.buildActivity(SuccessProjectActivity.class, intent).setup().get();
        // The carousel view holds a ViewPager2 as its first child, and a ViewPager2's own first
        // child is its internal RecyclerView, which is how the current page's view is reached.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) activity.findViewById(R.id.mCycleViewPager2)).getChildAt(0);
        // The current item is used as the adapter position, so the check shows the carousel starts
        // on the asked case rather than on position 0.
        View page = row((RecyclerView) pager.getChildAt(0), pager.getCurrentItem());
        assertEquals("农产品价格风险管理服务", text(page, R.id.tvTitle));
        assertEquals("河南", text(page, R.id.btnArea));
        page.findViewById(R.id.tvLookMore).performClick();
        // The dialog text is the case's tag, with its quotes escaped in the Java string.
        assertTrue(dialogShows("为合作社提供\"保险+期货\"方案与套期保值培训，帮助种植户锁定玉米、小麦的销售价格。"));
    }

    /** Publishing needs a login; then each empty field is refused in order until all are filled. */
    @Test
    public void jobFormRefusesFirstEmptyField() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseJobActivity.class)
                .putExtra("title_tag", "发布兼职");
        ReleaseJobActivity form = Robolectric.buildActivity(ReleaseJobActivity.class, intent).setup().get();
        View publish = form.findViewById(R.id.tv_fabu);
        // Logged out, the first click only toasts and sends the user to ScrollLoginActivity,
        // unlike the investor detail, which opens LoginActivity.
        publish.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(ScrollLoginActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        register("测试用户");
        // fields and toasts are parallel, in the order the form checks them.
        int[] fields = {R.id.et_title, R.id.et_adss, R.id.et_pople, R.id.et_phone,
                R.id.et_time, R.id.et_area, R.id.et_price, R.id.et_content};
        String[] toasts = {"标题不能为空", "详细地址不能为空", "需要人数不能为空", "联系方式不能为空",
                "兼职时间不能为空", "兼职区域不能为空", "工资不能为空", "职位描述不能为空"};
        ((EditText) form.findViewById(R.id.et_title)).setText("   "); // blanks count as empty
        // On the first pass field 0 holds only spaces, so the title toast proves blanks are
        // refused. Each pass then fills field i with x plus i, for example x0 for the title, which
        // moves the refusal to the next field.
        for (int i = 0; i < fields.length; i++) {
            publish.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(fields[i])).setText("x" + i);
        }
        // With all eight fields filled, success is checked by the absence of a new toast, counting
        // toasts before and after the click.
        int shown = ShadowToast.shownToastCount();
        publish.performClick();
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    /**
     * The activity MyHomeFragment starts shows the headlines; the container fragment picks its
     * page by the host's "title_tag"; an origin item opens its detail.
     */
    @Test
    public void titleTagChoosesFragmentAndOriginItemOpensDetail() {
        // XianHuoShangPinFragment is built as an activity here; with no title_tag it shows
        // FocusFragment in its frame.
        XianHuoShangPinFragment more = Robolectric.buildActivity(XianHuoShangPinFragment.class).setup().get();
        assertTrue(more.getSupportFragmentManager().findFragmentById(R.id.mFrameLayout) instanceof FocusFragment);

        // Each tag maps to its own page class, and 其他 maps to CashtFragment2.
        assertTrue(hostContainer("价格数据") instanceof AllJianZhiFragment2);
        assertTrue(hostContainer("聚焦资讯") instanceof FocusFragment);
        assertTrue(hostContainer("其他") instanceof CashtFragment2);
        Fragment chanDi = hostContainer("产地货源");
        assertTrue(chanDi instanceof ChanDiFragment);

        // This is the first origin row of the ChanDiFragment page, which was read after its host
        // was recreated.
        View item = row((RecyclerView) chanDi.getView().findViewById(R.id.mRecyclerView), 0);
        String title = text(item, R.id.mTitle);
        assertFalse(title.isEmpty());
        item.findViewById(R.id.clItem).performClick();
        Intent open = shadowOf(chanDi.getActivity()).getNextStartedActivity();
        assertEquals(AllDetailActivity2.class.getName(), open.getComponent().getClassName());
        // The row passes its bean as the parcelable data inside a bundle extra named Bundle, and
        // the bean's title must match the row's.
        ChanDiBean bean = open.getBundleExtra("Bundle").getParcelable("data");
        assertEquals(title, bean.getTitle());
        // Building the detail from that intent checks that it unpacks the bundle: the title,
        // origin and price it shows must equal the row's.
        Activity detail = Robolectric.buildActivity(AllDetailActivity2.class, open).setup().get();
        assertEquals(title, text(detail, R.id.tvTitle));
        assertEquals(text(item, R.id.origin), text(detail, R.id.tv_origin));
        assertEquals(text(item, R.id.tv_price), text(detail, R.id.tv_price));
    }

    /**
     * Each placeholder screen shows its layout, and a refresh offline says "网络错误";
     * MyInfoFragment asks a logged-out user to log in.
     */
    @Test
    public void placeholderScreensShowLayoutAndEndRefresh() {
        // A bare AppCompatActivity serves only as the context the launch helpers start from.
        Activity app = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BlockchainDetailActivity.launch(app, "1"); // the launch helpers nobody calls, with their keys
        GaoDetailActivity.launch(app, "1");
        XueDetailActivity.launch(app, "1");
        MainlDetailActivity.launch(app, "1");
        // The first four intents are dequeued in the order the helpers ran; the last three are
        // built by hand.
        Intent[] intents = {shadowOf(app).getNextStartedActivity(), shadowOf(app).getNextStartedActivity(),
                shadowOf(app).getNextStartedActivity(), shadowOf(app).getNextStartedActivity(),
                new Intent(app, BlocksInformationActivity.class), new Intent(app, MyInfoActivity.class),
                new Intent(app, XueListActivity.class)};
        for (Intent intent : intents) {
            // Each screen must show its refresh layout and finish when the title bar's back button
            // is clicked.
            Activity screen = start(intent);
            assertTrue(screen.findViewById(R.id.mRefreshLayout).isShown());
            ((CommonTitleBar) screen.findViewById(R.id.titleBar)).getLeftImageButton().performClick();
            assertTrue(screen.isFinishing());
        }
        assertTrue(host(new AllJianZhiFragment()).findViewById(R.id.mRefreshLayout).isShown());
        // offline, a refresh says so once its delay passes
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is saved so it can be put back after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is the offline state the refresh sees.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((SmartRefreshLayout) host(new TopFragment()).findViewById(R.id.mRefreshLayout)).autoRefresh();
        advance(500);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // The network is restored so later refreshes in this test see it.
        shadowOf(cm).setActiveNetworkInfo(online);
        // a screen left before its refresh delay ends: the delayed check finds it gone and does nothing
        for (Fragment f : new Fragment[] {new TopFragment(), new AllJianZhiFragment(), new AllJianZhiFragment2(),
                new CashtFragment2(), new ChanDiFragment(), new FocusFragment(), new MyInfoFragment(), new MyHomeFragment(),
                new LawsFragment(), new MaterialFragment(), new InfoFragment(), new MainFragment(),
                new TemplateFragment(), new TemplateFragment2()}) {
            // Each fragment gets its own host activity, so removing the fragment leaves nothing
            // else on screen.
            AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            ((SmartRefreshLayout) f.getView().findViewById(R.id.mRefreshLayout)).autoRefresh();
            // 100 ms starts the refresh but stays short of its delay. The fragment is then
            // removed, and 600 ms runs the pending check, which passes as long as nothing throws.
            advance(100);
            a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            advance(600);
        }

        // A logged-out MyInfoFragment hides its refresh layout and offers the login row instead.
        Activity loggedOut = host(new MyInfoFragment());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.mRefreshLayout).getVisibility());
        loggedOut.findViewById(R.id.rl_denglu).performClick();
        assertEquals(ScrollLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After register, a newly hosted MyInfoFragment swaps the two: the login row is gone and
        // the refresh layout is shown.
        register("测试用户");
        Activity loggedIn = host(new MyInfoFragment());
        assertEquals(View.GONE, loggedIn.findViewById(R.id.rl_denglu).getVisibility());
        assertTrue(loggedIn.findViewById(R.id.mRefreshLayout).isShown());

        // A NewsData travels as the data extra, and its three values must land in the title,
        // content and time views.
        Intent news = new Intent(app, ProjectNewsDetailActivity.class)
                .putExtra("data", new NewsData("种业新规出台", "新品种登记流程简化。", "2024-03-01"));
        Activity detail = Robolectric.buildActivity(ProjectNewsDetailActivity.class, news).setup().get();
        assertEquals("种业新规出台", text(detail, R.id.tvTitle));
        assertEquals("新品种登记流程简化。", text(detail, R.id.tvContent));
        assertEquals("2024-03-01", text(detail, R.id.tvTime));
    }

    // ---- helpers ----

    /** A plain host activity started with "title_tag", showing the container fragment, re-created once; returns its chosen page. */
    private static Fragment hostContainer(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class)
                .putExtra("title_tag", tag);
        // setup() brings the host to resumed before the container fragment is added synchronously
        // with commitNow.
        ActivityController<AppCompatActivity> shown = Robolectric.buildActivity(AppCompatActivity.class, intent).setup();
        shown.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new XianHuoShangPinActivity()).commitNow();
        // recreate destroys and rebuilds the activity as a rotation would. The fragment manager
        // restores the container, which must still pick its page from the intent's tag.
        AppCompatActivity host = shown.recreate().get();
        idle();
        // Exactly one child in the frame after the rebuild proves the page is not added a second
        // time.
        assertEquals("one page after a rotation", 1, ((ViewGroup) host.findViewById(R.id.mFrameLayout)).getChildCount());
        Fragment page = host.getSupportFragmentManager().findFragmentById(R.id.mFrameLayout);
        // The tag is the assertion message, so a failure names the tag that produced no page.
        assertNotNull(tag, page);
        assertTrue(tag, page.getView().isShown());
        return page;
    }

    private static int selectMark(View row) {
        // getCreatedFromResId gives the drawable resource the check image was made from, which
        // tells the picked mark from the unpicked one without comparing bitmaps.
        return shadowOf(((ImageView) row.findViewById(R.id.ivSelect)).getDrawable()).getCreatedFromResId();
    }

    /** True when the latest dialog is showing and holds the text. */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false when no dialog exists yet; dialogTexts is read only when the latest dialog
        // is showing.
        return dialog != null && dialog.isShowing() && dialogTexts().contains(text);
    }
}
