package com.torravel.health.dietexercise.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable view model for one dish material, so it can be passed through Android Parcel between
 * components. writeToParcel and the Parcel constructor must handle the five fields in exactly the
 * same order. Otherwise every later field is read from the wrong bytes. FoodModel writes lists of
 * these through writeTypedList and reads them back with CREATOR.
 */
public class FoodMaterialModel implements Parcelable {
    public Long id;
    public long foodId;
    public String name;
    public String value;
    public String unit;

    public FoodMaterialModel(){}


    public static final Creator<FoodMaterialModel> CREATOR = new Creator<FoodMaterialModel>() {
        @Override
        public FoodMaterialModel createFromParcel(Parcel source) {
            return new FoodMaterialModel(source);
        }

        @Override
        public FoodMaterialModel[] newArray(int size) {
            return new FoodMaterialModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a boxed Long written with writeValue, so a null id survives the round trip. foodId
        // is a primitive and is written directly.
        dest.writeValue(this.id);
        dest.writeLong(this.foodId);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.unit);
    }

    protected FoodMaterialModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.foodId = in.readLong();
        this.name = in.readString();
        this.value = in.readString();
        this.unit = in.readString();
    }
}
