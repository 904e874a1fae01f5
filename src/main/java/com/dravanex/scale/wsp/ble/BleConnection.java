/*
 * Bridges the scale radio link and a BLE service. connect opens a link whose listener reports
 * connection, notifications and loss to the service and the connection manager. While that link is
 * set, write and read pass through to it. Once it is cleared by a disconnect or by loss, writes
 * are dropped with a log line and reads return false.
 */
package com.dravanex.scale.wsp.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.dravanex.qnble.core.service.BaseBleService;
import com.dravanex.qnble.core.service.BleCallback;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.scale.connection.ScaleConnectionManager;
import com.dravanex.scale.measure.ble.ScaleBleManager;
import com.dravanex.scalesim.ScaleRadio;

import java.util.UUID;

/**
 * GATT client of the wsp scale: connects over the radio, hands each notification to the service
 * as a characteristic and writes and reads the characteristics the command sender names.
 */
public class BleConnection implements BleCallback {

    /**
     * What the service gets from the link.
     */
    public interface ConnectionCallback {
        void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, int status);

        void onBleError(int errorCode);
    }

    private final Context context;
    /**
     * Non-null only between a connect and the next disconnect or loss; write, read and disconnect
     * all test it.
     */
    private ScaleRadio.Link link;

    public BleConnection(Context context) {
        this.context = context;
    }

    @Override
    public void connect(String macAddress, final BaseBleService service) {
        // The service must also implement ConnectionCallback; otherwise this cast throws before
        // any link is opened.
        final ConnectionCallback callback = (ConnectionCallback) service;
        link = ScaleRadio.getInstance().connect(macAddress, new ScaleRadio.LinkListener() {
            @Override
            public void onConnected() {
                // The service is told of the link first, then connection listeners get true, and
                // only then is the service told it may start talking.
                service.onConnectionEstablished();
                ScaleConnectionManager.getInstance().dispatchConnectionState(true);
                service.onReady();
            }

            @Override
            public void onNotify(UUID uuid, byte[] value) {
                // Each notification is wrapped as a characteristic carrying its UUID and value and
                // is always reported with GATT_SUCCESS.
                callback.onCharacteristicChanged(ScaleBleManager.notified(uuid, value), BluetoothGatt.GATT_SUCCESS);
            }

            @Override
            public void onDisconnected() {
                // Clearing the link first means writes made from within the loss callbacks are
                // dropped, not sent.
                link = null;
                ScaleConnectionManager.getInstance().dispatchConnectionState(false);
                service.onConnectionLost();
            }
        });
    }

    public void write(UUID characteristic, byte[] value) {
        if (link == null) {
            BleLog.info("BleConnection", "not connected, dropped " + BleLog.bytesToString(value));
            return;
        }
        link.write(characteristic, value);
    }

    public boolean read(UUID characteristic) {
        // False both when there is no link and when the link refuses the read.
        return link != null && link.read(characteristic);
    }

    @Override
    public void disconnect() {
        // Safe to call repeatedly; a second call finds no link and does nothing.
        if (link != null) {
            link.close();
            link = null;
        }
    }

    /**
     * Releases the link for good; the service calls it when it ends.
     */
    public void close() {
        disconnect();
    }
}
