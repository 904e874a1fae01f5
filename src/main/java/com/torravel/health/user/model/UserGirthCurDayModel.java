/*
 * Holds one set of girth measurements plus a time string. Gson fills it from JSON, and it passes
 * between Android components as a Parcelable. Five floats map to JSON keys of the same name, and
 * upperArm maps to upper_arm. writeToParcel and the Parcel constructor must list the fields in the
 * same order, because a Parcel keeps no field names.
 */
package com.torravel.health.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class UserGirthCurDayModel implements Parcelable {

    @SerializedName("bust")
    private float bust;
    @SerializedName("calf")
    private float calf;
    @SerializedName("hip")
    private float hip;
    @SerializedName("thigh")
    private float thigh;
    @SerializedName("upper_arm")
    private float upperArm;
    @SerializedName("waistline")
    private float waistline;
    private String time;

    /**
     * Static accessor that returns the same CREATOR instance declared at the bottom of the class.
     */
    public static Creator<UserGirthCurDayModel> getCREATOR() {
        return CREATOR;
    }

    public UserGirthCurDayModel() {
    }

    public float getBust() {
        return bust;
    }

    public float getCalf() {
        return calf;
    }

    public float getHip() {
        return hip;
    }

    public float getThigh() {
        return thigh;
    }

    public String getTime() {
        return time;
    }

    public float getUpperArm() {
        return upperArm;
    }

    public float getWaistline() {
        return waistline;
    }

    public void setBust(float bust) {
        this.bust = bust;
    }

    public void setCalf(float calf) {
        this.calf = calf;
    }

    public void setHip(float hip) {
        this.hip = hip;
    }

    public void setThigh(float thigh) {
        this.thigh = thigh;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpperArm(float upperArm) {
        this.upperArm = upperArm;
    }

    public void setWaistline(float waistline) {
        this.waistline = waistline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, six floats and then time, is the wire layout. The Parcel constructor
        // reads it back by position, so any new field must go at the same spot in both methods.
        dest.writeFloat(this.bust);
        dest.writeFloat(this.calf);
        dest.writeFloat(this.hip);
        dest.writeFloat(this.thigh);
        dest.writeFloat(this.upperArm);
        dest.writeFloat(this.waistline);
        dest.writeString(this.time);
    }

    /**
     * Reads by position in writeToParcel order. A mismatch would silently shift values into the
     * wrong fields, for example calf into bust.
     */
    protected UserGirthCurDayModel(Parcel in) {
        this.bust = in.readFloat();
        this.calf = in.readFloat();
        this.hip = in.readFloat();
        this.thigh = in.readFloat();
        this.upperArm = in.readFloat();
        this.waistline = in.readFloat();
        this.time = in.readString();
    }

    public static final Creator<UserGirthCurDayModel> CREATOR = new Creator<UserGirthCurDayModel>() {
        @Override
        public UserGirthCurDayModel createFromParcel(Parcel source) {
            return new UserGirthCurDayModel(source);
        }

        @Override
        public UserGirthCurDayModel[] newArray(int size) {
            return new UserGirthCurDayModel[size];
        }
    };
}
