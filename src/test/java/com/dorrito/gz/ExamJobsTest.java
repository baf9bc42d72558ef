/*
 * End-to-end tests of the exam screens against the copied database. They cover the past-paper list
 * and exercise, the chapter list, the home tiles, and the mock exam through answer sheet,
 * submission, score and review. Each test drives the UI as a user would, by clicking rows, options
 * and title-bar buttons, then advancing time so the work and screens it starts can settle. Helpers
 * read rows by position out of RecyclerViews and out of ViewPager2's inner list, and recognise a
 * selected option by its white letter. Saved state is checked directly in the database and in
 * SPUtils.
 */
package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.crush.greendao.Problemtable2Dao;
import com.dorrito.common.data.Problemtable2;
import com.dorrito.common.manager.ThirdLibManager;
import com.dorrito.common.util.SPUtils;
import com.dorrito.gz.activity.ChapterExerciseActivity;
import com.dorrito.gz.activity.ChapterListActivity;
import com.dorrito.gz.activity.ExamExerciseActivity;
import com.dorrito.gz.activity.ExamListActivity;
import com.dorrito.gz.activity.ExamResultActivity;
import com.dorrito.gz.activity.HistoryExerciseActivity;
import com.dorrito.gz.activity.HistoryListActivity;
import com.dorrito.gz.fragment.HomeFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The exam practice screens on the copied gupiao.db. */
public class ExamJobsTest extends JobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pastPaperKeepsChoicesAfterLeavingAndShowsTheAnswer() {
        HistoryListActivity papers = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        assertEquals(Arrays.asList("期货基础知识历年真题（一）", "期货法律法规历年真题（一）"), column(papers, R.id.tvTitle));
        // The first paper has 5 questions and none are answered yet.
        assertEquals("已完成 0/5", column(papers, R.id.tvContent).get(0));

        ActivityController<HistoryExerciseActivity> c = startNext(HistoryExerciseActivity.class, 500, () -> row(papers, 0).performClick());
        HistoryExerciseActivity paper = c.get();
        assertEquals("期货基础知识历年真题（一）", title(paper));
        assertEquals(Arrays.asList("单选题", "1/5"), Arrays.asList(text(paper, R.id.tvType), text(paper, R.id.tvPage)));
        // Page 0 shows database row 19 and page 2 shows row 21, which the stored-answer checks
        // below rely on.
        assertEquals(problem(19).getTitle(), ((TextView) page(paper, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("A", "B", "C", "D"), column(page(paper, 0), R.id.tvValue));
        assertEquals("沪深300股指期货", column(page(paper, 0), R.id.tvAnswer).get(2));

        choose(paper, 0, 0);
        // On a single-choice question the last tap wins: tapping A and then C leaves only C
        // selected.
        choose(paper, 0, 2);
        assertEquals("single choice keeps one", "__C_", selected(paper, 0));
        tap(paper, R.id.tvNext);
        tap(paper, R.id.tvNext);
        assertEquals(Arrays.asList("多选题", "3/5"), Arrays.asList(text(paper, R.id.tvType), text(paper, R.id.tvPage)));
        choose(paper, 2, 0);
        choose(paper, 2, 2);
        // The multi-choice page keeps both taps, so A and C stay selected together.
        assertEquals("A_C_", selected(paper, 2));

        tap(paper, R.id.tvSeeAnswer);
        // The answer dialog joins the right letters with commas and puts that row's explanation on
        // the next line.
        assertTrue(dialogTexts().contains("答案：B,C,D\n解析：" + problem(21).getExplain()));
        c.recreate(); // a configuration change rebuilds the question pages
        advance(500);
        assertEquals("3/5", text(c.get(), R.id.tvPage));
        // The page number and the choices must both survive the rebuild.
        assertEquals("A_C_", selected(c.get(), 2));

        leave(c);
        assertEquals("C", storedAnswer(19));
        // Leaving by the back button stores each answered question's letters with no separator: C
        // for the single choice and AC for the multi choice.
        assertEquals("AC", storedAnswer(21));
        // Reopening with the same intent must read both the position and the choices back.
        HistoryExerciseActivity again = Robolectric.buildActivity(HistoryExerciseActivity.class, paper.getIntent()).setup().get();
        advance(500);
        assertEquals("resumes on the last page", "3/5", text(again, R.id.tvPage));
        assertEquals("A_C_", selected(again, 2));
        assertEquals("__C_", selected(again, 0));
        HistoryListActivity later = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        // Two of the five questions are now answered, so the list shows 2/5.
        assertEquals("已完成 2/5", column(later, R.id.tvContent).get(0));

        SPUtils.INSTANCE.put(app, "HistoryExercise_15", 9); // a page past the paper's last
        HistoryExerciseActivity past = Robolectric.buildActivity(HistoryExerciseActivity.class, paper.getIntent()).setup().get();
        // A saved page beyond the end is held to the last page, 5/5, rather than failing.
        assertEquals(Arrays.asList("判断题", "5/5"), Arrays.asList(text(past, R.id.tvType), text(past, R.id.tvPage)));
    }

    @Test
    public void homeTilesOpenTheThreeLists() {
        AppCompatActivity host = host(new HomeFragment());
        // Each tile opens its own list, and the screen title tells which list came up.
        assertEquals("每日一练", title(startNext(ChapterListActivity.class, 500, () -> host.findViewById(R.id.clStudy).performClick()).get()));
        assertEquals("通关密卷", title(startNext(HistoryListActivity.class, 500, () -> host.findViewById(R.id.clHistory).performClick()).get()));
        assertEquals("进阶之路", title(startNext(ExamListActivity.class, 500, () -> host.findViewById(R.id.clSimulation).performClick()).get()));
    }

    @Test
    public void chapterProgressCountsAnsweredQuestions() {
        ChapterListActivity chapters = Robolectric.buildActivity(ChapterListActivity.class).setup().get();
        assertEquals(Arrays.asList("期货及衍生品概述", "期货市场组织结构与投资者", "套期保值"), column(chapters, R.id.tvTitle));
        // There are three chapters of six questions each, and none are answered.
        assertEquals(Arrays.asList("已完成 0/6", "已完成 0/6", "已完成 0/6"), column(chapters, R.id.tvContent));

        ActivityController<ChapterExerciseActivity> c = startNext(ChapterExerciseActivity.class, 500, () -> row(chapters, 1).performClick());
        ChapterExerciseActivity ex = c.get();
        assertEquals("期货市场组织结构与投资者", title(ex));
        // The second chapter starts at database row 7.
        assertEquals(problem(7).getTitle(), ((TextView) page(ex, 0).findViewById(R.id.tvTitle)).getText().toString());
        choose(ex, 0, 2);
        tap(ex, R.id.tvNext);
        tap(ex, R.id.tvNext);
        assertEquals("判断题", text(ex, R.id.tvType));
        choose(ex, 2, 0);
        choose(ex, 2, 0); // a second tap takes the choice back
        assertEquals("__", selected(ex, 2));
        leave(c);

        ChapterListActivity later = Robolectric.buildActivity(ChapterListActivity.class).setup().get();
        // Only the second chapter moves to 1/6. The true/false answer that was taken back does not
        // count, so a retracted choice adds no progress.
        assertEquals(Arrays.asList("已完成 0/6", "已完成 1/6", "已完成 0/6"), column(later, R.id.tvContent));
    }

    @Test
    public void mockExamSubmittedShowsScoreReviewAndSavedScore() {
        ActivityController<ExamListActivity> list = Robolectric.buildActivity(ExamListActivity.class).setup();
        String title = "期货基础知识模拟试卷（一）";
        assertEquals(Arrays.asList(title, "期货法律法规模拟试卷（一）"), column(list.get(), R.id.tvTitle));
        // A title with no saved score reads 未考试.
        assertEquals(Arrays.asList("共5题", "未考试"), Arrays.asList(
                column(list.get(), R.id.tvContent).get(0), column(list.get(), R.id.tvTime).get(0)));

        ExamExerciseActivity exam = startNext(ExamExerciseActivity.class, 500, () -> row(list.get(), 0).performClick()).get();
        choose(exam, 0, 1);                                                 // 单选 B: right, 0.5
        choose(exam, 1, 0);                                                 // 单选 C expected: wrong
        for (int i = 1; i < 4; i++) choose(exam, 2, i);                     // 多选 B,C,D: right, 1
        choose(exam, 4, 1);                                                 // 判断 B: right, 0.5

        // before submitting, a cell of the answer sheet goes back to its question
        ExamResultActivity sheet = startNext(ExamResultActivity.class, 500, () -> tap(exam, R.id.tvSheet)).get();
        // Row 3 is question 4: the sheet finishes, and the exam it returns to shows 4/5.
        row(sheet, 3).performClick();
        advance(500);
        assertTrue(sheet.isFinishing());
        assertEquals("4/5", text(exam, R.id.tvPage));

        ActivityController<ExamResultActivity> rc = startNext(ExamResultActivity.class, 500, () -> tap(exam, R.id.tvSheet));
        ExamResultActivity result = rc.get();
        // Answers reach the sheet in question order, as letters with nothing between them. The
        // unanswered question 4 is "", and question 2 holds the wrong A.
        assertEquals(Arrays.asList("B", "A", "BCD", "", "B"), result.getIntent().getStringArrayListExtra("myAnswerList"));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), column(result, R.id.tvValue));
        tap(result, R.id.tvBottom);
        assertTrue(dialogTexts().contains("确认交卷？"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷");
        advance(1500);
        // The three right answers give 0.5 + 1 + 0.5 = 2.0, which takes the failing message. The
        // same "2.0分" is saved under exam_result_ plus the title.
        assertEquals("成绩不及格（2.0分） 不要气馁，再接再厉哦~", text(result, R.id.tvBottom));
        assertEquals("2.0分", SPUtils.INSTANCE.getString(app, "exam_result_" + title));

        ExamExerciseActivity review = startNext(ExamExerciseActivity.class, 500, () -> row(result, 1).performClick()).get();
        // A row of the submitted sheet opens the exam in review mode on that question: the sheet
        // button reads 答案解析, and the page is 2/5.
        assertEquals(Arrays.asList("答案解析", "2/5"), Arrays.asList(text(review, R.id.tvSheet), text(review, R.id.tvPage)));
        assertEquals("A___", selected(review, 1));
        choose(review, 1, 2);
        assertEquals("预览模式不支持答题~", ShadowToast.getTextOfLatestToast());
        // In review, a tap on an option only shows a toast and leaves the earlier answer A
        // selected.
        assertEquals("A___", selected(review, 1));
        tap(review, R.id.tvSheet);
        // The review dialog puts a blank line between the answer and the explanation, unlike the
        // past-paper dialog's single newline.
        assertTrue(dialogTexts().contains("答案：C\n\n解析：" + problem(30).getExplain()));

        list.pause().resume();
        advance(500);
        // Pausing and resuming the list redraws it, so the adapter reads the new score.
        assertEquals("成绩：2.0分", column(list.get(), R.id.tvTime).get(0));
    }

    @Test
    public void mockExamAnsweredAllRightReadsExcellent() {
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        ExamExerciseActivity exam = startNext(ExamExerciseActivity.class, 500, () -> row(list, 1).performClick()).get();
        // The questions are read in query order, and the loop answers them page by page in that
        // order.
        List<Problemtable2> problems = ThirdLibManager.INSTANCE.getGreenDaoSession().getProblemtable2Dao().queryBuilder()
                .where(Problemtable2Dao.Properties.ExamId.eq(22)).list();
        for (int p = 0; p < problems.size(); p++) {
            // Each comma-separated letter becomes an option index, letter minus 'A': for example,
            // "B,C,D" taps options 1, 2 and 3.
            for (String letter : problems.get(p).getRightAnswer().split(",")) choose(exam, p, letter.charAt(0) - 'A');
            // Next moves on to the page that the next value of p expects.
            tap(exam, R.id.tvNext);
        }
        ExamResultActivity result = startNext(ExamResultActivity.class, 500, () -> tap(exam, R.id.tvSheet)).get();
        tap(result, R.id.tvBottom);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷");
        advance(1500);
        // Every answer right gives 80.5, which reads as excellent.
        assertEquals("成绩优秀（80.5分） 棒棒哒~", text(result, R.id.tvBottom));
    }

    // ---- helpers ----

    /** Leaves the screen by its title-bar back, as the user does, and lets it be destroyed. */
    private static void leave(ActivityController<? extends Activity> c) {
        ((CommonTitleBar) c.get().findViewById(R.id.titleBar)).getLeftImageButton().performClick();
        // The back button must finish the screen. The callers' database checks come after destroy,
        // so anything saved on leaving is in place by then.
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    /**
     * Each tap is followed by half a second of time so that posted work and redraws settle.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        advance(500);
    }

    private static View row(Activity a, int i) {
        return row((RecyclerView) a.findViewById(R.id.mRecyclerView), i);
    }

    /** The text of view id in each row of the screen's (or page's) list. */
    private static List<String> column(Object screen, int id) {
        // A page or row is passed as a View and a screen as an Activity; both are searched from
        // their root for mRecyclerView.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        RecyclerView rv = root.findViewById(R.id.mRecyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(row(rv, i), id));
        }
        return out;
    }

    /** The question page at position p of the exercise's ViewPager2. */
    private static View page(Activity a, int p) {
        ViewPager2 pager = a.findViewById(R.id.mViewPager2);
        // ViewPager2 holds its pages in a RecyclerView that is its first child, so a question page
        // is read as a row of that list.
        return row((RecyclerView) pager.getChildAt(0), p);
    }

    /** Taps option i of page p and lets the list redraw. */
    private static void choose(Activity a, int p, int i) {
        option(a, p, i).performClick();
        advance(500);
    }

    private static View option(Activity a, int p, int i) {
        return row((RecyclerView) page(a, p).findViewById(R.id.mRecyclerView), i);
    }

    /** Each option of page p as its letter when drawn selected (white letter), else "_". */
    private static String selected(Activity a, int p) {
        int white = ContextCompat.getColor(a, R.color.white);
        StringBuilder sb = new StringBuilder();
        for (String letter : column(page(a, p), R.id.tvValue)) {
            // sb.length() doubles as the option index, because exactly one character is appended
            // per option.
            TextView v = option(a, p, sb.length()).findViewById(R.id.tvValue);
            sb.append(v.getCurrentTextColor() == white ? letter : "_");
        }
        return sb.toString();
    }

    private static Problemtable2 problem(long id) {
        return ThirdLibManager.INSTANCE.getGreenDaoSession().getProblemtable2Dao().load(id);
    }

    /** The USER_ANSWER column as stored, past greenDAO's entity cache. */
    private static String storedAnswer(long id) {
        try (Cursor cur = ThirdLibManager.INSTANCE.getGreenDaoSession().getDatabase()
                .rawQuery("SELECT USER_ANSWER FROM PROBLEMTABLE2 WHERE _id = ?", new String[]{String.valueOf(id)})) {
            // A missing row fails here instead of returning a value.
            assertTrue(cur.moveToFirst());
            return cur.getString(0);
        }
    }

    private static void click(View root, String label) {
        List<TextView> hit = textViews(root).stream().filter(v -> label.equals(v.getText().toString())).collect(Collectors.toList());
        // Exactly one view must carry the label, so a duplicated or absent button fails here
        // rather than clicking the wrong one.
        assertEquals(label, 1, hit.size());
        hit.get(0).performClick();
    }
}
