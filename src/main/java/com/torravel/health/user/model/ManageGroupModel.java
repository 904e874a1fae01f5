/*
 * Parcelable description of one user group: server id, name, member count, two order values and a
 * default flag.
 */
package com.torravel.health.user.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ManageGroupModel implements Parcelable {

    public Long serverId;
    public String groupName;
    public int memberNum;
    public int groupOrder;
    public int newGroupOrder;
    public int defaultFlag;

    /**
     * The no-argument constructor leaves serverId and groupName null and every int at 0, so
     * isDefaultGroup is false until defaultFlag is set.
     */
    public ManageGroupModel(){
    }

    /**
     * Only a defaultFlag of exactly 1 counts as default, and 0, 2 or any other value gives false.
     */
    public boolean isDefaultGroup(){
        if(defaultFlag == 1){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // serverId is a Long written with writeValue, so an unset id stays null, and the
        // constructor below reads the six fields in this same order.
        dest.writeValue(this.serverId);
        dest.writeString(this.groupName);
        dest.writeInt(this.memberNum);
        dest.writeInt(this.groupOrder);
        dest.writeInt(this.newGroupOrder);
        dest.writeInt(this.defaultFlag);
    }

    protected ManageGroupModel(Parcel in) {
        this.serverId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupName = in.readString();
        this.memberNum = in.readInt();
        this.groupOrder = in.readInt();
        this.newGroupOrder = in.readInt();
        this.defaultFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ManageGroupModel> CREATOR = new Parcelable.Creator<ManageGroupModel>() {
        @Override
        public ManageGroupModel createFromParcel(Parcel source) {
            return new ManageGroupModel(source);
        }

        @Override
        public ManageGroupModel[] newArray(int size) {
            return new ManageGroupModel[size];
        }
    };
}
