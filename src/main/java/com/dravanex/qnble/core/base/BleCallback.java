package com.dravanex.qnble.core.base;

/**
 * A GATT client the {@link BaseBleService} connects through. It tells the service when the link
 * is up ({@link BaseBleService#onConnectionReady()}), what the scale notifies
 * ({@link BaseBleService#onDataReceived}) and when the link is lost
 * ({@link BaseBleService#onConnectionLost()}).
 */
public interface BleCallback {
    void connect(String deviceAddress, BaseBleService service);

    void disconnect();
}
