/*
 * Holds the state of the food wheel for one plan day and passes it through a Parcel: calorie
 * figures, the record id, weight, two dates, the food lists and several position indexes.
 * writeToParcel and the private constructor must visit the fields in the same sequence, because
 * each read consumes the next value written. Dates travel as millisecond longs and booleans as
 * single bytes.
 */
package com.torravel.health.twentyoneplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.dietexercise.model.FoodModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * wheelview 的数据model
 */
public class PlanWheelDataModel implements Parcelable {
    /**
     * 当前食物类型的位置
     */
    public int category;
    /**
     * 基础代谢
     */
    public int baseCalory;
    /**
     * 摄入
     */
    public int intakeCalory;
    /**
     * 消耗
     */
    public int consumeCalory;
    public int perDayRecordId;
    /**
     * 权重
     */
    public float weight;
    public Date curDate;
    public Date firstDate;
    /**
     * 当前已摄取的食物总数据
     */
    public List<List<FoodModel>> categoryFoodList;
    /**
     * 已选中的四类食物
     */
    public List<FoodModel> storedFoodList;
    /**
     * 增加第五类食物，如果位置小于4，就使用categoryFoodList，否则使用secondFoodList
     */
    public List<FoodModel> secondFoodList;
    /**
     * 十一用于判断当前的 wheel是否在滑动
     */
    public boolean changed;
    /**
     * storedFoodList 中所处的位置
     */
    public int secondPosition;
    /**
     * 被保留时的食物项,默认为0
     */
    public int storedPosition;
    /**
     * 当前wheelVIew 所处的位置,默认为0
     */
    public int curCategoryPos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category);
        dest.writeInt(this.baseCalory);
        dest.writeInt(this.intakeCalory);
        dest.writeInt(this.consumeCalory);
        dest.writeInt(this.perDayRecordId);
        dest.writeFloat(this.weight);
        // A null date is written as -1, which the reader turns back into null; for example, a null
        // curDate writes -1 and the constructor leaves curDate null.
        dest.writeLong(this.curDate != null ? this.curDate.getTime() : -1);
        dest.writeLong(this.firstDate != null ? this.firstDate.getTime() : -1);
        // The nested list goes through writeList, which tags every value with its type. The typed
        // lists below do not, and they rely on FoodModel.CREATOR when read.
        dest.writeList(this.categoryFoodList);
        dest.writeTypedList(this.storedFoodList);
        dest.writeTypedList(this.secondFoodList);
        // The flag is stored as byte 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.changed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.secondPosition);
        dest.writeInt(this.storedPosition);
        dest.writeInt(this.curCategoryPos);
    }

    public PlanWheelDataModel() {
    }

    private PlanWheelDataModel(Parcel in) {
        this.category = in.readInt();
        this.baseCalory = in.readInt();
        this.intakeCalory = in.readInt();
        this.consumeCalory = in.readInt();
        this.perDayRecordId = in.readInt();
        this.weight = in.readFloat();
        long tmpCurDate = in.readLong();
        this.curDate = tmpCurDate == -1 ? null : new Date(tmpCurDate);
        long tmpFirstDate = in.readLong();
        this.firstDate = tmpFirstDate == -1 ? null : new Date(tmpFirstDate);
        // The list is created before readList fills it, so categoryFoodList is never null after
        // reading. The FoodModel class loader lets the nested food items be rebuilt.
        this.categoryFoodList = new ArrayList<>();
        in.readList(this.categoryFoodList, FoodModel.class.getClassLoader());
        this.storedFoodList = in.createTypedArrayList(FoodModel.CREATOR);
        this.secondFoodList = in.createTypedArrayList(FoodModel.CREATOR);
        this.changed = in.readByte() != 0;
        this.secondPosition = in.readInt();
        this.storedPosition = in.readInt();
        this.curCategoryPos = in.readInt();
    }

    public static final Parcelable.Creator<PlanWheelDataModel> CREATOR = new Parcelable.Creator<PlanWheelDataModel>() {
        @Override
        public PlanWheelDataModel createFromParcel(Parcel source) {
            return new PlanWheelDataModel(source);
        }

        @Override
        public PlanWheelDataModel[] newArray(int size) {
            return new PlanWheelDataModel[size];
        }
    };
}
