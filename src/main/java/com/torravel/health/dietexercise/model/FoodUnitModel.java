/*
 * Describes one food measuring unit: its name, how many standard units one of it equals (rate),
 * and the kilocalories per unit (perCalorie). It is Parcelable so it can be passed between Android
 * components. The parcel constructor rebuilds an instance from the fields in the order
 * writeToParcel wrote them.
 */
package com.torravel.health.dietexercise.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 食物单位的类，规定了食物的名称，标准值，和当前1标准值的热量
 */
public class FoodUnitModel implements Parcelable {
    /**
     *  单位名称
     */
    public String name;
    /**
     *  标准值
     */
    public int rate;
    /**
     *  标准值对应的千卡量
     */
    public int perCalorie;

    public FoodUnitModel(){};

    /**
     * Builds a gram unit with rate 1, so getStandValue returns its argument unchanged and
     * getCalorie is simply grams times perCalorie.
     */
    public static FoodUnitModel standFoodUnit(int perCalorie){
        FoodUnitModel foodUnitModel = new FoodUnitModel();
        foodUnitModel.name = "克";
        foodUnitModel.rate = 1;
        foodUnitModel.perCalorie = perCalorie;

        return foodUnitModel;
    }

    /**
     * Int arithmetic. For example, 3 units at 120 kcal give 360, and very large products wrap
     * around.
     */
    public int getCalorie(int num){
        return num * perCalorie;
    }

    /**
     * For example, 2 units at rate 50 equal 100 standard units.
     */
    public int getStandValue(int num){
        return num * rate;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.rate);
        dest.writeInt(this.perCalorie);
    }

    /**
     * Must read name, rate, perCalorie in the same order writeToParcel writes them. Reordering
     * either side would mix up the fields.
     */
    protected FoodUnitModel(Parcel in) {
        this.name = in.readString();
        this.rate = in.readInt();
        this.perCalorie = in.readInt();
    }

    public static final Creator<FoodUnitModel> CREATOR = new Creator<FoodUnitModel>() {
        @Override
        public FoodUnitModel createFromParcel(Parcel source) {
            return new FoodUnitModel(source);
        }

        @Override
        public FoodUnitModel[] newArray(int size) {
            return new FoodUnitModel[size];
        }
    };
}
