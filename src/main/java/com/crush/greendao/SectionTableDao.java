/*
 * Maps SectionTable objects to SECTION_TABLE rows for greenDAO's AbstractDao, which calls these
 * hooks. bindValues fills insert and update statements, readKey and readEntity rebuild objects
 * from cursor rows, and updateKeyAfterInsert writes the new row id back into the entity.
 * Properties, the CREATE TABLE column list, the bind indexes and the cursor offsets all use one
 * column order (id, chapterId, examId), so a column change must touch each of them. The key is a
 * nullable Long, and the other two columns are NOT NULL primitives.
 */
package com.crush.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dorrito.common.data.SectionTable;

// Written in the form greenDAO 3.3.0's generator gives; keep it in step with the entity and src/main/sql/gupiao.sql.
/** 
 * DAO for table "SECTION_TABLE".
*/
public class SectionTableDao extends AbstractDao<SectionTable, Long> {

    public static final String TABLENAME = "SECTION_TABLE";

    /**
     * Properties of entity SectionTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is also the cursor offset. The statement bind index is the ordinal plus one,
         * so _id binds at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChapterId = new Property(1, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ExamId = new Property(2, long.class, "examId", false, "EXAM_ID");
    }


    public SectionTableDao(DaoConfig config) {
        super(config);
    }
    
    public SectionTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, calling this on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 1: chapterId
                "\"EXAM_ID\" INTEGER NOT NULL );"); // 2: examId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SectionTable entity) {
        // greenDAO reuses compiled statements, so values left from the previous entity must be
        // cleared. A null id then stays unbound, binds as NULL, and SQLite assigns the next rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getChapterId());
 
        stmt.bindLong(3, entity.getExamId());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for the framework statement type,
     * so both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SectionTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getChapterId());
 
        stmt.bindLong(3, entity.getExamId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SectionTable readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and offset lets the row start at any column
        // of the cursor.
        SectionTable entity = new SectionTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // chapterId
            cursor.getLong(offset + 2) // examId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SectionTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapterId(cursor.getInt(offset + 1));
        entity.setExamId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SectionTable entity, long rowId) {
        // Example: inserting SectionTable(null, 3, 75) leaves the id unbound, and SQLite returns a
        // rowId, say 12. That value is stored as the entity's id and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SectionTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SectionTable entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
