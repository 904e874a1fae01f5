/*
 * Describes a measuring device: identity and company texts, a customField of feature tokens, type
 * codes and one int flag per body-composition indicator. Boolean helpers read these fields to
 * answer device kind, which indicators to show, deep report, purchasing and token questions.
 * countIndex builds the list of indicator names from the flags and the method code. Parceling
 * writes and reads the fields in one shared fixed sequence, so flags overwritten on an instance
 * also travel with any copy made from it.
 */
package com.torravel.health.measure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备详细信息
 */
public class DeviceInfoModel implements Parcelable {
    /**
     * Each indicator int field is a show flag: any non-zero value shows the indicator, except
     * fattyLiver, which must be exactly 1. applyInputFlags and applyDravaNexFlags overwrite these flags in place.
     */
    public long id;
    /** 设备名 */
    public String scaleName;
    public String internalModel;
    /** 设备logo */
    public String logo;
    /** 设备icon */
    public String icon;
    /** 厂家名*/
    public String company;
    /** 商标名 */
    public String brand;
    /** 厂家介绍 */
    public String companyIntroduce;
    /** 厂家地址 */
    public String companyAddress;
    /** 厂家联系方式 */
    public String companyContact;
    /** 商家网址 */
    public String brandUrl;
    /** 产品状态*/
    public int scaleFlag;

    /**
     * Read only through contains(), so a token matches wherever it appears in the text, even
     * inside a longer token. A null customField makes each token check false.
     */
    public String customField;//自定义字段，显示自有功能

    public int decoderType; //解码类型

    /** 内部解码 */
    public int scaleType;

    public int method;

    public String showName; //型号

    /**
     * Only the value 2 turns on haveDeepReport, which adds the six deep-report names in
     * countIndex.
     */
    public int reportType;//报告类型 2.深度

    /**
     * canBuyIndicator is true only when this is 0.
     */
    public int saleFlag;

    public int bodyshape;//体型(1: 可显示 0: 不显示)

    public int ffm;//去脂体重

    public int weight;//体重

    public int bmi;//bmi

    public int bodyfat;//体脂率

    public int subfat;//皮下脂肪率

    public int visfat;//内脏脂肪等级

    public int water;//水份率

    public int muscle;//骨骼肌率

    public int bone;//骨量

    public int skeletalMuscle;//肌肉量

    public int protein;//蛋白质

    public int bmr;//基础代谢

    public int bodyage;//身体年龄

    public int whr;//腰臀比

    public int fattyLiver;//肝脂肪

    /**
     * Compared with MeasureConst constants by isBleScale, isWrist and isWifiScale.
     */
    public int deviceType;//秤类型 0.蓝牙秤 1.手表 2.wifi秤

    /**
     * The value 0 controls isQnScale, whether applyDravaNexFlags changes anything, and whether
     * countIndex leaves out "脂肪重量".
     */
    public int app_id; //appId 0.青牛

    public String updateTime;//升级时间

    public boolean isQnScale(){
        return app_id == 0;
    }

    //是否是蓝牙秤
    public boolean isBleScale(){
        return deviceType == MeasureConst.DEVICE_TYPE_SCALE;
    }

    public boolean isWrist(){
        return deviceType == MeasureConst.DEVICE_TYPE_WRISTBAND;
    }

    public boolean isWifiScale(){
        return deviceType == MeasureConst.DEVICE_TYPE_WIFIDEVICE;
    }

    /**
     * Needs company, brandUrl and brand to all pass StringUtils.isNotEmpty; the introduce, address
     * and contact texts are not checked.
     */
    public boolean isThirdInfo() {
        return StringUtils.isNotEmpty(company) && StringUtils.isNotEmpty(brandUrl) && StringUtils.isNotEmpty(brand);
    }

    public boolean showWeight() {
        return weight != 0;
    }

    public boolean showBmi() {
        return bmi != 0;
    }

    public boolean showWhr() {
        return whr != 0;
    }

    public boolean showBodyfat() {
        return bodyfat != 0;
    }

    public boolean showVisfat() {
        return visfat != 0;
    }

    public boolean showWater() {
        return water != 0;
    }

    public boolean showMuscle() {
        return muscle != 0;
    }

    public boolean showBone() {
        return bone != 0;
    }

    public boolean showBmr() {
        return bmr != 0;
    }

    public boolean showBodyage() {
        return bodyage != 0;
    }

    public boolean showBodyshape() {
        return bodyshape != 0;
    }

    public boolean showFfm() {
        return ffm != 0;
    }

    public boolean showSubfat() {
        return subfat != 0;
    }

    public boolean showSkeletalMuscle() {
        return skeletalMuscle != 0;
    }

    public boolean showProtein() {
        return protein != 0;
    }

    public boolean showFattyLiver() {
        return fattyLiver == 1;
    }

    public boolean haveDeepReport() {
        return reportType == 2;
    }

    public boolean needRealName(){
        return customField != null && customField.contains("real_name_system");
    }

    public boolean canBuyIndicator(){
        return saleFlag == 0;
    }

    public boolean showTmallCode(){
        return customField != null && customField.contains("show_tmall_qr_code");
    }

    public boolean hidePublicClub(){
        return customField != null && customField.contains("hide_public_club");
    }

    public boolean hideTwentyOnePlan(){
        return customField != null && customField.contains("hide_21_plan");
    }

    /**
     * 手动输入时只保留体重、BMI和腰臀比
     */
    public void applyInputFlags(){
        // Runs whatever app_id is, unlike applyDravaNexFlags. Afterwards only weight, bmi and whr
        // show, and reportType 0 turns haveDeepReport off. The earlier flag values are lost on
        // this instance.
        weight = 1;
        bmi = 1;
        whr = 1;
        bodyfat = 0;
        visfat = 0;
        water = 0;
        muscle = 0;
        bone = 0;
        bmr = 0;
        bodyage = 0;

        bodyshape = 0;
        ffm = 0;
        subfat = 0;
        skeletalMuscle= 0;
        protein = 0;
        fattyLiver = 0;
        reportType = 0;
    }

    public void applyDravaNexFlags(){
        // A non-zero app_id leaves every flag untouched. For app_id 0, ten indicator flags are
        // forced to 1 and the other five flags, plus reportType, are forced to 0, whatever the
        // device data said.
        if(app_id == 0) {
            weight = 1;
            bmi = 1;
            bodyfat = 1;
            visfat = 1;
            water = 1;
            muscle = 1;
            bone = 1;
            bmr = 1;
            bodyage = 1;
            whr = 1;

            bodyshape = 0;
            ffm = 0;
            subfat = 0;
            skeletalMuscle= 0;
            protein = 0;
            fattyLiver = 0;
            reportType = 0;
        }
    }

    public boolean isHmStandardInterval(){
        return customField != null && customField.contains("hm_report_standard_interval");
    }

    public boolean isMeiDaoReportStandard(){
        return customField != null && customField.contains("mdj_report_standard_interval");
    }

    /**
     * Ignores every field and returns true for each device.
     */
    public boolean needConsider18(){
        return true;
    }

    /**
     * Calls applyDravaNexFlags first, so for app_id 0 this permanently rewrites the instance's flags.
     * Example: app_id 0 with method 0 yields 12 names (whr is switched on but never listed here).
     */
    public List<String> countIndex(){
        applyDravaNexFlags();
        List<String> indexList = new ArrayList<>();
        // Method 1 always returns the same three names whatever the flags are, even though the
        // overrides above have already been applied.
        if(method == 1){
            indexList.add("体重");
            indexList.add("BMI");
            indexList.add("分数");
        }else{
            // For other methods, names follow the flags in this fixed order, and water, bone,
            // skeletalMuscle and protein each add two names. Example: app_id 3, method 0, weight,
            // bmi and bodyfat set to 1, reportType 2 and every other flag 0 gives three names, six
            // deep-report names, "分数" and "脂肪重量", 11 in all.
            if(showBodyshape())indexList.add("体型");
            if(showFfm())indexList.add("去脂体重");
            if(showWeight())indexList.add("体重");
            if(showBmi())indexList.add("BMI");
            if(showBodyfat())indexList.add("体脂率");
            if(showSubfat())indexList.add("皮下脂肪率");
            if(showVisfat())indexList.add("内脏脂肪等级");
            if(showWater()){
                indexList.add("体水分率");
                indexList.add("含水量");}
            if(showMuscle())indexList.add("骨骼肌率");
            if(showBone()){
                indexList.add("骨量");
                indexList.add("无机盐状况");}
            if(showSkeletalMuscle()){
                indexList.add("肌肉量");
                indexList.add("肌肉率");}
            if(showProtein()){
                indexList.add("蛋白质率");
                indexList.add("蛋白质量");}
            if(showBmr())indexList.add("基础代谢");
            if(showBodyage())indexList.add("体年龄");
            if(haveDeepReport()){
                indexList.add("肥胖度");
                indexList.add("标准体重");
                indexList.add("理想视觉体重");
                indexList.add("脂肪控制");
                indexList.add("肌肉控制");
                indexList.add("体重控制");
            }
            // Added even when no flag is set, so the returned list is never empty.
            indexList.add("分数");
            if(app_id != 0)indexList.add("脂肪重量");
        }
        return indexList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the Parcel format. The protected constructor reads the same fields in
        // the same order, so adding, removing or moving a field means changing both together.
        dest.writeLong(this.id);
        dest.writeString(this.scaleName);
        dest.writeString(this.internalModel);
        dest.writeString(this.logo);
        dest.writeString(this.icon);
        dest.writeString(this.company);
        dest.writeString(this.brand);
        dest.writeString(this.companyIntroduce);
        dest.writeString(this.companyAddress);
        dest.writeString(this.companyContact);
        dest.writeString(this.brandUrl);
        dest.writeInt(this.scaleFlag);
        dest.writeString(this.customField);
        dest.writeInt(this.decoderType);
        dest.writeInt(this.scaleType);
        dest.writeInt(this.method);
        dest.writeString(this.showName);
        dest.writeInt(this.reportType);
        dest.writeInt(this.saleFlag);
        dest.writeInt(this.bodyshape);
        dest.writeInt(this.ffm);
        dest.writeInt(this.weight);
        dest.writeInt(this.bmi);
        dest.writeInt(this.bodyfat);
        dest.writeInt(this.subfat);
        dest.writeInt(this.visfat);
        dest.writeInt(this.water);
        dest.writeInt(this.muscle);
        dest.writeInt(this.bone);
        dest.writeInt(this.skeletalMuscle);
        dest.writeInt(this.protein);
        dest.writeInt(this.bmr);
        dest.writeInt(this.bodyage);
        dest.writeInt(this.whr);
        dest.writeInt(this.fattyLiver);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.app_id);
        dest.writeString(this.updateTime);
    }

    public DeviceInfoModel() {
    }

    /**
     * Must mirror writeToParcel step by step; a mismatch shifts each later field, for example
     * reading a string slot as an int.
     */
    protected DeviceInfoModel(Parcel in) {
        this.id = in.readLong();
        this.scaleName = in.readString();
        this.internalModel = in.readString();
        this.logo = in.readString();
        this.icon = in.readString();
        this.company = in.readString();
        this.brand = in.readString();
        this.companyIntroduce = in.readString();
        this.companyAddress = in.readString();
        this.companyContact = in.readString();
        this.brandUrl = in.readString();
        this.scaleFlag = in.readInt();
        this.customField = in.readString();
        this.decoderType = in.readInt();
        this.scaleType = in.readInt();
        this.method = in.readInt();
        this.showName = in.readString();
        this.reportType = in.readInt();
        this.saleFlag = in.readInt();
        this.bodyshape = in.readInt();
        this.ffm = in.readInt();
        this.weight = in.readInt();
        this.bmi = in.readInt();
        this.bodyfat = in.readInt();
        this.subfat = in.readInt();
        this.visfat = in.readInt();
        this.water = in.readInt();
        this.muscle = in.readInt();
        this.bone = in.readInt();
        this.skeletalMuscle = in.readInt();
        this.protein = in.readInt();
        this.bmr = in.readInt();
        this.bodyage = in.readInt();
        this.whr = in.readInt();
        this.fattyLiver = in.readInt();
        this.deviceType = in.readInt();
        this.app_id = in.readInt();
        this.updateTime = in.readString();
    }

    /**
     * Lets Parcel and Intent extras rebuild single DeviceInfoModel instances and arrays through
     * the protected constructor.
     */
    public static final Parcelable.Creator<DeviceInfoModel> CREATOR = new Parcelable.Creator<DeviceInfoModel>() {
        @Override
        public DeviceInfoModel createFromParcel(Parcel source) {
            return new DeviceInfoModel(source);
        }

        @Override
        public DeviceInfoModel[] newArray(int size) {
            return new DeviceInfoModel[size];
        }
    };
}
