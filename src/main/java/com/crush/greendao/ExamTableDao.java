/*
 * Converts between ExamTable objects and rows of the EXAM_TABLE table for greenDAO's AbstractDao,
 * which calls these methods for each insert, update, load and query. The order id, title, type is
 * shared by the Properties ordinals, the CREATE TABLE columns, the bind indexes (ordinal plus one)
 * and the cursor offsets. A new column must therefore go in the same place in all of them. _id is
 * optional on insert; the database assigns it and updateKeyAfterInsert writes it back.
 */
package com.crush.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dorrito.common.data.ExamTable;

// Written in the form greenDAO 3.3.0's generator gives; keep it in step with the entity and src/main/sql/gupiao.sql.
/** 
 * DAO for table "EXAM_TABLE".
*/
public class ExamTableDao extends AbstractDao<ExamTable, Long> {

    public static final String TABLENAME = "EXAM_TABLE";

    /**
     * Properties of entity ExamTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }


    public ExamTableDao(DaoConfig config) {
        super(config);
    }
    
    public ExamTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes CREATE TABLE fail on an existing table, while IF NOT EXISTS leaves
        // that table, and its current columns, as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT NOT NULL ," + // 1: title
                "\"TYPE\" TEXT NOT NULL );"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamTable entity) {
        // Resets every parameter to NULL so a reused statement carries no value from the previous
        // entity; that is what lets an unset id reach SQLite as NULL and get a fresh rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Title and type are bound with no null check since their columns are NOT NULL, so both
        // must be set before insert or update.
        stmt.bindString(2, entity.getTitle());
 
        stmt.bindString(3, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindString(2, entity.getTitle());
 
        stmt.bindString(3, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExamTable readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, so with offset 0 the row's columns 0, 1
        // and 2 become id, title and type.
        ExamTable entity = new ExamTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // title
            cursor.getString(offset + 2) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExamTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setType(cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExamTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExamTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamTable entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
