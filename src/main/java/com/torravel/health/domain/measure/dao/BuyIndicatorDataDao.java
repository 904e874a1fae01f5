/*
 * Maps BuyIndicatorData objects to rows of the BUY_INDICATOR_DATA SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. When saving, the base class has
 * bindValues fill the statement in column order, and updateKeyAfterInsert then stores the
 * generated row id on the entity. When reading, readEntity builds or refills an entity from a
 * cursor row starting at a given offset, and readKey pulls just the id. Properties ordinals,
 * CREATE TABLE column order, bind indices and cursor offsets describe the same four columns and
 * must change together.
 */
package com.torravel.health.domain.measure.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.measure.BuyIndicatorData;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BUY_INDICATOR_DATA".
*/
public class BuyIndicatorDataDao extends AbstractDao<BuyIndicatorData, Long> {

    public static final String TABLENAME = "BUY_INDICATOR_DATA";

    /**
     * Properties of entity BuyIndicatorData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in the CREATE TABLE list and the cursor offset
         * that readEntity uses; Id is the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IndicatorType = new Property(1, int.class, "indicatorType", false, "INDICATOR_TYPE");
        public final static Property IndicatorName = new Property(2, String.class, "indicatorName", false, "INDICATOR_NAME");
        public final static Property ValidityDate = new Property(3, String.class, "validityDate", false, "VALIDITY_DATE");
    }


    public BuyIndicatorDataDao(DaoConfig config) {
        super(config);
    }
    
    public BuyIndicatorDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INDICATOR_TYPE is NOT NULL because the entity holds it as a primitive int; the two TEXT
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BUY_INDICATOR_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INDICATOR_TYPE\" INTEGER NOT NULL ," + // 1: indicatorType
                "\"INDICATOR_NAME\" TEXT," + // 2: indicatorName
                "\"VALIDITY_DATE\" TEXT);"); // 3: validityDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUY_INDICATOR_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BuyIndicatorData entity) {
        // Null fields are skipped below, so the bindings are cleared first. Without this, a reused
        // statement would keep the previous entity's values in those slots instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are one-based, so each is the property ordinal plus one. A null id
            // leaves the slot NULL, and SQLite then assigns the next row id.
            stmt.bindLong(1, id);
        }
        // Bound unconditionally, since a primitive int is never null.
        stmt.bindLong(2, entity.getIndicatorType());
 
        String indicatorName = entity.getIndicatorName();
        if (indicatorName != null) {
            stmt.bindString(3, indicatorName);
        }
 
        String validityDate = entity.getValidityDate();
        if (validityDate != null) {
            stmt.bindString(4, validityDate);
        }
    }

    @Override
    public Long getKey(BuyIndicatorData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BuyIndicatorData entity, long rowId) {
        // Copies the SQLite row id into the entity after insert, so later updates and deletes can
        // find the row by its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public BuyIndicatorData readEntity(Cursor cursor, int offset) {
        BuyIndicatorData entity = new BuyIndicatorData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // indicatorType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // indicatorName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // validityDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BuyIndicatorData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndicatorType(cursor.getInt(offset + 1));
        entity.setIndicatorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValidityDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
