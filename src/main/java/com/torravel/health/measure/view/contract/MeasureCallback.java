package com.torravel.health.measure.view.contract;

import com.torravel.health.measure.model.ReportData;

/**
 * Measuring events of the old measure tab: a finished measurement, changes of the shown one and
 * the scale connection.
 */
public interface MeasureCallback {
    void onMeasureResult(ReportData reportData);

    void onWeightChanged(float weight);

    void onMeasureCleared();

    void onMeasureUpdated();

    void onSyncChanged(boolean state);

    void onReset();

    void onLoadFinished();

    void onBleStateChanged(boolean state, boolean canOpenBle);

    void onDataLoaded();
}
