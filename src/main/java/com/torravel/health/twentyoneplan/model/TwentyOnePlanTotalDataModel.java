/*
 * Parcelable summary of one 21-day plan: ids for the plan, user, project, profession and data,
 * plus the start date, the project and profession names, the target weight and the list of per-day
 * records. The Parcel order differs from the field declaration order. All ids come first, then the
 * date, the two names, the weight and the list, and the private constructor must follow that same
 * order.
 */
package com.torravel.health.twentyoneplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 21天健康计划总数据model
 */
public class TwentyOnePlanTotalDataModel implements Parcelable {

    public int planId;
    public long userId;
    /**
     * 项目计划Id
     */
    public int projectId;
    /**
     * 项目
     */
    public String projectName;
    public int professionId;
    public String professionName;
    public long dataId;
    public Date startDate;
    /**
     * 目标体重
     */
    public float intentWeight;
    public List<TwentyOnePlanPerDayDataModel> perDayDataList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.planId);
        dest.writeLong(this.userId);
        dest.writeInt(this.projectId);
        dest.writeInt(this.professionId);
        dest.writeLong(this.dataId);
        // A null start date is written as -1 and read back as null.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeString(this.projectName);
        dest.writeString(this.professionName);
        dest.writeFloat(this.intentWeight);
        // writeList tags each element with its type, so the reader needs the
        // TwentyOnePlanPerDayDataModel class loader to rebuild the per-day records.
        dest.writeList(this.perDayDataList);
    }

    public TwentyOnePlanTotalDataModel() {
    }

    private TwentyOnePlanTotalDataModel(Parcel in) {
        this.planId = in.readInt();
        this.userId = in.readLong();
        this.projectId = in.readInt();
        this.professionId = in.readInt();
        this.dataId = in.readLong();
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        this.projectName = in.readString();
        this.professionName = in.readString();
        this.intentWeight = in.readFloat();
        // The list is created before readList fills it, so perDayDataList is never null after
        // reading.
        this.perDayDataList = new ArrayList<TwentyOnePlanPerDayDataModel>();
        in.readList(this.perDayDataList, TwentyOnePlanPerDayDataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<TwentyOnePlanTotalDataModel> CREATOR = new Parcelable.Creator<TwentyOnePlanTotalDataModel>() {
        @Override
        public TwentyOnePlanTotalDataModel createFromParcel(Parcel source) {
            return new TwentyOnePlanTotalDataModel(source);
        }

        @Override
        public TwentyOnePlanTotalDataModel[] newArray(int size) {
            return new TwentyOnePlanTotalDataModel[size];
        }
    };
}
