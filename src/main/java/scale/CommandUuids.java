package scale;

import com.dravanex.scale.decoder.ble.ScaleMeasureHandler;

import java.util.UUID;

/**
 * Services a connected body scale advertises; {@link #SCALE_SERVICE} is the one whose frames
 * ScaleMeasureHandler decodes.
 */
public class CommandUuids {
    public static final UUID SCALE_SERVICE = ScaleMeasureHandler.SERVICE;
    public static final UUID LEGACY_SCALE_SERVICE = UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb");
    public static final UUID ALT_SCALE_SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
}
