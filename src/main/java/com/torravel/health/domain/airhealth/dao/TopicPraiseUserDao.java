/*
 * Maps TopicPraiseUser objects to the five-column TOPIC_PRAISE_USER table and loads all rows that
 * belong to one topic. The _id key is chosen by SQLite on insert and copied back into the entity,
 * while TOPIC_ID links each row to its topic. As in the other DAOs here, ordinal i is the
 * createTable column position, bind index i + 1 and cursor column offset + i.
 */
package com.torravel.health.domain.airhealth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.airhealth.TopicPraiseUser;
import com.torravel.health.domain.base.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "TOPIC_PRAISE_USER".
 */
public class TopicPraiseUserDao extends AbstractDao<TopicPraiseUser, Long> {

    public static final String TABLENAME = "TOPIC_PRAISE_USER";

    /** Properties of entity TopicPraiseUser; ordinals match the column order of createTable. */
    public static class Properties {
        /**
         * The SQL column is "_id", taken from the last argument, rather than an upper-case name
         * derived from the property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TopicId = new Property(1, Long.class, "topicId", false, "TOPIC_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property RoleType = new Property(4, Integer.class, "roleType", false, "ROLE_TYPE");
    }

    /**
     * Built on first use and then reused for every call; its creation is guarded by the lock in
     * _queryTopic_PraiseUsers.
     */
    private Query<TopicPraiseUser> topic_PraiseUsersQuery;

    public TopicPraiseUserDao(DaoConfig config) {
        super(config);
    }

    public TopicPraiseUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite pick a fresh id when NULL is bound for _id, and it never
        // hands out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_PRAISE_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TOPIC_ID\" INTEGER ," +
                "\"USER_ID\" INTEGER ," +
                "\"NAME\" TEXT ," +
                "\"ROLE_TYPE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_PRAISE_USER\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TopicPraiseUser entity) {
        // Without clearing, a null field would carry over the previous entity's binding on this
        // reused statement instead of being stored as NULL.
        stmt.clearBindings();
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        Long v1 = entity.getTopicId();
        if (v1 != null) {
            stmt.bindLong(2, v1);
        }
        Long v2 = entity.getUserId();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
        String v3 = entity.getName();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        Integer v4 = entity.getRoleType();
        if (v4 != null) {
            stmt.bindLong(5, v4);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TopicPraiseUser readEntity(Cursor cursor, int offset) {
        return new TopicPraiseUser(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, TopicPraiseUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopicId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoleType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(TopicPraiseUser entity, long rowId) {
        // Writes the new id back so the caller's object matches its row. For example, inserting
        // with id null and getting row 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopicPraiseUser entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "PraiseUsers" to-many relationship of Topic. */
    public List<TopicPraiseUser> _queryTopic_PraiseUsers(Long topicId) {
        // The lock covers only the one-time build of the shared query, which uses a placeholder
        // value for TOPIC_ID, so two threads arriving together cannot both build it.
        synchronized (this) {
            if (topic_PraiseUsersQuery == null) {
                QueryBuilder<TopicPraiseUser> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TopicId.eq(null));
                topic_PraiseUsersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // below does not change a query another thread is running.
        Query<TopicPraiseUser> query = topic_PraiseUsersQuery.forCurrentThread();
        // Parameter 0 is the single TOPIC_ID placeholder from the where clause. For example,
        // topicId 42 returns every row whose TOPIC_ID is 42, in no order set here.
        query.setParameter(0, topicId);
        return query.list();
    }

}
