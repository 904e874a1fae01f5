/*
 * Maps Topic objects to rows of the SQLite table TOPIC through greenDAO's AbstractDao. The static
 * createTable and dropTable methods manage the schema. bindValues writes an entity into a
 * statement, and readEntity or readKey read a cursor row back. The column order must match in
 * Properties, createTable, bindValues and both readEntity methods: property ordinal n is cursor
 * column offset+n and bind index n+1. Booleans are stored as 0/1, Bytes as small integers and
 * Dates as epoch milliseconds. SERVER_ID is the key, and attachEntity hands this DAO's session to
 * each entity it manages.
 */
package com.torravel.health.domain.airhealth.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.airhealth.Topic;
import com.torravel.health.domain.base.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "TOPIC".
*/
public class TopicDao extends AbstractDao<Topic, Long> {

    /**
     * Table name; it must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TOPIC";

    /**
     * Properties of entity Topic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key (the true argument); ordinal 0 is why key reads
         * use cursor column offset+0.
         */
        public final static Property ServerId = new Property(0, Long.class, "serverId", true, "SERVER_ID");
        public final static Property IsHot = new Property(1, Boolean.class, "isHot", false, "IS_HOT");
        public final static Property IsEssence = new Property(2, Boolean.class, "isEssence", false, "IS_ESSENCE");
        public final static Property IsTop = new Property(3, Boolean.class, "isTop", false, "IS_TOP");
        /**
         * Byte columns are stored as INTEGER and read back with getShort and a byte cast, so only
         * -128..127 survive a round trip; 200 would read back as -56.
         */
        public final static Property TopicType = new Property(4, Byte.class, "topicType", false, "TOPIC_TYPE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property PraiseCount = new Property(6, Integer.class, "praiseCount", false, "PRAISE_COUNT");
        public final static Property ReplyCount = new Property(7, Integer.class, "replyCount", false, "REPLY_COUNT");
        public final static Property CollectCount = new Property(8, Integer.class, "collectCount", false, "COLLECT_COUNT");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property IsPraise = new Property(10, Boolean.class, "isPraise", false, "IS_PRAISE");
        public final static Property IsCollect = new Property(11, Boolean.class, "isCollect", false, "IS_COLLECT");
        public final static Property MeasuredDataId = new Property(12, Long.class, "measuredDataId", false, "MEASURED_DATA_ID");
        public final static Property CircleId = new Property(13, Long.class, "circleId", false, "CIRCLE_ID");
        public final static Property CircleName = new Property(14, String.class, "circleName", false, "CIRCLE_NAME");
        public final static Property CircleType = new Property(15, Byte.class, "circleType", false, "CIRCLE_TYPE");
        public final static Property AuthorId = new Property(16, Long.class, "authorId", false, "AUTHOR_ID");
        public final static Property AuthorRoleType = new Property(17, Integer.class, "authorRoleType", false, "AUTHOR_ROLE_TYPE");
        public final static Property AuthorLevel = new Property(18, Integer.class, "authorLevel", false, "AUTHOR_LEVEL");
        public final static Property AuthorName = new Property(19, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property AuthorAvatar = new Property(20, String.class, "authorAvatar", false, "AUTHOR_AVATAR");
        public final static Property AuthorGender = new Property(21, Byte.class, "authorGender", false, "AUTHOR_GENDER");
        public final static Property AuthorManageFlag = new Property(22, Integer.class, "authorManageFlag", false, "AUTHOR_MANAGE_FLAG");
        public final static Property AuthorClubFlag = new Property(23, Integer.class, "authorClubFlag", false, "AUTHOR_CLUB_FLAG");
        public final static Property AuthorExpertFlag = new Property(24, Integer.class, "authorExpertFlag", false, "AUTHOR_EXPERT_FLAG");
        public final static Property AuthorVerifyFlag = new Property(25, Integer.class, "authorVerifyFlag", false, "AUTHOR_VERIFY_FLAG");
        public final static Property ImageFlag = new Property(26, Boolean.class, "imageFlag", false, "IMAGE_FLAG");
        /**
         * Stored as milliseconds since the epoch, not as text.
         */
        public final static Property UpdateTime = new Property(27, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    };

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity passes that null on.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, leaving daoSession null.
     */
    public TopicDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can give it to each attached Topic.
     */
    public TopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERVER_ID is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the
        // rowid, so an insert with no key gets one assigned. Every other column is nullable and
        // has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC\" (" +
                "\"SERVER_ID\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"IS_HOT\" INTEGER," + // 1: isHot
                "\"IS_ESSENCE\" INTEGER," + // 2: isEssence
                "\"IS_TOP\" INTEGER," + // 3: isTop
                "\"TOPIC_TYPE\" INTEGER," + // 4: topicType
                "\"CONTENT\" TEXT," + // 5: content
                "\"PRAISE_COUNT\" INTEGER," + // 6: praiseCount
                "\"REPLY_COUNT\" INTEGER," + // 7: replyCount
                "\"COLLECT_COUNT\" INTEGER," + // 8: collectCount
                "\"STATUS\" INTEGER," + // 9: status
                "\"IS_PRAISE\" INTEGER," + // 10: isPraise
                "\"IS_COLLECT\" INTEGER," + // 11: isCollect
                "\"MEASURED_DATA_ID\" INTEGER," + // 12: measuredDataId
                "\"CIRCLE_ID\" INTEGER," + // 13: circleId
                "\"CIRCLE_NAME\" TEXT," + // 14: circleName
                "\"CIRCLE_TYPE\" INTEGER," + // 15: circleType
                "\"AUTHOR_ID\" INTEGER," + // 16: authorId
                "\"AUTHOR_ROLE_TYPE\" INTEGER," + // 17: authorRoleType
                "\"AUTHOR_LEVEL\" INTEGER," + // 18: authorLevel
                "\"AUTHOR_NAME\" TEXT," + // 19: authorName
                "\"AUTHOR_AVATAR\" TEXT," + // 20: authorAvatar
                "\"AUTHOR_GENDER\" INTEGER," + // 21: authorGender
                "\"AUTHOR_MANAGE_FLAG\" INTEGER," + // 22: authorManageFlag
                "\"AUTHOR_CLUB_FLAG\" INTEGER," + // 23: authorClubFlag
                "\"AUTHOR_EXPERT_FLAG\" INTEGER," + // 24: authorExpertFlag
                "\"AUTHOR_VERIFY_FLAG\" INTEGER," + // 25: authorVerifyFlag
                "\"IMAGE_FLAG\" INTEGER," + // 26: imageFlag
                "\"UPDATE_TIME\" INTEGER);"); // 27: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Topic entity) {
        // The base class registers the entity first; then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Topic entity) {
        // The compiled statement is reused across entities, so old bindings must be cleared;
        // otherwise a null field here would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null serverId leaves parameter 1 unbound (NULL), so on insert SQLite picks the row id
        // and updateKeyAfterInsert copies it back.
        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
 
        // Booleans become 1 or 0; null stays NULL, so the column has three states.
        Boolean isHot = entity.getIsHot();
        if (isHot != null) {
            stmt.bindLong(2, isHot ? 1L: 0L);
        }
 
        Boolean isEssence = entity.getIsEssence();
        if (isEssence != null) {
            stmt.bindLong(3, isEssence ? 1L: 0L);
        }
 
        Boolean isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(4, isTop ? 1L: 0L);
        }
 
        // The byte is widened to long for binding; readEntity narrows it back with a cast.
        Byte topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindLong(5, topicType);
        }
 
        // Strings bind as TEXT; an empty string stays distinct from NULL.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        Integer praiseCount = entity.getPraiseCount();
        if (praiseCount != null) {
            stmt.bindLong(7, praiseCount);
        }
 
        Integer replyCount = entity.getReplyCount();
        if (replyCount != null) {
            stmt.bindLong(8, replyCount);
        }
 
        Integer collectCount = entity.getCollectCount();
        if (collectCount != null) {
            stmt.bindLong(9, collectCount);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        Boolean isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindLong(11, isPraise ? 1L: 0L);
        }
 
        Boolean isCollect = entity.getIsCollect();
        if (isCollect != null) {
            stmt.bindLong(12, isCollect ? 1L: 0L);
        }
 
        Long measuredDataId = entity.getMeasuredDataId();
        if (measuredDataId != null) {
            stmt.bindLong(13, measuredDataId);
        }
 
        Long circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(14, circleId);
        }
 
        String circleName = entity.getCircleName();
        if (circleName != null) {
            stmt.bindString(15, circleName);
        }
 
        Byte circleType = entity.getCircleType();
        if (circleType != null) {
            stmt.bindLong(16, circleType);
        }
 
        Long authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindLong(17, authorId);
        }
 
        Integer authorRoleType = entity.getAuthorRoleType();
        if (authorRoleType != null) {
            stmt.bindLong(18, authorRoleType);
        }
 
        Integer authorLevel = entity.getAuthorLevel();
        if (authorLevel != null) {
            stmt.bindLong(19, authorLevel);
        }
 
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(20, authorName);
        }
 
        String authorAvatar = entity.getAuthorAvatar();
        if (authorAvatar != null) {
            stmt.bindString(21, authorAvatar);
        }
 
        Byte authorGender = entity.getAuthorGender();
        if (authorGender != null) {
            stmt.bindLong(22, authorGender);
        }
 
        Integer authorManageFlag = entity.getAuthorManageFlag();
        if (authorManageFlag != null) {
            stmt.bindLong(23, authorManageFlag);
        }
 
        Integer authorClubFlag = entity.getAuthorClubFlag();
        if (authorClubFlag != null) {
            stmt.bindLong(24, authorClubFlag);
        }
 
        Integer authorExpertFlag = entity.getAuthorExpertFlag();
        if (authorExpertFlag != null) {
            stmt.bindLong(25, authorExpertFlag);
        }
 
        Integer authorVerifyFlag = entity.getAuthorVerifyFlag();
        if (authorVerifyFlag != null) {
            stmt.bindLong(26, authorVerifyFlag);
        }
 
        Boolean imageFlag = entity.getImageFlag();
        if (imageFlag != null) {
            stmt.bindLong(27, imageFlag ? 1L: 0L);
        }
 
        // The Date is bound as its getTime() milliseconds, e.g. a Date of 1000 ms stores 1000 and
        // readEntity rebuilds new Date(1000).
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(28, updateTime.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Topic entity) {
        // Returns serverId, or null when either the entity or its serverId is null.
        if(entity != null) {
            return entity.getServerId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells the base class that a Topic can be refilled in place, which the three-argument
        // readEntity relies on.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key is read from
        // that column; SQL NULL becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Topic readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow property order, and every column maps SQL NULL to Java
        // null. For boolean columns any non-zero value reads as true, e.g. a stored 2 in IS_HOT
        // yields true.
        Topic entity = new Topic(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // isHot
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isEssence
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isTop
            cursor.isNull(offset + 4) ? null : (byte) cursor.getShort(offset + 4), // topicType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // praiseCount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // replyCount
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // collectCount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isPraise
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isCollect
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // measuredDataId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // circleId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // circleName
            cursor.isNull(offset + 15) ? null : (byte) cursor.getShort(offset + 15), // circleType
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // authorId
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // authorRoleType
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // authorLevel
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // authorName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // authorAvatar
            cursor.isNull(offset + 21) ? null : (byte) cursor.getShort(offset + 21), // authorGender
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // authorManageFlag
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // authorClubFlag
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // authorExpertFlag
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // authorVerifyFlag
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // imageFlag
            cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)) // updateTime
        );
        // The entity is returned unattached; attaching and caching are left to the caller.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Topic entity, int offset) {
        // Overwrites every field of an existing Topic from the row, using the same mapping as the
        // constructor form, including nulls.
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsHot(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setIsEssence(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIsTop(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setTopicType(cursor.isNull(offset + 4) ? null : (byte) cursor.getShort(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPraiseCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setReplyCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCollectCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsPraise(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIsCollect(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setMeasuredDataId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCircleId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setCircleName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCircleType(cursor.isNull(offset + 15) ? null : (byte) cursor.getShort(offset + 15));
        entity.setAuthorId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setAuthorRoleType(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setAuthorLevel(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setAuthorName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAuthorAvatar(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAuthorGender(cursor.isNull(offset + 21) ? null : (byte) cursor.getShort(offset + 21));
        entity.setAuthorManageFlag(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setAuthorClubFlag(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setAuthorExpertFlag(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setAuthorVerifyFlag(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setImageFlag(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        // UPDATE_TIME milliseconds are turned back into a Date, or null when the column is NULL.
        entity.setUpdateTime(cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Topic entity, long rowId) {
        // Copies the row id from the insert into serverId. Because SERVER_ID aliases the rowid, an
        // entity inserted with serverId 42 gets rowId 42 back unchanged.
        entity.setServerId(rowId);
        return rowId;
    }

}
