/*
 * Estimates a body age by shifting the real age according to the overall score, never going below
 * 18. calcReportItemData reports whether the stored body age is at or below the real age, giving
 * level 0 when it is and 1 otherwise, in the order of getLevelNames.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class BodyAgeCalc extends ReportCalc {
    public static int calcBodyAge(MeasuredDataModel measuredData) {
        int age = measuredData.calcAge();
        float score = measuredData.score;

        double[] scoreLevel = {50.0,
                60.0, 65.0, 67.5, 70.0, 72.5, 75.0, 80.0, 85.0, 87.5, 90.0, 92.5, 95.0, 96.5, 98.0, 99.0,
                101.0};
        double data = 0.0;
        // The first threshold above the score, at index i, adds 8 - i years: 45 adds 8, 82 (below
        // 85 at index 8) adds 0, and 100 subtracts 8. A score of 101 or more matches none and
        // leaves the age unchanged.
        label:
        for (int i = 0; i < 17; i++) {
            if (score < scoreLevel[i]) {
                data = i;
                data = -data;
                data += 8d;
                age += data;
                break label;
            }

        }
        // Results are never below 18, the same value getMinAge returns.
        if (age <= 18) {
            age = 18;
        }

        return age;
    }

    @Override
    public String getName() {
        return "体年龄";
    }

    @Override
    public int getType() {
        return TYPE_BODYAGE;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_bodyage;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfo) {
        ReportItemData itemData = new ReportItemData();
        itemData.unit = "岁";
        itemData.textInfo = "理想的体内年龄＝实际年龄　*　２ / ３，您还有年轻空间，加油！";

        // The stored bodyage is used as is; calcBodyAge is not called here, so this item reflects
        // whatever value the model already holds.
        itemData.value = measuredData.bodyage;
        itemData.valueType = ReportItemData.VALUE_TYPE_INT;
        itemData.setStand(measuredData.bodyage <= measuredData.calcAge());
        itemData.difValue = Math.abs(measuredData.bodyage - measuredData.calcAge());
        itemData.type = getType();
        if (itemData.isStand()) {
            itemData.pointerColor = COLOR_STAND;
            itemData.level = 0;
        } else {
            itemData.level = 1;
            itemData.pointerColor = COLOR_HIGHER;
        }
        return itemData;
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"达标", "不达标"};
    }

    @Override
    public int getMinAge() {
        return 18;
    }
}
