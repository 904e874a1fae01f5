/*
 * Parcelable bundle of one girth series: a name, a list of record time strings and a float array
 * of values, with a getter and setter for each.
 */
package com.torravel.health.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GirthModel implements Parcelable{

    private String girthName;
    private List<String> recordTimeList;
    private float[] values;

    public GirthModel() {
    }

    public String getGirthName() {
        return girthName;
    }

    public List<String> getRecordTimeList() {
        return recordTimeList;
    }

    public float[] getValues() {
        return values;
    }

    public void setGirthName(String girthName) {
        this.girthName = girthName;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes by the caller show through the
     * getter; setValues does the same with the array.
     */
    public void setRecordTimeList(List<String> recordTimeList) {
        this.recordTimeList = recordTimeList;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.girthName);
        dest.writeStringList(this.recordTimeList);
        // Strings go through writeStringList and the array through writeFloatArray, and the
        // protected constructor reads them back with the matching create methods in the same
        // order.
        dest.writeFloatArray(this.values);
    }

    protected GirthModel(Parcel in) {
        this.girthName = in.readString();
        this.recordTimeList = in.createStringArrayList();
        this.values = in.createFloatArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GirthModel> CREATOR = new Creator<GirthModel>() {
        @Override
        public GirthModel createFromParcel(Parcel source) {
            return new GirthModel(source);
        }

        @Override
        public GirthModel[] newArray(int size) {
            return new GirthModel[size];
        }
    };

}
