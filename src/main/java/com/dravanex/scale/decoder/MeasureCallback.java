/*
 * Receives what a scale decoder reports: two version numbers, one measurement or a batch of them,
 * and measuring state changes.
 */
package com.dravanex.scale.decoder;

import com.dravanex.scale.model.ScaleMeasureResult;

import java.util.List;

public interface MeasureCallback {
    void onGetScaleVersion(double version, double mcuVersion);

    void onGetMeasureResult(ScaleMeasureResult scaleMeasureResult);

    void onGetMeasureResults(List<ScaleMeasureResult> scaleMeasureResults);

    void onMeasureStateChange(int state);
}
