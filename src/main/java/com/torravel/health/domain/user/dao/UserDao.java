/*
 * Maps User entities to a 29-column SQLite table named USER through greenDAO's AbstractDao, keyed
 * by the Long serverId. createTable and dropTable are static, so they manage the schema without
 * needing a DAO instance. On writes the base class hands a reused SQLiteStatement to bindValues,
 * which fills parameters 1 to 29 in column order. On reads, readKey and the two readEntity
 * overloads take the same columns back from a Cursor, starting at an offset the caller gives.
 * Property ordinals, the CREATE TABLE column order, bind indexes and constructor argument order
 * all share one numbering and must change together.
 */
package com.torravel.health.domain.user.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.user.User;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out again
     * instead of reading this constant.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the zero-based column position. readEntity reads a property at offset +
         * ordinal and bindValues binds it at ordinal + 1, so ServerId (ordinal 0) is parameter 1.
         * Only ServerId is flagged as the primary key.
         */
        public static final Property ServerId = new Property(0, Long.class, "serverId", true, "SERVER_ID");
        public static final Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public static final Property AccountName = new Property(2, String.class, "accountName", false, "ACCOUNT_NAME");
        public static final Property Alias = new Property(3, String.class, "alias", false, "ALIAS");
        public static final Property Height = new Property(4, Integer.class, "height", false, "HEIGHT");
        public static final Property Gender = new Property(5, Byte.class, "gender", false, "GENDER");
        /**
         * Date columns hold INTEGER millisecond timestamps taken from Date.getTime(), so a
         * birthday 1000 ms after the epoch is stored as 1000.
         */
        public static final Property Birthday = new Property(6, Date.class, "birthday", false, "BIRTHDAY");
        public static final Property UserType = new Property(7, Integer.class, "userType", false, "USER_TYPE");
        public static final Property Sign = new Property(8, String.class, "sign", false, "SIGN");
        public static final Property Avatar = new Property(9, String.class, "avatar", false, "AVATAR");
        public static final Property Code = new Property(10, String.class, "code", false, "CODE");
        public static final Property Goal = new Property(11, Float.class, "goal", false, "GOAL");
        public static final Property GoalDate = new Property(12, Date.class, "goalDate", false, "GOAL_DATE");
        public static final Property CurGoalWeight = new Property(13, Float.class, "curGoalWeight", false, "CUR_GOAL_WEIGHT");
        public static final Property Waistline = new Property(14, Integer.class, "waistline", false, "WAISTLINE");
        public static final Property Hip = new Property(15, Integer.class, "hip", false, "HIP");
        public static final Property DressWeight = new Property(16, Float.class, "dressWeight", false, "DRESS_WEIGHT");
        /**
         * Stored as INTEGER 1 or 0; any nonzero stored value reads back as true.
         */
        public static final Property DressWeightEnable = new Property(17, Boolean.class, "dressWeightEnable", false, "DRESS_WEIGHT_ENABLE");
        public static final Property ChatId = new Property(18, String.class, "chatId", false, "CHAT_ID");
        public static final Property Email = new Property(19, String.class, "email", false, "EMAIL");
        public static final Property CategoryType = new Property(20, Integer.class, "categoryType", false, "CATEGORY_TYPE");
        public static final Property UserGroupId = new Property(21, Long.class, "userGroupId", false, "USER_GROUP_ID");
        public static final Property InfoFlag = new Property(22, Integer.class, "infoFlag", false, "INFO_FLAG");
        public static final Property LookMeasureDataFlag = new Property(23, Integer.class, "lookMeasureDataFlag", false, "LOOK_MEASURE_DATA_FLAG");
        public static final Property MeasureFlag = new Property(24, Integer.class, "measureFlag", false, "MEASURE_FLAG");
        public static final Property TopicFlag = new Property(25, Integer.class, "topicFlag", false, "TOPIC_FLAG");
        public static final Property NoticeFlag = new Property(26, Integer.class, "noticeFlag", false, "NOTICE_FLAG");
        public static final Property AttentionFlag = new Property(27, Integer.class, "attentionFlag", false, "ATTENTION_FLAG");
        /**
         * Score, at ordinal 28, is the last column, so the table has 29 columns and bindValues
         * ends at parameter 29.
         */
        public static final Property Score = new Property(28, Float.class, "score", false, "SCORE");
    };

    /**
     * Passes only the DaoConfig to AbstractDao; the overload below also hands over the DaoSession.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement leaves an existing USER table as it is, old column
        // set included, so adding a property also needs a migration or a drop and re-create.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERVER_ID is declared INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so
        // a row inserted without a SERVER_ID value gets a generated id. No other column has a NOT
        // NULL constraint, so every field may be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"SERVER_ID\" INTEGER PRIMARY KEY ," + // 0: serverId
                "\"PHONE\" TEXT," + // 1: phone
                "\"ACCOUNT_NAME\" TEXT," + // 2: accountName
                "\"ALIAS\" TEXT," + // 3: alias
                "\"HEIGHT\" INTEGER," + // 4: height
                "\"GENDER\" INTEGER," + // 5: gender
                "\"BIRTHDAY\" INTEGER," + // 6: birthday
                "\"USER_TYPE\" INTEGER," + // 7: userType
                "\"SIGN\" TEXT," + // 8: sign
                "\"AVATAR\" TEXT," + // 9: avatar
                "\"CODE\" TEXT," + // 10: code
                "\"GOAL\" REAL," + // 11: goal
                "\"GOAL_DATE\" INTEGER," + // 12: goalDate
                "\"CUR_GOAL_WEIGHT\" REAL," + // 13: curGoalWeight
                "\"WAISTLINE\" INTEGER," + // 14: waistline
                "\"HIP\" INTEGER," + // 15: hip
                "\"DRESS_WEIGHT\" REAL," + // 16: dressWeight
                "\"DRESS_WEIGHT_ENABLE\" INTEGER," + // 17: dressWeightEnable
                "\"CHAT_ID\" TEXT," + // 18: chatId
                "\"EMAIL\" TEXT," + // 19: email
                "\"CATEGORY_TYPE\" INTEGER," + // 20: categoryType
                "\"USER_GROUP_ID\" INTEGER," + // 21: userGroupId
                "\"INFO_FLAG\" INTEGER," + // 22: infoFlag
                "\"LOOK_MEASURE_DATA_FLAG\" INTEGER," + // 23: lookMeasureDataFlag
                "\"MEASURE_FLAG\" INTEGER," + // 24: measureFlag
                "\"TOPIC_FLAG\" INTEGER," + // 25: topicFlag
                "\"NOTICE_FLAG\" INTEGER," + // 26: noticeFlag
                "\"ATTENTION_FLAG\" INTEGER," + // 27: attentionFlag
                "\"SCORE\" REAL);"); // 28: score
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping discards all stored users; with ifExists false, SQLite raises an error when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // The statement is reused across entities. Clearing it first makes each field skipped
        // below for being null bind as SQL NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null serverId leaves parameter 1 NULL, so an insert lets SQLite pick the rowid, which
        // updateKeyAfterInsert then copies back.
        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(1, serverId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(4, alias);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(5, height);
        }
 
        // The Byte is widened to long for binding; readEntity narrows it back through getShort and
        // a byte cast.
        Byte gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(6, gender);
        }
 
        // Only the epoch-millisecond value goes to the INTEGER column; readEntity rebuilds the
        // Date from it.
        Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(7, birthday.getTime());
        }
 
        Integer userType = entity.getUserType();
        if (userType != null) {
            stmt.bindLong(8, userType);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(11, code);
        }
 
        // Float values are widened to double for the REAL column and narrowed back with getFloat
        // on read, so a stored 62.5f returns as 62.5f.
        Float goal = entity.getGoal();
        if (goal != null) {
            stmt.bindDouble(12, goal);
        }
 
        Date goalDate = entity.getGoalDate();
        if (goalDate != null) {
            stmt.bindLong(13, goalDate.getTime());
        }
 
        Float curGoalWeight = entity.getCurGoalWeight();
        if (curGoalWeight != null) {
            stmt.bindDouble(14, curGoalWeight);
        }
 
        Integer waistline = entity.getWaistline();
        if (waistline != null) {
            stmt.bindLong(15, waistline);
        }
 
        Integer hip = entity.getHip();
        if (hip != null) {
            stmt.bindLong(16, hip);
        }
 
        Float dressWeight = entity.getDressWeight();
        if (dressWeight != null) {
            stmt.bindDouble(17, dressWeight);
        }
 
        // true binds 1 and false binds 0, matching readEntity's getShort(...) != 0 test.
        Boolean dressWeightEnable = entity.getDressWeightEnable();
        if (dressWeightEnable != null) {
            stmt.bindLong(18, dressWeightEnable ? 1l: 0l);
        }
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(19, chatId);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(20, email);
        }
 
        Integer categoryType = entity.getCategoryType();
        if (categoryType != null) {
            stmt.bindLong(21, categoryType);
        }
 
        Long userGroupId = entity.getUserGroupId();
        if (userGroupId != null) {
            stmt.bindLong(22, userGroupId);
        }
 
        Integer infoFlag = entity.getInfoFlag();
        if (infoFlag != null) {
            stmt.bindLong(23, infoFlag);
        }
 
        Integer lookMeasureDataFlag = entity.getLookMeasureDataFlag();
        if (lookMeasureDataFlag != null) {
            stmt.bindLong(24, lookMeasureDataFlag);
        }
 
        Integer measureFlag = entity.getMeasureFlag();
        if (measureFlag != null) {
            stmt.bindLong(25, measureFlag);
        }
 
        Integer topicFlag = entity.getTopicFlag();
        if (topicFlag != null) {
            stmt.bindLong(26, topicFlag);
        }
 
        Integer noticeFlag = entity.getNoticeFlag();
        if (noticeFlag != null) {
            stmt.bindLong(27, noticeFlag);
        }
 
        Integer attentionFlag = entity.getAttentionFlag();
        if (attentionFlag != null) {
            stmt.bindLong(28, attentionFlag);
        }
 
        Float score = entity.getScore();
        if (score != null) {
            // Parameter 29 is ordinal 28 plus one; the bind index stays one above the Properties
            // ordinal throughout.
            stmt.bindDouble(29, score);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(User entity) {
        // Only a null entity is guarded here; an entity whose serverId is still null also yields
        // null.
        if(entity != null) {
            return entity.getServerId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, offset + 0, and a NULL there stays
        // null instead of being read as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the SQLite rowid into serverId, which works because SERVER_ID is the INTEGER
        // PRIMARY KEY and so equals the rowid. For example, an insert returning rowId 42 leaves
        // the entity with serverId 42 and returns 42.
        entity.setServerId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from 29 consecutive columns starting at offset, turning each NULL into
        // a null field. The offset lets one cursor row carry other columns before this block: with
        // offset 5, serverId comes from column 5 and score from column 33. Argument order must
        // follow the User constructor's parameter order.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serverId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alias
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // height
            cursor.isNull(offset + 5) ? null : (byte) cursor.getShort(offset + 5), // gender
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // birthday
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // userType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sign
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // avatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // code
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // goal
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // goalDate
            cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // curGoalWeight
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // waistline
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // hip
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // dressWeight
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // dressWeightEnable
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // chatId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // email
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // categoryType
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // userGroupId
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // infoFlag
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // lookMeasureDataFlag
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // measureFlag
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // topicFlag
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // noticeFlag
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // attentionFlag
            cursor.isNull(offset + 28) ? null : cursor.getFloat(offset + 28) // score
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same column mapping
        // and null handling as the constructing overload. A field is set to null when its column
        // is NULL, so earlier values do not survive.
        entity.setServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeight(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // getShort followed by a byte cast keeps only the low eight bits, so a stored 200 would
        // read back as -56. Values written through bindValues come from a Byte and so fit.
        entity.setGender(cursor.isNull(offset + 5) ? null : (byte) cursor.getShort(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setUserType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoal(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setGoalDate(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setCurGoalWeight(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setWaistline(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setHip(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setDressWeight(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setDressWeightEnable(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setChatId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEmail(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCategoryType(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setUserGroupId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setInfoFlag(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setLookMeasureDataFlag(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setMeasureFlag(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setTopicFlag(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setNoticeFlag(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setAttentionFlag(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setScore(cursor.isNull(offset + 28) ? null : cursor.getFloat(offset + 28));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that User entities of this DAO are not read-only.
        return true;
    }
    
}
