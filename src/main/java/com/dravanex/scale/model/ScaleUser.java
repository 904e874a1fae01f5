/*
 * Carries the person a measurement is calculated for, together with the key and slot the scale
 * keeps them under. getAge derives whole years from the birthday for a given date. writeToParcel
 * and CREATOR move every field through a Parcel in one fixed order; a missing birthday is encoded
 * as a marker value, and the booleans travel as ints.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

/**
 * The person on the scale: what body composition is calculated from (height, gender, age) and
 * the key and slot the scale keeps the user under.
 */
public class ScaleUser implements Parcelable {
    private int height;
    private int gender;
    private Date birthday;
    private String userId;
    /**
     * Key the scale registers the user by; WspCommandSender sends its low byte first.
     */
    private int userKey;
    /**
     * Slot the scale gave the user; WspDataHandler sets it from a registration answer, and to -1
     * when consent is refused as not authorised.
     */
    private int userIndex;
    private int userMode;
    private boolean visitorMode;
    private boolean infoChanged;

    public ScaleUser() {
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 1 is a man, anything else a woman.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserKey() {
        return userKey;
    }

    public void setUserKey(int userKey) {
        this.userKey = userKey;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public int getUserMode() {
        return userMode;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    public boolean isVisitorMode() {
        return visitorMode;
    }

    public void setVisitorMode(boolean visitorMode) {
        this.visitorMode = visitorMode;
    }

    public boolean isInfoChanged() {
        return infoChanged;
    }

    public void setInfoChanged(boolean infoChanged) {
        this.infoChanged = infoChanged;
    }

    /**
     * Whole years from the birthday to the given date; 0 without a birthday.
     */
    public int getAge(Date at) {
        // Without a birthday, age calculations get 0 rather than an exception.
        if (birthday == null) {
            return 0;
        }
        // Both calendars use the default time zone and locale, so the year, month and day fields
        // are compared in local time.
        Calendar b = Calendar.getInstance();
        b.setTime(birthday);
        Calendar n = Calendar.getInstance();
        n.setTime(at);
        // Starts from the plain year difference and takes one off when the birthday has not yet
        // come that year. For example, born on the 15th of a month and measured on the 14th of
        // that same month, the month test ties and the day test drops the age by one.
        int age = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (n.get(Calendar.MONTH) < b.get(Calendar.MONTH)
                || (n.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && n.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A date before the birthday would give a negative age; it is clamped to 0.
        return Math.max(age, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(height);
        dest.writeInt(gender);
        // Long.MIN_VALUE marks a missing birthday, and createFromParcel turns it back into null.
        dest.writeLong(birthday == null ? Long.MIN_VALUE : birthday.getTime());
        dest.writeString(userId);
        dest.writeInt(userKey);
        dest.writeInt(userIndex);
        dest.writeInt(userMode);
        // Parcel has no single boolean write here, so true goes as 1 and false as 0; the reader
        // treats only 1 as true.
        dest.writeInt(visitorMode ? 1 : 0);
        dest.writeInt(infoChanged ? 1 : 0);
    }

    public static final Creator<ScaleUser> CREATOR = new Creator<ScaleUser>() {
        @Override
        public ScaleUser createFromParcel(Parcel in) {
            ScaleUser u = new ScaleUser();
            u.height = in.readInt();
            u.gender = in.readInt();
            long b = in.readLong();
            // Maps the marker back to null so the birthday round-trips exactly, null included.
            u.birthday = b == Long.MIN_VALUE ? null : new Date(b);
            u.userId = in.readString();
            u.userKey = in.readInt();
            u.userIndex = in.readInt();
            u.userMode = in.readInt();
            u.visitorMode = in.readInt() == 1;
            u.infoChanged = in.readInt() == 1;
            return u;
        }

        @Override
        public ScaleUser[] newArray(int size) {
            return new ScaleUser[size];
        }
    };
}
