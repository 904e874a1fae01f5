/*
 * Pairs a scale slot with the key it was registered with, and carries the pair through an Android
 * Parcel as two ints, index first. toString prints index 3 and key 1234 as UserKey{3,1234}.
 */
package com.dravanex.scale.wsp.model.send;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user kept on the scale: the slot the scale gave it and the key (consent code) it was
 * registered with.
 */
public class UserKey implements Parcelable {
    private final int userIndex;
    private final int userKey;

    public UserKey(int userIndex, int userKey) {
        this.userIndex = userIndex;
        this.userKey = userKey;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public int getUserKey() {
        return userKey;
    }

    @Override
    public String toString() {
        return "UserKey{" + userIndex + "," + userKey + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIndex);
        dest.writeInt(userKey);
    }

    public static final Creator<UserKey> CREATOR = new Creator<UserKey>() {
        @Override
        public UserKey createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt becomes the index and
            // the second the key, matching writeToParcel.
            return new UserKey(in.readInt(), in.readInt());
        }

        @Override
        public UserKey[] newArray(int size) {
            return new UserKey[size];
        }
    };
}
