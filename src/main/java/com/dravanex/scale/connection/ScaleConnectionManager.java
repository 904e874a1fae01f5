/*
 * Forwards link-state changes to one replaceable listener; setting a new one drops the old one,
 * and while none is set, dispatches go nowhere.
 */
package com.dravanex.scale.connection;

/**
 * Holds the one listener for the connected scale's link state.
 */
public class ScaleConnectionManager {
    private static final ScaleConnectionManager INSTANCE = new ScaleConnectionManager();
    private volatile ScaleConnectionListener listener;

    public static ScaleConnectionManager getInstance() {
        return INSTANCE;
    }

    public void setListener(ScaleConnectionListener listener) {
        this.listener = listener;
    }

    public void dispatchConnectionState(boolean connected) {
        // The field is read once into a local, so a concurrent change cannot null it between the
        // check and the call.
        ScaleConnectionListener l = listener;
        if (l != null) {
            l.onConnectionStateChange(connected);
        }
    }
}
