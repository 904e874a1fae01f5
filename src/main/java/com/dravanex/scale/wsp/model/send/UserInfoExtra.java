/*
 * Holds one user's slot, key, height, gender and birthday as the scale keeps them, and carries
 * them through an Android Parcel. writeToParcel and CREATOR must agree on one order: four ints,
 * then the birthday as a long.
 */
package com.dravanex.scale.wsp.model.send;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A user's data as the scale keeps it for its slot: height (cm), gender (1 man) and birthday.
 */
public class UserInfoExtra implements Parcelable {
    private final int userIndex;
    private final int userKey;
    private final int height;
    private final int gender;
    private final Date birthday;

    public UserInfoExtra(int userIndex, int userKey, int height, int gender, Date birthday) {
        this.userIndex = userIndex;
        this.userKey = userKey;
        this.height = height;
        this.gender = gender;
        this.birthday = birthday;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public int getUserKey() {
        return userKey;
    }

    public int getHeight() {
        return height;
    }

    public int getGender() {
        return gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIndex);
        dest.writeInt(userKey);
        dest.writeInt(height);
        dest.writeInt(gender);
        // Long.MIN_VALUE marks a null birthday because a long cannot be absent. A Date at exactly
        // that millisecond would also read back as null.
        dest.writeLong(birthday == null ? Long.MIN_VALUE : birthday.getTime());
    }

    public static final Creator<UserInfoExtra> CREATOR = new Creator<UserInfoExtra>() {
        @Override
        public UserInfoExtra createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote: index, key, height, gender, birthday. Since
            // all four are ints, swapping two reads would mix fields without any error.
            int index = in.readInt();
            int key = in.readInt();
            int height = in.readInt();
            int gender = in.readInt();
            long birthday = in.readLong();
            return new UserInfoExtra(index, key, height, gender, birthday == Long.MIN_VALUE ? null : new Date(birthday));
        }

        @Override
        public UserInfoExtra[] newArray(int size) {
            return new UserInfoExtra[size];
        }
    };
}
