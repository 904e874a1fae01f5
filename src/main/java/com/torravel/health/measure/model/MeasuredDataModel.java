/*
 * Holds one body-composition measurement and fills it in one of several ways: from a Bluetooth
 * scale reading (buildMeasuredData), from a typed-in weight (buildHandEnter), or from weight plus
 * the user's waist and hip, where a lean-mass value drives formula-based indicators
 * (buildWeightMeasuredData, then buildWithLbm). setUserData copies profile fields that later steps
 * read from this same object, so it must run before the derivations. mergeIndicator raises the
 * per-indicator flags that the show methods test. getResistanceAfterCal smooths a new impedance
 * value against the user's stored records. The object crosses Android components as a Parcelable,
 * and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.torravel.health.measure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.user.constant.UserConst;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.calc.BmiCalc;
import com.torravel.health.measure.calc.BmrCalc;
import com.torravel.health.measure.calc.BodyAgeCalc;
import com.torravel.health.measure.calc.BodyShapeCalc;
import com.torravel.health.measure.calc.Calc;
import com.torravel.health.measure.calc.FFMCalc;
import com.torravel.health.measure.calc.ProteinCalc;
import com.torravel.health.measure.calc.SkeletalMuscleCalc;
import com.torravel.health.measure.calc.WeightScaleCalc;
import com.torravel.health.user.model.UserModel;
import com.dravanex.scale.model.BleScaleData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MeasuredDataModel implements Parcelable {

    public long id;
    public long serverId;
    public long userId;
    //体重kg
    public float weight;
    //皮下脂肪
    public float subfat;
    //内脂
    public int visfat;
    //水分
    public float water;
    //基础代谢
    public float bmr;
    //肌肉
    public float muscle;
    //BMI
    public float bmi;
    //测量时间
    public Date date;
    //总分
    public float score;


    //秤基础信息
    public int scaleType;
    //秤名
    public String scaleName;
    //秤 modelId
    public String internalModel;

    //用户基础信息
    public int gender;
    public Date birthday;
    public int height;
    public int userType;
    public String mac; // 秤 mac 地址
    public int resistance;// 电阻
    /**
     * Paired with resistance: buildMeasuredData fills it from the scale's 500 value, and
     * getResistanceAfterCal reads the stored counterpart when hand_foot is true.
     */
    public int resistance500;
    public int tempResistance;
    public int resistanceTrueValue;// 电阻返回真实值
    public  int resistance500TrueValue;

    /**
     * Not set by any build method; it is the first value written to and read from the parcel.
     */
    public boolean isHistorySelected;

    /**
     * Percent of body weight; isValid accepts it only when strictly between 5 and 75.
     */
    public float bodyfat = 0;

    public int bodyage = 0;

    public float protein = 0;

    /**
     * Stays -1 until buildMeasuredData copies the scale's method; when that method is 1, only
     * weight and BMI are filled.
     */
    public int method = -1;

    public float ffm = 0;

    public float skeletalMuscle = 0;

    /**
     * Both build paths store ten times the bone mass: buildMeasuredData multiplies the scale value
     * by 10, and buildWithLbm truncates ten times its computed mass to a whole number.
     */
    public float bone;

    public int bodyShapeType = 0;

    /**
     * Each flag below starts at 0 and is set to 1 by mergeIndicator for the matching indicator
     * type; the show methods return true for any non-zero value.
     */
    public int bodyfatFlag = 0;

    public int bodyageFlag = 0;

    public int bmiFlag = 0;

    public int subfatFlag = 0;

    public int visfatFlag = 0;

    public int waterFlag = 0;

    public int bmrFlag = 0;

    public int muscleFlag = 0;

    public int boneFlag = 0;

    public int skeletalMuscleFlag = 0;

    public int proteinFlag = 0;

    public int bodyShapeFlag = 0;

    public int ffmFlag = 0;

    /*---腰围----*/
    //腰围  cm
    public int waistline;
    //臀围 cm
    public int hip;

    /*-----------指标特殊属性---------*/
    public int depthReportFlag = 0;//深层度指标
    /**
     * Nothing here sets it except the Parcel constructor, so showFattyLiver is true only for a
     * copy that carried a 1.
     */
    public int fattyFlag = 0;//脂肪肝指标

    public MeasuredDataModel(){}

    /**
     * Stores the given values as they are and derives nothing; other fields keep their defaults,
     * such as method -1, all flags 0 and a null date.
     */
    public MeasuredDataModel(float weight, float bodyfat, float subfat, int visfat, float water, float bmr, int bodyage, float muscle, float bmi, float bone,
                             float protein, float ffm, float skeletalMuscle) {
        this.weight = weight;
        this.bodyfat = bodyfat;
        this.subfat = subfat;
        this.visfat = visfat;
        this.water = water;
        this.bmr = bmr;
        this.bodyage = bodyage;
        this.muscle = muscle;
        this.bmi = bmi;
        this.bone = bone;
        this.protein = protein;
        this.ffm = ffm;
        this.skeletalMuscle = skeletalMuscle;
    }

    /**
     * Unlike setUserData, it does not copy waistline or hip, so haveWhr stays false for a
     * hand-entered record. Only weight, BMI, profile fields and the current time are filled.
     */
    public void buildHandEnter(UserModel user, float weight) {
        float nofatWeight = user.getWeightWithoutDress(weight);
        userId = user.serverId;
        this.birthday = user.birthday;
        this.gender = user.gender;
        this.height = user.height;
        // Collapses the user type to 1 for a baby and 0 otherwise, which is what isBabyData tests.
        this.userType = user.userType == UserConst.USER_TYPE_BABY ? 1 : 0;
        date = DateUtils.getCurrentTime();
        this.weight = nofatWeight;

        this.bmi = BmiCalc.getBmi(nofatWeight, user.height);
    }

    public void buildMeasuredData(BleScaleData bleScaleData, float weightDressed, UserModel user) {
        setUserData(user);
        this.method = bleScaleData.getMethod();
        date = bleScaleData.getMeasureTime();
        // The device is looked up by the reading's MAC and must be found, because its deviceInfo
        // and mac are read at once.
        TorraVelDeviceModel torraVelDeviceModel = new BleCase().getDeviceWithMac(bleScaleData.getMac());
        setDeviceData(torraVelDeviceModel.deviceInfo);
        this.mac = torraVelDeviceModel.mac;
        // Weight comes from the scale reading with the user's clothing allowance removed;
        // weightDressed is used only on the baby branch.
        weight = user.getWeightWithoutDress((float)bleScaleData.getWeight());
        LogUtils.saveBleLog("使用算法构建测量数据 身高：", "算法：", method, "身高：", user.height, "性别：", user.gender, "年龄：", user.calcAge(), "体重：", weight, "电阻：", resistance, resistance500);
        if (user.isBaby()) {
            // For a baby, weight becomes the absolute gap between the stripped scale weight and
            // weightDressed, e.g. 70.0 and 62.5 give 7.5; no other indicator is set.
            weight = Math.abs(weight - weightDressed);
        } else {
            bmi = (float) bleScaleData.getBmi();
            // Method 1 returns after BMI, so composition and resistance fields keep whatever they
            // held before.
            if (method == 1) {
                return;
            }

            bodyfat = (float) bleScaleData.getBodyfat();
            water = (float) bleScaleData.getWater();
            bmr = bleScaleData.getBmr()/10;
            bone = (float)(bleScaleData.getBone()*10.0);
            subfat = (float) bleScaleData.getSubfat();
            visfat = bleScaleData.getVisfat();
            protein = (float) bleScaleData.getProtein();
            ffm = (float) bleScaleData.getLbm();
            score = (float) bleScaleData.getScore();
            bodyage = bleScaleData.getBodyAge();
            bodyShapeType = bleScaleData.getBodyShape();
            muscle = (float)bleScaleData.getMuscle();
            skeletalMuscle = (float) bleScaleData.getMuscleMass();

            // The scale's body shape survives only when bodyfat is 0 or below; any positive
            // bodyfat replaces it with BodyShapeCalc's result.
            if (bodyfat > 0) {
                bodyShapeType = BodyShapeCalc.calcBodyShapeType(bodyfat, bmi, gender);
            }
            // Raw and true resistances are copied as reported; getResistanceAfterCal is not
            // applied on this path.
            resistance = bleScaleData.getResistance50();
            resistance500 = bleScaleData.getResistance500();
            tempResistance = bleScaleData.getResistanceState();
            resistanceTrueValue = bleScaleData.getTrueResistance50(); //电阻真实值
            resistance500TrueValue = bleScaleData.getTrueResistance500();
            LogUtils.saveBleLog("构建结果 体脂率：", this.bodyfat);
        }
    }

    /**
     * Runs setUserData before any derivation because WeightScaleCalc and the calculators in
     * buildWithLbm are handed this object.
     */
    public void buildWeightMeasuredData(UserModel user, float weightDressed) {
        float nofatValue = user.getWeightWithoutDress(weightDressed);
        setUserData(user);
        this.weight = nofatValue;

        bmi = BmiCalc.getBmi(nofatValue, user.height);
        // Babies and users aged 10 or less stop after weight and BMI.
        if (user.isBaby() || user.calcAge() <= 10) {
            return;//宝宝及10岁及以下 只计算体重和BMI
        }
        // Without both a non-zero waistline and hip, no lean mass is estimated and composition
        // fields stay unset.
        if (!haveWhr()) {
            return;
        }
        float lbmValue = WeightScaleCalc.getNofatValue(this);
        buildWithLbm(lbmValue);
    }

    /**
     * Needs weight, gender and bmi already set. Example for a man of 70 kg with lean mass 56:
     * bodyfat (70-56)/70*100 = 20.0, bone 0.05*56 = 2.8 kg, water 53.2*0.73/70*100 ≈ 55.5, muscle
     * 53.2*0.68/70*100 ≈ 51.7 percent.
     */
    void buildWithLbm(float lbmValue) {
        float nofatValue = lbmValue;

        bodyfat = NumberUtils.getOnePrecision((weight - nofatValue) / weight * 100);
        // Body fat from just above 0 up to 5 is raised to 5.1, and lean mass is recomputed as
        // weight*0.949 so the later values agree; e.g. 60 kg with lean mass 58 gives 3.3, then 5.1
        // and 56.94 kg. At 5.1 the record also passes isValid.
        if (bodyfat > 0 && bodyfat <= 5) {
            bodyfat = 5.1f;
            nofatValue = weight * (1 - 0.051f);
        }
        // A lean mass of 0 leaves bodyfat at 100 and returns before any other field or the date is
        // changed.
        if (nofatValue == 0) {
            return;
        }

        bone = 0;
        if (isManData()) {
            bone = 0.05f * nofatValue;
        } else {
            bone = 0.06f * nofatValue;
        }

        // Water and muscle are percentages of total weight, taken from lean mass minus bone, with
        // a factor that depends on gender for muscle.
        water = (nofatValue - bone) * 0.73f / weight * 100;

        if (isManData()) {
            muscle = (nofatValue - bone) * 0.68f / weight * 100;
        } else {
            muscle = (nofatValue - bone) * 0.62f / weight * 100;
        }

        muscle = NumberUtils.getOnePrecision(muscle);
        // Bone is turned into whole tenths of a kilogram before the calculators below read this
        // object.
        bone = (int) (bone * 10);
        water = NumberUtils.getOnePrecision(water);

        // The calculators from here on are handed the whole object after the fields above are
        // filled, so reordering these lines changes what each one sees; BMR is then scaled down by
        // 10.
        bmr = BmrCalc.calcBmr(this);
        bmr = NumberUtils.getOnePrecision(bmr / 10);
        bodyShapeType = BodyShapeCalc.calcBodyShapeType(bodyfat, bmi, gender);
        ffm = FFMCalc.calcFfm(this);
        protein = ProteinCalc.calcProtein(this);
        skeletalMuscle = SkeletalMuscleCalc.getSkeletalMuscleCale(this);
        score = Calc.calcScore(this);
        bodyage = BodyAgeCalc.calcBodyAge(this);
        // Overwrites any date set earlier with the current time.
        date = DateUtils.getCurrentTime();
    }

    public boolean showBodyage() {
        return bodyageFlag != 0;
    }

    public boolean showBodyfat() {
        return bodyfatFlag != 0;
    }


    /**
     * 根据会员获取指标书序信息
     *
     */
    public void mergeIndicator(List<BuyIndicatorModel> indicators) {
        if (indicators == null) {
            return;
        }
        for (BuyIndicatorModel indicator : indicators) {
            switch (indicator.indicatorType) {
                case 0:
                    this.bodyShapeFlag = 1;
                    break;
                case 1:
                    this.ffmFlag = 1;
                    break;
                case 2:
                    break;
                case 3:
                    this.bmiFlag = 1;
                    break;
                case 4:
                    this.bodyfatFlag = 1;
                    break;
                case 5:
                    this.subfatFlag = 1;
                    break;
                case 6:
                    this.visfatFlag = 1;
                    break;
                case 7:
                    this.waterFlag = 1;
                    break;
                case 8:
                    this.muscleFlag = 1;
                    break;
                case 9:
                    this.skeletalMuscleFlag = 1;
                    break;
                case 10:
                    this.boneFlag = 1;
                    break;
                case 11:
                    this.proteinFlag = 1;
                    break;
                case 12:
                    this.bmrFlag = 1;
                    break;
                case 13:
                    this.bodyageFlag = 1;
                    break;
                case 14:
                    break;
                case 15:
                    //根据会员信息 获取是否显示深层度指标
                    this.depthReportFlag = 1;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Call haveWhr first, since a zero hip divides by zero; e.g. waistline 80 and hip 100 give
     * 0.8.
     */
    public float getWhr() {
        return NumberUtils.getPrecision((float)waistline/(float)hip, 2);
    }

    /**
     * Guard with haveWhtr, since a zero height divides by zero; e.g. 80 over 170 gives 0.47.
     */
    public float getWhtr() {
        return NumberUtils.getPrecision((float)waistline/(float)height, 2);
    }

    public boolean haveWhr() {
        return waistline != 0 && hip != 0;
    }

    public boolean haveWhtr(){
        return waistline != 0 && height != 0;
    }

    public boolean haveDeepReport() {
        return depthReportFlag == 1;
    }

    public boolean showFattyLiver() { return fattyFlag == 1;}

    public boolean isManData() {
        return gender == 1;
    }

    public boolean isWomanData() {
        return gender == 0;
    }

    /**
     * Uses the measurement date rather than the current time, so an old record reports the age at
     * measuring.
     */
    public int calcAge() {
        return DateUtils.getAge(date, birthday);
    }


    /**
     * True only for that exact name, scale type -1 and model "0000". scaleName and internalModel
     * must be non-null, because equals is called on them.
     */
    public boolean isInput() {
        return scaleName.equals("MANUALINPUT") && this.scaleType == -1 && internalModel.equals("0000");
    }


    /**
     * Also copies waistline and hip, which haveWhr and the waist-based path in
     * buildWeightMeasuredData need.
     */
    public void setUserData(UserModel user) {
        this.userId = user.serverId;
        this.birthday = user.birthday;
        this.gender = user.gender;
        this.height = user.height;
        this.waistline = user.waistline;
        this.hip = user.hip;
        this.userType = user.userType == UserConst.USER_TYPE_BABY ? 1 : 0;
    }

    public void setDeviceData(DeviceInfoModel deviceModel) {
        this.scaleType = deviceModel.scaleType;
        this.scaleName = deviceModel.scaleName;
        this.internalModel = deviceModel.internalModel;
    }

    public boolean isBabyData() {
        return userType == 1;
    }

    //宝宝展示体重 保留一位小数
    public float getBabyShowWeight(){
        return NumberUtils.getOnePrecision(weight);
    }

    /**
     * Requires an age above 10 and bodyfat strictly between 5 and 75.
     */
    public boolean isValid() {
        return calcAge() > 10 && bodyfat > 5 && bodyfat < 75;
    }

    public boolean isBodyfatScale() {
        // A null name gives false, and any name other than the three listed gives true.
        return this.scaleName != null && !this.scaleName.equals("CS30C") && !this.scaleName.equals("Yolanda-CS30A") && !this.scaleName.equals("MANUALINPUT");
    }

    public boolean isUnusual() {
        // True when either true resistance is positive but below 100, or above 1500; 0 counts as
        // usual. E.g. 80 or 1600 give true, while 0 or 500 give false.
        return (this.resistanceTrueValue > 0 && this.resistanceTrueValue < 100) || (this.resistance500TrueValue > 0 && this.resistance500TrueValue < 100) ||
                this.resistanceTrueValue > 1500 || this.resistance500TrueValue > 1500;
    }


    public boolean isUnMeasureData() {
        // True only for the two QN names when either true resistance is 0; scaleName must be
        // non-null.
        return (this.scaleName.equals("QN-Scale") || this.scaleName.equals("QN-Scale1")) && this.resistanceTrueValue == 0 || (this.scaleName.equals("QN-Scale") || this.scaleName.equals("QN-Scale1")) && this.resistance500TrueValue == 0;
    }

    //计算最终电阻值
    public int getResistanceAfterCal(Date date, int days, int newResistance, boolean isbaby, long uid, boolean hand_foot) {
        int num = 0;
        int resistance = 0;
        int resistanceDVa = 0;

        if (newResistance == 0) {//如果电阻为0 直接返回0
            return 0;
        }
        MeasureDataRepositoryImpl repository = new MeasureDataRepositoryImpl();
        MeasuredData data = repository.getLastValidMeasureData(uid);
        // With no earlier valid record, case 0 applies and the new value is returned unchanged.
        if (data == null) {
            //A情况
            num = 0;
        } else {
            // 上一次的电阻值
            resistance = hand_foot ? data.getResistance500() : data.getResistance();
            resistanceDVa = Math.abs(resistance - newResistance);
            // More than 30 minutes (1,800,000 ms) since the stored record, or no stored date,
            // takes this branch. E.g. a difference of 45 gives case 2 if any same-time records
            // exist and case 4 if none do.
            if (data.getDate() == null || date.getTime() - data.getDate().getTime() > 30 * 60 * 1000) {//与上一次测量时间大于30分钟
                if (resistanceDVa < 30) {
                    num = 0;//A情况

                } else if (resistanceDVa >= 30 && resistanceDVa < 100) {

                    //B情况
                    List<MeasuredData> mds = repository.getUserSameTimeDataList(uid, date, days,isbaby);

                    if (mds != null && mds.size() != 0) {
                        num = 2;

                    } else {
                        num = 4;
                    }
                } else {//大于100
                    //C情况
                    List<MeasuredData> mds = repository.getUserSameTimeDataList(uid, date, days, isbaby);
                    // For a difference of 100 or more: two or more stored records give case 3, one
                    // gives case 2, and none gives case 4.
                    if (mds != null && mds.size() >= 2) {
                        num = 3;

                    } else if (mds != null && mds.size() == 1) {
                        num = 2;
                    } else {
                        num = 4;
                    }
                }
            } else {         //同一时间多次测量（30 分钟内）
                // Within 30 minutes, a difference below 30 gives case 1, 30 to 59 gives case 2,
                // and 60 or more gives case 3.
                if (resistanceDVa < 30) {//A 1-1.
                    num = 1;

                } else if (resistanceDVa >= 30 && resistanceDVa < 60) {
                    num = 2;
                } else {//大于60
                    num = 3;
                }


            }
        }


        // Case 3 has no branch of its own, so it reaches default and the method returns -1.
        switch (num) {
            case 0: {//A

                resistance = newResistance;

            }
            break;
            // Case 1 keeps the previous record's resistance and ignores newResistance.
            case 1: {//A 30分内电阻变化小于30 直接取老值
            }
            break;
            case 2:

            {//B 一个从数据库读取用户30分钟内的电阻，一个用新的用来求取平均

                // Queries the same-time list again with the original date; a null or empty list
                // averages newResistance alone, which returns it unchanged.
                List<MeasuredData> mds = repository.getUserSameTimeDataList(uid, date,days, isbaby);
                int value = 0, pureNum = 0;
                if (mds == null || mds.size() == 0) {
                    value = 0;
                    pureNum = 0;
                } else {
                    pureNum = mds.size();
                    // At most the first 10 stored records are averaged together with newResistance, using
                    // integer division. Example: stored 500 and 520 with newResistance 540 gives 520.
                    if (mds.size() >= 10) {
                        pureNum = 10;
                    }
                    for (int i = 0; i < pureNum; i++) {
                        if (hand_foot) {
                            value = value + (mds.get(i).getResistance500() == null ? 0 : mds.get(i).getResistance500());
                        } else {
                            value = value + (mds.get(i).getResistance() == null ? 0 : mds.get(i).getResistance());
                        }

                    }

                }
                value = value + newResistance;

                value = value / (pureNum + 1);
                resistance = value;
            }
            break;

            // Sets the hour of day to 24 minus the measured hour while keeping minutes, e.g. 09:20
            // becomes 15:20. At hour 0 the value 24 rolls over to the next day's midnight, because
            // Calendar is lenient by default.
            case 4: {

                Calendar calendar = Calendar.getInstance();

                calendar.setTime(date);

                int h = calendar.get(Calendar.HOUR_OF_DAY);

                calendar.set(Calendar.HOUR_OF_DAY, 24 - h);

                // Averages exactly like case 2, but with the records found for the shifted time.
                List<MeasuredData> mds = repository.getUserSameTimeDataList(uid, calendar.getTime(), days, isbaby);
                int value = 0, pureNum = 0;
                if (mds == null || mds.size() == 0) {
                    value = 0;
                    pureNum = 0;
                } else {
                    pureNum = mds.size();
                    if (mds.size() >= 10) {
                        pureNum = 10;
                    }
                    for (int i = 0; i < pureNum; i++) {
                        Integer stored = hand_foot ? mds.get(i).getResistance500() : mds.get(i).getResistance();
                        value = value + (stored == null ? 0 : stored);
                    }

                }


                value = value + newResistance;

                value = value / (pureNum + 1);
                resistance = value;




            }
            break;

            default:
                resistance = -1;


        }
        // The chosen value is logged before it is returned.
        LogUtils.log("he", "计算后的电阻", resistance);
        return resistance;
    }

    // 指标显示

    public boolean showProtein() {
        return proteinFlag != 0;
    }

    public boolean showBone() {
        return boneFlag != 0;
    }

    public boolean showBmi() {
        return bmiFlag != 0;
    }

    public boolean showWater() {
        return waterFlag != 0;
    }

    public boolean showVisfat() {
        return visfatFlag != 0;
    }

    public boolean showFfm() {
        return ffmFlag != 0;
    }

    public boolean showSubfat() {
        return subfatFlag != 0;
    }

    public boolean showBmr() {
        return bmrFlag != 0;
    }

    public boolean showMuscle() {
        return muscleFlag != 0;
    }

    public boolean showSkeletalMuscle() {
        return skeletalMuscleFlag != 0;
    }

    public boolean showBodyshape() {
        return bodyShapeFlag != 0;
    }


      @Override
      public int describeContents() {
          return 0;
    }

    @Override
      public void writeToParcel(Parcel dest, int flags) {
          // Dates are written as epoch milliseconds, with -1 standing for null, so a date exactly
          // at -1 ms reads back as null. method is not written, so a parceled copy has -1. The
          // resistance fields are written out of declaration order, and the reader must mirror
          // that.
          dest.writeByte(this.isHistorySelected ? (byte) 1 : (byte) 0);
          dest.writeLong(this.id);
          dest.writeLong(this.serverId);
          dest.writeLong(this.userId);
          dest.writeFloat(this.weight);
          dest.writeLong(this.date != null ? this.date.getTime() : -1);
          dest.writeFloat(this.bodyfat);
          dest.writeFloat(this.subfat);
          dest.writeInt(this.visfat);
          dest.writeFloat(this.water);
          dest.writeFloat(this.bmr);
          dest.writeInt(this.bodyage);
          dest.writeFloat(this.muscle);
          dest.writeFloat(this.bmi);
          dest.writeFloat(this.bone);
          dest.writeFloat(this.score);
          dest.writeInt(this.scaleType);
          dest.writeString(this.scaleName);
          dest.writeString(this.internalModel);
          dest.writeInt(this.gender);
          dest.writeLong(this.birthday != null ? this.birthday.getTime() : -1);
          dest.writeInt(this.height);
          dest.writeInt(this.userType);
          dest.writeInt(this.waistline);
          dest.writeInt(this.hip);
          dest.writeString(this.mac);
          dest.writeInt(this.resistance);
          dest.writeInt(this.tempResistance);
          dest.writeInt(this.resistanceTrueValue);
          dest.writeInt(this.resistance500TrueValue);
          dest.writeInt(this.resistance500);
          dest.writeFloat(this.protein);
          dest.writeFloat(this.ffm);
          dest.writeFloat(this.skeletalMuscle);
          dest.writeInt(this.bodyShapeType);
          dest.writeInt(this.bodyfatFlag);
          dest.writeInt(this.bodyageFlag);
          dest.writeInt(this.bmiFlag);
          dest.writeInt(this.subfatFlag);
          dest.writeInt(this.visfatFlag);
          dest.writeInt(this.waterFlag);
          dest.writeInt(this.bmrFlag);
          dest.writeInt(this.muscleFlag);
          dest.writeInt(this.boneFlag);
          dest.writeInt(this.skeletalMuscleFlag);
          dest.writeInt(this.proteinFlag);
          dest.writeInt(this.bodyShapeFlag);
          dest.writeInt(this.ffmFlag);
          dest.writeInt(this.depthReportFlag);
          dest.writeInt(this.fattyFlag);
      }

    /**
     * Must read every value in the same order and type that writeToParcel wrote it; a single
     * mismatch shifts all later fields.
     */
    protected MeasuredDataModel(Parcel in) {
        this.isHistorySelected = in.readByte() != 0;
        this.id = in.readLong();
        this.serverId = in.readLong();
        this.userId = in.readLong();
        this.weight = in.readFloat();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.bodyfat = in.readFloat();
        this.subfat = in.readFloat();
        this.visfat = in.readInt();
        this.water = in.readFloat();
        this.bmr = in.readFloat();
        this.bodyage = in.readInt();
        this.muscle = in.readFloat();
        this.bmi = in.readFloat();
        this.bone = in.readFloat();
        this.score = in.readFloat();
        this.scaleType = in.readInt();
        this.scaleName = in.readString();
        this.internalModel = in.readString();
        this.gender = in.readInt();
        long tmpBirthday = in.readLong();
        this.birthday = tmpBirthday == -1 ? null : new Date(tmpBirthday);
        this.height = in.readInt();
        this.userType = in.readInt();
        this.waistline = in.readInt();
        this.hip = in.readInt();
        this.mac = in.readString();
        this.resistance = in.readInt();
        this.tempResistance = in.readInt();
        this.resistanceTrueValue = in.readInt();
        this.resistance500TrueValue = in.readInt();
        this.resistance500 = in.readInt();
        this.protein = in.readFloat();
        this.ffm = in.readFloat();
        this.skeletalMuscle = in.readFloat();
        this.bodyShapeType = in.readInt();
        this.bodyfatFlag = in.readInt();
        this.bodyageFlag = in.readInt();
        this.bmiFlag = in.readInt();
        this.subfatFlag = in.readInt();
        this.visfatFlag = in.readInt();
        this.waterFlag = in.readInt();
        this.bmrFlag = in.readInt();
        this.muscleFlag = in.readInt();
        this.boneFlag = in.readInt();
        this.skeletalMuscleFlag = in.readInt();
        this.proteinFlag = in.readInt();
        this.bodyShapeFlag = in.readInt();
        this.ffmFlag = in.readInt();
        this.depthReportFlag = in.readInt();
        this.fattyFlag = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to make a typed array
     * when it unparcels lists.
     */
    public static final Parcelable.Creator<MeasuredDataModel> CREATOR = new Parcelable.Creator<MeasuredDataModel>() {
        @Override
        public MeasuredDataModel createFromParcel(Parcel source) {
            return new MeasuredDataModel(source);
        }

        @Override
        public MeasuredDataModel[] newArray(int size) {
            return new MeasuredDataModel[size];
        }
    };
}
