/*
 * Parcelable row for one bean task, filled by BeanTaskMapper with the mission's id, texts, images,
 * bean count, flag and a ready-made state label.
 */
package com.torravel.health.user.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanTaskModel implements Parcelable {
    public long id;
    public String name;
    public String logoIv;
    public String logoBigIv;
    public Integer bean;
    public String content;
    /**
     * Display text chosen by BeanTaskMapper: a view label when flag is 2, otherwise a done or
     * not-done label.
     */
    public String state;
    public String time;
    public int flag;
    public int EarnOrConsume;//判断是获得还是消耗积分

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logoIv);
        dest.writeString(this.logoBigIv);
        // bean is an Integer written with writeValue so a null count survives, while the other
        // fields use primitive or String writers.
        dest.writeValue(this.bean);
        dest.writeString(this.content);
        dest.writeString(this.state);
        dest.writeString(this.time);
        dest.writeInt(this.flag);
        dest.writeInt(this.EarnOrConsume);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BeanTaskModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so adding a field means adding
     * it at the same position in both.
     */
    private BeanTaskModel(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.logoIv = in.readString();
        this.logoBigIv = in.readString();
        this.bean = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readString();
        this.state = in.readString();
        this.time = in.readString();
        this.flag = in.readInt();
        this.EarnOrConsume = in.readInt();
    }

    public static final Creator<BeanTaskModel> CREATOR = new Creator<BeanTaskModel>() {
        @Override
        public BeanTaskModel createFromParcel(Parcel source) {
            return new BeanTaskModel(source);
        }

        @Override
        public BeanTaskModel[] newArray(int size) {
            return new BeanTaskModel[size];
        }
    };
}
