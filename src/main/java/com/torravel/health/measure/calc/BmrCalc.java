/*
 * Compares a basal metabolic rate taken from the model against a reference value derived from
 * height, weight, sex and age, and reports the result as one of two levels. calcReportItemData
 * looks up the age and sex coefficient with getUnitBmr and feeds it to getStandBmr. It marks level
 * 1 when the scaled measurement reaches that reference and level 0 otherwise.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class BmrCalc extends ReportCalc {

    private static final String desc = "基础代谢：是指人体在非活动状态下，维持生命所需必须消耗的能量。";

    public static float calcBmr(MeasuredDataModel measuredData) {
        // Lean mass in kilograms times 21.6, plus 370: weight 70 at bodyfat 20 gives 80 * 21.6 *
        // 70 / 100 + 370 = 1579.6.
        return (100f - measuredData.bodyfat) * 21.6f * measuredData.weight / 100f + 370f;
    }

    public static int getStandBmr(MeasuredDataModel measuredData, float unitBmr) {
        // Example: height 170, weight 70 and coefficient 37.7 give (1.037 + 0.896 - 0.1529) * 24 *
        // 37.7 - 80 ≈ 1530.6; the int cast truncates toward zero, giving 1530.
        double bmr = (0.0061 * measuredData.height + 0.0128 * measuredData.weight - 0.1529) * 24 * unitBmr - 80;
        return (int) bmr;
    }

    @Override
    public String getName() {
        return "基础代谢量";
    }

    @Override
    public int getType() {
        return TYPE_BMR;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_bmr;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfo) {
        // The stored bmr is multiplied by ten before use; the comparison below uses this unrounded
        // value, while value holds it rounded.
        float measuredBmr = measuredData.bmr * 10;
        int standBmr = getStandBmr(measuredData, getUnitBmr(measuredData.gender, measuredData.calcAge()));
        ReportItemData itemData = new ReportItemData();
        itemData.value = Math.round(measuredBmr);
        itemData.unit = "kcal";
        itemData.valueType = ReportItemData.VALUE_TYPE_INT;
        itemData.standIndex = 1;
        itemData.type = getType();
        if (measuredBmr >= standBmr) {
            itemData.level = 1;
            itemData.textInfo = "您的标准基础代谢为" + standBmr + "kcal,处于达标状态。保持基础代谢最有效的方式是每天都进行适量的运动。";
        } else {
            itemData.level = 0;
            itemData.textInfo = "您的标准基础代谢为" + standBmr + "kcal,目前处于未达标状态。持续轻量运动能够提高身体的基础代谢量，而节食基础代谢会大幅下降。";
        }
        // Holds the gap in either direction, so it is non-negative whether the measurement is
        // above or below the reference.
        itemData.difValue = Math.abs(measuredBmr - standBmr);
        itemData.textInfo += "\n\n" + desc;

        if (itemData.isStand()) {
            itemData.pointerColor = COLOR_STAND;
        } else {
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
        return new String[]{"不达标", "达标"};
    }

    /**
     * 获取参考标准基础代谢量的系数
     */
    protected static float getUnitBmr(int sex, int age) {
        float unitBmr = 0f;
        // Sex 1 takes the second table, whose every coefficient is higher, and any other value
        // takes the first. Each bracket includes its upper age, so age 15 uses the first row and
        // 51 or above the last.
        if (sex != 1) {
            if (age <= 15) {
                unitBmr = 41.2f;
            } else if (age <= 17) {
                unitBmr = 43.4f;
            } else if (age <= 19) {
                unitBmr = 36.8f;
            } else if (age <= 30) {
                unitBmr = 35f;
            } else if (age <= 40) {
                unitBmr = 35f;
            } else if (age <= 50) {
                unitBmr = 34f;
            } else {
                unitBmr = 33.1f;
            }

        } else {
            if (age <= 15) {
                unitBmr = 46.7f;
            } else if (age <= 17) {
                unitBmr = 46.2f;
            } else if (age <= 19) {
                unitBmr = 39.7f;
            } else if (age <= 30) {
                unitBmr = 37.7f;
            } else if (age <= 40) {
                unitBmr = 37.9f;
            } else if (age <= 50) {
                unitBmr = 36.8f;
            } else {
                unitBmr = 35.6f;
            }
        }
        return unitBmr;
    }
}
