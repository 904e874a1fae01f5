/*
 * Holds one scale measurement record: weight, body-composition readings, user details and an
 * Integer flag beside most readings. It is a mutable bean that Gson reads and writes using the
 * JSON keys in the @SerializedName annotations, and several of those keys differ from the Java
 * field names. Every value is a boxed type, so any key missing from the JSON leaves its field
 * null, and unboxing such a field into a primitive throws a NullPointerException. Code can also
 * build a record with the no-argument constructor and setters, with only a local id, or with the
 * all-fields constructor. None of these paths checks or converts values.
 */
package com.torravel.health.domain.measure;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class MeasuredData {

    /**
     * Has no annotation, so Gson reads and writes it under its own field name id. It is separate
     * from serverId, which travels as data_id.
     */
    private Long id;

    /**
     * Identifier carried in JSON as data_id. The class never copies it to or from id, so the two
     * can hold different values.
     */
    @SerializedName("data_id")
    private Long serverId;

    @SerializedName("scale_name")
    private String scaleName;

    @SerializedName("internal_model")
    private String internalModel;

    @SerializedName("user_id")
    private Long userId;

    @SerializedName("weight")
    private Float weight;

    /**
     * Filled from the local_updated_at key. How that text becomes a Date depends on the date
     * settings of the Gson instance doing the parsing, not on anything in this class.
     */
    @SerializedName("local_updated_at")
    private Date date;

    @SerializedName("bodyfat")
    private Float bodyfat;

    @SerializedName("subfat")
    private Float subfat;

    /**
     * Unlike most readings this is an Integer, so Gson rejects a fractional JSON number for this
     * key instead of rounding it.
     */
    @SerializedName("visfat")
    private Integer visfat;

    @SerializedName("water")
    private Float water;

    @SerializedName("bmr")
    private Float bmr;

    @SerializedName("bodyage")
    private Integer bodyage;

    @SerializedName("muscle")
    private Float muscle;

    @SerializedName("bmi")
    private Float bmi;

    @SerializedName("bone")
    private Float bone;

    @SerializedName("score")
    private Float score;

    @SerializedName("scale_type")
    private Integer scaleType;

    @SerializedName("gender")
    private Integer gender;

    /**
     * This Date is not bound to the birthday key, because birthdayString below takes that key. It
     * gets a value through setBirthday or the all-fields constructor.
     */
    @SerializedName("")
    private Date birthday;

    /**
     * Public and without accessors, so Gson and callers write the raw birthday text straight into
     * it. Nothing in the class parses it into the birthday Date or keeps the two in step, and the
     * all-fields constructor leaves it null.
     */
    @SerializedName("birthday")
    public String birthdayString;

    @SerializedName("height")
    private Integer height;

    /**
     * Travels as category_type, although the Java name says userType.
     */
    @SerializedName("category_type")
    private Integer userType;


    @SerializedName("waistline")
    private Integer waistline;

    @SerializedName("hip")
    private Integer hip;

    /**
     * Stored exactly as received, with no format check.
     */
    @SerializedName("mac")
    private String mac;

    /**
     * Integer like the other resistance fields, so a fractional JSON value for any of them fails
     * to parse.
     */
    @SerializedName("resistance")
    private Integer resistance;


    /**
     * Second resistance reading, sent as second_resistance. The 500 in the Java name does not
     * appear in the key.
     */
    @SerializedName("second_resistance")
    private Integer resistance500;

    @SerializedName("protein")
    private Float protein;

    /**
     * Travels as fat_free_weight. Its flag, ffmFlag, travels as fat_free_weight_flag.
     */
    @SerializedName("fat_free_weight")
    private Float ffm;

    /**
     * Travels as sinew, and its flag as sinew_flag.
     */
    @SerializedName("sinew")
    private Float skeletalMuscle;

    @SerializedName("body_shape")
    private Integer bodyShapeType;

    /**
     * Each Integer flag from here on uses a key built from its reading's key plus _flag. The class
     * gives the flag values no meaning and never derives them from the readings.
     */
    @SerializedName("bodyfat_flag")
    private Integer bodyfatFlag;

    @SerializedName("bodyage_flag")
    private Integer bodyageFlag;

    @SerializedName("bmi_flag")
    private Integer bmiFlag;

    @SerializedName("subfat_flag")
    private Integer subfatFlag;

    @SerializedName("visfat_flag")
    private Integer visfatFlag;

    @SerializedName("water_flag")
    private Integer waterFlag;

    @SerializedName("bmr_flag")
    private Integer bmrFlag;

    @SerializedName("muscle_flag")
    private Integer muscleFlag;

    @SerializedName("bone_flag")
    private Integer boneFlag;

    @SerializedName("sinew_flag")
    private Integer skeletalMuscleFlag;

    @SerializedName("protein_flag")
    private Integer proteinFlag;

    @SerializedName("body_shape_flag")
    private Integer bodyShapeFlag;

    @SerializedName("fat_free_weight_flag")
    private Integer ffmFlag;

    /**
     * This flag and fatty_liver_risk_flag below have no matching reading in this class.
     */
    @SerializedName("depth_report_flag")
    private Integer depthReportFlag;

    @SerializedName("fatty_liver_risk_flag")
    private Integer fattyFlag;


    /**
     * Held beside resistance as its own value. No code here relates the two, so each must be set
     * separately; the same goes for the second pair below.
     */
    @SerializedName("resistance_true_value")
    private Integer resistanceTrueValue;

    @SerializedName("second_resistance_true_value")
    private Integer resistance500TrueValue;



    /**
     * Returns the Date field only. A birthday that arrived as JSON text sits in birthdayString
     * instead.
     */
    public Date getBirthday() {
        return birthday;
    }

    public Float getBmi() {
        return bmi;
    }

    public Integer getBmiFlag() {
        return bmiFlag;
    }

    public Float getBmr() {
        return bmr;
    }

    public Integer getBmrFlag() {
        return bmrFlag;
    }

    public Integer getBodyShapeFlag() {
        return bodyShapeFlag;
    }

    public Integer getBodyShapeType() {
        return bodyShapeType;
    }

    public Integer getBodyage() {
        return bodyage;
    }

    public Integer getBodyageFlag() {
        return bodyageFlag;
    }

    public Float getBodyfat() {
        return bodyfat;
    }

    public Integer getBodyfatFlag() {
        return bodyfatFlag;
    }

    public Float getBone() {
        return bone;
    }

    public Integer getBoneFlag() {
        return boneFlag;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the result also
     * changes this record.
     */
    public Date getDate() {
        return date;
    }

    public Integer getDepthReportFlag() {
        return depthReportFlag;
    }

    public Integer getFattyFlag() {
        return fattyFlag;
    }

    public Float getFfm() {
        return ffm;
    }

    public Integer getFfmFlag() {
        return ffmFlag;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getHip() {
        return hip;
    }

    /**
     * Local id. It stays null for a record Gson built from JSON that had no id key.
     */
    public Long getId() {
        return id;
    }

    public String getInternalModel() {
        return internalModel;
    }

    public String getMac() {
        return mac;
    }

    public Float getMuscle() {
        return muscle;
    }

    public Integer getMuscleFlag() {
        return muscleFlag;
    }

    public Float getProtein() {
        return protein;
    }

    public Integer getProteinFlag() {
        return proteinFlag;
    }

    public Integer getResistance() {
        return resistance;
    }

    public Integer getResistance500() {
        return resistance500;
    }

    public Integer getResistance500TrueValue() {
        return resistance500TrueValue;
    }

    public Integer getResistanceTrueValue() {
        return resistanceTrueValue;
    }

    public String getScaleName() {
        return scaleName;
    }

    public Integer getScaleType() {
        return scaleType;
    }

    public Float getScore() {
        return score;
    }

    /**
     * The data_id value. It is independent of getId, so either one can be null while the other is
     * set.
     */
    public Long getServerId() {
        return serverId;
    }

    public Float getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public Integer getSkeletalMuscleFlag() {
        return skeletalMuscleFlag;
    }

    public Float getSubfat() {
        return subfat;
    }

    public Integer getSubfatFlag() {
        return subfatFlag;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Returns the value that travels as category_type.
     */
    public Integer getUserType() {
        return userType;
    }

    public Integer getVisfat() {
        return visfat;
    }

    public Integer getVisfatFlag() {
        return visfatFlag;
    }

    public Integer getWaistline() {
        return waistline;
    }

    public Float getWater() {
        return water;
    }

    public Integer getWaterFlag() {
        return waterFlag;
    }

    public Float getWeight() {
        return weight;
    }

    public void setBirthday(Date value) {
        this.birthday = value;
    }

    public void setBmi(Float value) {
        this.bmi = value;
    }

    public void setBmiFlag(Integer value) {
        this.bmiFlag = value;
    }

    public void setBmr(Float value) {
        this.bmr = value;
    }

    public void setBmrFlag(Integer value) {
        this.bmrFlag = value;
    }

    public void setBodyShapeFlag(Integer value) {
        this.bodyShapeFlag = value;
    }

    public void setBodyShapeType(Integer value) {
        this.bodyShapeType = value;
    }

    public void setBodyage(Integer value) {
        this.bodyage = value;
    }

    public void setBodyageFlag(Integer value) {
        this.bodyageFlag = value;
    }

    public void setBodyfat(Float value) {
        this.bodyfat = value;
    }

    public void setBodyfatFlag(Integer value) {
        this.bodyfatFlag = value;
    }

    public void setBone(Float value) {
        this.bone = value;
    }

    public void setBoneFlag(Integer value) {
        this.boneFlag = value;
    }

    /**
     * Stores the caller's Date reference as given, so later changes the caller makes to that
     * object show up in this record.
     */
    public void setDate(Date value) {
        this.date = value;
    }

    public void setDepthReportFlag(Integer value) {
        this.depthReportFlag = value;
    }

    public void setFattyFlag(Integer value) {
        this.fattyFlag = value;
    }

    public void setFfm(Float value) {
        this.ffm = value;
    }

    public void setFfmFlag(Integer value) {
        this.ffmFlag = value;
    }

    public void setGender(Integer value) {
        this.gender = value;
    }

    public void setHeight(Integer value) {
        this.height = value;
    }

    public void setHip(Integer value) {
        this.hip = value;
    }

    /**
     * Changes only the local id. serverId is left untouched.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInternalModel(String value) {
        this.internalModel = value;
    }

    public void setMac(String value) {
        this.mac = value;
    }

    public void setMuscle(Float value) {
        this.muscle = value;
    }

    public void setMuscleFlag(Integer value) {
        this.muscleFlag = value;
    }

    public void setProtein(Float value) {
        this.protein = value;
    }

    public void setProteinFlag(Integer value) {
        this.proteinFlag = value;
    }

    public void setResistance(Integer value) {
        this.resistance = value;
    }

    public void setResistance500(Integer value) {
        this.resistance500 = value;
    }

    public void setResistance500TrueValue(Integer value) {
        this.resistance500TrueValue = value;
    }

    public void setResistanceTrueValue(Integer value) {
        this.resistanceTrueValue = value;
    }

    public void setScaleName(String value) {
        this.scaleName = value;
    }

    public void setScaleType(Integer value) {
        this.scaleType = value;
    }

    public void setScore(Float value) {
        this.score = value;
    }

    /**
     * Sets the data_id value without touching id.
     */
    public void setServerId(Long value) {
        this.serverId = value;
    }

    public void setSkeletalMuscle(Float value) {
        this.skeletalMuscle = value;
    }

    public void setSkeletalMuscleFlag(Integer value) {
        this.skeletalMuscleFlag = value;
    }

    public void setSubfat(Float value) {
        this.subfat = value;
    }

    public void setSubfatFlag(Integer value) {
        this.subfatFlag = value;
    }

    public void setUserId(Long value) {
        this.userId = value;
    }

    /**
     * Sets the value that is written out as category_type.
     */
    public void setUserType(Integer value) {
        this.userType = value;
    }

    public void setVisfat(Integer value) {
        this.visfat = value;
    }

    public void setVisfatFlag(Integer value) {
        this.visfatFlag = value;
    }

    public void setWaistline(Integer value) {
        this.waistline = value;
    }

    public void setWater(Float value) {
        this.water = value;
    }

    public void setWaterFlag(Integer value) {
        this.waterFlag = value;
    }

    public void setWeight(Float value) {
        this.weight = value;
    }

    /**
     * Gson can call this constructor before it fills fields directly from JSON. Fields start null
     * and only present keys are assigned.
     */
    public  MeasuredData(){

    }

    /**
     * Builds a record that holds only the local id, with every other field null.
     */
    public MeasuredData(Long id) {
        this.id = id;
    }

    /**
     * Assigns the parameters in the order the fields are declared and skips birthdayString, which
     * stays null. Many neighbouring parameters share a type, so swapping two of them still
     * compiles and silently stores values in the wrong fields. For example, passing subfat where
     * bodyfat belongs and bodyfat where subfat belongs gives no error and reverses the two
     * readings.
     */
    public MeasuredData(Long id, Long serverId, String scaleName, String internalModel, Long userId, Float weight, Date date, Float bodyfat, Float subfat, Integer visfat, Float water, Float bmr, Integer bodyage, Float muscle, Float bmi, Float bone, Float score, Integer scaleType, Integer gender, Date birthday, Integer height, Integer userType, Integer waistline, Integer hip, String mac, Integer resistance, Integer resistance500, Float protein, Float ffm, Float skeletalMuscle, Integer bodyShapeType, Integer bodyfatFlag, Integer bodyageFlag, Integer bmiFlag, Integer subfatFlag, Integer visfatFlag, Integer waterFlag, Integer bmrFlag, Integer muscleFlag, Integer boneFlag, Integer skeletalMuscleFlag, Integer proteinFlag, Integer bodyShapeFlag, Integer ffmFlag, Integer depthReportFlag, Integer fattyFlag, Integer resistanceTrueValue, Integer resistance500TrueValue) {
        this.id = id;
        this.serverId = serverId;
        this.scaleName = scaleName;
        this.internalModel = internalModel;
        this.userId = userId;
        this.weight = weight;
        this.date = date;
        this.bodyfat = bodyfat;
        this.subfat = subfat;
        this.visfat = visfat;
        this.water = water;
        this.bmr = bmr;
        this.bodyage = bodyage;
        this.muscle = muscle;
        this.bmi = bmi;
        this.bone = bone;
        this.score = score;
        this.scaleType = scaleType;
        this.gender = gender;
        this.birthday = birthday;
        this.height = height;
        this.userType = userType;
        this.waistline = waistline;
        this.hip = hip;
        this.mac = mac;
        this.resistance = resistance;
        this.resistance500 = resistance500;
        this.protein = protein;
        this.ffm = ffm;
        this.skeletalMuscle = skeletalMuscle;
        this.bodyShapeType = bodyShapeType;
        this.bodyfatFlag = bodyfatFlag;
        this.bodyageFlag = bodyageFlag;
        this.bmiFlag = bmiFlag;
        this.subfatFlag = subfatFlag;
        this.visfatFlag = visfatFlag;
        this.waterFlag = waterFlag;
        this.bmrFlag = bmrFlag;
        this.muscleFlag = muscleFlag;
        this.boneFlag = boneFlag;
        this.skeletalMuscleFlag = skeletalMuscleFlag;
        this.proteinFlag = proteinFlag;
        this.bodyShapeFlag = bodyShapeFlag;
        this.ffmFlag = ffmFlag;
        this.depthReportFlag = depthReportFlag;
        this.fattyFlag = fattyFlag;
        this.resistanceTrueValue = resistanceTrueValue;
        this.resistance500TrueValue = resistance500TrueValue;
    }


}
