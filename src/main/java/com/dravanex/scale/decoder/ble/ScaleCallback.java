package com.dravanex.scale.decoder.ble;

import com.dravanex.scale.model.ScaleMeasureResult;

import java.util.List;
import java.util.UUID;

/**
 * What a {@link ScaleMeasureHandler} needs from the connection it decodes for: writing to the
 * scale, and where decoded state and data go.
 */
public interface ScaleCallback {
    void writeModelCommand(UUID uuid, byte[] data);

    void writeData(UUID uuid, byte[] data);

    void writeCommand(UUID uuid, byte[] data);

    void setReady();

    boolean isReady();

    void onMeasureStateChange(int newState);

    void onWriteScaleModelSuccess();

    void onWriteScaleModel(String deviceMac, String internalModel);

    void readBattery(UUID uuid);

    void onGetBattery(int batteryData);

    void onGetIsSupportHeartData(boolean isSupport);

    void onCalculateBodyData(UUID uuid, ScaleMeasureResult scaleMeasureResult);

    void onGetStableWeight(double weight);

    void onGetRealTimeWeight(double weight, double valueDiff);

    void onGetScaleData(ScaleMeasureResult scaleMeasureResult);

    void onGetStoredScaleData(List<ScaleMeasureResult> scaleMeasureResults);
}
