/*
 * Parcelable record for one day of the 21-day plan: its date, its position in the plan, body
 * measurements, display resource ids, two state flags, and standard, expected and actual intake
 * and consumption figures. writeToParcel and the private constructor move the fourteen fields in
 * the same order, with the date as a millisecond long and the flags as bytes.
 */
package com.torravel.health.twentyoneplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 21天健康计划的每一天的数据
 */
public class TwentyOnePlanPerDayDataModel implements Parcelable {
    public Date date;
    /**
     * 项目计划在Manger中的位置
     */
    public int positionOfPlan;
    public float weight;
    public float bodyfat;
    /**
     * 图片显示使用
     */
    public int bgResId;
    /**
     * 心情的资源
     */
    public int moodResId;
    /**
     * 是否完成
     */
    public boolean hasFinish;
    /**
     * 当前是否可以操作
     */
    public boolean hasOperate;

    /**
     * 标准
     * 摄入
     */
    public float standardIntake;

    /**
     * 标准
     * 消耗
     */
    public float standardConsume;
    /**
     * 期望值
     * 摄入
     */
    public float expectIntake;
    /**
     * 期望值
     * 消耗
     */
    public float expectConsume;
    /**
     * 真实值
     * 摄入
     */
    public float actualIntake;
    /**
     * 真实值
     * 消耗
     */
    public float actualConsume;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1; the reader maps -1 back to null, so a day without a date
        // stays without one after the round trip.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeInt(this.positionOfPlan);
        dest.writeFloat(this.weight);
        dest.writeFloat(this.bodyfat);
        dest.writeInt(this.bgResId);
        dest.writeInt(this.moodResId);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.hasFinish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasOperate ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.standardIntake);
        dest.writeFloat(this.standardConsume);
        dest.writeFloat(this.expectIntake);
        dest.writeFloat(this.expectConsume);
        dest.writeFloat(this.actualIntake);
        dest.writeFloat(this.actualConsume);
    }

    public TwentyOnePlanPerDayDataModel() {
    }

    /**
     * The read order mirrors writeToParcel line by line: date, position, weight, body fat, the two
     * resource ids, the two flags, then the six intake and consumption floats.
     */
    private TwentyOnePlanPerDayDataModel(Parcel in) {
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.positionOfPlan = in.readInt();
        this.weight = in.readFloat();
        this.bodyfat = in.readFloat();
        this.bgResId = in.readInt();
        this.moodResId = in.readInt();
        this.hasFinish = in.readByte() != 0;
        this.hasOperate = in.readByte() != 0;
        this.standardIntake = in.readFloat();
        this.standardConsume = in.readFloat();
        this.expectIntake = in.readFloat();
        this.expectConsume = in.readFloat();
        this.actualIntake = in.readFloat();
        this.actualConsume = in.readFloat();
    }

    public static final Parcelable.Creator<TwentyOnePlanPerDayDataModel> CREATOR = new Parcelable.Creator<TwentyOnePlanPerDayDataModel>() {
        @Override
        public TwentyOnePlanPerDayDataModel createFromParcel(Parcel source) {
            return new TwentyOnePlanPerDayDataModel(source);
        }

        @Override
        public TwentyOnePlanPerDayDataModel[] newArray(int size) {
            return new TwentyOnePlanPerDayDataModel[size];
        }
    };
}
