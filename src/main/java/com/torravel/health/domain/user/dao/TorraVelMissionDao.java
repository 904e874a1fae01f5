/*
 * Maps TorraVelMission objects to and from rows of the SQLite table KING_NEW_MISSION through the
 * greenDAO base class, which calls these overrides when it inserts, loads and updates. The eight
 * columns follow one fixed order in four places: the Properties ordinals 0 to 7, the CREATE TABLE
 * statement, the 1-based parameters in bindValues (ordinal plus one), and the cursor reads in both
 * readEntity methods (offset plus ordinal). Adding or moving a column means changing all four
 * together, or values land in the wrong fields.
 */
package com.torravel.health.domain.user.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.user.TorraVelMission;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "KING_NEW_MISSION".
*/
public class TorraVelMissionDao extends AbstractDao<TorraVelMission, Long> {

    /**
     * The table name is also written out inside createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "KING_NEW_MISSION";

    /**
     * Properties of entity TorraVelMission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true argument marks serverId as the primary key, and the leading number is the
         * column index that the read methods add to the offset.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "SERVER_ID");
        public final static Property TaskType = new Property(1, String.class, "taskType", false, "TASK_TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property BeanCount = new Property(3, Integer.class, "beanCount", false, "BEAN_COUNT");
        public final static Property Flag = new Property(4, Integer.class, "flag", false, "FLAG");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property LogoImage = new Property(6, String.class, "logoImage", false, "LOGO_IMAGE");
        public final static Property LogoBigImage = new Property(7, String.class, "logoBigImage", false, "LOGO_BIG_IMAGE");
    }


    public TorraVelMissionDao(DaoConfig config) {
        super(config);
    }
    
    public TorraVelMissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KING_NEW_MISSION\" (" +
                "\"SERVER_ID\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"TASK_TYPE\" TEXT," + // 1: taskType
                "\"NAME\" TEXT," + // 2: name
                "\"BEAN_COUNT\" INTEGER," + // 3: beanCount
                "\"FLAG\" INTEGER," + // 4: flag
                "\"CONTENT\" TEXT," + // 5: content
                "\"LOGO_IMAGE\" TEXT," + // 6: logoImage
                "\"LOGO_BIG_IMAGE\" TEXT);"); // 7: logoBigImage
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL throw; with it, the
        // call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KING_NEW_MISSION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TorraVelMission entity) {
        // Clears values left on a reused statement by an earlier entity. Without this, a field
        // that is null now would keep the previous entity's value instead of binding as NULL.
        stmt.clearBindings();
 
        // A null field is left unbound, which SQLite reads as NULL. For a null serverId, this lets
        // the INTEGER PRIMARY KEY column take a fresh row id on insert.
        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
 
        String taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindString(2, taskType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer beanCount = entity.getBeanCount();
        if (beanCount != null) {
            stmt.bindLong(4, beanCount);
        }
 
        Integer flag = entity.getFlag();
        if (flag != null) {
            stmt.bindLong(5, flag);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String logoImage = entity.getLogoImage();
        if (logoImage != null) {
            stmt.bindString(7, logoImage);
        }
 
        String logoBigImage = entity.getLogoBigImage();
        if (logoBigImage != null) {
            stmt.bindString(8, logoBigImage);
        }
    }

    @Override
    public Long getKey(TorraVelMission entity) {
        if(entity != null) {
            return entity.getServerId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TorraVelMission readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in column order 0 to 7, so they must match the parameter
        // order of the TorraVelMission constructor. Each NULL column becomes a null field.
        TorraVelMission entity = new TorraVelMission(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // beanCount
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // flag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // logoImage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // logoBigImage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TorraVelMission entity, int offset) {
        // Overwrites every field of an existing object, setting null for NULL columns, so none of
        // the object's earlier values remain.
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBeanCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFlag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogoImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLogoBigImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TorraVelMission entity, long rowId) {
        // Stores SQLite's row id as serverId. Because SERVER_ID is an INTEGER PRIMARY KEY, the row
        // id and the key are the same value. For example, inserting with a null serverId into an
        // empty table gives row id 1, and serverId becomes 1.
        entity.setServerId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type can be updated in place.
        return true;
    }
    
}
