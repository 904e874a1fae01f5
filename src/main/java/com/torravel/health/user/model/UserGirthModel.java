/*
 * Carries a user's girth history from JSON as six lists, one per body part. Each entry is a record
 * time string with a float value, and the waistline entries also carry height and hip. Gson fills
 * the lists from the *_ary keys. For passing between Android components the model is Parcelable,
 * but its entry beans are only Serializable, so writeList stores each bean through Java
 * serialization and readList rebuilds the beans in the same order.
 */
package com.torravel.health.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
public class UserGirthModel implements Parcelable {

    /**
     * Like the other five lists, null when the JSON key is absent and empty when the JSON array is
     * empty.
     */
    @SerializedName("bust_ary")
    private List<BustAryBean> bustAry;
    @SerializedName("calf_ary")
    private List<CalfAryBean> calfAry;
    @SerializedName("hip_ary")
    private List<HipAryBean> hipAry;
    @SerializedName("thigh_ary")
    private List<ThighAryBean> thighAry;
    @SerializedName("upper_arm_ary")
    private List<UpperArmAryBean> upperArmAry;
    @SerializedName("waistline_ary")
    private List<WaistlineAryBean> waistlineAry;

    public UserGirthModel() {
    }

    public List<BustAryBean> getBustAry() {
        return bustAry;
    }

    public List<CalfAryBean> getCalfAry() {
        return calfAry;
    }

    public List<HipAryBean> getHipAry() {
        return hipAry;
    }

    public List<ThighAryBean> getThighAry() {
        return thighAry;
    }

    public List<UpperArmAryBean> getUpperArmAry() {
        return upperArmAry;
    }

    public List<WaistlineAryBean> getWaistlineAry() {
        return waistlineAry;
    }

    public void setBustAry(List<BustAryBean> bustAry) {
        this.bustAry = bustAry;
    }

    public void setCalfAry(List<CalfAryBean> calfAry) {
        this.calfAry = calfAry;
    }

    public void setHipAry(List<HipAryBean> hipAry) {
        this.hipAry = hipAry;
    }

    public void setThighAry(List<ThighAryBean> thighAry) {
        this.thighAry = thighAry;
    }

    public void setUpperArmAry(List<UpperArmAryBean> upperArmAry) {
        this.upperArmAry = upperArmAry;
    }

    public void setWaistlineAry(List<WaistlineAryBean> waistlineAry) {
        this.waistlineAry = waistlineAry;
    }

    /**
     * One time-value entry. Implementing Serializable is what lets Parcel.writeList store it,
     * since the bean is not Parcelable.
     */
    public static class BustAryBean implements Serializable {

        @SerializedName("record_time")
        private String recordTime;
        @SerializedName("value")
        private float value;

        public String getRecordTime() {
            return recordTime;
        }

        public float getValue() {
            return value;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Same time-value shape as BustAryBean, filled from calf_ary entries.
     */
    public static class CalfAryBean implements Serializable {

        @SerializedName("record_time")
        private String recordTime;
        @SerializedName("value")
        private float value;

        public String getRecordTime() {
            return recordTime;
        }

        public float getValue() {
            return value;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Same time-value shape, filled from hip_ary entries.
     */
    public static class HipAryBean implements Serializable {

        @SerializedName("record_time")
        private String recordTime;
        @SerializedName("value")
        private float value;
        public String getRecordTime() {
            return recordTime;
        }

        public float getValue() {
            return value;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Same time-value shape, filled from thigh_ary entries.
     */
    public static class ThighAryBean implements Serializable {

        @SerializedName("record_time")
        private String recordTime;
        @SerializedName("value")
        private float value;
        public String getRecordTime() {
            return recordTime;
        }

        public float getValue() {
            return value;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Same time-value shape, filled from upper_arm_ary entries.
     */
    public static class UpperArmAryBean implements Serializable {

        @SerializedName("record_time")
        private String recordTime;
        @SerializedName("value")
        private float value;
        public String getRecordTime() {
            return recordTime;
        }

        public float getValue() {
            return value;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other beans, each waistline entry also carries height and hip taken from the same
     * JSON object.
     */
    public static class WaistlineAryBean implements Serializable {

        /**
         * height and hip default to 0 when an entry omits them.
         */
        @SerializedName("height")
        private float height;
        @SerializedName("hip")
        private float hip;
        @SerializedName("record_time")
        private String recordTime;
        @SerializedName("value")
        private float value;

        public float getHeight() {
            return height;
        }

        public float getHip() {
            return hip;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public float getValue() {
            return value;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setHip(float hip) {
            this.hip = hip;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each list's length, or -1 for a null list, then writes each bean by
        // serialization. The order of these six calls is the layout the Parcel constructor reads
        // back.
        dest.writeList(this.bustAry);
        dest.writeList(this.calfAry);
        dest.writeList(this.hipAry);
        dest.writeList(this.thighAry);
        dest.writeList(this.upperArmAry);
        dest.writeList(this.waistlineAry);
    }

    /**
     * Each list is created empty before readList appends to it. A list that was null when written
     * therefore comes back as an empty list, not null.
     */
    protected UserGirthModel(Parcel in) {
        this.bustAry = new ArrayList<BustAryBean>();
        // The class loader lets readList resolve the serialized bean class. Each call must follow
        // the write order: bust, calf, hip, thigh, upper arm, waistline.
        in.readList(this.bustAry, BustAryBean.class.getClassLoader());
        this.calfAry = new ArrayList<CalfAryBean>();
        in.readList(this.calfAry, CalfAryBean.class.getClassLoader());
        this.hipAry = new ArrayList<HipAryBean>();
        in.readList(this.hipAry, HipAryBean.class.getClassLoader());
        this.thighAry = new ArrayList<ThighAryBean>();
        in.readList(this.thighAry, ThighAryBean.class.getClassLoader());
        this.upperArmAry = new ArrayList<UpperArmAryBean>();
        in.readList(this.upperArmAry, UpperArmAryBean.class.getClassLoader());
        this.waistlineAry = new ArrayList<WaistlineAryBean>();
        in.readList(this.waistlineAry, WaistlineAryBean.class.getClassLoader());
    }

    /**
     * Android looks this field up by name to rebuild the model from a Parcel.
     */
    public static final Creator<UserGirthModel> CREATOR = new Creator<UserGirthModel>() {
        @Override
        public UserGirthModel createFromParcel(Parcel source) {
            return new UserGirthModel(source);
        }

        @Override
        public UserGirthModel[] newArray(int size) {
            return new UserGirthModel[size];
        }
    };
}
