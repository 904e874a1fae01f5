/*
 * Maps ChartData objects to and from the CHART_DATA SQLite table through the hooks that greenDAO's
 * AbstractDao calls. createTable and dropTable manage the schema. bindValues writes an entity into
 * an insert or update statement, readKey and both readEntity methods read a cursor row back, and
 * updateKeyAfterInsert stores the generated id. All of these share one column order, id through
 * measureDate at positions 0 to 8. Adding or moving a column therefore means changing Properties,
 * the CREATE statement, bindValues and both readEntity methods together.
 */
package com.torravel.health.domain.chart.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.chart.ChartData;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CHART_DATA".
 */
public class ChartDataDao extends AbstractDao<ChartData, Long> {

    public static final String TABLENAME = "CHART_DATA";

    /**
     * Properties of entity ChartData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, the Java type, the entity field name, a
         * primary-key flag and the SQL column name; only Id is the key, and it lives in the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Bmi = new Property(2, Float.class, "bmi", false, "BMI");
        public final static Property Weight = new Property(3, Float.class, "weight", false, "WEIGHT");
        public final static Property Bodyfat = new Property(4, Float.class, "bodyfat", false, "BODYFAT");
        public final static Property Water = new Property(5, Float.class, "water", false, "WATER");
        public final static Property Muscle = new Property(6, Float.class, "muscle", false, "MUSCLE");
        public final static Property Bmr = new Property(7, Float.class, "bmr", false, "BMR");
        public final static Property MeasureDate = new Property(8, java.util.Date.class, "measureDate", false, "MEASURE_DATE");
    };


    public ChartDataDao(DaoConfig config) {
        super(config);
    }
    
    public ChartDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Float fields become REAL columns and the Date becomes an INTEGER of epoch milliseconds;
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CHART_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"BMI\" REAL," + // 2: bmi
                "\"WEIGHT\" REAL," + // 3: weight
                "\"BODYFAT\" REAL," + // 4: bodyfat
                "\"WATER\" REAL," + // 5: water
                "\"MUSCLE\" REAL," + // 6: muscle
                "\"BMR\" REAL," + // 7: bmr
                "\"MEASURE_DATE\" INTEGER);"); // 8: measureDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHART_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ChartData entity) {
        // The statement object is reused across calls, so earlier bindings are cleared first; a
        // null field is then left unbound and is written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than the Property ordinal, so id (ordinal 0)
            // goes to parameter 1.
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Float bmi = entity.getBmi();
        if (bmi != null) {
            // Floats are widened to double for binding, so 72.5f is stored as the REAL 72.5.
            stmt.bindDouble(3, bmi);
        }
 
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(4, weight);
        }
 
        Float bodyfat = entity.getBodyfat();
        if (bodyfat != null) {
            stmt.bindDouble(5, bodyfat);
        }
 
        Float water = entity.getWater();
        if (water != null) {
            stmt.bindDouble(6, water);
        }
 
        Float muscle = entity.getMuscle();
        if (muscle != null) {
            stmt.bindDouble(7, muscle);
        }
 
        Float bmr = entity.getBmr();
        if (bmr != null) {
            stmt.bindDouble(8, bmr);
        }
 
        java.util.Date measureDate = entity.getMeasureDate();
        if (measureDate != null) {
            // Dates are stored as getTime() milliseconds; for example, one second after the epoch
            // is stored as 1000.
            stmt.bindLong(9, measureDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChartData readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor order, turning each NULL column into a null field and
        // the MEASURE_DATE long back into a Date.
        ChartData entity = new ChartData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // bmi
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // weight
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // bodyfat
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // water
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // muscle
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // bmr
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)) // measureDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChartData entity, int offset) {
        // Fills an existing instance instead of creating one and overwrites every field, including
        // those whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBmi(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setWeight(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setBodyfat(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setWater(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setMuscle(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setBmr(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setMeasureDate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ChartData entity, long rowId) {
        // Copies the new row's SQLite row id into the entity, so getId() returns the generated key
        // after an insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChartData entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update ChartData rows that are already stored.
        return true;
    }
    
}
