/*
 * Carries a scale's firmware-update details (model identifiers, firmware, scale and OTA version
 * numbers, MAC and a raw byte payload) between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the fields in the same order, because a Parcel is read
 * back strictly in the sequence it was written.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WspOtaInfo implements Parcelable {

    /**
     * internal model
     */
    private String internalModel;

    /**
     * hardware model
     */
    private int hardwareModel;

    /**
     * 当前固件版本
     */
    private int firmwareVersion;

    private int scaleVersion;

    private String mac;

    private byte[] payload;

    /**
     * OTA 版本号
     */
    private int otaVersion;

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<WspOtaInfo> CREATOR = new Creator<WspOtaInfo>() {
        @Override
        public WspOtaInfo createFromParcel(Parcel in) {
            return new WspOtaInfo(in);
        }

        @Override
        public WspOtaInfo[] newArray(int size) {
            return new WspOtaInfo[size];
        }
    };

    public WspOtaInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a field added to one
     * method must be added to the other at the same position.
     */
    protected WspOtaInfo(Parcel in) {
        internalModel = in.readString();
        hardwareModel = in.readInt();
        firmwareVersion = in.readInt();
        scaleVersion = in.readInt();
        mac = in.readString();
        // createByteArray returns null when a null array was written, so payload can come back
        // null.
        payload = in.createByteArray();
        otaVersion = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Leaves payload out of the text, and prints otaVersion inside quotes although it is an
        // int.
        return "WspOTAInfo{" +
                "internal_model='" + internalModel + '\'' +
                ", hardware_model=" + hardwareModel +
                ", current_firmware_version=" + firmwareVersion +
                ", scaleVersion=" + scaleVersion +
                ", mac='" + mac + '\'' +
                ", OTAVer='" + otaVersion + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(internalModel);
        dest.writeInt(hardwareModel);
        dest.writeInt(firmwareVersion);
        dest.writeInt(scaleVersion);
        dest.writeString(mac);
        // writeByteArray records the array length before the bytes, which is what lets
        // createByteArray size the copy on the reading side.
        dest.writeByteArray(payload);
        dest.writeInt(otaVersion);
    }
}
