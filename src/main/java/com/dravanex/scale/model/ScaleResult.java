package com.dravanex.scale.model;

/**
 * One reading on its way to the body-composition calculation, with the user it was taken for.
 */
public class ScaleResult {
    private final BleScaleData bleScaleData;
    private final ScaleUserInfo userInfo;

    public ScaleResult(BleScaleData bleScaleData, ScaleUserInfo userInfo) {
        this.bleScaleData = bleScaleData;
        this.userInfo = userInfo;
    }

    public BleScaleData getBleScaleData() {
        return bleScaleData;
    }

    public ScaleUserInfo getUserInfo() {
        return userInfo;
    }
}
