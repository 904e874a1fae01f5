/*
 * Six body metrics shown in charts, each with a display name and a drawable resource. Units and
 * value formatting depend on the metric and, for weight, on the unit preference read from
 * SpHelper.
 */
package com.torravel.health.chart.model;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;

public enum ChartType {

    WEIGHT("体重", R.drawable.report_weight),
    BMI("BMI", R.drawable.report_bmi),
    BODYFAT("体脂率", R.drawable.report_bodyfat),
    WATER("体水分率", R.drawable.report_water),
    MUSCLE("骨骼肌率", R.drawable.report_muscle),
    BMR("基础代谢", R.drawable.report_bmr);

    String name;
    int imageResId;

    ChartType(String name, int imageResId) {
        this.name = name;
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }

    /**
     * BMI has no case and keeps the empty unit.
     */
    public String getUnit() {
        String unit = "";
        switch (this) {
            case WEIGHT:
                unit = SpHelper.getInstance().getWeightUnit();
                break;
            case BMR:
                unit = "kcal";
                break;
            case BODYFAT:
            case MUSCLE:
            case WATER:
                unit = "%";
                break;
        }
        return unit;
    }

    /**
     * Weight not in kilograms is doubled before formatting, so 60 becomes 120. BMR is truncated to
     * an int, so 1505.9 shows as 1505. Other metrics use NumberUtils.format.
     */
    public String formatValue(float value){
        String v = "";
        switch (this) {
            case WEIGHT:
                v = SpHelper.getInstance().isKg() ? NumberUtils.format2(value)
                        : NumberUtils.format(value * 2f);
                break;
            case BMR:
                v = String.valueOf((int)value);
                break;
            default:
                v = NumberUtils.format(value);
        }
        return v;
    }
}
