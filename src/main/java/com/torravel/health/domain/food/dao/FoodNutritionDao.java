/*
 * Maps FoodNutrition entities to rows of the FOOD_NUTRITION SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity into a
 * prepared statement in column order, and the two readEntity methods read a row back from a
 * cursor. The column positions in Properties, the CREATE TABLE statement, bindValues and
 * readEntity must therefore stay aligned. After an insert, the generated row id is written back
 * into the entity. _queryFood_Nutritions builds one query per DAO, caches it, and reuses it on
 * each thread to list the rows for one foodId.
 */
package com.torravel.health.domain.food.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.food.FoodNutrition;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 食物营养值素材表
 */
public class FoodNutritionDao extends AbstractDao<FoodNutrition, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out by hand; renaming
     * one without the others leaves them pointing at different tables.
     */
    public static final String TABLENAME = "FOOD_NUTRITION";

    /**
     * Properties of entity FoodNutrition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * A Property's first argument is its column ordinal, which readEntity uses as offset +
         * ordinal; Id is the primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * foodId is a primitive long and the only NOT NULL data column, so it is always bound and
         * read without a null check.
         */
        public final static Property FoodId = new Property(1, long.class, "foodId", false, "FOOD_ID");
        public final static Property NutritionId = new Property(2, Integer.class, "nutritionId", false, "NUTRITION_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property SerialNum = new Property(4, Integer.class, "serialNum", false, "SERIAL_NUM");
        public final static Property Value = new Property(5, String.class, "value", false, "VALUE");
        public final static Property HealthLevel = new Property(6, Integer.class, "healthLevel", false, "HEALTH_LEVEL");
        public final static Property Unit = new Property(7, String.class, "unit", false, "UNIT");
    };

    /**
     * Built lazily by _queryFood_Nutritions under the DAO's lock and then shared by all threads,
     * each of which works on its own forCurrentThread copy.
     */
    private Query<FoodNutrition> food_NutritionsQuery;

    public FoodNutritionDao(DaoConfig config) {
        super(config);
    }
    
    public FoodNutritionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_NUTRITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOOD_ID\" INTEGER NOT NULL ," + // 1: foodId
                "\"NUTRITION_ID\" INTEGER," + // 2: nutritionId
                "\"NAME\" TEXT," + // 3: name
                "\"SERIAL_NUM\" INTEGER," + // 4: serialNum
                "\"VALUE\" TEXT," + // 5: value
                "\"HEALTH_LEVEL\" INTEGER," + // 6: healthLevel
                "\"UNIT\" TEXT);"); // 7: unit
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_NUTRITION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FoodNutrition entity) {
        // The statement is reused across entities, so bindings are cleared first; a null field
        // then leaves its parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite's AUTOINCREMENT assigns the
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFoodId());
 
        Integer nutritionId = entity.getNutritionId();
        if (nutritionId != null) {
            stmt.bindLong(3, nutritionId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Integer serialNum = entity.getSerialNum();
        if (serialNum != null) {
            stmt.bindLong(5, serialNum);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(6, value);
        }
 
        Integer healthLevel = entity.getHealthLevel();
        if (healthLevel != null) {
            stmt.bindLong(7, healthLevel);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(8, unit);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FoodNutrition readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0, column 3
        // is NAME. Nullable columns are checked with isNull so that a NULL stays null instead of
        // being read as a number or string.
        FoodNutrition entity = new FoodNutrition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // foodId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // nutritionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // serialNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // value
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // healthLevel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // unit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FoodNutrition entity, int offset) {
        // Refills an existing entity in place, reading the same columns in the same order as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodId(cursor.getLong(offset + 1));
        entity.setNutritionId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSerialNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHealthLevel(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUnit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FoodNutrition entity, long rowId) {
        // Stores the insert's row id in the entity so later updates and deletes can find the row
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FoodNutrition entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this entity.
        return true;
    }
    
    /** Internal query for the FoodNutrition rows of one food. */
    public List<FoodNutrition> _queryFood_Nutritions(long foodId) {
        // Only the lazy build is synchronized, so two threads cannot both create the cached query;
        // running the query happens outside the lock.
        synchronized (this) {
            if (food_NutritionsQuery == null) {
                QueryBuilder<FoodNutrition> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the WHERE clause; each call fills it with
                // setParameter below.
                queryBuilder.where(Properties.FoodId.eq(null));
                food_NutritionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // cannot clash with another thread using the same cached query.
        Query<FoodNutrition> query = food_NutritionsQuery.forCurrentThread();
        query.setParameter(0, foodId);
        return query.list();
    }

}
