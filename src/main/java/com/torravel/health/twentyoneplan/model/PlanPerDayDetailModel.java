/*
 * Parcelable holder for one detail row of a day's plan: a category string, an array of float
 * values and a text field, written and read in that order.
 */
package com.torravel.health.twentyoneplan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanPerDayDetailModel implements Parcelable {

    public String category;
    public float[] value;
    public String context;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeFloatArray(this.value);
        dest.writeString(this.context);
    }

    public PlanPerDayDetailModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read the three fields in the same order as writeToParcel; a null string or float array
     * is restored as null.
     */
    private PlanPerDayDetailModel(Parcel in) {
        this.category = in.readString();
        this.value = in.createFloatArray();
        this.context = in.readString();
    }

    public static final Parcelable.Creator<PlanPerDayDetailModel> CREATOR = new Parcelable.Creator<PlanPerDayDetailModel>() {
        @Override
        public PlanPerDayDetailModel createFromParcel(Parcel source) {
            return new PlanPerDayDetailModel(source);
        }

        @Override
        public PlanPerDayDetailModel[] newArray(int size) {
            return new PlanPerDayDetailModel[size];
        }
    };
}
