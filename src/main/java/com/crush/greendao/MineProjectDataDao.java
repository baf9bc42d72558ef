/*
 * Stores MineProjectData objects in MINE_PROJECT_DATA for greenDAO's AbstractDao and rebuilds them
 * from cursor rows. The seven columns keep one order everywhere: a Properties ordinal equals the
 * cursor offset and the bind index minus one, and createTable, both bindValues overloads and both
 * readEntity methods list the columns the same way. Only phone must always have a value, as a
 * primitive long in a NOT NULL column. The id may be null until the database assigns it, and the
 * five text fields are nullable both in the table and in the object.
 */
package com.crush.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dorrito.common.data.MineProjectData;

// Written in the form greenDAO 3.3.0's generator gives; keep it in step with the entity and src/main/sql/gupiao.sql.
/** 
 * DAO for table "MINE_PROJECT_DATA".
*/
public class MineProjectDataDao extends AbstractDao<MineProjectData, Long> {

    public static final String TABLENAME = "MINE_PROJECT_DATA";

    /**
     * Properties of entity MineProjectData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as a primitive long, so the entity always supplies a value for the NOT NULL
         * column; the phone is held as a number here, not as text.
         */
        public final static Property Phone = new Property(1, long.class, "phone", false, "PHONE");
        public final static Property ProjectName = new Property(2, String.class, "projectName", false, "PROJECT_NAME");
        /**
         * DESC is a SQL keyword; it works as a column name only because createTable quotes every
         * column name.
         */
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Industry = new Property(4, String.class, "industry", false, "INDUSTRY");
        public final static Property Rounds = new Property(5, String.class, "rounds", false, "ROUNDS");
        public final static Property Money = new Property(6, String.class, "money", false, "MONEY");
    }


    public MineProjectDataDao(DaoConfig config) {
        super(config);
    }
    
    public MineProjectDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_PROJECT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE\" INTEGER NOT NULL ," + // 1: phone
                "\"PROJECT_NAME\" TEXT," + // 2: projectName
                "\"DESC\" TEXT," + // 3: desc
                "\"INDUSTRY\" TEXT," + // 4: industry
                "\"ROUNDS\" TEXT," + // 5: rounds
                "\"MONEY\" TEXT);"); // 6: money
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_PROJECT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MineProjectData entity) {
        // Clears all seven parameters to NULL first. Each null field skipped below then reaches
        // the table as NULL instead of keeping the value bound for the previous entity on a reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bound unconditionally because getPhone returns a primitive and the column does not
        // accept NULL.
        stmt.bindLong(2, entity.getPhone());
 
        // Example: an entity with projectName "A" and desc null binds "A" at index 3 and leaves
        // index 4 unbound, which the insert stores as NULL.
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(3, projectName);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(5, industry);
        }
 
        String rounds = entity.getRounds();
        if (rounds != null) {
            stmt.bindString(6, rounds);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(7, money);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android statement; edit both together so
     * the bind indexes stay the same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MineProjectData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getPhone());
 
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(3, projectName);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(5, industry);
        }
 
        String rounds = entity.getRounds();
        if (rounds != null) {
            stmt.bindString(6, rounds);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(7, money);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MineProjectData readEntity(Cursor cursor, int offset) {
        // The five nullable text columns are each checked with isNull and turned into null
        // explicitly, while phone at offset + 1 is read directly because its column is NOT NULL.
        MineProjectData entity = new MineProjectData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // projectName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // industry
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rounds
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // money
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MineProjectData entity, int offset) {
        // Overwrites every field of an existing object from the row, including setting text fields
        // back to null where their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.getLong(offset + 1));
        entity.setProjectName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndustry(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRounds(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MineProjectData entity, long rowId) {
        // Copies the new rowid into the entity so hasKey no longer treats it as keyless.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MineProjectData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MineProjectData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
