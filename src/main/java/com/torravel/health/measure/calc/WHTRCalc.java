/*
 * Computes the waist-to-height ratio report item from the measured waistline and height, rounded
 * to two decimals and capped at 1. A single age-dependent cutoff splits the ratio into two levels,
 * and the distance to that cutoff is stored for display. If either measurement is zero, only the
 * type is filled in.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class WHTRCalc extends ReportCalc {
    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel device) {
        ReportItemData reportItemData = new ReportItemData();
        int waistline = measuredData.waistline;
        int height = measuredData.height;
        // Height is the divisor. When either value is zero, the else branch leaves value and level
        // unset and fills only the type.
        if (waistline != 0 && height != 0) {

            float whtr = (float) waistline / height;
            whtr = NumberUtils.getPrecision(whtr, 2);
            // The cap keeps the value inside the 0 to 1 range set as minValue and maxValue just
            // below.
            if (whtr > 1) {
                whtr = 1;
            }
            reportItemData.value = whtr;
            reportItemData.type = getType();
            reportItemData.minValue = 0f;
            reportItemData.maxValue = 1f;
            // The cutoff depends on age: under 40 uses 0.5, 40 to 50 inclusive uses 0.53, and
            // above 50 uses 0.59. Example: waistline 80 and height 170 give 0.4705, rounded to
            // 0.47. At age 30 that is at or below 0.5, so the level is 0 with difValue 0.03.
            if (measuredData.calcAge() < 40) {
                float whtrValue = 0.5f;

                reportItemData.boundaries = new float[]{whtrValue};
                // A ratio exactly equal to the cutoff still counts as level 0.
                if (whtr <= whtrValue) {
                    reportItemData.level = 0;
                } else {
                    reportItemData.level = 1;
                }
                reportItemData.difValue = NumberUtils.getTwoPrecision(Math.abs(whtrValue - whtr));
            } else if (measuredData.calcAge() >= 40 && measuredData.calcAge() <= 50) {
                float whtrValue = 0.53f;

                reportItemData.boundaries = new float[]{whtrValue};
                if (whtr <= whtrValue) {
                    reportItemData.level = 0;
                } else {
                    reportItemData.level = 1;
                }
                reportItemData.difValue = NumberUtils.getTwoPrecision(Math.abs(whtrValue - whtr));
            } else {
                float whtrValue = 0.59f;

                reportItemData.boundaries = new float[]{whtrValue};
                if (whtr <= whtrValue) {
                    reportItemData.level = 0;
                } else {
                    reportItemData.level = 1;
                }
                reportItemData.difValue = NumberUtils.getTwoPrecision(Math.abs(whtrValue - whtr));
            }
            reportItemData.textInfo = "腰高比高往往是老板肚或啤酒肚，表示腹部尤其是内脏有脂肪堆积，如肝、心、肾等。";
        } else {
            reportItemData.type = getType();
        }
        return reportItemData;
    }

    @Override
    public String getName() {
        return "腰高比";
    }

    @Override
    public int getType() {
        return TYPE_WHTR;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar2_1;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"达标", "偏高"};
    }

    @Override
    public boolean alwaysValid() {
        return true;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_whtr;
    }
}
