/*
 * Maps TopicReply objects to the seventeen-column TOPIC_REPLY table keyed by SERVER_ID, and loads
 * all replies that belong to one topic. Most columns are ids, flags, names and text stored
 * directly. The one Date, replyTime, is converted to and from epoch milliseconds at the bind and
 * read steps. Ordinal i of each property is the createTable position, bind index i + 1 and cursor
 * column offset + i, and the TopicReply constructor takes its arguments in that same order. After
 * an insert, the row id is written back into serverId.
 */
package com.torravel.health.domain.airhealth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.airhealth.TopicReply;
import com.torravel.health.domain.base.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "TOPIC_REPLY".
 */
public class TopicReplyDao extends AbstractDao<TopicReply, Long> {

    public static final String TABLENAME = "TOPIC_REPLY";

    /** Properties of entity TopicReply; ordinals match the column order of createTable. */
    public static class Properties {
        /**
         * The only property with the primary-key flag set; readKey, getKey and
         * updateKeyAfterInsert all work on this column.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "SERVER_ID");
        public final static Property TopicId = new Property(1, Long.class, "topicId", false, "TOPIC_ID");
        public final static Property GroupId = new Property(2, Long.class, "groupId", false, "GROUP_ID");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property RoleType = new Property(5, Integer.class, "roleType", false, "ROLE_TYPE");
        public final static Property ManageFlag = new Property(6, Integer.class, "manageFlag", false, "MANAGE_FLAG");
        public final static Property VerifyFlag = new Property(7, Integer.class, "verifyFlag", false, "VERIFY_FLAG");
        public final static Property ClubFlag = new Property(8, Integer.class, "clubFlag", false, "CLUB_FLAG");
        public final static Property ExpertFlag = new Property(9, Integer.class, "expertFlag", false, "EXPERT_FLAG");
        public final static Property ToReplyId = new Property(10, Long.class, "toReplyId", false, "TO_REPLY_ID");
        public final static Property ToUserId = new Property(11, Long.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToName = new Property(12, String.class, "toName", false, "TO_NAME");
        public final static Property ToRoleType = new Property(13, Integer.class, "toRoleType", false, "TO_ROLE_TYPE");
        /**
         * The only property that is neither a number nor a string. It lives in an INTEGER column
         * as milliseconds since the epoch.
         */
        public final static Property ReplyTime = new Property(14, java.util.Date.class, "replyTime", false, "REPLY_TIME");
        public final static Property ImageUrl = new Property(15, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Content = new Property(16, String.class, "content", false, "CONTENT");
    }

    /**
     * Built once on first use and shared; creation is serialized by the lock in
     * _queryTopic_Replys.
     */
    private Query<TopicReply> topic_ReplysQuery;

    public TopicReplyDao(DaoConfig config) {
        super(config);
    }

    public TopicReplyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SERVER_ID is INTEGER PRIMARY KEY without AUTOINCREMENT: a non-null key is stored as
        // given, and a NULL one lets SQLite choose the row id. REPLY_TIME is INTEGER because the
        // Date is saved as a number.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_REPLY\" (" +
                "\"SERVER_ID\" INTEGER PRIMARY KEY ," +
                "\"TOPIC_ID\" INTEGER ," +
                "\"GROUP_ID\" INTEGER ," +
                "\"USER_ID\" INTEGER ," +
                "\"NAME\" TEXT ," +
                "\"ROLE_TYPE\" INTEGER ," +
                "\"MANAGE_FLAG\" INTEGER ," +
                "\"VERIFY_FLAG\" INTEGER ," +
                "\"CLUB_FLAG\" INTEGER ," +
                "\"EXPERT_FLAG\" INTEGER ," +
                "\"TO_REPLY_ID\" INTEGER ," +
                "\"TO_USER_ID\" INTEGER ," +
                "\"TO_NAME\" TEXT ," +
                "\"TO_ROLE_TYPE\" INTEGER ," +
                "\"REPLY_TIME\" INTEGER ," +
                "\"IMAGE_URL\" TEXT ," +
                "\"CONTENT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_REPLY\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TopicReply entity) {
        // Each call starts from an empty set of bindings. Any field skipped below because it is
        // null is stored as NULL and never keeps a value from the last entity bound to this
        // statement.
        stmt.clearBindings();
        Long v0 = entity.getServerId();
        if (v0 != null) {
            // Bind positions start at 1, one more than the property ordinal, so ordinal 16
            // (content) binds at 17.
            stmt.bindLong(1, v0);
        }
        Long v1 = entity.getTopicId();
        if (v1 != null) {
            stmt.bindLong(2, v1);
        }
        Long v2 = entity.getGroupId();
        if (v2 != null) {
            stmt.bindLong(3, v2);
        }
        Long v3 = entity.getUserId();
        if (v3 != null) {
            stmt.bindLong(4, v3);
        }
        String v4 = entity.getName();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        Integer v5 = entity.getRoleType();
        if (v5 != null) {
            // Integer roles and flags are bound through bindLong and read back with getInt.
            stmt.bindLong(6, v5);
        }
        Integer v6 = entity.getManageFlag();
        if (v6 != null) {
            stmt.bindLong(7, v6);
        }
        Integer v7 = entity.getVerifyFlag();
        if (v7 != null) {
            stmt.bindLong(8, v7);
        }
        Integer v8 = entity.getClubFlag();
        if (v8 != null) {
            stmt.bindLong(9, v8);
        }
        Integer v9 = entity.getExpertFlag();
        if (v9 != null) {
            stmt.bindLong(10, v9);
        }
        Long v10 = entity.getToReplyId();
        if (v10 != null) {
            stmt.bindLong(11, v10);
        }
        Long v11 = entity.getToUserId();
        if (v11 != null) {
            stmt.bindLong(12, v11);
        }
        String v12 = entity.getToName();
        if (v12 != null) {
            stmt.bindString(13, v12);
        }
        Integer v13 = entity.getToRoleType();
        if (v13 != null) {
            stmt.bindLong(14, v13);
        }
        java.util.Date v14 = entity.getReplyTime();
        if (v14 != null) {
            // Stores the Date as epoch milliseconds. For example, a Date holding 1500 ms binds
            // 1500, and readEntity rebuilds it as new Date(1500).
            stmt.bindLong(15, v14.getTime());
        }
        String v15 = entity.getImageUrl();
        if (v15 != null) {
            stmt.bindString(16, v15);
        }
        String v16 = entity.getContent();
        if (v16 != null) {
            stmt.bindString(17, v16);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 when they come first in the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TopicReply readEntity(Cursor cursor, int offset) {
        // Values go to the constructor by position in column order. Each isNull test comes first
        // because the getters return primitives and cannot yield null.
        return new TopicReply(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13),
                cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    public void readEntity(Cursor cursor, TopicReply entity, int offset) {
        // Same offsets and conversions as the constructor form, applied to an existing instance
        // through its setters.
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopicId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoleType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setManageFlag(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setVerifyFlag(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setClubFlag(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setExpertFlag(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setToReplyId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setToUserId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setToName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setToRoleType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        // The isNull check keeps a missing time null instead of building a Date from whatever
        // getLong returns for NULL.
        entity.setReplyTime(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setImageUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContent(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected Long updateKeyAfterInsert(TopicReply entity, long rowId) {
        // Copies the row id into serverId. An explicit key such as 55 comes back as 55, and a null
        // key is replaced by the id SQLite chose.
        entity.setServerId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopicReply entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getServerId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "Replys" to-many relationship of Topic. */
    public List<TopicReply> _queryTopic_Replys(Long topicId) {
        // Only the lazy build of the shared query is locked, so it is created exactly once even
        // when several threads call at the same time.
        synchronized (this) {
            if (topic_ReplysQuery == null) {
                QueryBuilder<TopicReply> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TopicId.eq(null));
                topic_ReplysQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets each caller set its own topicId without affecting queries
        // running on other threads.
        Query<TopicReply> query = topic_ReplysQuery.forCurrentThread();
        // Index 0 is the single TOPIC_ID placeholder. For example, topicId 42 lists every reply
        // whose TOPIC_ID is 42, with no ordering set here.
        query.setParameter(0, topicId);
        return query.list();
    }

}
