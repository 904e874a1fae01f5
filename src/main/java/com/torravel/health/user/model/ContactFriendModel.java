/*
 * Parcelable record of a contact entry, carrying its id, display name, number, sort key, photo id,
 * lookup key, selection mark, formatted number and pinyin.
 */
package com.torravel.health.user.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactFriendModel implements Parcelable{

    public int contactId;
    public String desplayName;
    public String phoneNum;
    public String sortKey ;
    public Long photoId;
    public String lookUpKey;
    /**
     * This starts at 0 for every new instance and is carried through the parcel like the other
     * ints.
     */
    public int selected = 0;
    public String formattedNumber;
    public String pinyin;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contactId);
        dest.writeString(this.desplayName);
        dest.writeString(this.phoneNum);
        dest.writeString(this.sortKey);
        // photoId is a Long and goes through writeValue, so a missing photo id stays null rather
        // than becoming 0.
        dest.writeValue(this.photoId);
        dest.writeString(this.lookUpKey);
        dest.writeInt(this.selected);
        dest.writeString(this.formattedNumber);
        dest.writeString(this.pinyin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ContactFriendModel() {
    }

    /**
     * Must read in the same order as writeToParcel: an int, three strings, the photo id value, the
     * lookup key, an int, then two strings.
     */
    private ContactFriendModel(Parcel in) {
        this.contactId = in.readInt();
        this.desplayName = in.readString();
        this.phoneNum = in.readString();
        this.sortKey = in.readString();
        this.photoId = (Long) in.readValue(Long.class.getClassLoader());
        this.lookUpKey = in.readString();
        this.selected = in.readInt();
        this.formattedNumber = in.readString();
        this.pinyin = in.readString();
    }

    public static final Parcelable.Creator<ContactFriendModel> CREATOR = new Parcelable.Creator<ContactFriendModel>() {
        @Override
        public ContactFriendModel createFromParcel(Parcel source) {
            return new ContactFriendModel(source);
        }

        @Override
        public ContactFriendModel[] newArray(int size) {
            return new ContactFriendModel[size];
        }
    };
}
