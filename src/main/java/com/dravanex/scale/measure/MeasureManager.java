/*
 * Turns scale callbacks into LocalBroadcastManager intents for the app. The connection state
 * carries the device address, the live weight carries its value, a finished measurement carries
 * one ScaleMeasuredData, and stored records carry a list of them. onGetMeasureResult and
 * onGetMeasureResults only forward to onScaleData and onStoredScaleData. Versions are only logged,
 * and errors are logged and also handed to BleErrorReporter. setDeviceAddress changes the address
 * that later state intents and log lines carry.
 */
package com.dravanex.scale.measure;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.core.base.BleErrorReporter;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.model.ScaleMeasuredData;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes what a scale service measures on to the app as local broadcasts: the connection and
 * measuring state, the live weight, each finished measurement and the records the scale stored
 * while the phone was away.
 */
public class MeasureManager {
    /**
     * These action and extra strings are the contract with the receivers, so a receiver registered
     * for the old string stops getting intents if one is renamed.
     */
    public static final String ACTION_CONNECTION_STATE = "com.dravanex.ble.BROADCAST_CONNECTION_STATE";
    public static final String EXTRA_CONNECTION_STATE = "com.dravanex.ble.EXTRA_CONNECTION_STATE";
    public static final String EXTRA_DEVICE_ADDRESS = "com.dravanex.ble.EXTRA_DEVICE_ADDRESS";
    public static final String ACTION_REAL_TIME_WEIGHT = "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT";
    public static final String EXTRA_WEIGHT = "com.dravanex.scale.constant.EXTRA_WEIGHT";
    public static final String ACTION_REAL_TIME_DATA = "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA";
    public static final String EXTRA_MEASURED_DATA = "com.dravanex.scale.constant.EXTRA_MEASURED_DATA";
    public static final String ACTION_STORE_DATA = "com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA";
    public static final String EXTRA_STORE_DATAS = "com.dravanex.scale.constant.EXTRA_STORE_DATAS";

    private final Context context;
    /**
     * Not final so that setDeviceAddress can change it. Only the state intent and the version log
     * line read it.
     */
    private String deviceAddress;

    public MeasureManager(String deviceAddress, Context context) {
        this.deviceAddress = deviceAddress;
        // The application context is kept when there is one, so the manager does not hold a
        // shorter-lived context such as an activity. A context whose getApplicationContext()
        // returns null is kept as it is.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    /**
     * 1 connected, 5 measuring, 0 ended.
     */
    public void onMeasureStateChange(int state) {
        Intent intent = new Intent(ACTION_CONNECTION_STATE);
        intent.putExtra(EXTRA_CONNECTION_STATE, state);
        intent.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress);
        send(intent);
    }

    public void onRealTimeWeight(double weight, double valueDiff) {
        Intent intent = new Intent(ACTION_REAL_TIME_WEIGHT);
        intent.putExtra(EXTRA_WEIGHT, weight);
        send(intent);
    }

    public void onScaleData(ScaleMeasureResult result) {
        Intent intent = new Intent(ACTION_REAL_TIME_DATA);
        // The result goes out in its ScaleMeasuredData form, the same parcelable type the
        // stored-data list uses.
        intent.putExtra(EXTRA_MEASURED_DATA, result.toMeasuredData());
        send(intent);
    }

    public void onStoredScaleData(List<ScaleMeasureResult> results) {
        // An ArrayList, because putParcelableArrayListExtra takes one. An empty results list still
        // sends a broadcast with an empty list, and a null list throws in the loop.
        ArrayList<ScaleMeasuredData> datas = new ArrayList<>();
        for (ScaleMeasureResult result : results) {
            datas.add(result.toMeasuredData());
        }
        Intent intent = new Intent(ACTION_STORE_DATA);
        intent.putParcelableArrayListExtra(EXTRA_STORE_DATAS, datas);
        send(intent);
    }

    public void onGetScaleVersion(double version, double mcuVersion) {
        BleLog.log("MeasureManager", "scale " + deviceAddress + " version " + version + "/" + mcuVersion);
    }

    public void onGetMeasureResult(ScaleMeasureResult result) {
        onScaleData(result);
    }

    public void onGetMeasureResults(List<ScaleMeasureResult> results) {
        onStoredScaleData(results);
    }

    public void onError(String msg, int code) {
        BleLog.log("MeasureManager", msg + " " + code);
        // The context passed here is the one chosen in the constructor.
        BleErrorReporter.reportError(context, code);
    }

    private void send(Intent intent) {
        // LocalBroadcastManager delivers only to receivers registered with it inside this process,
        // never to system-wide receivers.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
