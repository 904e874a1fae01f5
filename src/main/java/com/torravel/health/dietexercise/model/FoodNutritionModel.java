/*
 * Parcelable view model for one nutrition entry of a food or dish, so it can be passed through
 * Android Parcel. writeToParcel and the Parcel constructor must handle the eight fields in the
 * same order. id and healthLevel are boxed and go through writeValue/readValue, so null values
 * survive. The primitives are written directly. FoodModel carries lists of these through
 * writeTypedList and CREATOR.
 */
package com.torravel.health.dietexercise.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodNutritionModel implements Parcelable {
    public Long id;
    public long foodId;
    public int nutritionId;
    public String name;
    public int serialNum;
    public String value;
    public Integer healthLevel;
    public String unit;

    public static final Creator<FoodNutritionModel> CREATOR = new Creator<FoodNutritionModel>() {
        @Override
        public FoodNutritionModel createFromParcel(Parcel source) {
            return new FoodNutritionModel(source);
        }

        @Override
        public FoodNutritionModel[] newArray(int size) {
            return new FoodNutritionModel[size];
        }
    };

    /**
     * No-argument constructor used by FoodNutritionModelMapper.transform, which then fills the
     * public fields.
     */
    public FoodNutritionModel(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeLong(this.foodId);
        dest.writeInt(this.nutritionId);
        dest.writeString(this.name);
        dest.writeInt(this.serialNum);
        dest.writeString(this.value);
        // healthLevel can be null. writeValue records that, and the matching readValue returns
        // null.
        dest.writeValue(this.healthLevel);
        dest.writeString(this.unit);
    }

    protected FoodNutritionModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.foodId = in.readLong();
        this.nutritionId = in.readInt();
        this.name = in.readString();
        this.serialNum = in.readInt();
        this.value = in.readString();
        this.healthLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unit = in.readString();
    }
}
