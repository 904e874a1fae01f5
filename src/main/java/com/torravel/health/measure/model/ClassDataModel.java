/*
 * Describes a class: id, name, avatar, description, charge type and advance price. It is
 * Parcelable so it can travel inside AccountNoteDataModel's classDataList.
 */
package com.torravel.health.measure.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassDataModel implements Parcelable {

    public Long classId;                  //班级id
    public String className;             //班级名字
    public String classAvatar;         //班级logo
    public String classDescription;    //班级描述
    public String unlineAccount;
    public int chargeType;                //收费类型
    public float advancePrice;        //预付款

    public ClassDataModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
	public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null classId survives the round trip.
        // It must stay paired with the readValue cast in the constructor.
        dest.writeValue(this.classId);
        dest.writeString(this.className);
        dest.writeString(this.classAvatar);
        dest.writeString(this.classDescription);
        dest.writeString(this.unlineAccount);
        dest.writeInt(this.chargeType);
        dest.writeFloat(this.advancePrice);
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them; one mismatch shifts every
     * later value.
     */
    protected ClassDataModel(Parcel in) {
        this.classId = (Long) in.readValue(Long.class.getClassLoader());
        this.className = in.readString();
        this.classAvatar = in.readString();
        this.classDescription = in.readString();
        this.unlineAccount = in.readString();
        this.chargeType = in.readInt();
        this.advancePrice = in.readFloat();
    }

    public static final Creator<ClassDataModel> CREATOR = new Creator<ClassDataModel>() {
        @Override
        public ClassDataModel createFromParcel(Parcel source) {
            return new ClassDataModel(source);
        }

        @Override
        public ClassDataModel[] newArray(int size) {
            return new ClassDataModel[size];
        }
    };
}
