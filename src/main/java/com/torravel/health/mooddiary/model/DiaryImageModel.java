/*
 * Holds one diary image, with its server id and its large and thumbnail paths. It is Parcelable so
 * that it can travel inside a parcelled DiaryModel.
 */
package com.torravel.health.mooddiary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryImageModel implements Parcelable {
    /**
     * 0 marks an image not yet on the server. The field is a boxed Long written with writeValue,
     * so a null value also survives parcelling.
     */
    public Long serverId = 0l;
    public String enlarge;
    public String thumb;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.serverId);
        dest.writeString(this.enlarge);
        dest.writeString(this.thumb);
    }

    public DiaryImageModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Changing one order without the
     * other mixes up the fields.
     */
    protected DiaryImageModel(Parcel in) {
        this.serverId = (Long) in.readValue(Long.class.getClassLoader());
        this.enlarge = in.readString();
        this.thumb = in.readString();
    }

    public static final Creator<DiaryImageModel> CREATOR = new Creator<DiaryImageModel>() {
        @Override
        public DiaryImageModel createFromParcel(Parcel source) {
            return new DiaryImageModel(source);
        }

        @Override
        public DiaryImageModel[] newArray(int size) {
            return new DiaryImageModel[size];
        }
    };
}
