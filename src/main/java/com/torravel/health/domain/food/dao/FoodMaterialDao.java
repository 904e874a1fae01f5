/*
 * Maps FoodMaterial entities to rows of the FOOD_MATERIAL SQLite table for greenDAO's AbstractDao.
 * The base class calls bindValues to put an entity into an insert or update statement, and calls
 * readKey or readEntity to rebuild one from a cursor. The Properties ordinals, the column order in
 * createTable, the 1-based bind indices and the cursor offsets all follow one order: id, foodId,
 * name, value, unit. A column added or moved must therefore change all four together.
 * _queryFood_Materials lists the rows for one FOOD_ID through a query that is built once and then
 * copied for each thread.
 */
package com.torravel.health.domain.food.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.food.FoodMaterial;
import com.torravel.health.domain.base.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "FOOD_MATERIAL".
 */
public class FoodMaterialDao extends AbstractDao<FoodMaterial, Long> {

    /**
     * createTable and dropTable spell this same name out as literals in their SQL, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "FOOD_MATERIAL";

    /**
     * Properties of entity FoodMaterial.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the key property: ordinal 0, primary-key flag true, column "_id". As INTEGER
         * PRIMARY KEY it is SQLite's rowid, so a row inserted without an id gets one chosen by
         * SQLite.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive long, matching the NOT NULL FOOD_ID column; it is bound on every write and
         * read without a null check.
         */
        public final static Property FoodId = new Property(1, long.class, "foodId", false, "FOOD_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        public final static Property Unit = new Property(4, String.class, "unit", false, "UNIT");
    }

    /**
     * Built on the first call to _queryFood_Materials, under the DAO's lock, and reused by every
     * later call.
     */
    private Query<FoodMaterial> _queryFood_MaterialsQuery;

    public FoodMaterialDao(DaoConfig config) {
        super(config);
    }

    public FoodMaterialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists; without it,
        // SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_MATERIAL\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FOOD_ID\" INTEGER NOT NULL," + // 1: foodId
                "\"NAME\" TEXT," + // 2: name
                "\"VALUE\" TEXT," + // 3: value
                "\"UNIT\" TEXT);"); // 4: unit
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists a missing table is ignored; without it, dropping a missing table raises an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_MATERIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FoodMaterial entity) {
        // The statement is reused across entities, so old bindings are cleared first. Any field
        // skipped below because it is null is then written as NULL instead of the previous
        // entity's value.
        stmt.clearBindings();

        // A null id leaves the key NULL, so SQLite assigns the rowid on insert and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // foodId is a primitive and is always bound, which keeps the NOT NULL constraint
        // satisfied.
        stmt.bindLong(2, entity.getFoodId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(5, unit);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which holds the key; a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FoodMaterial readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so both read
        // paths share one column mapping.
        FoodMaterial entity = new FoodMaterial();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FoodMaterial entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // FOOD_ID is NOT NULL, so no null check is made here.
        entity.setFoodId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(FoodMaterial entity, long rowId) {
        // After an insert, the rowid equals the INTEGER PRIMARY KEY value, so the entity is given
        // the key SQLite actually stored.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FoodMaterial entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the to-many relationship Food_Materials. */
    public List<FoodMaterial> _queryFood_Materials(long foodId) {
        // Locking the DAO makes the null check and the build happen only once, even when several
        // threads call at the same time.
        synchronized (this) {
            if (_queryFood_MaterialsQuery == null) {
                QueryBuilder<FoodMaterial> queryBuilder = queryBuilder();
                // eq(null) only reserves the WHERE clause's single parameter slot, index 0; the
                // real foodId is set on each call.
                queryBuilder.where(Properties.FoodId.eq(null));
                _queryFood_MaterialsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot change
        // a query another thread is running.
        Query<FoodMaterial> query = _queryFood_MaterialsQuery.forCurrentThread();
        query.setParameter(0, foodId);
        // Returns every FoodMaterial whose FOOD_ID equals foodId, or an empty list when none
        // match.
        return query.list();
    }
}
