/*
 * Opens the app's database through the process-wide GreenDao session and checks that the database
 * file exists and that the recorded schema version matches. It also checks that every DAO table is
 * present and that the shipped problem and option rows are still there, none of them answered.
 */
package com.dorrito.gz;

import static org.junit.Assert.assertEquals;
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
import com.dorrito.common.manager.ThirdLibManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The local data the exam, profile and project jobs rest on, as MyApplication and ThirdLibManager open it. */
public class LocalDataTest extends JobTest {
    /**
     * The same session the app's DAOs use, so the checks see the database exactly as the app
     * opened it.
     */
    private final DaoSession s = ThirdLibManager.INSTANCE.getGreenDaoSession();

    @Test
    public void firstStartCopiesTheDatabaseAndOpensItWithoutDroppingAnything() {
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("gupiao.db").isFile());
        // SQLite's user_version is where SQLiteOpenHelper records the open schema version, and it
        // must equal the generated DAOs' SCHEMA_VERSION.
        assertEquals(DaoMaster.SCHEMA_VERSION, intOf("PRAGMA user_version"));
        List<String> tables = new ArrayList<>();
        // sqlite_master lists every table, and containsAll lets extra tables exist beside the
        // seven checked.
        try (Cursor c = s.getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertTrue(tables.containsAll(Arrays.asList(UserDataDao.TABLENAME, ChapterDataDao.TABLENAME,
                SectionTableDao.TABLENAME, ExamTableDao.TABLENAME, Problemtable2Dao.TABLENAME,
                OptionTableDao.TABLENAME, MineProjectDataDao.TABLENAME)));
        // the shipped rows are still there (a recreated schema would be empty), all unanswered
        assertTrue(s.getProblemtable2Dao().loadAll().size() >= 30);
        // These are only lower bounds, so shipping more problems or options keeps the test
        // passing.
        assertTrue(s.getOptionTableDao().loadAll().size() >= 60);
        // An answered problem has a non-null UserAnswer, as answer() in JobTest writes it.
        assertEquals(0, s.getProblemtable2Dao().queryBuilder().where(Problemtable2Dao.Properties.UserAnswer.isNotNull()).count());
    }

    private int intOf(String sql) {
        try (Cursor c = s.getDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
