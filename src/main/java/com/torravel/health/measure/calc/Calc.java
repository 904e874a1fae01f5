package com.torravel.health.measure.calc;

import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.MeasuredDataModel;

/**
 * Scores of the report: one item against its standard, and the overall health score.
 */
public class Calc {

    /**
     * 100 at the standard, falling in a straight line to 50 at the limit (on either side of the
     * standard). Example: standard 22, limit 35, value 28.5 gives 75.
     */
    public static float calcScore(float stand, float value, float limit) {
        if (limit == stand) {
            return value == stand ? 100 : 50;
        }
        float score = 100 - 50 * Math.abs(value - stand) / Math.abs(limit - stand);
        return NumberUtils.getOnePrecision(Math.max(50, Math.min(100, score)));
    }

    /**
     * The health score of a measurement: the BMI score alone without a body fat, otherwise
     * 40 % BMI score and 60 % body-fat score.
     */
    public static float calcScore(MeasuredDataModel md) {
        float bmiScore = BmiCalc.getScore(md.weight, md.height);
        if (md.bodyfat <= 0) {
            return bmiScore;
        }
        float fatScore = BodyfatCalc.getScore(md.bodyfat, md.gender);
        return NumberUtils.getOnePrecision(bmiScore * 0.4f + fatScore * 0.6f);
    }

    /**
     * The largest value, 0 for none.
     */
    public static float calcMaxValue(float[] values) {
        float max = 0;
        if (values != null) {
            for (float v : values) {
                max = Math.max(max, v);
            }
        }
        return max;
    }
}
