package com.dravanex.scale.wsp.handler;

import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.wsp.model.receive.WspFrameA;
import com.dravanex.scale.wsp.model.receive.WspFrameB;
import com.dravanex.scale.wsp.model.receive.WspFrameC;
import com.dravanex.scale.wsp.model.receive.WspFrameD;

import java.util.List;

/**
 * What {@link WspDataHandler} makes of the wsp scale's data.
 */
public interface WspListener {
    void onFrameA(WspFrameA frame);

    void onFrameB(WspFrameB frame);

    void onFrameC(WspFrameC frame);

    void onFrameD(WspFrameD frame);

    void onWspState(boolean isVisitor);

    /** The scale gave the user a slot. */
    void onUserChanged();

    /** The scale's users changed: pending user work is to be sent again. */
    void onRefresh();

    /** A settled weight (kg). */
    void onDoubleReport(double weight);

    /** The live weight on the left and right halves (kg). */
    void onDoublePairReport(double leftWeight, double rightWeight);

    void onMeasureResult(ScaleMeasureResult result);

    void onMeasureResults(List<ScaleMeasureResult> results);

    void onMeasureStateChange(int state);

    /** The scale asks to end the session. */
    void onRequestStop();

    void sendBytes(byte[] bytes);

    void startMeasure();

    void requestUserList();
}
