/*
 * Grades measuredData.skeletalMuscle against one threshold that depends on gender and height,
 * giving two levels on bar2. Below the threshold is level 0 (不达标); at or above it is level 1 (达标).
 * The static getSkeletalMuscleCale derives a mass from weight, body fat and bone. The item text
 * joins the level message with a fixed description, and maxValue becomes the body weight.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class SkeletalMuscleCalc extends ReportCalc {
    private static final String desc = "肌肉量：全身肌肉的重量，包括骨胳肌、心肌、平滑肌。";
    public static final String lowString = "您缺少足够的肌肉，需要加强运动，增加肌肉。";
    public static final String middleString = "您的肌肉比较发达，继续保持。";

    public static final String[] textInfos = new String[]{
            lowString,
            middleString,
            middleString
    };

    /**
     * Returns 0 when bone is not positive; otherwise weight × (1 − bodyfat/100) − bone/10, so
     * weight 70, bodyfat 20 and bone 30 give 56 − 3 = 53.
     */
    public static float getSkeletalMuscleCale(MeasuredDataModel measuredData) {
        float bone = measuredData.bone; //骨量（kg）
        if (bone > 0) {//可能没有骨量
            float bodyfat = measuredData.bodyfat; //体脂率
            float weight = measuredData.weight; //体重（kg）
            return NumberUtils.getOnePrecision(weight * (1 - bodyfat / 100) - bone / 10); //肌肉量 =体重X(1-体脂/100)-骨量/10
        } else {
            return 0;
        }
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfoModel) {
        ReportItemData reportItemData = new ReportItemData();

        float[] boundaries;
        int standIndex;
        // A man of exactly 160 or 170 uses 44.0; a woman of exactly 150 or 160 uses 32.9.
        if (measuredData.isManData()) {
            int height = measuredData.height;
            if (height < 160) {
                boundaries = new float[]{38.5F};
                standIndex = 0;
            } else if (height <= 170) {
                boundaries = new float[]{44.0F};
                standIndex = 0;
            } else {
                boundaries = new float[]{49.4F};
                standIndex = 0;
            }
        } else {
            int height = measuredData.height;
            if (height < 150) {
                boundaries = new float[]{29.1F};
                standIndex = 0;
            } else if (height <= 160) {
                boundaries = new float[]{32.9F};
                standIndex = 0;
            } else {
                boundaries = new float[]{36.5F};
                standIndex = 0;
            }
        }
        // Direction 1 is DIRECTION_RIGHT, so a value equal to the threshold reaches level 1.
        // Example: a man of height 175 with 52 gets boundary 49.4, level 1 and difValue 2.6.
        initLevel(reportItemData, boundaries, new int[]{1}, measuredData.skeletalMuscle, standIndex);

        // Passes true when the level is 1, that is, when the threshold was reached.
        reportItemData.setStand(reportItemData.level != standIndex);

        reportItemData.textInfo = textInfos[reportItemData.level] + "\n" + desc;

        // Set after initLevel so that the type switch there cannot change it; initWeightUnit runs
        // once value and maxValue are both in place.
        reportItemData.maxValue = measuredData.weight;
        reportItemData.initWeightUnit();

        return reportItemData;
    }

    @Override
    public String getName() {
        return "肌肉量";
    }

    @Override
    public int getType() {
        return TYPE_SKELETAL_MUSCLE;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_skeletal_muscle;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar2;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"不达标", "达标"};
    }

    @Override
    public int getMinAge() {
        return 18;
    }
}
