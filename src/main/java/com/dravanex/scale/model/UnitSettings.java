package com.dravanex.scale.model;

/**
 * The measuring settings the app hands to the scale side: the unit (1 kg, 4 jin) and the
 * manufacturer id (hex) that scan results must carry; empty means the default.
 */
public class UnitSettings {
    private int unit = 1;
    private String deviceId = "";

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
