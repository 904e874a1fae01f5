/*
 * Maps Notice objects to rows of the SQLite table NOTICE for greenDAO's AbstractDao, keyed by the
 * Long column _id. Properties fixes each field's ordinal, Java type and column name. createTable
 * and dropTable build and remove the table. bindValues writes an entity into a statement, and the
 * two readEntity methods rebuild one from a cursor row. All of these share one column order: bind
 * index n is Properties ordinal n-1 and cursor column offset+n-1, so adding, removing or moving a
 * column means changing every one of them together.
 */
package com.torravel.health.domain.system.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.system.Notice;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "NOTICE" (greenDAO 2 generated form).
 */
public class NoticeDao extends AbstractDao<Notice, Long> {

    /**
     * Table name without quotes; the SQL in createTable and dropTable writes the quoted name out
     * directly instead of using this constant.
     */
    public static final String TABLENAME = "NOTICE";

    /**
     * Column metadata for greenDAO queries: the first argument is the ordinal that matches the
     * cursor offset in readEntity, and only Id is flagged as the primary key, stored in column
     * _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, Long.class, "serverId", false, "SERVER_ID");
        public final static Property AccountName = new Property(2, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property NoticeFromId = new Property(3, Long.class, "noticeFromId", false, "NOTICE_FROM_ID");
        public final static Property Notice_to_id = new Property(4, Long.class, "notice_to_id", false, "NOTICE_TO_ID");
        public final static Property NoticeType = new Property(5, Integer.class, "noticeType", false, "NOTICE_TYPE");
        public final static Property HostName = new Property(6, String.class, "hostName", false, "HOST_NAME");
        public final static Property PathName = new Property(7, String.class, "pathName", false, "PATH_NAME");
        public final static Property ViewFlag = new Property(8, Integer.class, "viewFlag", false, "VIEW_FLAG");
        public final static Property OperateFlag = new Property(9, Integer.class, "operateFlag", false, "OPERATE_FLAG");
        public final static Property FinOpeFlag = new Property(10, Integer.class, "finOpeFlag", false, "FIN_OPE_FLAG");
        public final static Property RelationId = new Property(11, Long.class, "relationId", false, "RELATION_ID");
        public final static Property Content = new Property(12, String.class, "content", false, "CONTENT");
        /**
         * Date lives in an INTEGER column as epoch milliseconds: bindValues stores getTime() and
         * readEntity wraps the long in a new Date.
         */
        public final static Property Date = new Property(13, java.util.Date.class, "date", false, "DATE");
    };

    public NoticeDao(DaoConfig config) {
        super(config);
    }

    public NoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix is "IF NOT EXISTS " with its trailing space, or empty, so ifNotExists=true
        // yields CREATE TABLE IF NOT EXISTS "NOTICE" (...), which does nothing when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there makes SQLite choose a
        // new row id that is not reused after deletes; every other column is nullable and has no
        // default.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SERVER_ID\" INTEGER ," +
                "\"ACCOUNT_NAME\" TEXT ," +
                "\"NOTICE_FROM_ID\" INTEGER ," +
                "\"NOTICE_TO_ID\" INTEGER ," +
                "\"NOTICE_TYPE\" INTEGER ," +
                "\"HOST_NAME\" TEXT ," +
                "\"PATH_NAME\" TEXT ," +
                "\"VIEW_FLAG\" INTEGER ," +
                "\"OPERATE_FLAG\" INTEGER ," +
                "\"FIN_OPE_FLAG\" INTEGER ," +
                "\"RELATION_ID\" INTEGER ," +
                "\"CONTENT\" TEXT ," +
                "\"DATE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists=false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Notice entity) {
        // Clears earlier values first because null fields below are skipped rather than bound; a
        // cleared parameter counts as NULL, so a reused statement never keeps a value from the
        // previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which on insert lets the AUTOINCREMENT column
        // assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(2, serverId);
        }
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
        Long noticeFromId = entity.getNoticeFromId();
        if (noticeFromId != null) {
            stmt.bindLong(4, noticeFromId);
        }
        Long notice_to_id = entity.getNotice_to_id();
        if (notice_to_id != null) {
            stmt.bindLong(5, notice_to_id);
        }
        Integer noticeType = entity.getNoticeType();
        if (noticeType != null) {
            // Integer fields are bound with bindLong, widening the int, and readEntity reads them
            // back with getInt.
            stmt.bindLong(6, noticeType);
        }
        String hostName = entity.getHostName();
        if (hostName != null) {
            stmt.bindString(7, hostName);
        }
        String pathName = entity.getPathName();
        if (pathName != null) {
            stmt.bindString(8, pathName);
        }
        Integer viewFlag = entity.getViewFlag();
        if (viewFlag != null) {
            stmt.bindLong(9, viewFlag);
        }
        Integer operateFlag = entity.getOperateFlag();
        if (operateFlag != null) {
            stmt.bindLong(10, operateFlag);
        }
        Integer finOpeFlag = entity.getFinOpeFlag();
        if (finOpeFlag != null) {
            stmt.bindLong(11, finOpeFlag);
        }
        Long relationId = entity.getRelationId();
        if (relationId != null) {
            stmt.bindLong(12, relationId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stores milliseconds since the epoch: a Date whose getTime() is 1500 binds as 1500
            // and is read back as new Date(1500).
            stmt.bindLong(14, date.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; isNull is checked first so a
        // NULL _id comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Notice readEntity(Cursor cursor, int offset) {
        // Passes the fourteen columns to Notice's constructor in Properties order; each isNull
        // check keeps a NULL column as a null field, and the last column is rebuilt as a Date from
        // its millisecond value.
        Notice entity = new Notice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13))
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notice entity, int offset) {
        // Refills an existing Notice in place from the same column layout, overwriting every field
        // and setting those with NULL columns to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAccountName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNoticeFromId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setNotice_to_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setNoticeType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHostName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPathName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setViewFlag(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOperateFlag(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFinOpeFlag(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setRelationId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDate(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
    }

    @Override
    protected Long updateKeyAfterInsert(Notice entity, long rowId) {
        // Writes the new SQLite row id into the entity after an insert, so the object now holds
        // its database key, and returns that value to the base class as the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notice entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
