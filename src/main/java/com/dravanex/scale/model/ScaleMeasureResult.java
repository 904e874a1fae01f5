package com.dravanex.scale.model;

/**
 * What a decoder hands to its service for one reading: the data and the user.
 */
public class ScaleMeasureResult {
    private final BleScaleData bleScaleData;
    private final ScaleUser user;

    public ScaleMeasureResult(BleScaleData bleScaleData, ScaleUser user) {
        this.bleScaleData = bleScaleData;
        this.user = user;
    }

    public BleScaleData getBleScaleData() {
        return bleScaleData;
    }

    public ScaleUser getUser() {
        return user;
    }

    /**
     * The finished result, or null when the reading carries no data.
     */
    public ScaleMeasureResult getMeasureResult() {
        return bleScaleData == null ? null : this;
    }

    public ScaleMeasuredData toMeasuredData() {
        ScaleMeasuredData data = new ScaleMeasuredData();
        data.setData(bleScaleData);
        data.setUser(user);
        return data;
    }
}
