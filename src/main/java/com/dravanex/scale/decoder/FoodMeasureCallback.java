package com.dravanex.scale.decoder;

import com.dravanex.qnble.scanner.ScanDevice;

/**
 * Told what a kitchen scale shows: the weight in grams and whether the tare is on, the weight is
 * below zero or over the scale's range.
 */
public interface FoodMeasureCallback extends MeasureCallback {
    void onGetFoodScaleData(boolean isWeightPeel, boolean isWeightNegative, boolean isWeightOverload,
                            double weight, int scaleVersion, ScanDevice scanDevice);
}
