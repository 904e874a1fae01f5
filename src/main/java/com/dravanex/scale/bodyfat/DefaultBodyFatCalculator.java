/*
 * Grades body fat and BMI from 0 to 3 by comparing the value against three ascending thresholds,
 * each band including its lower bound.
 */
package com.dravanex.scale.bodyfat;

import com.dravanex.scale.model.BleScaleData;

/**
 * Body fat graded against the bands for the person's sex (men 10 / 20 / 25 %, women
 * 20 / 30 / 35 %), BMI against 18.5 / 24 / 28.
 */
public class DefaultBodyFatCalculator implements BodyFatCalculator {

    @Override
    public int calculateBodyfatResult(BleScaleData data) {
        // Only gender 1 takes the first set of bands; any other value takes the second.
        double[] bands = data.getGender() == 1 ? new double[]{10, 20, 25} : new double[]{20, 30, 35};
        return grade(data.getBodyfat(), bands);
    }

    @Override
    public int calculateBmiResult(BleScaleData data) {
        return grade(data.getBmi(), new double[]{18.5, 24, 28});
    }

    /**
     * Example: a BMI of 24.0 is not below 24 but is below 28, so it grades 2.
     */
    private static int grade(double v, double[] bands) {
        if (v < bands[0]) {
            return 0;
        } else if (v < bands[1]) {
            return 1;
        } else if (v < bands[2]) {
            return 2;
        }
        return 3;
    }
}
