/*
 * Receives the start of a measurement, reported once by StartAwareBroadcastDecoder when the
 * measuring flag turns on.
 */
package com.dravanex.scale.decoder.broadcast;

public interface BroadcastMeasureCallback {
    void onMeasureStart();
}
