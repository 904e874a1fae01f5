/*
 * Produces the standard basal metabolic rate report item from height, weight, sex and age.
 * calcReportItemData looks up a factor that depends on sex and age with getUnitBmr and feeds it to
 * getStandBmr. It stores the integer result as the item value, with unit kcal and a message that
 * embeds the value.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class BasalMetabolicRateCalc extends ReportCalc {
    @Override
    public int getType() {
        return TYPE_BASAL_METABOLIC_RATE;
    }

    @Override
    public String getName() {
        return "标准基础代谢量";
    }

    /**
     * Computes (height × 0.0061 + weight × 0.0128 − 0.1529) × 24 × unitBmr − 80, and the int cast
     * truncates toward zero. For example, height 170, weight 60 and factor 37.7 give 1.6521 × 24 ×
     * 37.7 − 80 ≈ 1414.8, which is returned as 1414.
     */
    public static int getStandBmr(MeasuredDataModel dataModel, float unitBmr) {
        return (int) ((dataModel.height * 0.0061 + dataModel.weight * 0.0128 - 0.1529) * 24.0 * unitBmr - 80.0);
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel dataModel, DeviceInfoModel deviceInfoModel) {
        ReportItemData rst = new ReportItemData();
        float fact_bmr = dataModel.bmr * 10;
        float unit_br = getUnitBmr(dataModel.gender, dataModel.calcAge());
        int std_bmr = getStandBmr(dataModel, unit_br);

        if (fact_bmr >= std_bmr) {
            rst.textInfo = "根据您的身体参数，您的标准基础代谢率为：" + std_bmr + "kcal。";
        } else {
            rst.textInfo = "根据您的身体参数，您的标准基础代谢率为：" + std_bmr + "kcal。";
        }

        rst.value = std_bmr;
        rst.unit = "kcal";

        return rst;
    }

    /**
     * Sex code 1 uses the first table and any other code uses the second. Each age band includes
     * its upper bound, so age 15 falls in the first band and ages 16 or 17 in the second; age 25
     * with sex 1 gives 37.7. The starting value of 35 is replaced on every path.
     */
    protected static float getUnitBmr(int sex, int age) {
        float unit_bmr = 35;
        if (sex == 1) {
            if (age <= 15) {
                unit_bmr = 46.7f;
            } else if (age <= 17) {
                unit_bmr = 46.2f;
            } else if (age <= 19) {
                unit_bmr = 39.7f;
            } else if (age <= 30) {
                unit_bmr = 37.7f;
            } else if (age <= 40) {
                unit_bmr = 37.9f;
            } else if (age <= 50) {
                unit_bmr = 36.8f;
            } else {
                unit_bmr = 35.6f;
            }
        } else {
            if (age <= 15) {
                unit_bmr = 41.2f;
            } else if (age <= 17) {
                unit_bmr = 43.4f;
            } else if (age <= 19) {
                unit_bmr = 36.8f;
            } else if (age <= 30) {
                unit_bmr = 35f;
            } else if (age <= 40) {
                unit_bmr = 35f;
            } else if (age <= 50) {
                unit_bmr = 34f;
            } else {
                unit_bmr = 33.1f;
            }
        }
        return unit_bmr;
    }

    /**
     * The item has a single level with an empty name, since no thresholds are computed for it;
     * getBarResId likewise returns 0 rather than a drawable.
     */
    @Override
    public String[] getLevelNames() {
        return new String[]{""};
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_basal_metabolic_rate;
    }

    @Override
    public int getBarResId() {
        return 0;
    }
}
