/*
 * Rates body weight against a standard weight computed from gender and height, and scores weight
 * against that same standard. calcReportItemData sets four bounds at 80, 90, 110 and 120 percent
 * of getStand, lets initLevel place the weight among them, and picks one of five advice texts by
 * the resulting level. getScore reuses getStand and maps the distance from the standard onto a
 * score.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class WeightCalc extends ReportCalc {
    /**
     * Five texts, one per level, in the same order as getLevelNames; calcReportItemData indexes
     * this array with result.level.
     */
    private static final String[] contentInfo = new String[]{
            "长期体重过轻会导致一系统列问题，如脱发、厌食症等，身体机能会下降，需要加强营养，多吃高蛋白食物，摄入更多的热量以增加体重。",
            "体重偏低，身体消瘦，建议加强营养，平衡饮食，多吃高蛋白食物，摄入更多的热量以增加体重。",
            "恭喜您拥有理想的体重，保持合理健康的生活方式，适量参加运动，您就可以维持标准体重了。",
            "体重偏重，略显肥胖，建议一周进行３-５次有氧运动，减少主食（米饭面食等）的摄入，增加高纤维粗粮比例。",
            "体重严重超标，建议低脂、低胆固醇、高纤维膳食，补充多种维生素，增加运动量进行体重控制。"};

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel model, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        int[] colors = new int[]{1, 1, 0, 1};
        float weightStand = getStand(model.gender, model.height);
        float[] standValues = new float[4];
        // With a standard of 63, the bounds are 50.4, 56.7, 69.3 and 75.6, each then rounded to
        // two decimals.
        standValues[0] = 0.8f * weightStand;
        standValues[1] = 0.9f * weightStand;
        standValues[2] = 1.1f * weightStand;
        standValues[3] = 1.2f * weightStand;
        for (int i = 0; i < 4; i++) {
            standValues[i] = NumberUtils.getTwoPrecision(standValues[i]);
        }
        result.type = getType();
        initLevel(result, standValues, colors, model.weight, 2);
        result.initWeightUnit();
        result.textInfo = contentInfo[result.level];
        return result;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"严重偏低", "偏低", "标准", "偏高", "严重偏高"};
    }

    @Override
    public boolean alwaysValid() {
        return true;
    }

    @Override
    public int getType() {
        return TYPE_WEIGHT;
    }

    @Override
    public int getMinAge() {
        return 0;
    }

    @Override
    public String getName() {
        return "体重";
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_weight;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar5;
    }

    /**
     * Any nonzero gender uses the first formula. For example, height 170 gives (170 - 80) * 0.7 =
     * 63, while gender 0 gives (170 * 1.37 - 110) * 0.45 ≈ 55.3.
     */
    public static float getStand(int gender, float height) {
        if (gender != 0) {
            return (height - 80) * 0.7f;
        } else {
            return (height * 1.37f - 110) * 0.45f;
        }
    }

    /**
     * Exactly the standard scores 100. Above it, the score comes from Calc.calcScore up to 130
     * percent of the standard and is 50 beyond that.
     */
    public static float getScore(float weight, int identifyGender, int identifyHeight) {
        float weightStand = WeightCalc.getStand(identifyGender, identifyHeight);
        float score = 50;
        float to70 = weightStand * 0.7f;
        float to130 = weightStand * 1.3f;
        if (weight == weightStand) {
            score = 100;
        } else if (weight > weightStand) {
            if (weight > to130) {
                score = 50;
            } else {
                score = Calc.calcScore(weightStand, weight, to130);
            }
        } else {
            if (weight >= weightStand) {

            } else if (weight > to70) {
                score = Calc.calcScore(weightStand, weight, to70);
            } else if (weight >= weightStand * 0.6) {
                score = 50;
            } else if (weight >= weightStand * 0.5) {
                score = 40;
            } else if (weight >= weightStand * 0.4) {
                score = 30;
            } else if (weight >= weightStand * 0.3) {
                score = 20;
            } else if (weight >= weightStand * 0.0) {
                score = 10;
            } else {
                score = 0;
            }
        }
        return score;
    }
}
