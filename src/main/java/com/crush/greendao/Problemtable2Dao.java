/*
 * Maps Problemtable2 objects to rows of PROBLEMTABLE2 for greenDAO's AbstractDao, which calls
 * bindValues when writing and readKey and readEntity when loading. The eight columns share one
 * order across Properties, createTable, both bindValues overloads and both readEntity methods. A
 * property's ordinal is its cursor offset and its bind index is the ordinal plus one, so
 * userAnswer, ordinal 7, is bind index 8. examId, title, type, rightAnswer and index must always
 * have values, explain and userAnswer may be null, and the id may be null until the database
 * assigns it.
 */
package com.crush.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dorrito.common.data.Problemtable2;

// Written in the form greenDAO 3.3.0's generator gives; keep it in step with the entity and src/main/sql/gupiao.sql.
/** 
 * DAO for table "PROBLEMTABLE2".
*/
public class Problemtable2Dao extends AbstractDao<Problemtable2, Long> {

    public static final String TABLENAME = "PROBLEMTABLE2";

    /**
     * Properties of entity Problemtable2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * examId is a primitive long stored in a NOT NULL column; the table declares no foreign
         * key for it.
         */
        public final static Property ExamId = new Property(1, long.class, "examId", false, "EXAM_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property RightAnswer = new Property(4, String.class, "rightAnswer", false, "RIGHT_ANSWER");
        /**
         * EXPLAIN and INDEX are SQL keywords; they work as column names only because createTable
         * wraps every name in double quotes.
         */
        public final static Property Explain = new Property(5, String.class, "explain", false, "EXPLAIN");
        public final static Property Index = new Property(6, int.class, "index", false, "INDEX");
        public final static Property UserAnswer = new Property(7, String.class, "userAnswer", false, "USER_ANSWER");
    }


    public Problemtable2Dao(DaoConfig config) {
        super(config);
    }
    
    public Problemtable2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROBLEMTABLE2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXAM_ID\" INTEGER NOT NULL ," + // 1: examId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"TYPE\" TEXT NOT NULL ," + // 3: type
                "\"RIGHT_ANSWER\" TEXT NOT NULL ," + // 4: rightAnswer
                "\"EXPLAIN\" TEXT," + // 5: explain
                "\"INDEX\" INTEGER NOT NULL ," + // 6: index
                "\"USER_ANSWER\" TEXT);"); // 7: userAnswer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROBLEMTABLE2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Problemtable2 entity) {
        // Resetting all eight parameters first means each null skipped below (id, explain or
        // userAnswer) is written as NULL, not as the value left over from the last entity on a
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getExamId());
 
        stmt.bindString(3, entity.getTitle());
 
        stmt.bindString(4, entity.getType());
 
        // title, type and rightAnswer are bound without null checks because their columns are NOT
        // NULL; they must be non-null before saving.
        stmt.bindString(5, entity.getRightAnswer());
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(6, explain);
        }
 
        // The int index is widened to long for binding, and is read back with getInt at offset +
        // 6.
        stmt.bindLong(7, entity.getIndex());
 
        // A null userAnswer leaves index 8 unbound, so an update through this statement sets
        // USER_ANSWER to NULL rather than leaving the stored answer alone.
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(8, userAnswer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Problemtable2 entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getExamId());
 
        stmt.bindString(3, entity.getTitle());
 
        stmt.bindString(4, entity.getType());
 
        stmt.bindString(5, entity.getRightAnswer());
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(6, explain);
        }
 
        stmt.bindLong(7, entity.getIndex());
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(8, userAnswer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Problemtable2 readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 5 and 7 may be NULL and become a null explain and userAnswer,
        // while the remaining columns are read directly as NOT NULL values.
        Problemtable2 entity = new Problemtable2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // examId
            cursor.getString(offset + 2), // title
            cursor.getString(offset + 3), // type
            cursor.getString(offset + 4), // rightAnswer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // explain
            cursor.getInt(offset + 6), // index
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // userAnswer
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Problemtable2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExamId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setType(cursor.getString(offset + 3));
        entity.setRightAnswer(cursor.getString(offset + 4));
        // Refreshes an existing object field by field, so a NULL explain or userAnswer in the row
        // clears any value the object held.
        entity.setExplain(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIndex(cursor.getInt(offset + 6));
        entity.setUserAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Problemtable2 entity, long rowId) {
        // Copies the assigned rowid back so hasKey turns true and later updates of this object
        // target its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Problemtable2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Problemtable2 entity) {
        // Needs a non-null entity; getKey is the variant that tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
