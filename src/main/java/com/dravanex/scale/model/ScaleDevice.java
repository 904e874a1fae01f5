/*
 * Holds the scale a service measures with as four plain fields and lets it cross process
 * boundaries as a Parcelable. writeToParcel and CREATOR write and read the fields in one fixed
 * order: address, type, method, internal model.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The scale a service measures with: its address, its type (the advertisement type found by the
 * scan), the measuring method and its internal model code.
 */
public class ScaleDevice implements Parcelable {
    private String mac;
    private int deviceType;
    private int method;
    private String internalModel;

    public ScaleDevice() {
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getInternalModel() {
        return internalModel;
    }

    public void setInternalModel(String internalModel) {
        this.internalModel = internalModel;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order the same as createFromParcel's reads; a swap between the two ints would
        // make type and method trade values without any error.
        dest.writeString(mac);
        dest.writeInt(deviceType);
        dest.writeInt(method);
        dest.writeString(internalModel);
    }

    public static final Creator<ScaleDevice> CREATOR = new Creator<ScaleDevice>() {
        @Override
        public ScaleDevice createFromParcel(Parcel in) {
            // Assigns the fields directly in the order writeToParcel wrote them.
            ScaleDevice d = new ScaleDevice();
            d.mac = in.readString();
            d.deviceType = in.readInt();
            d.method = in.readInt();
            d.internalModel = in.readString();
            return d;
        }

        @Override
        public ScaleDevice[] newArray(int size) {
            return new ScaleDevice[size];
        }
    };
}
