/*
 * Reads and writes OptionTable objects as rows of OPTION_TABLE for greenDAO's AbstractDao. Every
 * method relies on one column order, id, problemId, value, answer, set by the Properties ordinals:
 * the cursor offset equals the ordinal and the bind index equals the ordinal plus one. An entity
 * whose id is null gets its key from SQLite on insert. updateKeyAfterInsert copies that key back
 * so later updates and deletes can find the row.
 */
package com.crush.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dorrito.common.data.OptionTable;

// Written in the form greenDAO 3.3.0's generator gives; keep it in step with the entity and src/main/sql/gupiao.sql.
/** 
 * DAO for table "OPTION_TABLE".
*/
public class OptionTableDao extends AbstractDao<OptionTable, Long> {

    public static final String TABLENAME = "OPTION_TABLE";

    /**
     * Properties of entity OptionTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * problemId is a primitive long and its column is NOT NULL, so every option carries a
         * value here; the table declares no foreign key for it.
         */
        public final static Property ProblemId = new Property(1, long.class, "problemId", false, "PROBLEM_ID");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
    }


    public OptionTableDao(DaoConfig config) {
        super(config);
    }
    
    public OptionTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPTION_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROBLEM_ID\" INTEGER NOT NULL ," + // 1: problemId
                "\"VALUE\" TEXT NOT NULL ," + // 2: value
                "\"ANSWER\" TEXT NOT NULL );"); // 3: answer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTION_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OptionTable entity) {
        // Without this reset, a reused statement would keep the last entity's id at index 1
        // whenever the current id is null, and the insert would target that old key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getProblemId());
 
        // value and answer go in unchecked because their columns are NOT NULL; both must be
        // non-null strings when the entity is saved.
        stmt.bindString(3, entity.getValue());
 
        stmt.bindString(4, entity.getAnswer());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OptionTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getProblemId());
 
        stmt.bindString(3, entity.getValue());
 
        stmt.bindString(4, entity.getAnswer());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL, as in an outer join, rather than reading a
        // number from it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OptionTable readEntity(Cursor cursor, int offset) {
        OptionTable entity = new OptionTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // problemId
            cursor.getString(offset + 2), // value
            cursor.getString(offset + 3) // answer
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OptionTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProblemId(cursor.getLong(offset + 1));
        entity.setValue(cursor.getString(offset + 2));
        entity.setAnswer(cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OptionTable entity, long rowId) {
        // Example: inserting an option with a null id that SQLite stores as rowid 7 leaves getId()
        // at 7 afterwards and returns 7 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OptionTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OptionTable entity) {
        // The entity must not be null here; getKey is the null-tolerant variant.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
