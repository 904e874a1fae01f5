/*
 * Carries one service list entry (title, icon resource, count, group boundary flags and status
 * text) and round-trips it through an Android Parcel, writing and reading the fields in matching
 * order.
 */
package com.torravel.health.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceData implements Parcelable {

    public String title;
    public int iconResId;
    public int count;

    public boolean isGroupFirst;
    public boolean isGroupEnd;

    public String status;

    public ServiceData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.iconResId);
        dest.writeInt(this.count);
        // Each flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(isGroupFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(isGroupEnd ? (byte) 1 : (byte) 0);
        dest.writeString(status);
    }

    /**
     * Must read in the same order as writeToParcel; title and status may be null, since
     * writeString and readString carry null through.
     */
    protected ServiceData(Parcel in) {
        this.title = in.readString();
        this.iconResId = in.readInt();
        this.count = in.readInt();
        this.isGroupFirst = in.readByte() != 0;
        this.isGroupEnd = in.readByte() != 0;
        this.status = in.readString();
    }

    public static final Parcelable.Creator<ServiceData> CREATOR = new Parcelable.Creator<ServiceData>() {
        @Override
        public ServiceData createFromParcel(Parcel source) {
            return new ServiceData(source);
        }

        @Override
        public ServiceData[] newArray(int size) {
            return new ServiceData[size];
        }
    };
}
