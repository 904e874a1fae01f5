package com.dravanex.qnble.core.service;

/**
 * The GATT client a {@link BaseBleService} connects through. It tells the service when the link is
 * up ({@link BaseBleService#onConnectionEstablished()}, then {@link BaseBleService#onReady()}) and
 * when it is lost ({@link BaseBleService#onConnectionLost()}).
 */
public interface BleCallback {
    void connect(String macAddress, BaseBleService service);

    void disconnect();
}
