/*
 * Maps DeviceInfo objects to and from rows of the SQLite table DEVICE_INFO through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues copies an entity's fields
 * into an insert or update statement, and the two readEntity methods plus readKey turn a cursor
 * row back into field values. updateKeyAfterInsert stores the generated row id on the entity.
 * Every method depends on one shared column order: the property with ordinal n is read from cursor
 * column offset + n and bound to statement parameter n + 1, so adding or moving a column means
 * editing Properties, the CREATE statement, bindValues and both readEntity methods together.
 */
package com.torravel.health.domain.measure.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.measure.DeviceInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    /**
     * createTable and dropTable write the quoted name "DEVICE_INFO" directly instead of using this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal used for cursor offsets and, plus one,
         * for statement parameters. The fourth argument marks the primary key, and only Id sets it
         * true. Id also maps to the column "_id" instead of an upper-case form of its field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ScaleName = new Property(1, String.class, "scaleName", false, "SCALE_NAME");
        public final static Property InternalModel = new Property(2, String.class, "internalModel", false, "INTERNAL_MODEL");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Company = new Property(5, String.class, "company", false, "COMPANY");
        public final static Property Brand = new Property(6, String.class, "brand", false, "BRAND");
        public final static Property CompanyIntroduce = new Property(7, String.class, "companyIntroduce", false, "COMPANY_INTRODUCE");
        public final static Property CompanyAddress = new Property(8, String.class, "companyAddress", false, "COMPANY_ADDRESS");
        public final static Property CompanyContact = new Property(9, String.class, "companyContact", false, "COMPANY_CONTACT");
        public final static Property BrandUrl = new Property(10, String.class, "brandUrl", false, "BRAND_URL");
        /**
         * Integer properties are stored in INTEGER columns. They are read back with getInt and
         * bound with bindLong, so an Integer value is widened to long when written and narrowed to
         * int when read.
         */
        public final static Property DecoderType = new Property(11, Integer.class, "decoderType", false, "DECODER_TYPE");
        public final static Property ScaleType = new Property(12, Integer.class, "scaleType", false, "SCALE_TYPE");
        public final static Property Method = new Property(13, Integer.class, "method", false, "METHOD");
        public final static Property ShowName = new Property(14, String.class, "showName", false, "SHOW_NAME");
        public final static Property ReportType = new Property(15, Integer.class, "reportType", false, "REPORT_TYPE");
        public final static Property SaleFlag = new Property(16, Integer.class, "saleFlag", false, "SALE_FLAG");
        public final static Property Bodyshape = new Property(17, Integer.class, "bodyshape", false, "BODYSHAPE");
        public final static Property Ffm = new Property(18, Integer.class, "ffm", false, "FFM");
        public final static Property Weight = new Property(19, Integer.class, "weight", false, "WEIGHT");
        public final static Property Bmi = new Property(20, Integer.class, "bmi", false, "BMI");
        public final static Property Bodyfat = new Property(21, Integer.class, "bodyfat", false, "BODYFAT");
        public final static Property Subfat = new Property(22, Integer.class, "subfat", false, "SUBFAT");
        public final static Property Visfat = new Property(23, Integer.class, "visfat", false, "VISFAT");
        public final static Property Water = new Property(24, Integer.class, "water", false, "WATER");
        public final static Property Muscle = new Property(25, Integer.class, "muscle", false, "MUSCLE");
        public final static Property Bone = new Property(26, Integer.class, "bone", false, "BONE");
        public final static Property SkeletalMuscle = new Property(27, Integer.class, "skeletalMuscle", false, "SKELETAL_MUSCLE");
        public final static Property Protein = new Property(28, Integer.class, "protein", false, "PROTEIN");
        public final static Property Bmr = new Property(29, Integer.class, "bmr", false, "BMR");
        public final static Property Bodyage = new Property(30, Integer.class, "bodyage", false, "BODYAGE");
        public final static Property Whr = new Property(31, Integer.class, "whr", false, "WHR");
        public final static Property Fatty = new Property(32, Integer.class, "fatty", false, "FATTY");
        public final static Property DeviceType = new Property(33, Integer.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property ScaleFlag = new Property(34, Integer.class, "scaleFlag", false, "SCALE_FLAG");
        public final static Property CustomField = new Property(35, String.class, "customField", false, "CUSTOM_FIELD");
        /**
         * UPDATE_AT is a TEXT column, so any ordering or comparison on it in a query is a string
         * comparison, not a numeric or time comparison.
         */
        public final static Property Update_at = new Property(36, String.class, "update_at", false, "UPDATE_AT");
        /**
         * APP_ID has the highest ordinal, 37. That makes 38 columns in all, matching the 38
         * statement parameters bound in bindValues.
         */
        public final static Property App_id = new Property(37, Integer.class, "app_id", false, "APP_ID");
    }


    /**
     * Builds the DAO without a session, passing the config straight to the base class.
     */
    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Gives the base class a DaoSession as well as the config, which lets this DAO be used inside
     * that session.
     */
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the clause separate from the quoted table
        // name. With ifNotExists false this is empty, and the statement fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns must be listed in Properties ordinal order. Because _id is INTEGER PRIMARY
        // KEY AUTOINCREMENT, SQLite assigns a new id whenever the id parameter is left NULL, and
        // with AUTOINCREMENT it never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCALE_NAME\" TEXT," + // 1: scaleName
                "\"INTERNAL_MODEL\" TEXT," + // 2: internalModel
                "\"LOGO\" TEXT," + // 3: logo
                "\"ICON\" TEXT," + // 4: icon
                "\"COMPANY\" TEXT," + // 5: company
                "\"BRAND\" TEXT," + // 6: brand
                "\"COMPANY_INTRODUCE\" TEXT," + // 7: companyIntroduce
                "\"COMPANY_ADDRESS\" TEXT," + // 8: companyAddress
                "\"COMPANY_CONTACT\" TEXT," + // 9: companyContact
                "\"BRAND_URL\" TEXT," + // 10: brandUrl
                "\"DECODER_TYPE\" INTEGER," + // 11: decoderType
                "\"SCALE_TYPE\" INTEGER," + // 12: scaleType
                "\"METHOD\" INTEGER," + // 13: method
                "\"SHOW_NAME\" TEXT," + // 14: showName
                "\"REPORT_TYPE\" INTEGER," + // 15: reportType
                "\"SALE_FLAG\" INTEGER," + // 16: saleFlag
                "\"BODYSHAPE\" INTEGER," + // 17: bodyshape
                "\"FFM\" INTEGER," + // 18: ffm
                "\"WEIGHT\" INTEGER," + // 19: weight
                "\"BMI\" INTEGER," + // 20: bmi
                "\"BODYFAT\" INTEGER," + // 21: bodyfat
                "\"SUBFAT\" INTEGER," + // 22: subfat
                "\"VISFAT\" INTEGER," + // 23: visfat
                "\"WATER\" INTEGER," + // 24: water
                "\"MUSCLE\" INTEGER," + // 25: muscle
                "\"BONE\" INTEGER," + // 26: bone
                "\"SKELETAL_MUSCLE\" INTEGER," + // 27: skeletalMuscle
                "\"PROTEIN\" INTEGER," + // 28: protein
                "\"BMR\" INTEGER," + // 29: bmr
                "\"BODYAGE\" INTEGER," + // 30: bodyage
                "\"WHR\" INTEGER," + // 31: whr
                "\"FATTY\" INTEGER," + // 32: fatty
                "\"DEVICE_TYPE\" INTEGER," + // 33: deviceType
                "\"SCALE_FLAG\" INTEGER," + // 34: scaleFlag
                "\"CUSTOM_FIELD\" TEXT," + // 35: customField
                "\"UPDATE_AT\" TEXT," + // 36: update_at
                "\"APP_ID\" INTEGER);"); // 37: app_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "DEVICE_INFO" and does nothing
        // when the table is absent. With false, SQLite reports an error when there is no such
        // table, and execSQL throws it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // The statement can be reused for many entities, and a null field is skipped below, not
        // bound. Without this reset a skipped parameter would keep the previous entity's value.
        // For example, saving one entity with logo "a" and then one with a null logo would store
        // "a" twice. After clearBindings, every unbound parameter is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite generates the key, which
        // updateKeyAfterInsert then copies back onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // SQLiteStatement parameters start at 1, so each field binds at its ordinal plus one. For
        // example, scaleName has ordinal 1 and binds to parameter 2.
        String scaleName = entity.getScaleName();
        if (scaleName != null) {
            stmt.bindString(2, scaleName);
        }
 
        String internalModel = entity.getInternalModel();
        if (internalModel != null) {
            stmt.bindString(3, internalModel);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(7, brand);
        }
 
        String companyIntroduce = entity.getCompanyIntroduce();
        if (companyIntroduce != null) {
            stmt.bindString(8, companyIntroduce);
        }
 
        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(9, companyAddress);
        }
 
        String companyContact = entity.getCompanyContact();
        if (companyContact != null) {
            stmt.bindString(10, companyContact);
        }
 
        String brandUrl = entity.getBrandUrl();
        if (brandUrl != null) {
            stmt.bindString(11, brandUrl);
        }
 
        // The Integer is unboxed and widened to long for bindLong. The null check comes first
        // because unboxing a null Integer would throw a NullPointerException.
        Integer decoderType = entity.getDecoderType();
        if (decoderType != null) {
            stmt.bindLong(12, decoderType);
        }
 
        Integer scaleType = entity.getScaleType();
        if (scaleType != null) {
            stmt.bindLong(13, scaleType);
        }
 
        Integer method = entity.getMethod();
        if (method != null) {
            stmt.bindLong(14, method);
        }
 
        // showName sits between integer columns, so its index, 15, is the one gap in the run of
        // bindLong calls. Keeping indices in ordinal order matters more than grouping by type.
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(15, showName);
        }
 
        Integer reportType = entity.getReportType();
        if (reportType != null) {
            stmt.bindLong(16, reportType);
        }
 
        Integer saleFlag = entity.getSaleFlag();
        if (saleFlag != null) {
            stmt.bindLong(17, saleFlag);
        }
 
        Integer bodyshape = entity.getBodyshape();
        if (bodyshape != null) {
            stmt.bindLong(18, bodyshape);
        }
 
        Integer ffm = entity.getFfm();
        if (ffm != null) {
            stmt.bindLong(19, ffm);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(20, weight);
        }
 
        Integer bmi = entity.getBmi();
        if (bmi != null) {
            stmt.bindLong(21, bmi);
        }
 
        Integer bodyfat = entity.getBodyfat();
        if (bodyfat != null) {
            stmt.bindLong(22, bodyfat);
        }
 
        Integer subfat = entity.getSubfat();
        if (subfat != null) {
            stmt.bindLong(23, subfat);
        }
 
        Integer visfat = entity.getVisfat();
        if (visfat != null) {
            stmt.bindLong(24, visfat);
        }
 
        Integer water = entity.getWater();
        if (water != null) {
            stmt.bindLong(25, water);
        }
 
        Integer muscle = entity.getMuscle();
        if (muscle != null) {
            stmt.bindLong(26, muscle);
        }
 
        Integer bone = entity.getBone();
        if (bone != null) {
            stmt.bindLong(27, bone);
        }
 
        Integer skeletalMuscle = entity.getSkeletalMuscle();
        if (skeletalMuscle != null) {
            stmt.bindLong(28, skeletalMuscle);
        }
 
        Integer protein = entity.getProtein();
        if (protein != null) {
            stmt.bindLong(29, protein);
        }
 
        Integer bmr = entity.getBmr();
        if (bmr != null) {
            stmt.bindLong(30, bmr);
        }
 
        Integer bodyage = entity.getBodyage();
        if (bodyage != null) {
            stmt.bindLong(31, bodyage);
        }
 
        Integer whr = entity.getWhr();
        if (whr != null) {
            stmt.bindLong(32, whr);
        }
 
        Integer fatty = entity.getFatty();
        if (fatty != null) {
            stmt.bindLong(33, fatty);
        }
 
        Integer deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindLong(34, deviceType);
        }
 
        Integer scaleFlag = entity.getScaleFlag();
        if (scaleFlag != null) {
            stmt.bindLong(35, scaleFlag);
        }
 
        // customField and update_at are the only text columns after the body-composition integers,
        // and they bind at 36 and 37.
        String customField = entity.getCustomField();
        if (customField != null) {
            stmt.bindString(36, customField);
        }
 
        String update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindString(37, update_at);
        }
 
        // app_id is the last parameter, 38, equal to ordinal 37 plus one. A new column added after
        // it would need parameter 39 here and offset + 38 in both readEntity methods.
        Integer app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindLong(38, app_id);
        }
    }

    @Override
    public Long getKey(DeviceInfo entity) {
        // A null entity yields a null key instead of throwing. A null id on a non-null entity also
        // yields null, meaning the entity has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. The key is always the
        // first of them, and a NULL key column gives a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional and follow the column ordinals, so their order
        // must match the DeviceInfo constructor's parameter order exactly. Each isNull check turns
        // a NULL column into a null field. Without the check, getInt or getLong would return a
        // number for a NULL column instead of null. For example, a row with a NULL WEIGHT gives a
        // DeviceInfo whose weight is null, not 0.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // scaleName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // internalModel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // brand
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // companyIntroduce
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyAddress
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // companyContact
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // brandUrl
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // decoderType
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // scaleType
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // method
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // showName
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // reportType
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // saleFlag
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // bodyshape
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // ffm
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // weight
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // bmi
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // bodyfat
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // subfat
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // visfat
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // water
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // muscle
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // bone
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // skeletalMuscle
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // protein
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // bmr
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // bodyage
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // whr
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // fatty
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // deviceType
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // scaleFlag
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // customField
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // update_at
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37) // app_id
        );
        // The new entity carries the row's id, so the caller can use it to match or refresh the
        // same row later.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Overwrites every field of an existing instance in place, id included, using the same
        // offset rules as the constructor-based readEntity. Any column that is NULL in the row
        // clears the matching field to null, so the previous values are not kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScaleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInternalModel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrand(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompanyIntroduce(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompanyAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCompanyContact(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBrandUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Integer fields read with getInt must stay in step with the bindLong calls in bindValues.
        // Reading a text column's ordinal here, or a shifted one, would silently load the wrong
        // value or fail the conversion.
        entity.setDecoderType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setScaleType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setMethod(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setShowName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReportType(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setSaleFlag(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setBodyshape(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setFfm(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setWeight(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setBmi(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setBodyfat(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setSubfat(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setVisfat(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setWater(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setMuscle(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setBone(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setSkeletalMuscle(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setProtein(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setBmr(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setBodyage(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setWhr(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setFatty(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setDeviceType(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setScaleFlag(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setCustomField(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // update_at is read back as a string, exactly as stored, with no parsing.
        entity.setUpdate_at(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setApp_id(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because _id is the INTEGER PRIMARY
        // KEY, that row id is the primary key itself. For example, inserting an entity with a null
        // id into an empty table gives rowId 1, so the entity's id becomes 1 and 1 is returned as
        // its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Reports that DeviceInfo instances can be changed after they are built. The in-place
        // readEntity and updateKeyAfterInsert both depend on this, since both change the entity
        // through its setters.
        return true;
    }
    
}
