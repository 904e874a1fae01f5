package com.dravanex.qnble.core.base;

import android.app.Service;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.IBinder;

import com.dravanex.qnble.utils.BleLog;

/**
 * A service that holds the GATT connection to one device. Each start command connects to
 * {@link #deviceAddress} through the subclass's manager.
 */
public abstract class BaseBleService extends Service {
    protected boolean connected;
    protected String deviceAddress;

    protected abstract BleCallback getBleManager();

    /**
     * The link is up and its characteristics can be used.
     */
    public void onConnectionReady() {
        connected = true;
        BleLog.log("BaseBleService", "connected " + deviceAddress);
    }

    public void onDataReceived(BluetoothGattCharacteristic characteristic) {
    }

    /**
     * The device went away; the service ends.
     */
    public void onConnectionLost() {
        BleLog.log("BaseBleService", "disconnected " + deviceAddress);
        connected = false;
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (deviceAddress != null && !connected) {
            getBleManager().connect(deviceAddress, this);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
