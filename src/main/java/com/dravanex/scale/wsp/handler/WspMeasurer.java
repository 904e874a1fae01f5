/*
 * Turns wsp scale events into MeasureManager calls, so they reach the app the same way as other
 * scales' data. Frame and state events are only logged. Weights go to onRealTimeWeight, single
 * results to onScaleData and stored results to onStoredScaleData.
 */
package com.dravanex.scale.wsp.handler;

import android.content.Context;

import com.dravanex.qnble.utils.BleLog;
import com.dravanex.scale.measure.MeasureManager;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.wsp.model.receive.WspFrameA;
import com.dravanex.scale.wsp.model.receive.WspFrameB;
import com.dravanex.scale.wsp.model.receive.WspFrameC;
import com.dravanex.scale.wsp.model.receive.WspFrameD;

import java.util.List;

/**
 * Passes what the wsp scale measures on to the app, through the same broadcasts as
 * {@link MeasureManager}: the live weight (both halves added up), each result and the results the
 * scale kept.
 */
public class WspMeasurer extends MeasureManager {
    private static final String TAG = "WspMeasurer";

    public WspMeasurer(String mac, Context context) {
        super(mac, context);
    }

    public void setMac(String mac) {
        // Changes the address the inherited reporting uses for later events.
        setDeviceAddress(mac);
    }

    public void onFrameA(WspFrameA frame) {
        BleLog.debug(TAG, String.valueOf(frame));
    }

    public void onFrameB(WspFrameB frame) {
        BleLog.debug(TAG, String.valueOf(frame));
    }

    public void onFrameC(WspFrameC frame) {
        BleLog.debug(TAG, String.valueOf(frame));
    }

    public void onFrameD(WspFrameD frame) {
        BleLog.debug(TAG, String.valueOf(frame));
    }

    public void onWspState(boolean isVisitor) {
        BleLog.debug(TAG, "visitor " + isVisitor);
    }

    public void onUserChanged(int userMode) {
        BleLog.debug(TAG, "user mode " + userMode);
    }

    public void onWeight(Double weight) {
        // A single weight has no halves, so the second value is 0.
        onRealTimeWeight(weight, 0);
    }

    public void onDoubleWeight(double leftWeight, double rightWeight) {
        // Reports the sum of the halves and the left-minus-right difference. For example, 35.2 and
        // 34.8 give 70.0 and 0.4.
        onRealTimeWeight(leftWeight + rightWeight, leftWeight - rightWeight);
    }

    public void onMeasureResult(ScaleMeasureResult result) {
        onScaleData(result);
    }

    public void onMeasureResults(List<ScaleMeasureResult> results) {
        onStoredScaleData(results);
    }

    public void startMeasure() {
        // Starting a measurement is reported to the base class as state 5.
        onMeasureStateChange(5);
    }
}
