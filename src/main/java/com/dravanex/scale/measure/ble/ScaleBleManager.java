/*
 * Opens a ScaleRadio link to the scale and relays its events to the BaseBleService. A notification
 * is wrapped as a characteristic for onDataReceived, and the connection state is also dispatched
 * through ScaleConnectionManager. The link field is the state shared by every method: connect sets
 * it, and it is cleared by a remote disconnect or by disconnect(). While it is null, writes are
 * logged and dropped and readBattery returns false.
 */
package com.dravanex.scale.measure.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.dravanex.qnble.core.base.BaseBleService;
import com.dravanex.qnble.core.base.BleCallback;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.scale.connection.ScaleConnectionManager;
import com.dravanex.scale.decoder.ble.ScaleMeasureHandler;
import com.dravanex.scalesim.ScaleRadio;

import java.util.UUID;

/**
 * GATT client of the connected scale: connects over the radio, turns notifications into
 * characteristics for the service and writes the handler's frames.
 */
public class ScaleBleManager implements BleCallback {

    /**
     * What the service gets from the link.
     */
    public interface ManagerListener {
        void onConnectionReady();

        void onDataReceived(BluetoothGattCharacteristic characteristic);
    }

    private final Context context;
    private ScaleRadio.Link link;

    public ScaleBleManager(Context context) {
        this.context = context;
    }

    @Override
    public void connect(String deviceAddress, final BaseBleService service) {
        link = ScaleRadio.getInstance().connect(deviceAddress, new ScaleRadio.LinkListener() {
            @Override
            public void onConnected() {
                // The service hears that the connection is ready before the connection listeners
                // get the connected state.
                service.onConnectionReady();
                ScaleConnectionManager.getInstance().dispatchConnectionState(true);
            }

            @Override
            public void onNotify(UUID uuid, byte[] value) {
                service.onDataReceived(notified(uuid, value));
            }

            @Override
            public void onDisconnected() {
                // The link is cleared before anyone is told, so a write started from a
                // lost-connection callback is logged and dropped rather than sent on the closed
                // link.
                link = null;
                ScaleConnectionManager.getInstance().dispatchConnectionState(false);
                service.onConnectionLost();
            }
        });
    }

    /**
     * The characteristic a notification of {@code value} on {@code uuid} arrives as.
     */
    public static BluetoothGattCharacteristic notified(UUID uuid, byte[] value) {
        // The characteristic is built locally with notify and read properties, so the service
        // reads a notification's uuid and value through the usual BluetoothGattCharacteristic
        // getters.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(value);
        return c;
    }

    /**
     * All three write methods end in write() and send to the same ScaleMeasureHandler.WRITE
     * characteristic.
     */
    public void writeModelCommand(byte[] data) {
        write(data);
    }

    public void writeData(byte[] data) {
        write(data);
    }

    public void writeCommand(byte[] data) {
        write(data);
    }

    private void write(byte[] data) {
        if (link == null) {
            // A frame sent without a link is not queued. It is lost, and only its hex form is
            // logged.
            BleLog.log("ScaleBleManager", "not connected, dropped " + BleLog.bytesToString(data));
            return;
        }
        link.write(ScaleMeasureHandler.WRITE, data);
    }

    public boolean readBattery() {
        // Returns false without a link, otherwise whatever the link's read of the battery
        // characteristic returns.
        return link != null && link.read(ScaleMeasureHandler.BATTERY);
    }

    @Override
    public void disconnect() {
        // Calling this again, or before any connect, does nothing.
        if (link != null) {
            link.close();
            link = null;
        }
    }
}
