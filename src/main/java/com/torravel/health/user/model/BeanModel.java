/*
 * Parcelable holder for a user's bean counts and grade figures, plus the list of ids that
 * BeanTaskMapper checks to mark a mission done.
 */
package com.torravel.health.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BeanModel implements Parcelable{

    public Integer grade;
    public Integer gradeBean;
    public Integer beanCount;
    public Integer myBean;
    public Integer rand;
    /**
     * The list is created empty at construction so readList in the parcel constructor has a list
     * to fill, and so contains calls never meet null unless the field is reassigned.
     */
    public List<Integer> lists = new ArrayList<>();
    /** Days signed in one after another, up to today. */
    public int signCount;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null Integer fields null across the parcel, and the read order in the
        // private constructor must match this write order exactly.
        dest.writeValue(this.grade);
        dest.writeValue(this.gradeBean);
        dest.writeValue(this.beanCount);
        dest.writeValue(this.myBean);
        dest.writeValue(this.rand);
        dest.writeList(this.lists);
        dest.writeInt(this.signCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BeanModel() {
    }

    private BeanModel(Parcel in) {
        this.grade = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gradeBean = (Integer) in.readValue(Integer.class.getClassLoader());
        this.beanCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.myBean = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rand = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readList(this.lists, List.class.getClassLoader());
        // signCount is a primitive, so it comes back as 0 if it was never set.
        this.signCount = in.readInt();
    }

    public static final Parcelable.Creator<BeanModel> CREATOR = new Parcelable.Creator<BeanModel>() {
        @Override
        public BeanModel createFromParcel(Parcel source) {
            return new BeanModel(source);
        }

        @Override
        public BeanModel[] newArray(int size) {
            return new BeanModel[size];
        }
    };
}
