package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A measurement as the scale services hand it to the app: the data and the user it was
 * calculated for.
 */
public class ScaleMeasuredData implements Parcelable {
    private BleScaleData data;
    private ScaleUser user;

    public ScaleMeasuredData() {
    }

    public BleScaleData getData() {
        return data;
    }

    public void setData(BleScaleData data) {
        this.data = data;
    }

    public ScaleUser getUser() {
        return user;
    }

    public void setUser(ScaleUser user) {
        this.user = user;
    }

    /**
     * The measurement calculated again for the user set here (a stored record assigned to a
     * family member); null without data or user.
     */
    public ScaleMeasuredData generate() {
        if (data == null || user == null) {
            return null;
        }
        ScaleMeasuredData result = new ScaleMeasuredData();
        result.data = BleScaleData.build(data.getWeight(), data.getTrueResistance50(), data.getTrueResistance500(),
                user, data.getMac(), data.getMethod(), data.getMeasureTime());
        result.user = user;
        return result;
    }

    @Override
    public String toString() {
        return "ScaleMeasuredData{data=" + data + ", user=" + (user == null ? null : user.getUserId()) + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeParcelable(user, flags);
    }

    public static final Creator<ScaleMeasuredData> CREATOR = new Creator<ScaleMeasuredData>() {
        @Override
        public ScaleMeasuredData createFromParcel(Parcel in) {
            ScaleMeasuredData d = new ScaleMeasuredData();
            d.data = in.readParcelable(BleScaleData.class.getClassLoader());
            d.user = in.readParcelable(ScaleUser.class.getClassLoader());
            return d;
        }

        @Override
        public ScaleMeasuredData[] newArray(int size) {
            return new ScaleMeasuredData[size];
        }
    };
}
