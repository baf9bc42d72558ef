package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import com.crush.greendao.ChapterDataDao;
import com.crush.greendao.DaoMaster;
import com.crush.greendao.DaoSession;
import com.crush.greendao.ExamTableDao;
import com.crush.greendao.MineProjectDataDao;
import com.crush.greendao.OptionTableDao;
import com.crush.greendao.Problemtable2Dao;
import com.crush.greendao.SectionTableDao;
import com.crush.greendao.UserDataDao;
import com.dorrito.common.data.ChapterData;
import com.dorrito.common.data.ExamTable;
import com.dorrito.common.data.MineProjectData;
import com.dorrito.common.data.OptionTable;
import com.dorrito.common.data.Problemtable2;
import com.dorrito.common.data.SectionTable;
import com.dorrito.common.data.UserData;
import com.dorrito.common.manager.ThirdLibManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The local data the exam, profile and project jobs rest on, as MyApplication and ThirdLibManager open it. */
public class LocalDataTest extends JobTest {
    private final DaoSession s = ThirdLibManager.INSTANCE.getGreenDaoSession();

    @Test
    public void firstStartCopiesTheDatabaseAndOpensItWithoutDroppingAnything() {
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("gupiao.db").isFile());
        assertEquals(DaoMaster.SCHEMA_VERSION, intOf("PRAGMA user_version"));
        List<String> tables = new ArrayList<>();
        try (Cursor c = s.getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertTrue(tables.containsAll(Arrays.asList(UserDataDao.TABLENAME, ChapterDataDao.TABLENAME,
                SectionTableDao.TABLENAME, ExamTableDao.TABLENAME, Problemtable2Dao.TABLENAME,
                OptionTableDao.TABLENAME, MineProjectDataDao.TABLENAME)));
        // the shipped rows are still there (a recreated schema would be empty), all unanswered
        assertTrue(s.getProblemtable2Dao().loadAll().size() >= 30);
        assertTrue(s.getOptionTableDao().loadAll().size() >= 60);
        assertEquals(0, s.getProblemtable2Dao().queryBuilder().where(Problemtable2Dao.Properties.UserAnswer.isNotNull()).count());
    }

    @Test
    public void chaptersHaveSectionsWithProblemsOfEachType() {
        List<ChapterData> chapters = s.getChapterDataDao().loadAll();
        assertEquals(Arrays.asList("期货及衍生品概述", "期货市场组织结构与投资者", "套期保值"),
                chapters.stream().map(ChapterData::getTitle).collect(Collectors.toList()));
        for (ChapterData chapter : chapters) {
            List<SectionTable> sections = s.getSectionTableDao().queryBuilder()
                    .where(SectionTableDao.Properties.ChapterId.eq(chapter.getIndex())).list();
            assertEquals(2, sections.size());
            for (SectionTable section : sections) {
                assertEquals(new TreeSet<>(Arrays.asList("单选题", "多选题", "判断题")), checkedTypes(section.getExamId()));
            }
        }
    }

    @Test
    public void examsByTypeHoldProblemsWithTheirOptions() {
        assertEquals(Arrays.asList("期货基础知识历年真题（一）", "期货法律法规历年真题（一）"), titles("HISTORY"));
        assertEquals(Arrays.asList("期货基础知识模拟试卷（一）", "期货法律法规模拟试卷（一）"), titles("SIMULATION"));
        for (String type : new String[]{"HISTORY", "SIMULATION"}) {
            for (ExamTable exam : s.getExamTableDao().queryBuilder().where(ExamTableDao.Properties.Type.eq(type)).list()) {
                assertEquals(3, checkedTypes(exam.getId()).size());
            }
        }
    }

    @Test
    public void aUserByIdAndProjectsByPhone() {
        UserDataDao users = s.getUserDataDao();
        MineProjectDataDao projects = s.getMineProjectDataDao();
        assertEquals("no shipped users or projects", 0, users.count() + projects.count());

        users.insert(new UserData(13800138000L, "小花", ""));
        assertEquals("小花", users.queryBuilder().where(UserDataDao.Properties.Id.eq(13800138000L)).unique().getUserName());
        assertNull(users.queryBuilder().where(UserDataDao.Properties.Id.eq(13900139000L)).unique());

        projects.insert(new MineProjectData(null, 13800138000L, "寿光蔬菜冷链", "产地预冷", "农业", "天使轮", "500万"));
        projects.insert(new MineProjectData(null, 13900139000L, "花卉组培", "种苗繁育", "园艺", "A轮", "800万"));
        projects.insert(new MineProjectData(null, 13800138000L, "多肉温室", "扩建大棚", "园艺", "种子轮", "50万"));
        assertEquals(Arrays.asList("寿光蔬菜冷链", "多肉温室"), projects.queryBuilder()
                .where(MineProjectDataDao.Properties.Phone.eq(13800138000L)).list().stream()
                .map(MineProjectData::getProjectName).collect(Collectors.toList()));
    }

    private List<String> titles(String type) {
        return s.getExamTableDao().queryBuilder().where(ExamTableDao.Properties.Type.eq(type)).list()
                .stream().map(ExamTable::getTitle).collect(Collectors.toList());
    }

    /**
     * Checks each problem of the set as the question pages read it (options by problem id: A, B, ...
     * with the right answer among them, one letter unless 多选题) and returns the types met.
     */
    private TreeSet<String> checkedTypes(long examId) {
        TreeSet<String> types = new TreeSet<>();
        for (Problemtable2 p : s.getProblemtable2Dao().queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(examId)).list()) {
            types.add(p.getType());
            List<OptionTable> options = s.getOptionTableDao().queryBuilder()
                    .where(OptionTableDao.Properties.ProblemId.eq(p.getId())).list();
            String letters = options.stream().map(OptionTable::getValue).collect(Collectors.joining());
            assertEquals("ABCD".substring(0, p.getType().equals("判断题") ? 2 : 4), letters);
            List<String> right = Arrays.asList(p.getRightAnswer().split(","));
            assertTrue(p.getRightAnswer(), right.stream().allMatch(letters::contains));
            assertEquals(p.getType().equals("多选题"), right.size() > 1);
            assertTrue(p.getExplain() != null && !p.getExplain().isEmpty());
        }
        return types;
    }

    private int intOf(String sql) {
        try (Cursor c = s.getDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
