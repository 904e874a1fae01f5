/*
 * Maps IndividualColorData entities to and from rows of the INDIVIDUAL_COLOR_DATA SQLite table for
 * greenDAO's AbstractDao. The Properties ordinals, the column order in createTable, the 1-based
 * indexes in bindValues and the cursor offsets in both readEntity methods all describe the same
 * ten columns. Adding or moving a column means changing all of them together. The _id column is
 * the Long key: readKey and getKey return it, and updateKeyAfterInsert writes the id SQLite
 * assigned back into the entity.
 */
package com.torravel.health.domain.system.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.system.IndividualColorData;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "INDIVIDUAL_COLOR_DATA" (greenDAO 2 generated form).
 */
public class IndividualColorDataDao extends AbstractDao<IndividualColorData, Long> {

    public static final String TABLENAME = "INDIVIDUAL_COLOR_DATA";

    /**
     * Each Property holds its ordinal, Java type, field name, primary-key flag and column name.
     * The ordinal is the column's offset in a cursor and one less than its bind index: ColorName,
     * ordinal 2, is read at offset + 2 and bound at index 3.
     */
    public static class Properties {
        /**
         * The only key column; it is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, Integer.class, "serverId", false, "SERVER_ID");
        public final static Property ColorName = new Property(2, String.class, "colorName", false, "COLOR_NAME");
        public final static Property ColorInt = new Property(3, Integer.class, "colorInt", false, "COLOR_INT");
        public final static Property ColorBgUrl = new Property(4, String.class, "colorBgUrl", false, "COLOR_BG_URL");
        public final static Property BeanCount = new Property(5, Integer.class, "beanCount", false, "BEAN_COUNT");
        public final static Property ColorBgRes = new Property(6, Integer.class, "colorBgRes", false, "COLOR_BG_RES");
        public final static Property SelfDefineBgUrl = new Property(7, String.class, "selfDefineBgUrl", false, "SELF_DEFINE_BG_URL");
        public final static Property IsExchangeOrNot = new Property(8, Integer.class, "isExchangeOrNot", false, "IS_EXCHANGE_OR_NOT");
        public final static Property UseDefineOrDefault = new Property(9, Integer.class, "useDefineOrDefault", false, "USE_DEFINE_OR_DEFAULT");
    };

    public IndividualColorDataDao(DaoConfig config) {
        super(config);
    }

    public IndividualColorDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again does nothing; otherwise SQLite rejects a
        // table that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. Every other column is
        // nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"INDIVIDUAL_COLOR_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SERVER_ID\" INTEGER ," +
                "\"COLOR_NAME\" TEXT ," +
                "\"COLOR_INT\" INTEGER ," +
                "\"COLOR_BG_URL\" TEXT ," +
                "\"BEAN_COUNT\" INTEGER ," +
                "\"COLOR_BG_RES\" INTEGER ," +
                "\"SELF_DEFINE_BG_URL\" TEXT ," +
                "\"IS_EXCHANGE_OR_NOT\" INTEGER ," +
                "\"USE_DEFINE_OR_DEFAULT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDIVIDUAL_COLOR_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, IndividualColorData entity) {
        // The statement is reused, and a null field skips its bind. Without clearing, a null field
        // would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound and so is NULL, which makes SQLite choose a new id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer serverId = entity.getServerId();
        if (serverId != null) {
            // Integer fields are widened to long, since SQLiteStatement has no int bind.
            stmt.bindLong(2, serverId);
        }
        String colorName = entity.getColorName();
        if (colorName != null) {
            stmt.bindString(3, colorName);
        }
        Integer colorInt = entity.getColorInt();
        if (colorInt != null) {
            stmt.bindLong(4, colorInt);
        }
        String colorBgUrl = entity.getColorBgUrl();
        if (colorBgUrl != null) {
            stmt.bindString(5, colorBgUrl);
        }
        Integer beanCount = entity.getBeanCount();
        if (beanCount != null) {
            stmt.bindLong(6, beanCount);
        }
        Integer colorBgRes = entity.getColorBgRes();
        if (colorBgRes != null) {
            stmt.bindLong(7, colorBgRes);
        }
        String selfDefineBgUrl = entity.getSelfDefineBgUrl();
        if (selfDefineBgUrl != null) {
            stmt.bindString(8, selfDefineBgUrl);
        }
        Integer isExchangeOrNot = entity.getIsExchangeOrNot();
        if (isExchangeOrNot != null) {
            stmt.bindLong(9, isExchangeOrNot);
        }
        Integer useDefineOrDefault = entity.getUseDefineOrDefault();
        if (useDefineOrDefault != null) {
            stmt.bindLong(10, useDefineOrDefault);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IndividualColorData readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so this entity's columns can sit after others in a
        // wider row. An isNull check comes before each getter, so a NULL column becomes a null
        // field rather than the getter's primitive value.
        IndividualColorData entity = new IndividualColorData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IndividualColorData entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setColorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColorInt(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setColorBgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBeanCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setColorBgRes(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSelfDefineBgUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsExchangeOrNot(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUseDefineOrDefault(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
    }

    @Override
    protected Long updateKeyAfterInsert(IndividualColorData entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id is the _id value, so the entity gets its new key
        // here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IndividualColorData entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by their key.
        return true;
    }

}
