/*
 * Holds one mask overlay's settings: the erasure shape, the mask position, an image resource, and
 * circle or rectangle geometry. It flattens them into an Android Parcel so they can pass between
 * components, and CREATOR rebuilds an instance by reading back in the exact order writeToParcel
 * writes.
 */
package com.torravel.health.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MaskDataModel implements Parcelable{


    /**
     * Type codes for erasureType; the shown code never checks them, so any int passes through
     * parcelling unchanged.
     */
    public static int ERASURE_TYPE_CIRCLE = 0x1;    // 圆形
    public static int ERASURE_TYPE_RECTANGEL = 0x2; // 矩形

    // 擦除类型
    public int erasureType;
    // 遮罩坐标
    public int coordinate[] = new int[2];
    // 遮罩图片
    public int imageRes;
    // 圆形区域坐标 x
    public int erasureX;
    // 圆形区域坐标 y
    public int erasureY;
    // 矩形区域宽
    public int erasureWidth;
    // 矩形区域高
    public int erasureHeight;
    // 圆形区域半径
    public int erasureRadius;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.erasureType);
        // writeIntArray also records the array length, so createIntArray rebuilds an array of
        // whatever size was written, not necessarily two.
        dest.writeIntArray(this.coordinate);
        dest.writeInt(this.imageRes);
        dest.writeInt(this.erasureX);
        dest.writeInt(this.erasureY);
        dest.writeInt(this.erasureWidth);
        dest.writeInt(this.erasureHeight);
        dest.writeInt(this.erasureRadius);
    }

    public MaskDataModel() {
    }

    /**
     * Reads in the same order writeToParcel writes; a new field must go at the same position in
     * both methods.
     */
    protected MaskDataModel(Parcel in) {
        this.erasureType = in.readInt();
        this.coordinate = in.createIntArray();
        this.imageRes = in.readInt();
        this.erasureX = in.readInt();
        this.erasureY = in.readInt();
        this.erasureWidth = in.readInt();
        this.erasureHeight = in.readInt();
        this.erasureRadius = in.readInt();
    }

    public static final Parcelable.Creator<MaskDataModel> CREATOR = new Parcelable.Creator<MaskDataModel>() {
        @Override
        public MaskDataModel createFromParcel(Parcel source) {
            return new MaskDataModel(source);
        }

        @Override
        public MaskDataModel[] newArray(int size) {
            return new MaskDataModel[size];
        }
    };
}
