/*
 * Drives MainActivity's fifth page and the screens its entries open. Results are checked through
 * toasts, the GreenDao user table, refreshes of the already-open profile view and the stub
 * server's feedback file. Each test builds a fresh MainActivity through openMine, which also keeps
 * it in main for the logout check. startNext clears the started intents, runs a tap and builds the
 * one activity the tap started. Tests that need a user first call register(), which logs in with
 * PHONE.
 */
package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.viewpager2.widget.ViewPager2;
import com.bumptech.glide.Glide;
import com.dorrito.common.base.ScrollLoginActivity;
import com.dorrito.common.data.UserData;
import com.dorrito.common.fragment.MineFragment;
import com.dorrito.common.manager.ThirdLibManager;
import com.dorrito.common.user.activity.FeedbackActivity;
import com.dorrito.common.user.activity.UserInfoActivity;
import com.dorrito.common.util.ARouterUtil;
import com.dorrito.gz.activity.HistoryListActivity;
import com.dorrito.gz.activity.MainActivity;
import com.ninegoldlly.common.user.activity.RegisterActivity;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab (MineFragment on MainActivity's fifth page) and the user screens it opens. */
public class MineJobsTest extends JobTest {
    /**
     * This application's shadow holds the list of started activities that the logout test reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each openMine call.
     */
    private MainActivity main;

    @Test
    public void loggedOutProfileOffersLoginAndLoginRefusesEmptyOrUnknownPhone() {
        View mine = openMine();
        assertEquals("未登录", text(mine, R.id.tvName));
        assertEquals("登录/注册", text(mine, R.id.btnLogin));

        Activity login = startNext(ScrollLoginActivity.class, 0, () -> mine.findViewById(R.id.btnLogin).performClick()).get();
        // The phone field is still empty on this first click.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.etPhone)).setText("13900000000");
        // A well-formed number with no user row is refused, the screen stays open and no login
        // happens.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(ARouterUtil.INSTANCE.isLogin(app));
    }

    @Test
    public void registerFromLoginScreenShowsTheUserOnTheProfile() {
        View mine = openMine();
        Activity login = startNext(ScrollLoginActivity.class, 0, () -> mine.findViewById(R.id.btnLogin).performClick()).get();
        Activity register = startNext(RegisterActivity.class, 0, () -> login.findViewById(R.id.tvRegister).performClick()).get();
        ((EditText) register.findViewById(R.id.etPhone)).setText(String.valueOf(PHONE));
        ((EditText) register.findViewById(R.id.etName)).setText("小花");
        register.findViewById(R.id.btnRegister).performClick();
        // Delivers the bus messages the registration posted, which close the login screen and
        // refresh the profile.
        idle();

        // load takes the phone number as the row's key.
        UserData row = ThirdLibManager.INSTANCE.getGreenDaoSession().getUserDataDao().load(PHONE);
        assertEquals("小花", row.getUserName());
        assertTrue(register.isFinishing());
        assertTrue("the login screen closes on login_success", login.isFinishing());
        // The view fetched before login is checked again, so the refresh happens without reopening
        // the tab.
        assertEquals("小花", text(mine, R.id.tvName));
        assertEquals("退出登录", text(mine, R.id.btnLogin));
    }

    @Test
    public void logoutShowsLoginScreenWhereKnownPhoneLogsIn() {
        register("小花");
        View mine = openMine();
        // With a user logged in, the same button logs out.
        mine.findViewById(R.id.btnLogin).performClick();
        // 1500 ms of looper time lets everything the logout posts with a delay run before the
        // checks.
        advance(1500);

        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", text(mine, R.id.tvName));
        assertFalse(ARouterUtil.INSTANCE.isLogin(app));
        assertTrue("login_out_success closes the tabs", main.isFinishing());
        // This pops one intent directly, so unlike startNext it does not check that nothing else
        // was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ScrollLoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is built from the intent the app started, so any extras the app put on
        // it reach the screen.
        Activity login = Robolectric.buildActivity(ScrollLoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(String.valueOf(PHONE));
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        assertTrue(ARouterUtil.INSTANCE.isLogin(app));
        assertTrue(login.isFinishing());
    }

    @Test
    public void userInfoRefusesEmptyNameAndSavesName() {
        register("小花");
        View mine = openMine();
        Activity info = startNext(UserInfoActivity.class, 0, () -> mine.findViewById(R.id.clEncourage).performClick()).get();
        EditText name = info.findViewById(R.id.etName);
        assertEquals("小花", name.getText().toString());

        // A single space is refused in the same way as an empty name.
        name.setText(" ");
        info.findViewById(R.id.btnSave).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        name.setText("绿萝");
        info.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("绿萝", ThirdLibManager.INSTANCE.getGreenDaoSession().getUserDataDao().load(PHONE).getUserName());
        assertTrue(info.isFinishing());
        assertEquals("edit_userinfo refreshes the profile", "绿萝", text(mine, R.id.tvName));
    }

    @Test
    public void feedbackRefusesEmptyTextAndServerRecordsText() throws Exception {
        View mine = openMine();
        Activity feedback = startNext(FeedbackActivity.class, 0, () -> mine.findViewById(R.id.clFeedback).performClick()).get();
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes the text unique, so a line left in the feedback file by an
        // earlier run cannot satisfy the check.
        String said = "叶子发黄了 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.etContent)).setText(said);
        feedback.findViewById(R.id.btnSubmit).performClick();
        // The answer comes from the server off the main thread, so the test polls until the
        // empty-text toast is replaced, then checks which toast replaced it.
        waitFor("the answer to the feedback", () -> !"请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("反馈已提交，感谢您的意见", ShadowToast.getTextOfLatestToast());
        Path file = Paths.get(System.getProperty("stubserver.feedback", "target/feedback.txt"));
        assertTrue(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains(said));
    }

    @Test
    public void clearCacheEmptiesImageCacheAndDialogEndsOnSuccess() throws Exception {
        // A 2048-byte file in Glide's photo cache gives the clear action something it must delete.
        Path cached = Glide.getPhotoCacheDir(app).toPath().resolve("picture.0");
        Files.write(cached, new byte[2048]);
        View mine = openMine();
        mine.findViewById(R.id.clClear).performClick();
        // Right after the click the newest dialog is the loading one; once it closes, dialogTexts
        // reads the newer result dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor("key_clear_cache_success", () -> !loading.isShowing());
        assertFalse(Files.exists(cached));
        assertTrue(dialogTexts().contains("清理成功"));
    }

    @Test
    public void versionCheckSaysLatest() {
        View mine = openMine();
        mine.findViewById(R.id.clUpdate).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // This check involves no fetch, only delayed posts, so 1500 ms of looper time is enough
        // for the loading dialog to close.
        advance(1500);
        assertFalse(loading.isShowing());
        assertTrue(dialogTexts().contains("已是最新版本"));
    }

    @Test
    public void resumeEntryAsksForLoginThenOpensUserInfo() {
        View mine = openMine();
        startNext(ScrollLoginActivity.class, 0, () -> mine.findViewById(R.id.cl1).performClick());
        // Logged out, the tap opens the login screen and shows this toast; after register the same
        // tap opens the user screen instead.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        register("小花");
        startNext(UserInfoActivity.class, 0, () -> mine.findViewById(R.id.cl1).performClick());
    }

    @Test
    public void progressCountsAnsweredQuestionsAndHistoryEntryOpensPastPapers() {
        // Two answers, for problems 7 and 19, show as 1 of 18 on the chapter progress and 1 of 10
        // on the history progress.
        answer(7, 19);
        View mine = openMine();
        assertEquals("1/18", text(mine, R.id.tvChapterProgress));
        assertEquals("1/10", text(mine, R.id.tvHistoryProgress));
        startNext(HistoryListActivity.class, 0, () -> mine.findViewById(R.id.cl2).performClick());
    }

    /** MainActivity on its fifth tab; returns MineFragment's view. */
    private View openMine() {
        // setCurrentItem(4, false) jumps straight to the fifth page without a smooth scroll, and
        // fragmentView waits until MineFragment is resumed there.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.mViewPager2)).setCurrentItem(4, false);
        return fragmentView(main, MineFragment.class);
    }
}
