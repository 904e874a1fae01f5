package com.dravanex.scale.decoder;

import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleUser;

import java.util.UUID;

/**
 * Decodes what one scale sends, for one user.
 */
public abstract class ProtocolHandler {
    protected ScaleDevice scaleDevice;
    protected ScaleUser scaleUser;

    protected ProtocolHandler(ScaleDevice scaleDevice, ScaleUser scaleUser) {
        this.scaleDevice = scaleDevice;
        this.scaleUser = scaleUser;
    }

    /**
     * @param uuid the characteristic, null for an advertisement
     */
    public abstract void decode(UUID uuid, byte[] data);

    public void setScaleDevice(ScaleDevice scaleDevice) {
        this.scaleDevice = scaleDevice;
    }

    public void setScaleUser(ScaleUser scaleUser) {
        this.scaleUser = scaleUser;
    }
}
