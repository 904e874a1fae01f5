/*
 * Parcelable model of one profession choice offered when creating a plan: an id, a name, a
 * description and a coefficient, written to and read from a Parcel in that order.
 */
package com.torravel.health.twentyoneplan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 21天健康计划-创建计划中Profession的mode;
 */
public class StartPlanProfessionModel implements Parcelable {
    public int id;
    /**
     * 名字
     */
    public String name;
    /**
     * 描述
     */
    public String description;
    /**
     * 系数对比
     */
    public float coefficient;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeFloat(this.coefficient);
    }

    public StartPlanProfessionModel() {
    }

    /**
     * Reads id, name, description and coefficient in the order writeToParcel wrote them; a null
     * name or description is restored as null.
     */
    private StartPlanProfessionModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.coefficient = in.readFloat();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; it
     * delegates to the private constructor.
     */
    public static final Parcelable.Creator<StartPlanProfessionModel> CREATOR = new Parcelable.Creator<StartPlanProfessionModel>() {
        @Override
        public StartPlanProfessionModel createFromParcel(Parcel source) {
            return new StartPlanProfessionModel(source);
        }

        @Override
        public StartPlanProfessionModel[] newArray(int size) {
            return new StartPlanProfessionModel[size];
        }
    };
}
