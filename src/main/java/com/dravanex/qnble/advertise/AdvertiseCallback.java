/*
 * Outcome of a BleAdvertiser request, reported as success or failure without detail.
 */
package com.dravanex.qnble.advertise;

public interface AdvertiseCallback {
    void onStartFailure();

    void onStartSuccess();
}
