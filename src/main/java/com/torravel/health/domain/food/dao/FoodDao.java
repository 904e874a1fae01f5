/*
 * Maps Food entities to rows of the SQLite table FOOD for greenDAO. It creates and drops the
 * table, binds an entity's 21 fields to statement parameters, and rebuilds entities from cursor
 * columns. The column order in createTable, the Properties ordinals, the bind indexes in
 * bindValues and the cursor offsets in readEntity all follow one list, so a column added or moved
 * must change all four together. RECORD_ID is the primary key: insert copies SQLite's row id back
 * into the entity, and attachEntity hands each loaded entity the DaoSession.
 */
package com.torravel.health.domain.food.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.food.Food;
import com.torravel.health.domain.base.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FOOD".
 */
public class FoodDao extends AbstractDao<Food, Long> {

    /**
     * The table name for queries built outside this class; it matches the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "FOOD";

    /**
     * Properties of entity Food.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset readEntity uses, and the bind index is the
         * ordinal plus one. Only RecordId is flagged as primary key.
         */
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "RECORD_ID");
        public final static Property ServerId = new Property(1, Long.class, "serverId", false, "SERVER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property FoodClassify = new Property(3, String.class, "foodClassify", false, "FOOD_CLASSIFY");
        public final static Property FoodClassifyId = new Property(4, Integer.class, "foodClassifyId", false, "FOOD_CLASSIFY_ID");
        public final static Property FoodType = new Property(5, Integer.class, "foodType", false, "FOOD_TYPE");
        public final static Property CollectFlag = new Property(6, Integer.class, "collectFlag", false, "COLLECT_FLAG");
        public final static Property HealthType = new Property(7, Integer.class, "healthType", false, "HEALTH_TYPE");
        public final static Property PerCalorie = new Property(8, Integer.class, "perCalorie", false, "PER_CALORIE");
        public final static Property RemoteImage = new Property(9, String.class, "remoteImage", false, "REMOTE_IMAGE");
        public final static Property PerIntake = new Property(10, Integer.class, "perIntake", false, "PER_INTAKE");
        public final static Property Description = new Property(11, String.class, "description", false, "DESCRIPTION");
        public final static Property LocalImage = new Property(12, String.class, "localImage", false, "LOCAL_IMAGE");
        public final static Property FoodPractice = new Property(13, String.class, "foodPractice", false, "FOOD_PRACTICE");
        public final static Property UnitType = new Property(14, Integer.class, "unitType", false, "UNIT_TYPE");
        public final static Property UserShowFlag = new Property(15, Integer.class, "userShowFlag", false, "USER_SHOW_FLAG");
        public final static Property UserAccountName = new Property(16, String.class, "userAccountName", false, "USER_ACCOUNT_NAME");
        public final static Property RecordValue = new Property(17, Integer.class, "recordValue", false, "RECORD_VALUE");
        public final static Property RecordCal = new Property(18, Integer.class, "recordCal", false, "RECORD_CAL");
        public final static Property UpLoadStatus = new Property(19, Integer.class, "upLoadStatus", false, "UP_LOAD_STATUS");
        public final static Property CheckStatus = new Property(20, Integer.class, "checkStatus", false, "CHECK_STATUS");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;

    public FoodDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so that attachEntity can hand it to every Food this DAO attaches.
     */
    public FoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With IF NOT EXISTS, a second call on an existing table does nothing; without it, SQLite
        // raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes RECORD_ID the row id, and AUTOINCREMENT stops SQLite from
        // reusing the id of a deleted row; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD\" (" +
                "\"RECORD_ID\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: recordId
                "\"SERVER_ID\" INTEGER," + // 1: serverId
                "\"NAME\" TEXT," + // 2: name
                "\"FOOD_CLASSIFY\" TEXT," + // 3: foodClassify
                "\"FOOD_CLASSIFY_ID\" INTEGER," + // 4: foodClassifyId
                "\"FOOD_TYPE\" INTEGER," + // 5: foodType
                "\"COLLECT_FLAG\" INTEGER," + // 6: collectFlag
                "\"HEALTH_TYPE\" INTEGER," + // 7: healthType
                "\"PER_CALORIE\" INTEGER," + // 8: perCalorie
                "\"REMOTE_IMAGE\" TEXT," + // 9: remoteImage
                "\"PER_INTAKE\" INTEGER," + // 10: perIntake
                "\"DESCRIPTION\" TEXT," + // 11: description
                "\"LOCAL_IMAGE\" TEXT," + // 12: localImage
                "\"FOOD_PRACTICE\" TEXT," + // 13: foodPractice
                "\"UNIT_TYPE\" INTEGER," + // 14: unitType
                "\"USER_SHOW_FLAG\" INTEGER," + // 15: userShowFlag
                "\"USER_ACCOUNT_NAME\" TEXT," + // 16: userAccountName
                "\"RECORD_VALUE\" INTEGER," + // 17: recordValue
                "\"RECORD_CAL\" INTEGER," + // 18: recordCal
                "\"UP_LOAD_STATUS\" INTEGER," + // 19: upLoadStatus
                "\"CHECK_STATUS\" INTEGER);"); // 20: checkStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Removes the table together with every row in it; IF EXISTS keeps a missing table from
        // raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Food entity) {
        // The base class reuses the same compiled statement, and null fields below are skipped
        // rather than bound. Clearing first makes each skipped parameter NULL instead of carrying
        // the previous entity's value.
        stmt.clearBindings();

        // SQLite parameters count from 1, so the field with ordinal n binds at n + 1. A null
        // recordId leaves parameter 1 NULL, which lets SQLite pick the next row id on insert.
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(2, serverId);
        }

        // String columns use bindString; a null name leaves NULL in the row because of the earlier
        // clearBindings.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String foodClassify = entity.getFoodClassify();
        if (foodClassify != null) {
            stmt.bindString(4, foodClassify);
        }

        // Integer fields are bound through bindLong, and an Integer widens to long without loss.
        Integer foodClassifyId = entity.getFoodClassifyId();
        if (foodClassifyId != null) {
            stmt.bindLong(5, foodClassifyId);
        }

        Integer foodType = entity.getFoodType();
        if (foodType != null) {
            stmt.bindLong(6, foodType);
        }

        Integer collectFlag = entity.getCollectFlag();
        if (collectFlag != null) {
            stmt.bindLong(7, collectFlag);
        }

        Integer healthType = entity.getHealthType();
        if (healthType != null) {
            stmt.bindLong(8, healthType);
        }

        Integer perCalorie = entity.getPerCalorie();
        if (perCalorie != null) {
            stmt.bindLong(9, perCalorie);
        }

        String remoteImage = entity.getRemoteImage();
        if (remoteImage != null) {
            stmt.bindString(10, remoteImage);
        }

        Integer perIntake = entity.getPerIntake();
        if (perIntake != null) {
            stmt.bindLong(11, perIntake);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }

        String localImage = entity.getLocalImage();
        if (localImage != null) {
            stmt.bindString(13, localImage);
        }

        String foodPractice = entity.getFoodPractice();
        if (foodPractice != null) {
            stmt.bindString(14, foodPractice);
        }

        Integer unitType = entity.getUnitType();
        if (unitType != null) {
            stmt.bindLong(15, unitType);
        }

        Integer userShowFlag = entity.getUserShowFlag();
        if (userShowFlag != null) {
            stmt.bindLong(16, userShowFlag);
        }

        String userAccountName = entity.getUserAccountName();
        if (userAccountName != null) {
            stmt.bindString(17, userAccountName);
        }

        Integer recordValue = entity.getRecordValue();
        if (recordValue != null) {
            stmt.bindLong(18, recordValue);
        }

        Integer recordCal = entity.getRecordCal();
        if (recordCal != null) {
            stmt.bindLong(19, recordCal);
        }

        Integer upLoadStatus = entity.getUpLoadStatus();
        if (upLoadStatus != null) {
            stmt.bindLong(20, upLoadStatus);
        }

        Integer checkStatus = entity.getCheckStatus();
        if (checkStatus != null) {
            // Index 21 is checkStatus, ordinal 20, the last of the 21 columns.
            stmt.bindLong(21, checkStatus);
        }
    }

    @Override
    protected void attachEntity(Food entity) {
        // Runs the base class's attach step before giving the entity this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of this table's slice is RECORD_ID; a SQL NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Food readEntity(Cursor cursor, int offset) {
        // Builds a fresh Food and fills it through the three-argument overload, so both reading
        // paths share one column mapping.
        Food entity = new Food();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Food entity, int offset) {
        // offset is where this table's columns start in the cursor, so the same mapping works when
        // FOOD's columns follow another table's in a joined query. Each isNull check keeps a SQL
        // NULL as a null field, because getInt and getLong would otherwise return a number such as
        // 0.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFoodClassify(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFoodClassifyId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFoodType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCollectFlag(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setHealthType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPerCalorie(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setRemoteImage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPerIntake(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocalImage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFoodPractice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUnitType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setUserShowFlag(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setUserAccountName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRecordValue(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setRecordCal(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setUpLoadStatus(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setCheckStatus(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
    }

    @Override
    protected Long updateKeyAfterInsert(Food entity, long rowId) {
        // rowId is the id SQLite assigned on insert, and because RECORD_ID is declared INTEGER
        // PRIMARY KEY it is the same value. A row stored as 42 therefore sets recordId to 42.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Food entity) {
        // A null entity, or one with no recordId yet, gives null.
        return entity != null ? entity.getRecordId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that Food instances can be changed after they are
        // created.
        return true;
    }
}
