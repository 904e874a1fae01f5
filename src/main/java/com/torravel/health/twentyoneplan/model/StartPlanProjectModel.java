/*
 * Parcelable model of one project option shown when creating a plan, holding its id, name, intent,
 * description, calorie value and intake discrepancy.
 */
package com.torravel.health.twentyoneplan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 21天健康计划———创建计划中Project的mode
 */
public class StartPlanProjectModel implements Parcelable {
    public int id;
    public String name;
    /**
     * 目的
     */
    public String intent;
    /**
     * 描述
     */
    public String description;

    /**
     * Float figures for this project; both travel after the three strings in the Parcel.
     */
    public float calorie;
    public float intakeDiscrepancy;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.intent);
        dest.writeString(this.description);
        dest.writeFloat(this.calorie);
        dest.writeFloat(this.intakeDiscrepancy);
    }

    public StartPlanProjectModel() {
    }

    /**
     * Reads in the exact order writeToParcel uses: the int id, then the three strings, then the
     * two floats. Swapping any pair would make each later value land in the wrong field.
     */
    private StartPlanProjectModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.intent = in.readString();
        this.description = in.readString();
        this.calorie = in.readFloat();
        this.intakeDiscrepancy = in.readFloat();
    }

    public static final Parcelable.Creator<StartPlanProjectModel> CREATOR = new Parcelable.Creator<StartPlanProjectModel>() {
        @Override
        public StartPlanProjectModel createFromParcel(Parcel source) {
            return new StartPlanProjectModel(source);
        }

        @Override
        public StartPlanProjectModel[] newArray(int size) {
            return new StartPlanProjectModel[size];
        }
    };
}
