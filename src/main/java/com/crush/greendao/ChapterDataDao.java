/*
 * Maps ChapterData objects to rows of the CHAPTER_DATA table and back for greenDAO's AbstractDao,
 * which calls these methods on every write and load. The Properties ordinals fix one column order,
 * id, index, title: an ordinal is the column's offset in a cursor row and one less than its bind
 * index. createTable, both bindValues overloads and both readEntity methods must keep that order.
 * The key is the nullable _id, which the database fills on insert and updateKeyAfterInsert copies
 * back into the entity.
 */
package com.crush.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dorrito.common.data.ChapterData;

// Written in the form greenDAO 3.3.0's generator gives; keep it in step with the entity and src/main/sql/gupiao.sql.
/** 
 * DAO for table "CHAPTER_DATA".
*/
public class ChapterDataDao extends AbstractDao<ChapterData, Long> {

    public static final String TABLENAME = "CHAPTER_DATA";

    /**
     * Properties of entity ChapterData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * createTable quotes every column name, which is what lets the SQL keyword INDEX serve as
         * a column name here.
         */
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    }


    public ChapterDataDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"TITLE\" TEXT NOT NULL );"); // 2: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterData entity) {
        // A statement can be reused, so parameters are reset to NULL first. A null id then leaves
        // index 1 unbound, reaches SQLite as NULL and gets a new rowid, instead of carrying the
        // previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getIndex());
 
        stmt.bindString(3, entity.getTitle());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getIndex());
 
        stmt.bindString(3, entity.getTitle());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, so with offset 3 the key
        // comes from column 3, index from 4 and title from 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChapterData readEntity(Cursor cursor, int offset) {
        ChapterData entity = new ChapterData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // index
            cursor.getString(offset + 2) // title
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChapterData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChapterData entity, long rowId) {
        // Stores the rowid SQLite assigned, for example 12, in the entity so later updates and
        // deletes by key find the row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChapterData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterData entity) {
        // Unlike getKey this does not check for null, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
