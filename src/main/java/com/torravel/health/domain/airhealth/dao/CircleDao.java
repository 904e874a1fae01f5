/*
 * Maps Circle objects to the sixteen-column CIRCLE table through greenDAO, keyed by SERVER_ID.
 * Each property's ordinal i ties together four places: the column's position in createTable, the
 * bind index i + 1 in bindValues, the cursor column offset + i in both readEntity methods, and the
 * Circle constructor's argument order. Adding or reordering a column therefore means changing all
 * of them together. Null fields are left unbound after clearBindings, so they are stored as SQL
 * NULL, and the readers turn NULL back into null. detachAll empties the identity cache so later
 * loads read the table again.
 */
package com.torravel.health.domain.airhealth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.base.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CIRCLE".
 */
public class CircleDao extends AbstractDao<Circle, Long> {

    /**
     * Table name, which appears quoted in the create and drop statements below.
     */
    public static final String TABLENAME = "CIRCLE";

    /** Properties of entity Circle; ordinals match the column order of createTable. */
    public static class Properties {
        /**
         * The only property whose primary-key flag (the fourth argument) is true; readKey and
         * getKey both go through this column.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "SERVER_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PeopleNumber = new Property(2, Integer.class, "peopleNumber", false, "PEOPLE_NUMBER");
        public final static Property TopicNumber = new Property(3, Integer.class, "topicNumber", false, "TOPIC_NUMBER");
        public final static Property ClassNumber = new Property(4, Integer.class, "classNumber", false, "CLASS_NUMBER");
        public final static Property CircleCode = new Property(5, String.class, "circleCode", false, "CIRCLE_CODE");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property ChatId = new Property(8, String.class, "chatId", false, "CHAT_ID");
        public final static Property CircleType = new Property(9, Integer.class, "circleType", false, "CIRCLE_TYPE");
        public final static Property CircleCategory = new Property(10, Integer.class, "circleCategory", false, "CIRCLE_CATEGORY");
        public final static Property ManageFlag = new Property(11, Integer.class, "manageFlag", false, "MANAGE_FLAG");
        public final static Property JoinStatus = new Property(12, Integer.class, "joinStatus", false, "JOIN_STATUS");
        public final static Property CircleBgUrl = new Property(13, String.class, "circleBgUrl", false, "CIRCLE_BG_URL");
        public final static Property CirclePermission = new Property(14, Integer.class, "circlePermission", false, "CIRCLE_PERMISSION");
        public final static Property CreatedTime = new Property(15, String.class, "createdTime", false, "CREATED_TIME");
    }

    public CircleDao(DaoConfig config) {
        super(config);
    }

    public CircleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "CIRCLE" (...), so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column types follow the property classes: Long and Integer become INTEGER, and String
        // becomes TEXT. SERVER_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats
        // it as the row id and picks one itself when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE\" (" +
                "\"SERVER_ID\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT ," +
                "\"PEOPLE_NUMBER\" INTEGER ," +
                "\"TOPIC_NUMBER\" INTEGER ," +
                "\"CLASS_NUMBER\" INTEGER ," +
                "\"CIRCLE_CODE\" TEXT ," +
                "\"AVATAR\" TEXT ," +
                "\"DESCRIPTION\" TEXT ," +
                "\"CHAT_ID\" TEXT ," +
                "\"CIRCLE_TYPE\" INTEGER ," +
                "\"CIRCLE_CATEGORY\" INTEGER ," +
                "\"MANAGE_FLAG\" INTEGER ," +
                "\"JOIN_STATUS\" INTEGER ," +
                "\"CIRCLE_BG_URL\" TEXT ," +
                "\"CIRCLE_PERMISSION\" INTEGER ," +
                "\"CREATED_TIME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added, so dropping a table that is not there is not an
        // error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Circle entity) {
        // The statement is reused across entities. Without clearing, a null field would keep the
        // value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
        Long v0 = entity.getServerId();
        if (v0 != null) {
            // Bind indexes are 1-based, so ordinal 0 binds at index 1 and ordinal 15 at index 16.
            stmt.bindLong(1, v0);
        }
        String v1 = entity.getName();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        Integer v2 = entity.getPeopleNumber();
        if (v2 != null) {
            // Integer values are widened and bound with bindLong. SQLite stores them as INTEGER,
            // and readEntity reads them back with getInt.
            stmt.bindLong(3, v2);
        }
        Integer v3 = entity.getTopicNumber();
        if (v3 != null) {
            stmt.bindLong(4, v3);
        }
        Integer v4 = entity.getClassNumber();
        if (v4 != null) {
            stmt.bindLong(5, v4);
        }
        String v5 = entity.getCircleCode();
        if (v5 != null) {
            stmt.bindString(6, v5);
        }
        String v6 = entity.getAvatar();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
        String v7 = entity.getDescription();
        if (v7 != null) {
            stmt.bindString(8, v7);
        }
        String v8 = entity.getChatId();
        if (v8 != null) {
            stmt.bindString(9, v8);
        }
        Integer v9 = entity.getCircleType();
        if (v9 != null) {
            stmt.bindLong(10, v9);
        }
        Integer v10 = entity.getCircleCategory();
        if (v10 != null) {
            stmt.bindLong(11, v10);
        }
        Integer v11 = entity.getManageFlag();
        if (v11 != null) {
            stmt.bindLong(12, v11);
        }
        Integer v12 = entity.getJoinStatus();
        if (v12 != null) {
            stmt.bindLong(13, v12);
        }
        String v13 = entity.getCircleBgUrl();
        if (v13 != null) {
            stmt.bindString(14, v13);
        }
        Integer v14 = entity.getCirclePermission();
        if (v14 != null) {
            stmt.bindLong(15, v14);
        }
        String v15 = entity.getCreatedTime();
        if (v15 != null) {
            stmt.bindString(16, v15);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. It is 0 for a plain query
        // and larger when other columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Circle readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the Circle constructor's
        // parameters. The isNull check comes first because getInt and getLong return primitives
        // and cannot give back null.
        return new Circle(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    public void readEntity(Cursor cursor, Circle entity, int offset) {
        // Refills an existing instance in place, using the same offsets and null handling as the
        // constructor form above.
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPeopleNumber(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTopicNumber(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setClassNumber(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCircleCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChatId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCircleType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCircleCategory(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setManageFlag(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setJoinStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCircleBgUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCirclePermission(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCreatedTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected Long updateKeyAfterInsert(Circle entity, long rowId) {
        // Returns SQLite's row id as the key. Because SERVER_ID is an INTEGER PRIMARY KEY, that
        // row id equals the stored SERVER_ID. The entity's serverId field is not touched here.
        return rowId;
    }

    @Override
    public Long getKey(Circle entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getServerId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Forgets every cached circle, so a later load reads the table again. */
    public void detachAll() {
        // identityScope is null when the session was set up without an identity cache, and then
        // there is nothing to clear.
        if (identityScope != null) {
            identityScope.clear();
        }
    }

}
