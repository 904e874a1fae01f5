/*
 * Maps TorraVelDevice objects to rows of the KING_NEW_DEVICE SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues fills insert and update
 * statements, updateKeyAfterInsert writes the generated id back, and the two readEntity methods
 * rebuild entities from a cursor. Besides strings and integers, it converts a Date to and from
 * epoch milliseconds and a Boolean to and from 0 or 1. Properties ordinals, CREATE TABLE order,
 * bind indices and cursor offsets must stay aligned across all eleven columns.
 */
package com.torravel.health.domain.measure.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.measure.TorraVelDevice;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "KING_NEW_DEVICE".
*/
public class TorraVelDeviceDao extends AbstractDao<TorraVelDevice, Long> {

    /**
     * The table name is not derived from the entity class name, so raw SQL must use this constant.
     */
    public static final String TABLENAME = "KING_NEW_DEVICE";

    /**
     * Properties of entity TorraVelDevice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property InternalModel = new Property(2, String.class, "internalModel", false, "INTERNAL_MODEL");
        /**
         * The Date is stored in an INTEGER column as milliseconds since the epoch; bindValues and
         * readEntity do the conversion.
         */
        public final static Property BindTime = new Property(3, java.util.Date.class, "bindTime", false, "BIND_TIME");
        public final static Property BindTimeStr = new Property(4, String.class, "bindTimeStr", false, "BIND_TIME_STR");
        public final static Property ScaleType = new Property(5, Integer.class, "scaleType", false, "SCALE_TYPE");
        public final static Property ScaleName = new Property(6, String.class, "scaleName", false, "SCALE_NAME");
        public final static Property Alias = new Property(7, String.class, "alias", false, "ALIAS");
        public final static Property DeviceType = new Property(8, Integer.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property UploadStatus = new Property(9, Integer.class, "uploadStatus", false, "UPLOAD_STATUS");
        /**
         * The Boolean is kept in an INTEGER column as 1 or 0, with NULL when it is unset.
         */
        public final static Property IsBatteryScale = new Property(10, Boolean.class, "isBatteryScale", false, "IS_BATTERY_SCALE");
    }


    public TorraVelDeviceDao(DaoConfig config) {
        super(config);
    }
    
    public TorraVelDeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id accepts NULL, matching the boxed and reference field types, so
        // any of them may be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"KING_NEW_DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"INTERNAL_MODEL\" TEXT," + // 2: internalModel
                "\"BIND_TIME\" INTEGER," + // 3: bindTime
                "\"BIND_TIME_STR\" TEXT," + // 4: bindTimeStr
                "\"SCALE_TYPE\" INTEGER," + // 5: scaleType
                "\"SCALE_NAME\" TEXT," + // 6: scaleName
                "\"ALIAS\" TEXT," + // 7: alias
                "\"DEVICE_TYPE\" INTEGER," + // 8: deviceType
                "\"UPLOAD_STATUS\" INTEGER," + // 9: uploadStatus
                "\"IS_BATTERY_SCALE\" INTEGER);"); // 10: isBatteryScale
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KING_NEW_DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TorraVelDevice entity) {
        // Each null field below skips its bind, so the bindings are cleared first. This makes
        // those slots NULL instead of whatever the previous entity on this reused statement left
        // there.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 matches ordinal 0; each later bind index is its property ordinal plus one.
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String internalModel = entity.getInternalModel();
        if (internalModel != null) {
            stmt.bindString(3, internalModel);
        }
 
        java.util.Date bindTime = entity.getBindTime();
        if (bindTime != null) {
            // Stores milliseconds since the epoch; for example, a Date one second after the epoch
            // binds as 1000.
            stmt.bindLong(4, bindTime.getTime());
        }
 
        String bindTimeStr = entity.getBindTimeStr();
        if (bindTimeStr != null) {
            stmt.bindString(5, bindTimeStr);
        }
 
        Integer scaleType = entity.getScaleType();
        if (scaleType != null) {
            // The Integer is unboxed to int and widened to long for binding.
            stmt.bindLong(6, scaleType);
        }
 
        String scaleName = entity.getScaleName();
        if (scaleName != null) {
            stmt.bindString(7, scaleName);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(8, alias);
        }
 
        Integer deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindLong(9, deviceType);
        }
 
        Integer uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindLong(10, uploadStatus);
        }
 
        Boolean isBatteryScale = entity.getIsBatteryScale();
        if (isBatteryScale != null) {
            // true binds as 1 and false as 0. A null flag stays NULL, so all three states survive
            // the round trip.
            stmt.bindLong(11, isBatteryScale ? 1l: 0l);
        }
    }

    @Override
    public Long getKey(TorraVelDevice entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block. The offset shifts every read
        // when this entity's columns do not start at index 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TorraVelDevice entity, long rowId) {
        // Writes the generated row id back, so the entity object and the database agree on its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public TorraVelDevice readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row. Each nullable column is tested with isNull first,
        // because the numeric getters cannot return null and would lose the difference between
        // NULL and a stored value.
        TorraVelDevice entity = new TorraVelDevice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // internalModel
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // bindTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bindTimeStr
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // scaleType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // scaleName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // alias
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // deviceType
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // uploadStatus
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // isBatteryScale
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TorraVelDevice entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInternalModel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Restores the Date from its stored millisecond count; 1000 becomes one second after the
        // epoch.
        entity.setBindTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setBindTimeStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScaleType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setScaleName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlias(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUploadStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        // Any nonzero stored value reads as true and 0 reads as false; NULL maps back to null.
        entity.setIsBatteryScale(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this entity in place through its update
        // calls.
        return true;
    }
    
}
