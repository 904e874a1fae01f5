/*
 * Maps DiaryImage entities to rows of the DIARY_IMAGE table for greenDAO's AbstractDao. bindValues
 * writes an entity into a statement, and readKey or readEntity builds one back from a cursor, all
 * in the column order serverId, diaryId, enlarge, thumb. DiaryJsonMapper fills SERVER_ID with the
 * server's image id and DIARY_ID with the diary's server id, so a diary's images are the rows
 * carrying that DIARY_ID. _queryMoodDiary_Images fetches those rows through a query built once and
 * copied for each thread.
 */
package com.torravel.health.domain.mooddiary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.mooddiary.DiaryImage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "DIARY_IMAGE" (greenDAO 2 generated form).
 */
public class DiaryImageDao extends AbstractDao<DiaryImage, Long> {

    /**
     * createTable and dropTable spell this name out again as literals, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "DIARY_IMAGE";

    public static class Properties {
        /**
         * This is the key property: ordinal 0, primary-key flag true. As INTEGER PRIMARY KEY the
         * column is SQLite's rowid, so a bound server id becomes the row id, and a null one lets
         * SQLite pick a value.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "SERVER_ID");
        /**
         * A nullable Long in a column without NOT NULL, so an image row may exist without a diary
         * id.
         */
        public final static Property DiaryId = new Property(1, Long.class, "diaryId", false, "DIARY_ID");
        public final static Property Enlarge = new Property(2, String.class, "enlarge", false, "ENLARGE");
        public final static Property Thumb = new Property(3, String.class, "thumb", false, "THUMB");
    };

    /**
     * Built on the first _queryMoodDiary_Images call, under the DAO's lock, and reused afterwards.
     */
    private Query<DiaryImage> moodDiary_ImagesQuery;

    public DiaryImageDao(DaoConfig config) {
        super(config);
    }

    public DiaryImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_IMAGE\" (" +
                "\"SERVER_ID\" INTEGER PRIMARY KEY ," +
                "\"DIARY_ID\" INTEGER ," +
                "\"ENLARGE\" TEXT ," +
                "\"THUMB\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DiaryImage entity) {
        // Cleared first because the statement is reused; fields skipped below as null are then
        // written as NULL, not as the previous image's values.
        stmt.clearBindings();
        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
        Long diaryId = entity.getDiaryId();
        if (diaryId != null) {
            stmt.bindLong(2, diaryId);
        }
        String enlarge = entity.getEnlarge();
        if (enlarge != null) {
            stmt.bindString(3, enlarge);
        }
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DiaryImage readEntity(Cursor cursor, int offset) {
        // All four values go through the constructor in column order, with offset marking the
        // first of them in the cursor; a NULL column becomes null.
        DiaryImage entity = new DiaryImage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiaryImage entity, int offset) {
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiaryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEnlarge(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(DiaryImage entity, long rowId) {
        // The rowid SQLite reports equals SERVER_ID, so the entity ends up holding the key
        // actually stored.
        entity.setServerId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiaryImage entity) {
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

    /** Internal query to resolve the "moodDiary_Images" to-many relationship. */
    public List<DiaryImage> _queryMoodDiary_Images(Long diaryId) {
        // The lock ensures only one thread builds the shared query.
        synchronized (this) {
            if (moodDiary_ImagesQuery == null) {
                QueryBuilder<DiaryImage> queryBuilder = queryBuilder();
                // eq(null) reserves parameter index 0; the diary id is set on each call below.
                queryBuilder.where(Properties.DiaryId.eq(null));
                moodDiary_ImagesQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own copy, so the parameter set next cannot leak into another
        // thread's run.
        Query<DiaryImage> query = moodDiary_ImagesQuery.forCurrentThread();
        query.setParameter(0, diaryId);
        // Returns all images whose DIARY_ID equals diaryId, or an empty list when none match.
        return query.list();
    }

}
