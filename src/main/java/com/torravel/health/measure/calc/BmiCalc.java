/*
 * Turns weight and height into a BMI and a score, and builds the BMI report item from the model's
 * stored bmi. calcReportItemData picks one of two band sets from the device info and stores the
 * choice in isHmStandInterval. getBarResId and getLevelNames then read that field, so they should
 * follow calcReportItemData; before it runs, they answer for the three-band set.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class BmiCalc extends ReportCalc {

    public static final float BMI_STAND = 22;
    public static final float BMI_MIN = 9;
    public static final float BMI_MAX = 35;
    private static final String desc = "BMI：是指身体质量指数，国际上常用的衡量人体胖瘦程度以及是否健康的一个标准。";
    private static final String heightString = "BMI超标，建议选择比较健康的方法减重，如控制饮食、改变不良生活习惯和参加跑步、跳绳、打篮球、踢足球等消耗体能的运动。";
    private static final String lowString = "需要提升体能健康增重，适当多吃高热量、高蛋白、高脂肪饮食，多做力量运动如举重、俯卧撑、仰卧起坐等。";
    private static final String middleString_female = "BMI达标，如果腰围也属于建议的尺寸女性（计算公式：身高(厘米) x 1/2 -13=标准腰围(厘米)）就更加理想了。";
    private static final String middleString_man = "BMI达标，如果腰围也属于建议的尺寸男性（计算公式：身高(厘米) x 1/2-10=标准腰围(厘米）";
    private static final String[] textInfos = new String[]{
            lowString, middleString_man, heightString
    };
    public static final String[] gradeInfoArray = new String[]{
            "偏低", "标准", "偏高"
    };

    public static float getBmi(float weight, float height) {
        float bmi;
        // Height arrives in centimetres: 70 kg at 175 cm gives 70 / 3.0625 ≈ 22.86 before
        // getOnePrecision is applied.
        float mHeight = height / 100f;
        // Float division does not throw, so a zero height yields infinity or NaN here; only an
        // exception from getOnePrecision returns 0.
        bmi = weight / (mHeight * mHeight);
        try {

            return NumberUtils.getOnePrecision(bmi);
        } catch (Exception e) {
            return 0;
        }
    }

    public static float getScore(float weight, float height) {

        float score = 0f;
        float bmi = getBmi(weight, height);
        // Traced: 22 scores 100 and 36 scores 50. 28 uses calcScore with the upper bounds and 18
        // with the lower ones. 15 is not above BMI_STAND - 7, so it gets 40; 7 gets 30, 3 gets 20,
        // and a negative or NaN bmi stays 0.
        if (bmi == BMI_STAND) {
            score = 100;
        } else if (bmi > BMI_STAND) {
            if (bmi >= BMI_MAX) {
                score = 50;
            } else {
                score = Calc.calcScore(BMI_STAND, bmi, BMI_MAX);
            }
        } else if (bmi > BMI_STAND - 7 && bmi < BMI_STAND) {
            score = Calc.calcScore(22, bmi, 9);
        } else if (bmi >= 10) {
            score = 40;
        } else if (bmi >= 5) {
            score = 30;
        } else if (bmi >= 0) {
            score = 20;
        }
        return score;
    }

    public boolean isHmStandInterval;

    @Override
    public boolean alwaysValid() {
        return true;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_bmi;
    }

    @Override
    public String getName() {
        return "BMI";
    }

    @Override
    public int getType() {
        return TYPE_BMI;
    }

    @Override
    public int getMinAge() {
        return 4;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel model, DeviceInfoModel deviceInfo) {
        ReportItemData itemData = new ReportItemData();
        itemData.standIndex = 1;
        boolean isHmStandard = deviceInfo.isHmStandardInterval();
        isHmStandInterval = isHmStandard;
        float[] limits = null;
        int[] bars = null;
        // Five limits give six bands, matching the six names getLevelNames returns in this mode;
        // the default two limits match gradeInfoArray's three names.
        if (isHmStandard) {
            limits = new float[]{18f, 24f, 30f, 35f, 40f};
            bars = new int[]{1, 1, 1, 1, 1};
        } else {
            limits = new float[]{18.5f, 25f};
            bars = new int[]{1, 0};
        }
        itemData.type = getType();
        initLevel(itemData, limits, bars, model.bmi, 1);
        // Anyone not flagged as a woman at level 1 gets the middle entry of textInfos; levels
        // above 2 reuse its last entry, since textInfos has only three.
        if (model.isWomanData() && itemData.level == 1) {
            itemData.textInfo = middleString_female;
        } else {
            itemData.textInfo = textInfos[itemData.level > 2 ? 2 : itemData.level];
        }
        itemData.textInfo += "\n\n" + desc;
        return itemData;
    }

    @Override
    public int getBarResId() {
        if (isHmStandInterval) {
            return R.drawable.bar6;
        }
        return R.drawable.bar3_1;
    }

    @Override
    public String[] getLevelNames() {
        if (isHmStandInterval) {
            return new String[]{"偏瘦", "正常", "超重", "轻度肥胖", "中度肥胖", "重度肥胖"};
        }
        return gradeInfoArray;
    }
}
