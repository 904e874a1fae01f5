/*
 * Stops the phone's LE advertising through the platform advertiser and reports the outcome to the
 * caller's callback. The adapter is looked up again on each call, and a missing manager, adapter
 * or advertiser, or a switched-off adapter, counts as failure.
 */
package com.dravanex.qnble.advertise;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;

/**
 * The phone's own advertising, which two-way broadcast scales listen to. Reports through the
 * callback whether the request could be carried out.
 */
public class BleAdvertiser {
    private final AdvertiseCallback callback;
    /**
     * One shared, empty platform callback, so every stop call hands the platform the same object.
     */
    private static final android.bluetooth.le.AdvertiseCallback PLATFORM_CALLBACK = new android.bluetooth.le.AdvertiseCallback() {
    };

    private BleAdvertiser(AdvertiseCallback callback) {
        this.callback = callback;
    }

    public static BleAdvertiser with(AdvertiseCallback callback) {
        return new BleAdvertiser(callback);
    }

    /**
     * Stops advertising.
     */
    public void stop(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // The advertiser is asked for only when the adapter is switched on.
        BluetoothLeAdvertiser advertiser = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeAdvertiser();
        if (advertiser == null) {
            callback.onStartFailure();
            return;
        }
        // Success means only that stopAdvertising returned; a runtime exception from it is
        // reported as failure.
        try {
            advertiser.stopAdvertising(PLATFORM_CALLBACK);
            callback.onStartSuccess();
        } catch (RuntimeException e) {
            callback.onStartFailure();
        }
    }
}
