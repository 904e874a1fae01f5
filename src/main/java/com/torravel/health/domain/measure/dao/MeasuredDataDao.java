/*
 * Maps MeasuredData objects to rows of a 48-column SQLite table through greenDAO's AbstractDao,
 * which calls the overridden hooks here when it inserts, updates or loads entities. The static
 * createTable and dropTable manage the schema. bindValues copies an entity's fields into a
 * prepared statement's parameters, and readKey and the two readEntity methods copy a cursor row
 * back out. They all rely on one ordering: a field's Property ordinal equals its column position
 * in CREATE TABLE and its cursor offset, and is one less than its statement bind index. After an
 * insert, updateKeyAfterInsert writes the row id back into the entity, where getKey later finds
 * it.
 */
package com.torravel.health.domain.measure.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.measure.MeasuredData;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "MEASURED_DATA".
*/
public class MeasuredDataDao extends AbstractDao<MeasuredData, Long> {

    /**
     * Same table name as the quoted literals in createTable and dropTable, which do not read this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "MEASURED_DATA";

    /**
     * Properties of entity MeasuredData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity property name, primary-key flag and column
         * name. Id is the only entry with the key flag set, and its ordinal 0 is the cursor offset
         * that readKey reads. Every ordinal here must stay in step with the column order in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ServerId is a nullable Long kept apart from the local _id key; nothing in this DAO fills
         * it automatically, it is only bound and read like any other column.
         */
        public final static Property ServerId = new Property(1, Long.class, "serverId", false, "SERVER_ID");
        /**
         * ScaleName and InternalModel, ordinals 2 and 3, are the only columns declared NOT NULL,
         * which is why bindValues binds them without a null check.
         */
        public final static Property ScaleName = new Property(2, String.class, "scaleName", false, "SCALE_NAME");
        public final static Property InternalModel = new Property(3, String.class, "internalModel", false, "INTERNAL_MODEL");
        /**
         * UserId is a nullable Long, bound with bindLong and read with getLong, the same as
         * serverId.
         */
        public final static Property UserId = new Property(4, Long.class, "userId", false, "USER_ID");
        public final static Property Weight = new Property(5, Float.class, "weight", false, "WEIGHT");
        /**
         * Date and Birthday are java.util.Date on the entity but INTEGER columns holding
         * milliseconds since the epoch, converted by getTime in bindValues and by new Date(long)
         * when reading.
         */
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
        public final static Property Bodyfat = new Property(7, Float.class, "bodyfat", false, "BODYFAT");
        public final static Property Subfat = new Property(8, Float.class, "subfat", false, "SUBFAT");
        /**
         * Visfat is Integer while most neighbouring measurements are Float, so it is bound with
         * bindLong and read with getInt rather than getFloat.
         */
        public final static Property Visfat = new Property(9, Integer.class, "visfat", false, "VISFAT");
        public final static Property Water = new Property(10, Float.class, "water", false, "WATER");
        public final static Property Bmr = new Property(11, Float.class, "bmr", false, "BMR");
        public final static Property Bodyage = new Property(12, Integer.class, "bodyage", false, "BODYAGE");
        public final static Property Muscle = new Property(13, Float.class, "muscle", false, "MUSCLE");
        public final static Property Bmi = new Property(14, Float.class, "bmi", false, "BMI");
        public final static Property Bone = new Property(15, Float.class, "bone", false, "BONE");
        public final static Property Score = new Property(16, Float.class, "score", false, "SCORE");
        public final static Property ScaleType = new Property(17, Integer.class, "scaleType", false, "SCALE_TYPE");
        public final static Property Gender = new Property(18, Integer.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(19, java.util.Date.class, "birthday", false, "BIRTHDAY");
        public final static Property Height = new Property(20, Integer.class, "height", false, "HEIGHT");
        public final static Property UserType = new Property(21, Integer.class, "userType", false, "USER_TYPE");
        public final static Property Waistline = new Property(22, Integer.class, "waistline", false, "WAISTLINE");
        public final static Property Hip = new Property(23, Integer.class, "hip", false, "HIP");
        /**
         * Mac is the one String column after ordinal 3, and unlike ScaleName and InternalModel it
         * may hold null.
         */
        public final static Property Mac = new Property(24, String.class, "mac", false, "MAC");
        public final static Property Resistance = new Property(25, Integer.class, "resistance", false, "RESISTANCE");
        public final static Property Resistance500 = new Property(26, Integer.class, "resistance500", false, "RESISTANCE500");
        public final static Property Protein = new Property(27, Float.class, "protein", false, "PROTEIN");
        public final static Property Ffm = new Property(28, Float.class, "ffm", false, "FFM");
        public final static Property SkeletalMuscle = new Property(29, Float.class, "skeletalMuscle", false, "SKELETAL_MUSCLE");
        public final static Property BodyShapeType = new Property(30, Integer.class, "bodyShapeType", false, "BODY_SHAPE_TYPE");
        /**
         * Ordinals 31 to 45 are Integer flag columns; bindValues and both readEntity methods treat
         * them exactly like the other nullable integers.
         */
        public final static Property BodyfatFlag = new Property(31, Integer.class, "bodyfatFlag", false, "BODYFAT_FLAG");
        public final static Property BodyageFlag = new Property(32, Integer.class, "bodyageFlag", false, "BODYAGE_FLAG");
        public final static Property BmiFlag = new Property(33, Integer.class, "bmiFlag", false, "BMI_FLAG");
        public final static Property SubfatFlag = new Property(34, Integer.class, "subfatFlag", false, "SUBFAT_FLAG");
        public final static Property VisfatFlag = new Property(35, Integer.class, "visfatFlag", false, "VISFAT_FLAG");
        public final static Property WaterFlag = new Property(36, Integer.class, "waterFlag", false, "WATER_FLAG");
        public final static Property BmrFlag = new Property(37, Integer.class, "bmrFlag", false, "BMR_FLAG");
        public final static Property MuscleFlag = new Property(38, Integer.class, "muscleFlag", false, "MUSCLE_FLAG");
        public final static Property BoneFlag = new Property(39, Integer.class, "boneFlag", false, "BONE_FLAG");
        public final static Property SkeletalMuscleFlag = new Property(40, Integer.class, "skeletalMuscleFlag", false, "SKELETAL_MUSCLE_FLAG");
        public final static Property ProteinFlag = new Property(41, Integer.class, "proteinFlag", false, "PROTEIN_FLAG");
        public final static Property BodyShapeFlag = new Property(42, Integer.class, "bodyShapeFlag", false, "BODY_SHAPE_FLAG");
        public final static Property FfmFlag = new Property(43, Integer.class, "ffmFlag", false, "FFM_FLAG");
        public final static Property DepthReportFlag = new Property(44, Integer.class, "depthReportFlag", false, "DEPTH_REPORT_FLAG");
        public final static Property FattyFlag = new Property(45, Integer.class, "fattyFlag", false, "FATTY_FLAG");
        /**
         * The last two ordinals, 46 and 47, bind at indexes 47 and 48, the highest parameter
         * indexes bindValues uses.
         */
        public final static Property ResistanceTrueValue = new Property(46, Integer.class, "resistanceTrueValue", false, "RESISTANCE_TRUE_VALUE");
        public final static Property Resistance500TrueValue = new Property(47, Integer.class, "resistance500TrueValue", false, "RESISTANCE500_TRUE_VALUE");
    }


    /**
     * Passes config straight to AbstractDao; this form supplies no DaoSession.
     */
    public MeasuredDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form but also passes the owning DaoSession to AbstractDao.
     */
    public MeasuredDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MEASURED_DATA"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing; with false the prefix is empty and an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the cursor positions used by readKey and readEntity. _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so leaving it unbound on insert lets SQLite assign a
        // new id that is not reused. Floats are stored as REAL; Integers, Longs and Dates as
        // INTEGER; Strings as TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURED_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_ID\" INTEGER," + // 1: serverId
                "\"SCALE_NAME\" TEXT NOT NULL ," + // 2: scaleName
                "\"INTERNAL_MODEL\" TEXT NOT NULL ," + // 3: internalModel
                "\"USER_ID\" INTEGER," + // 4: userId
                "\"WEIGHT\" REAL," + // 5: weight
                "\"DATE\" INTEGER," + // 6: date
                "\"BODYFAT\" REAL," + // 7: bodyfat
                "\"SUBFAT\" REAL," + // 8: subfat
                "\"VISFAT\" INTEGER," + // 9: visfat
                "\"WATER\" REAL," + // 10: water
                "\"BMR\" REAL," + // 11: bmr
                "\"BODYAGE\" INTEGER," + // 12: bodyage
                "\"MUSCLE\" REAL," + // 13: muscle
                "\"BMI\" REAL," + // 14: bmi
                "\"BONE\" REAL," + // 15: bone
                "\"SCORE\" REAL," + // 16: score
                "\"SCALE_TYPE\" INTEGER," + // 17: scaleType
                "\"GENDER\" INTEGER," + // 18: gender
                "\"BIRTHDAY\" INTEGER," + // 19: birthday
                "\"HEIGHT\" INTEGER," + // 20: height
                "\"USER_TYPE\" INTEGER," + // 21: userType
                "\"WAISTLINE\" INTEGER," + // 22: waistline
                "\"HIP\" INTEGER," + // 23: hip
                "\"MAC\" TEXT," + // 24: mac
                "\"RESISTANCE\" INTEGER," + // 25: resistance
                "\"RESISTANCE500\" INTEGER," + // 26: resistance500
                "\"PROTEIN\" REAL," + // 27: protein
                "\"FFM\" REAL," + // 28: ffm
                "\"SKELETAL_MUSCLE\" REAL," + // 29: skeletalMuscle
                "\"BODY_SHAPE_TYPE\" INTEGER," + // 30: bodyShapeType
                "\"BODYFAT_FLAG\" INTEGER," + // 31: bodyfatFlag
                "\"BODYAGE_FLAG\" INTEGER," + // 32: bodyageFlag
                "\"BMI_FLAG\" INTEGER," + // 33: bmiFlag
                "\"SUBFAT_FLAG\" INTEGER," + // 34: subfatFlag
                "\"VISFAT_FLAG\" INTEGER," + // 35: visfatFlag
                "\"WATER_FLAG\" INTEGER," + // 36: waterFlag
                "\"BMR_FLAG\" INTEGER," + // 37: bmrFlag
                "\"MUSCLE_FLAG\" INTEGER," + // 38: muscleFlag
                "\"BONE_FLAG\" INTEGER," + // 39: boneFlag
                "\"SKELETAL_MUSCLE_FLAG\" INTEGER," + // 40: skeletalMuscleFlag
                "\"PROTEIN_FLAG\" INTEGER," + // 41: proteinFlag
                "\"BODY_SHAPE_FLAG\" INTEGER," + // 42: bodyShapeFlag
                "\"FFM_FLAG\" INTEGER," + // 43: ffmFlag
                "\"DEPTH_REPORT_FLAG\" INTEGER," + // 44: depthReportFlag
                "\"FATTY_FLAG\" INTEGER," + // 45: fattyFlag
                "\"RESISTANCE_TRUE_VALUE\" INTEGER," + // 46: resistanceTrueValue
                "\"RESISTANCE500_TRUE_VALUE\" INTEGER);"); // 47: resistance500TrueValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Example: ifExists true yields DROP TABLE IF EXISTS "MEASURED_DATA", which succeeds even
        // when the table is absent; false yields DROP TABLE "MEASURED_DATA", which fails in that
        // case. Either way every stored measurement is deleted with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURED_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MeasuredData entity) {
        // The statement object can be reused across entities, so old bindings are cleared first;
        // any parameter skipped below because its field is null then stays NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so each field binds at its Property ordinal plus one: id,
        // ordinal 0, binds at index 1. A null id is left unbound, so an insert stores NULL into
        // the AUTOINCREMENT key and SQLite picks the id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(2, serverId);
        }
        // No null check for scale name and internal model because their columns are NOT NULL; both
        // must be set on the entity before it is inserted or updated.
        stmt.bindString(3, entity.getScaleName());
        stmt.bindString(4, entity.getInternalModel());
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
 
        // Float values widen to double for bindDouble; for example weight 70.5f binds as 70.5 and
        // is stored as REAL.
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(6, weight);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as epoch milliseconds; a date one second after the epoch binds as 1000.
            stmt.bindLong(7, date.getTime());
        }
 
        Float bodyfat = entity.getBodyfat();
        if (bodyfat != null) {
            stmt.bindDouble(8, bodyfat);
        }
 
        Float subfat = entity.getSubfat();
        if (subfat != null) {
            stmt.bindDouble(9, subfat);
        }
 
        Integer visfat = entity.getVisfat();
        if (visfat != null) {
            // Integer fields widen to long for bindLong, the only integer bind the statement
            // offers.
            stmt.bindLong(10, visfat);
        }
 
        Float water = entity.getWater();
        if (water != null) {
            stmt.bindDouble(11, water);
        }
 
        Float bmr = entity.getBmr();
        if (bmr != null) {
            stmt.bindDouble(12, bmr);
        }
 
        Integer bodyage = entity.getBodyage();
        if (bodyage != null) {
            stmt.bindLong(13, bodyage);
        }
 
        Float muscle = entity.getMuscle();
        if (muscle != null) {
            stmt.bindDouble(14, muscle);
        }
 
        Float bmi = entity.getBmi();
        if (bmi != null) {
            stmt.bindDouble(15, bmi);
        }
 
        Float bone = entity.getBone();
        if (bone != null) {
            stmt.bindDouble(16, bone);
        }
 
        Float score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(17, score);
        }
 
        Integer scaleType = entity.getScaleType();
        if (scaleType != null) {
            stmt.bindLong(18, scaleType);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(19, gender);
        }
 
        java.util.Date birthday = entity.getBirthday();
        if (birthday != null) {
            // Birthday uses the same millisecond encoding as date, at index 20 for ordinal 19.
            stmt.bindLong(20, birthday.getTime());
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(21, height);
        }
 
        Integer userType = entity.getUserType();
        if (userType != null) {
            stmt.bindLong(22, userType);
        }
 
        Integer waistline = entity.getWaistline();
        if (waistline != null) {
            stmt.bindLong(23, waistline);
        }
 
        Integer hip = entity.getHip();
        if (hip != null) {
            stmt.bindLong(24, hip);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            // Mac is the only nullable String, bound with bindString only when present.
            stmt.bindString(25, mac);
        }
 
        Integer resistance = entity.getResistance();
        if (resistance != null) {
            stmt.bindLong(26, resistance);
        }
 
        Integer resistance500 = entity.getResistance500();
        if (resistance500 != null) {
            stmt.bindLong(27, resistance500);
        }
 
        Float protein = entity.getProtein();
        if (protein != null) {
            stmt.bindDouble(28, protein);
        }
 
        Float ffm = entity.getFfm();
        if (ffm != null) {
            stmt.bindDouble(29, ffm);
        }
 
        Float skeletalMuscle = entity.getSkeletalMuscle();
        if (skeletalMuscle != null) {
            stmt.bindDouble(30, skeletalMuscle);
        }
 
        Integer bodyShapeType = entity.getBodyShapeType();
        if (bodyShapeType != null) {
            stmt.bindLong(31, bodyShapeType);
        }
 
        Integer bodyfatFlag = entity.getBodyfatFlag();
        if (bodyfatFlag != null) {
            // The flag fields from here on are nullable integers at indexes 32 to 46, each again
            // its ordinal plus one.
            stmt.bindLong(32, bodyfatFlag);
        }
 
        Integer bodyageFlag = entity.getBodyageFlag();
        if (bodyageFlag != null) {
            stmt.bindLong(33, bodyageFlag);
        }
 
        Integer bmiFlag = entity.getBmiFlag();
        if (bmiFlag != null) {
            stmt.bindLong(34, bmiFlag);
        }
 
        Integer subfatFlag = entity.getSubfatFlag();
        if (subfatFlag != null) {
            stmt.bindLong(35, subfatFlag);
        }
 
        Integer visfatFlag = entity.getVisfatFlag();
        if (visfatFlag != null) {
            stmt.bindLong(36, visfatFlag);
        }
 
        Integer waterFlag = entity.getWaterFlag();
        if (waterFlag != null) {
            stmt.bindLong(37, waterFlag);
        }
 
        Integer bmrFlag = entity.getBmrFlag();
        if (bmrFlag != null) {
            stmt.bindLong(38, bmrFlag);
        }
 
        Integer muscleFlag = entity.getMuscleFlag();
        if (muscleFlag != null) {
            stmt.bindLong(39, muscleFlag);
        }
 
        Integer boneFlag = entity.getBoneFlag();
        if (boneFlag != null) {
            stmt.bindLong(40, boneFlag);
        }
 
        Integer skeletalMuscleFlag = entity.getSkeletalMuscleFlag();
        if (skeletalMuscleFlag != null) {
            stmt.bindLong(41, skeletalMuscleFlag);
        }
 
        Integer proteinFlag = entity.getProteinFlag();
        if (proteinFlag != null) {
            stmt.bindLong(42, proteinFlag);
        }
 
        Integer bodyShapeFlag = entity.getBodyShapeFlag();
        if (bodyShapeFlag != null) {
            stmt.bindLong(43, bodyShapeFlag);
        }
 
        Integer ffmFlag = entity.getFfmFlag();
        if (ffmFlag != null) {
            stmt.bindLong(44, ffmFlag);
        }
 
        Integer depthReportFlag = entity.getDepthReportFlag();
        if (depthReportFlag != null) {
            stmt.bindLong(45, depthReportFlag);
        }
 
        Integer fattyFlag = entity.getFattyFlag();
        if (fattyFlag != null) {
            stmt.bindLong(46, fattyFlag);
        }
 
        Integer resistanceTrueValue = entity.getResistanceTrueValue();
        if (resistanceTrueValue != null) {
            stmt.bindLong(47, resistanceTrueValue);
        }
 
        Integer resistance500TrueValue = entity.getResistance500TrueValue();
        if (resistance500TrueValue != null) {
            // Index 48 is the last parameter, for the 48th column, resistance500TrueValue at
            // ordinal 47.
            stmt.bindLong(48, resistance500TrueValue);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MeasuredData entity) {
        // A null entity gives a null key instead of a NullPointerException; otherwise the key is
        // whatever getId returns, null included.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }    

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and _id is its first column, so
        // the key sits at offset + 0; the isNull check keeps a NULL column as a null key instead
        // of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks this entity as updateable to AbstractDao, so rows of this type may
        // be changed in place.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public MeasuredData readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, passing all 48 values positionally to the MeasuredData
        // constructor in ordinal order, so the argument order must match that constructor's
        // parameters. Example: with offset 3, when the row starts with three other columns, id
        // comes from column 3 and weight from column 8. Each nullable column is checked with
        // isNull first so NULL becomes null rather than a number; scale name and internal model
        // skip the check as NOT NULL columns.
        MeasuredData entity = new MeasuredData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // serverId
            cursor.getString(offset + 2), // scaleName
            cursor.getString(offset + 3), // internalModel
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // weight
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // date
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // bodyfat
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // subfat
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // visfat
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // water
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // bmr
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // bodyage
            cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // muscle
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14), // bmi
            cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // bone
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // score
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // scaleType
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // gender
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // birthday
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // height
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // userType
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // waistline
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // hip
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // mac
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // resistance
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // resistance500
            cursor.isNull(offset + 27) ? null : cursor.getFloat(offset + 27), // protein
            cursor.isNull(offset + 28) ? null : cursor.getFloat(offset + 28), // ffm
            cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29), // skeletalMuscle
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // bodyShapeType
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // bodyfatFlag
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // bodyageFlag
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // bmiFlag
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // subfatFlag
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // visfatFlag
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // waterFlag
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // bmrFlag
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // muscleFlag
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // boneFlag
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // skeletalMuscleFlag
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // proteinFlag
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // bodyShapeFlag
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // ffmFlag
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // depthReportFlag
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // fattyFlag
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // resistanceTrueValue
            cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47) // resistance500TrueValue
        );
        // Returns a fresh object on each call; the overload below refills an existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MeasuredData entity, int offset) {
        // Refills an existing entity from the row instead of creating one, with the same offset
        // and null rules as the constructor form; every field is overwritten, id included, so
        // values set on the object before the call do not survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Read without isNull, as in the constructor form, because these columns are NOT NULL.
        entity.setScaleName(cursor.getString(offset + 2));
        entity.setInternalModel(cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // getFloat narrows the stored REAL back to float; a value bound from a float, such as
        // 70.5f, comes back unchanged.
        entity.setWeight(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        // Dates are rebuilt from stored milliseconds, so a stored 1000 becomes one second after
        // the epoch.
        entity.setDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setBodyfat(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setSubfat(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setVisfat(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setWater(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setBmr(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setBodyage(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setMuscle(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setBmi(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
        entity.setBone(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setScore(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setScaleType(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setGender(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setBirthday(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setHeight(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setUserType(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setWaistline(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setHip(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        // Mac is nullable TEXT, so unlike scale name it is read through isNull.
        entity.setMac(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setResistance(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setResistance500(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setProtein(cursor.isNull(offset + 27) ? null : cursor.getFloat(offset + 27));
        entity.setFfm(cursor.isNull(offset + 28) ? null : cursor.getFloat(offset + 28));
        entity.setSkeletalMuscle(cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29));
        entity.setBodyShapeType(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setBodyfatFlag(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setBodyageFlag(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setBmiFlag(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setSubfatFlag(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setVisfatFlag(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setWaterFlag(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setBmrFlag(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setMuscleFlag(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setBoneFlag(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setSkeletalMuscleFlag(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setProteinFlag(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setBodyShapeFlag(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setFfmFlag(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setDepthReportFlag(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setFattyFlag(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setResistanceTrueValue(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        // Last column, offset + 47, paired with bind index 48 in bindValues.
        entity.setResistance500TrueValue(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MeasuredData entity, long rowId) {
        // rowId is the id SQLite reported for the inserted row; copying it into the entity lets a
        // later getKey return it, so the same object can then be updated or deleted. When id was
        // set before insert it was bound at index 1, and since _id is the INTEGER PRIMARY KEY,
        // rowId equals that value.
        entity.setId(rowId);
        // The same value is returned as the new key, boxed to Long.
        return rowId;
    }
}
