/*
 * Maps UserGroup entities to the five-column SQLite table USER_GROUP through greenDAO's
 * AbstractDao, keyed by the Long serverId. It has static schema methods, bindValues for writes,
 * and readKey and readEntity for reading back from a Cursor. Properties ordinals 0 to 4, the
 * CREATE TABLE column order, bind parameters 1 to 5 and constructor argument order all line up and
 * must change together.
 */
package com.torravel.health.domain.user.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.user.UserGroup;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_GROUP".
*/
public class UserGroupDao extends AbstractDao<UserGroup, Long> {

    /**
     * Repeated literally in the SQL of createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "USER_GROUP";

    /**
     * Properties of entity UserGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ServerId is the only primary-key property; bindValues binds each property at ordinal +
         * 1.
         */
        public static final Property ServerId = new Property(0, Long.class, "serverId", true, "SERVER_ID");
        public static final Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        public static final Property GroupOrder = new Property(2, Integer.class, "groupOrder", false, "GROUP_ORDER");
        public static final Property GroupNum = new Property(3, Integer.class, "groupNum", false, "GROUP_NUM");
        public static final Property GroupFlag = new Property(4, Integer.class, "groupFlag", false, "GROUP_FLAG");
    };

    public UserGroupDao(DaoConfig config) {
        super(config);
    }
    
    public UserGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERVER_ID as INTEGER PRIMARY KEY aliases the SQLite rowid, so a row inserted without one
        // receives a generated id. With ifNotExists true, an existing table keeps its old columns.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_GROUP\" (" + //
                "\"SERVER_ID\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"GROUP_NAME\" TEXT," + // 1: groupName
                "\"GROUP_ORDER\" INTEGER," + // 2: groupOrder
                "\"GROUP_NUM\" INTEGER," + // 3: groupNum
                "\"GROUP_FLAG\" INTEGER);"); // 4: groupFlag
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false SQLite reports an error if USER_GROUP is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_GROUP\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserGroup entity) {
        // Clearing the reused statement makes each null field skipped below bind as SQL NULL,
        // instead of a value left from the previous entity.
        stmt.clearBindings();
 
        // A null serverId leaves parameter 1 NULL, so the insert gets a rowid that
        // updateKeyAfterInsert stores back.
        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
 
        Integer groupOrder = entity.getGroupOrder();
        if (groupOrder != null) {
            stmt.bindLong(3, groupOrder);
        }
 
        Integer groupNum = entity.getGroupNum();
        if (groupNum != null) {
            stmt.bindLong(4, groupNum);
        }
 
        Integer groupFlag = entity.getGroupFlag();
        if (groupFlag != null) {
            stmt.bindLong(5, groupFlag);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(UserGroup entity) {
        // An entity that exists but has no serverId also returns null.
        if(entity != null) {
            return entity.getServerId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds the key; a NULL there returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserGroup entity, long rowId) {
        // rowId equals SERVER_ID because of the INTEGER PRIMARY KEY alias; an insert returning 7
        // sets serverId to 7.
        entity.setServerId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public UserGroup readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns from offset, mapping NULL to null; with offset 3,
        // groupFlag comes from column 7.
        UserGroup entity = new UserGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // groupOrder
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // groupNum
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // groupFlag
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserGroup entity, int offset) {
        // Refills an existing instance with the same mapping, setting null for NULL columns so
        // earlier values do not survive.
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupOrder(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGroupNum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGroupFlag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that UserGroup entities of this DAO are not read-only.
        return true;
    }
    
}
