package com.dravanex.qnble.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravanex.qnble.utils.BleLog;

/**
 * A service that holds the GATT connection to one device at {@link #macAddress}. Each start
 * command that finds it unconnected builds the data handling ({@link #initDataHandler()}) and
 * connects through the subclass's {@link BleCallback}.
 */
public abstract class BaseBleService extends Service {
    protected boolean isConnected;
    protected String macAddress;
    private BleCallback bleCallback;

    protected abstract BleCallback createBleCallback();

    /**
     * Runs before each connection; subclasses build their decoder here, after this.
     */
    public void initDataHandler() {
        bleCallback = createBleCallback();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (macAddress != null && !isConnected) {
            initDataHandler();
            bleCallback.connect(macAddress, this);
        }
        return START_NOT_STICKY;
    }

    /**
     * The link is up and commands can be written.
     */
    public void onConnectionEstablished() {
        isConnected = true;
        BleLog.log("BaseBleService", "connected " + macAddress);
    }

    /**
     * The device's notifications are on: what it sends now reaches the service.
     */
    public void onReady() {
        BleLog.log("BaseBleService", "ready " + macAddress);
    }

    /**
     * The device went away; the service ends.
     */
    public void onConnectionLost() {
        BleLog.log("BaseBleService", "disconnected " + macAddress);
        isConnected = false;
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
