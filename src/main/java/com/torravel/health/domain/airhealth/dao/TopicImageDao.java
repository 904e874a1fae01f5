/*
 * Maps TopicImage objects to the SQLite table TOPIC_IMAGE: an autoincrement _id, a TOPIC_ID and
 * two URL strings. It uses the same bind/read column order as the entity properties.
 * _queryTopic_ImageList lists the images whose TOPIC_ID equals a given value. It builds its query
 * once under a lock, caches it in a field, and gives each calling thread its own copy with the
 * parameter set.
 */
package com.torravel.health.domain.airhealth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.airhealth.TopicImage;
import com.torravel.health.domain.base.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "TOPIC_IMAGE".
*/
public class TopicImageDao extends AbstractDao<TopicImage, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "TOPIC_IMAGE";

    /**
     * Properties of entity TopicImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key column is named _id rather than after the property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column _queryTopic_ImageList filters on.
         */
        public final static Property TopicId = new Property(1, Long.class, "topicId", false, "TOPIC_ID");
        public final static Property ThumbUrl = new Property(2, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property LargeUrl = new Property(3, String.class, "largeUrl", false, "LARGE_URL");
    };

    /**
     * Built lazily on the first call of _queryTopic_ImageList and reused afterwards; null until
     * then.
     */
    private Query<TopicImage> topic_ImageListQuery;

    /**
     * No session is kept here, because this DAO has no attachEntity override.
     */
    public TopicImageDao(DaoConfig config) {
        super(config);
    }
    
    public TopicImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_IMAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOPIC_ID\" INTEGER," + // 1: topicId
                "\"THUMB_URL\" TEXT," + // 2: thumbUrl
                "\"LARGE_URL\" TEXT);"); // 3: largeUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_IMAGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TopicImage entity) {
        // Clears bindings left by the previous entity on this reused statement, so null fields
        // become NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(2, topicId);
        }
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(3, thumbUrl);
        }
 
        String largeUrl = entity.getLargeUrl();
        if (largeUrl != null) {
            stmt.bindString(4, largeUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TopicImage entity) {
        // Returns the entity's id, or null for a null entity or one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TopicImage readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: id, topicId, thumbUrl, largeUrl, with NULL mapped to
        // null.
        TopicImage entity = new TopicImage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // topicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // largeUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TopicImage entity, int offset) {
        // Refills an existing TopicImage in place with the same column mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopicId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setThumbUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLargeUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TopicImage entity, long rowId) {
        // Writes the generated row id back into the entity, so a new image gets an id after
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Internal query to resolve the "topic_ImageList" to-many relationship. */
    public List<TopicImage> _queryTopic_ImageList(Long topicId) {
        // The lock on this DAO ensures that two threads calling at once build and store only one
        // shared query template.
        synchronized (this) {
            if (topic_ImageListQuery == null) {
                QueryBuilder<TopicImage> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder condition; its value is supplied per call through
                // setParameter index 0.
                queryBuilder.where(Properties.TopicId.eq(null));
                topic_ImageListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance owned by this thread, so setting the parameter
        // does not disturb other threads using the shared template.
        Query<TopicImage> query = topic_ImageListQuery.forCurrentThread();
        // Index 0 is the single where condition added above.
        query.setParameter(0, topicId);
        // Runs the query and returns all matches; an empty list when none match.
        return query.list();
    }

}
