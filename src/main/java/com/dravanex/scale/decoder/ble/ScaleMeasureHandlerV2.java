package com.dravanex.scale.decoder.ble;

import com.dravanex.scale.connection.ScaleConnectionListener;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleUser;

/**
 * Scales of type 130 keep the measurements made while no phone was near: this handler asks for
 * them on every connection and drops a half-received batch when the link goes down.
 */
public class ScaleMeasureHandlerV2 extends ScaleMeasureHandler implements ScaleConnectionListener {

    public ScaleMeasureHandlerV2(ScaleDevice scale, ScaleUser user, ScaleCallback callback) {
        super(scale, user, callback);
        requestStoredData();
    }

    @Override
    public void onConnectionStateChange(boolean connected) {
        if (connected) {
            requestStoredData();
        } else {
            dropPartialStoredData();
        }
    }
}
