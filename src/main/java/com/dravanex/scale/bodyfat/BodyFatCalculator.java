package com.dravanex.scale.bodyfat;

import com.dravanex.scale.model.BleScaleData;

/**
 * Grades a measurement for the scale's display: 0 low, 1 standard, 2 high, 3 very high.
 */
public interface BodyFatCalculator {
    int calculateBodyfatResult(BleScaleData data);

    int calculateBmiResult(BleScaleData data);
}
