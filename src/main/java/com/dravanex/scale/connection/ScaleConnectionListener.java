package com.dravanex.scale.connection;

/**
 * Told when the link to the connected scale comes up or goes down.
 */
public interface ScaleConnectionListener {
    void onConnectionStateChange(boolean connected);
}
