package com.dravanex.scale.model;

/**
 * What a scale reports about itself: its type and the unit it shows (1 kg, 4 jin).
 */
public class ScaleInfo {
    private final int type;
    private final int unit;

    public ScaleInfo(int type, int unit) {
        this.type = type;
        this.unit = unit;
    }

    public int getType() {
        return type;
    }

    public int getScaleType() {
        return type;
    }

    public int getUnit() {
        return unit;
    }
}
