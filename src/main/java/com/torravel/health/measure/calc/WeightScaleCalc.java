/*
 * Estimates a fat-free value from height, weight, resistance, sex and age with a linear formula
 * whose six coefficients come from a GROUP array. getNofatValue chooses the group from the
 * waist-to-hip ratio and sex, while getNoFatValueForSingleResistance chooses it from sex alone.
 * Both pass the group to fatFormula, which clamps the result.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.MeasuredDataModel;

public class WeightScaleCalc {

    public static final float[] GROUP_1 = new float[]{1.662f, 0.00089f, 0.00039f, 0.001f, 3.3f, 0.08f};

    public static final float[] GROUP_2 = new float[]{2.877f, 0.0009f, 0.000392f, 0.00095f, 4.5f, 0.0693f};

    public static final float[] GROUP_3 = new float[]{4.826f, 0.0009058f, 0.00039f, 0.0009f, 6.311f, 0.0442f};

    public static final float[] GFROUP_4 = new float[]{6.771f, 0.0009121f, 0.000392f, 0.00083f, 8.5f, 0.019f};

    public static final float[] GROUP_5 = new float[]{10.659f, 0.0009248f, 0.00039f, 0.00069f, 12.89f, 0.01f};


    public static float getNofatValue(MeasuredDataModel model) {
        // Rounded to three decimals; for example, waist 80 and hip 100 give 0.8, which selects
        // GROUP_3 for man data and GROUP_2 otherwise.
        float ratio = NumberUtils.getPrecision(((float) model.waistline / (float) model.hip), 3);
        float[] group;
        if (model.isManData()) {
            group = getManGroup(ratio);
        } else {
            group = getWomanGroup(ratio);
        }
        return fatFormula(group, model);
    }

    public static float getNoFatValueForSingleResistance(MeasuredDataModel model) {
        float[] group;
        if (model.isManData()) {
            group = GROUP_2;
        } else {
            group = GROUP_1;
        }
        return fatFormula(group, model);
    }

    public static float fatFormula(float[] group, MeasuredDataModel model) {
        // A resistance of 0 becomes 2000 for woman data and stays 0 otherwise.
        int  resistance=model.resistance;
        if (resistance == 0) {
            int defaultResistance = 0;
            if (model.isWomanData()) {
                defaultResistance = 2000;
            }
            resistance = defaultResistance;
        }
        // The fifth coefficient is subtracted only for data that is not man data. For example,
        // GROUP_2 with height 170, weight 70, resistance 500, man data and age 30 gives 2.877 +
        // 26.01 + 27.44 - 0.475 - 2.079 ≈ 53.77.
        float nofatValue = group[0] + group[1] * model.height * model.height + group[2] * 1000 * model.weight - group[3] * resistance
                - group[4] * (model.isManData() ? 0 : 1) - group[5] * model.calcAge();
        // A result between 95 and 100 percent of weight is lowered to 94.9 percent, and a negative
        // one is raised to 0; a value above weight is kept.
        if (nofatValue >= 0.95f * model.weight && nofatValue <= model.weight) {
            nofatValue = model.weight * 0.949f;
        } else if (nofatValue < 0) {
            nofatValue = 0;
        }
        return nofatValue;
    }

    public static float[] getWomanGroup(float ratio) {
        if (ratio > 0.8) {
            return GROUP_1;
        } else if (ratio >= 0.75) {
            return GROUP_2;
        } else {
            return GROUP_3;
        }
    }

    public static float[] getManGroup(float ratio) {
        if (ratio > 0.9) {
            return GROUP_1;
        } else if (ratio >= 0.85) {
            return GROUP_2;
        } else {
            return GROUP_3;
        }
    }
}
