/*
 * Checks the adapter state and decides by name whether a scanned device is a supported scale.
 */
package com.dravanex.qnble.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.dravanex.qnble.scanner.ScanDevice;

/**
 * Adapter state and the names of the scales this side measures with.
 */
public class BleUtils {
    private static final String[] SCALE_NAME_PREFIXES = {"QN-", "OKOK", "QS1", "KitchenScale", "Yolanda", "Yoda", "eBalance"};

    public static BluetoothAdapter getAdapter(Context context) {
        // Returns null when the system gives no Bluetooth manager or the manager has no adapter.
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isBluetoothOpen(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isMatchedDevice(ScanDevice device) {
        // Uses getName, so the advertised name is matched first and the name reported at discovery
        // only when the record has none; a null device or name never matches.
        String name = device == null ? null : device.getName();
        if (name == null) {
            return false;
        }
        for (String prefix : SCALE_NAME_PREFIXES) {
            // The prefix match is case-sensitive.
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
