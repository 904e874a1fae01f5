/*
 * Carries one Date through an Android Parcel. writeToParcel stores it as its epoch milliseconds,
 * and CREATOR builds a new Date from that long.
 */
package com.dravanex.scale.wsp.model.send;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The time to set on the scale.
 */
public class SyncTimeExtra implements Parcelable {
    private final Date date;

    public SyncTimeExtra(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The date must be non-null here, because no null marker is written, so a null date throws
        // at getTime().
        dest.writeLong(date.getTime());
    }

    public static final Creator<SyncTimeExtra> CREATOR = new Creator<SyncTimeExtra>() {
        @Override
        public SyncTimeExtra createFromParcel(Parcel in) {
            return new SyncTimeExtra(new Date(in.readLong()));
        }

        @Override
        public SyncTimeExtra[] newArray(int size) {
            return new SyncTimeExtra[size];
        }
    };
}
