/*
 * Describes one bound device, either a scale or a wristband, and derives its display name, logo,
 * type checks and request parameters from its fields. The display name falls back from the alias
 * to deviceInfo's showName, then to a model code picked by scaleType, and ends at "yolanda". The
 * object travels as a Parcelable, so writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.torravel.health.measure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.string.StringUtils;

import java.util.Date;

public class TorraVelDeviceModel implements Parcelable {
    public String mac;

    //内部型号
    public String internalModel;
    public Date bindTime;
    //秤的代号，如yolanda、"QN-S1"。如果不明确秤的类型，请赋值"UNKNOW"
    public String scaleName;
    public Integer scaleType;
    public String alias;
    //0表示蓝牙设备，1表示手环，2表示wifi秤
    public int deviceType;
    //解析logo、showName等
    public DeviceInfoModel deviceInfo;
    public String bindTimeStr;
    public int uploadStatus;
    //是不是电池称
    public boolean isBatteryScale;
    public Boolean isBindFlag = true;

    /**
     * Parses bindTimeStr in the yyyy-MM-dd HH:mm:ss form through DateUtils; the bindTime field
     * itself is not read here.
     */
    public Date getBindTime(){
        return DateUtils.stringToDate("yyyy-MM-dd HH:mm:ss",bindTimeStr);
    }

    /**
     * Formats the bindTime field in the same pattern, or returns an empty string when it is null.
     */
    public String getDateString() {
        if (bindTime != null) {
            return DateUtils.dateToString(bindTime, "yyyy-MM-dd HH:mm:ss");
        }
        return "";
    }

    /**
     * A present deviceInfo wins outright, even if its showName is null. Otherwise scaleType 0 to 7
     * picks a model code, so 3 gives "CS30A". A null scaleType or any other value, such as 9,
     * falls back to "yolanda".
     */
    public String getShortName(){
        String shortName = null;
        if(deviceInfo!=null){
            return deviceInfo.showName;
        }else if(scaleType!=null){
            switch (scaleType){
                case 0:shortName = "CS20A";break;
                case 1:shortName = "CS10C";break;
                case 2:shortName = "CS10";break;
                case 3:shortName = "CS30A";break;
                case 4:shortName = "CS20E";break;
                case 5:shortName = "CS20F";break;
                case 6:shortName = "CS20G";break;
                case 7:shortName = "CS30C";break;
            }
        }
        if(shortName==null){
            shortName = "yolanda";
        }
        return shortName;
    }

    /**
     * A null or empty alias, as StringUtils.isEmpty judges it, falls back to getShortName.
     */
    public String getShowName() {
        if (StringUtils.isEmpty(alias)) {
            return getShortName();
        } else {
            return alias;
        }
    }

    public String getLogo() {
        if (deviceInfo != null) {
            return deviceInfo.logo;
        }
        return "";
    }

    /**
     * Sends the alias under the key "demo". The scale_type key is added only when scaleType is
     * set, so a null type leaves it out.
     */
    public AjaxParams toParams() {
        AjaxParams params = new AjaxParams();
        params.put("mac", mac);
        params.put("demo", alias);
        params.put("internal_model", internalModel);
        if(scaleType!=null){
            params.put("scale_type",scaleType.intValue());
        }
        params.put("scale_name", scaleName);
        params.put("device_type", deviceType);
        return params;
    }

    /**
     * scaleName must be non-null here and in the other name checks.
     */
    public boolean isScaleNameUnknown(){
        return scaleName.equals("UNKNOW");
    }

    public boolean isWristband() {
        return this.deviceType == MeasureConst.DEVICE_TYPE_WRISTBAND;
    }

    public boolean isBroadcastScale(){
        return scaleName.equals("QN-S3");
    }

    public boolean isBleScale(){
        return deviceType == MeasureConst.DEVICE_TYPE_SCALE;
    }

    public boolean isWifiScale(){
        return deviceType==MeasureConst.DEVICE_TYPE_WIFIDEVICE;
    }

    /**
     * True for Bluetooth or Wi-Fi scales; wristbands and any other deviceType give false.
     */
    public boolean isScale(){
        return deviceType==MeasureConst.DEVICE_TYPE_SCALE||deviceType==MeasureConst.DEVICE_TYPE_WIFIDEVICE;
    }

    /**
     * Both the "QN-Scale" name and internal model "0000" must match; internalModel is read only
     * once the name matches.
     */
    public boolean isInternalModelUnknown(){
        return scaleName.equals("QN-Scale")&&internalModel.equals("0000");
    }

    public TorraVelDeviceModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        dest.writeString(this.internalModel);
        // A null bindTime is written as -1, which the Parcel constructor turns back into null.
        dest.writeLong(bindTime != null ? bindTime.getTime() : -1);
        dest.writeString(this.scaleName);
        // writeValue keeps the boxed type, so a null scaleType or isBindFlag survives the round
        // trip.
        dest.writeValue(this.scaleType);
        dest.writeString(this.alias);
        dest.writeInt(this.deviceType);
        dest.writeString(this.bindTimeStr);
        dest.writeInt(this.uploadStatus);
        dest.writeByte(this.isBatteryScale ? (byte) 1 : (byte) 0);
        dest.writeValue(this.isBindFlag);
        dest.writeParcelable(this.deviceInfo, flags);
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side would shift every
     * later value.
     */
    protected TorraVelDeviceModel(Parcel in) {
        this.mac = in.readString();
        this.internalModel = in.readString();
        long tmpBindTime = in.readLong();
        this.bindTime = tmpBindTime == -1 ? null : new Date(tmpBindTime);
        this.scaleName = in.readString();
        this.scaleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.alias = in.readString();
        this.deviceType = in.readInt();
        this.bindTimeStr = in.readString();
        this.uploadStatus = in.readInt();
        this.isBatteryScale = in.readByte() != 0;
        this.isBindFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deviceInfo = in.readParcelable(DeviceInfoModel.class.getClassLoader());
    }

    public static final Creator<TorraVelDeviceModel> CREATOR = new Creator<TorraVelDeviceModel>() {
        public TorraVelDeviceModel createFromParcel(Parcel source) {
            return new TorraVelDeviceModel(source);
        }

        public TorraVelDeviceModel[] newArray(int size) {
            return new TorraVelDeviceModel[size];
        }
    };
}
