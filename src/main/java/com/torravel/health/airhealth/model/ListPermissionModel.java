/*
 * Describes one permission entry in a list, with a display name that marks required entries, and
 * carries it between Android components as a Parcelable.
 */
package com.torravel.health.airhealth.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ListPermissionModel implements Parcelable {

    public String name;
    public int value;
    public String nameFlag;
    /**
     * When true, getShowName appends "(必选)" to the name.
     */
    public boolean must;
    public boolean flag;
    public int resId;
    public int selectFlag;

    public ListPermissionModel() {
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        // For example, name "Camera" with must true shows "Camera(必选)".
        return must ? name + "(必选)" : name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor reads them back in that
        // same order; adding or reordering a field means changing both.
        dest.writeString(this.name);
        dest.writeInt(this.value);
        dest.writeString(this.nameFlag);
        // Booleans travel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.must ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resId);
        dest.writeInt(this.selectFlag);
    }

    protected ListPermissionModel(Parcel in) {
        this.name = in.readString();
        this.value = in.readInt();
        this.nameFlag = in.readString();
        // Any nonzero byte reads back as true.
        this.must = in.readByte() != 0;
        this.flag = in.readByte() != 0;
        this.resId = in.readInt();
        this.selectFlag = in.readInt();
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<ListPermissionModel> CREATOR = new Parcelable.Creator<ListPermissionModel>() {
        @Override
        public ListPermissionModel createFromParcel(Parcel source) {
            return new ListPermissionModel(source);
        }

        @Override
        public ListPermissionModel[] newArray(int size) {
            return new ListPermissionModel[size];
        }
    };
}
