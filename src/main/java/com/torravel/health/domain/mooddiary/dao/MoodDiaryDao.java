/*
 * Maps MoodDiary entities to rows of the MOOD_DIARY table for greenDAO's AbstractDao. bindValues
 * writes an entity into an insert or update statement, and readKey and both readEntity methods
 * rebuild it from a cursor. All of them keep the column order serverId, userId, measuredDataId,
 * weatherType, moodType, content, date. Every column is nullable and every field is an object
 * type, so a null field is stored as NULL and read back as null. This DAO also keeps the
 * DaoSession and hands it to each entity it attaches.
 */
package com.torravel.health.domain.mooddiary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.mooddiary.MoodDiary;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MOOD_DIARY" (greenDAO 2 generated form).
 */
public class MoodDiaryDao extends AbstractDao<MoodDiary, Long> {

    /**
     * The literal copies of this name in createTable and dropTable must change with it.
     */
    public static final String TABLENAME = "MOOD_DIARY";

    public static class Properties {
        /**
         * The key is INTEGER PRIMARY KEY, so SERVER_ID is SQLite's rowid; a null serverId on
         * insert gets one assigned.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "SERVER_ID");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property MeasuredDataId = new Property(2, Long.class, "measuredDataId", false, "MEASURED_DATA_ID");
        public final static Property WeatherType = new Property(3, Integer.class, "weatherType", false, "WEATHER_TYPE");
        public final static Property MoodType = new Property(4, Integer.class, "moodType", false, "MOOD_TYPE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * A java.util.Date stored in an INTEGER column as milliseconds since 1970 UTC, so stored
         * values do not depend on the device time zone.
         */
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
    };

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and null is what attachEntity passes on.
     */
    private DaoSession daoSession;

    public MoodDiaryDao(DaoConfig config) {
        super(config);
    }

    public MoodDiaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists an existing table is left untouched; without it, SQLite fails when the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOOD_DIARY\" (" +
                "\"SERVER_ID\" INTEGER PRIMARY KEY ," +
                "\"USER_ID\" INTEGER ," +
                "\"MEASURED_DATA_ID\" INTEGER ," +
                "\"WEATHER_TYPE\" INTEGER ," +
                "\"MOOD_TYPE\" INTEGER ," +
                "\"CONTENT\" TEXT ," +
                "\"DATE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOOD_DIARY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MoodDiary entity) {
        // Cleared because the statement is reused; fields skipped below as null become NULL rather
        // than keeping the last entity's values.
        stmt.clearBindings();
        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        Long measuredDataId = entity.getMeasuredDataId();
        if (measuredDataId != null) {
            stmt.bindLong(3, measuredDataId);
        }
        Integer weatherType = entity.getWeatherType();
        if (weatherType != null) {
            // The Integer is widened to long for binding, since SQLite has one integer storage
            // type; moodType is handled the same way.
            stmt.bindLong(4, weatherType);
        }
        Integer moodType = entity.getMoodType();
        if (moodType != null) {
            stmt.bindLong(5, moodType);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        java.util.Date date = entity.getDate();
        if (date != null) {
            // getTime gives milliseconds since 1970 in UTC; for example, 1970-01-01 00:00:01 UTC
            // is stored as 1000.
            stmt.bindLong(7, date.getTime());
        }
    }

    @Override
    protected void attachEntity(MoodDiary entity) {
        // The base class's attach step runs first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MoodDiary readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, with offset marking where this entity's
        // first column sits in the cursor.
        MoodDiary entity = new MoodDiary(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6))
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MoodDiary entity, int offset) {
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMeasuredDataId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // getInt is used for the two Integer columns, matching how bindValues writes their values
        // with bindLong.
        entity.setWeatherType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMoodType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The stored milliseconds are turned back into a Date, reversing what bindValues did.
        entity.setDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
    }

    @Override
    protected Long updateKeyAfterInsert(MoodDiary entity, long rowId) {
        // The rowid equals SERVER_ID, so after an insert the entity holds the stored key.
        entity.setServerId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MoodDiary entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getServerId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
