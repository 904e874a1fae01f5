/*
 * Four fixed Bluetooth service UUIDs, kept as public constants that other code matches against
 * what a scale advertises; the class has no state and no logic.
 */
package profile;

import java.util.UUID;

/**
 * Services the QN-HS family of scales advertises (see AdTypeResolver).
 */
public class BleUuids {
    public static final UUID HS_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID HS_ALT_SERVICE = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    public static final UUID HS2_SERVICE = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public static final UUID HS_EXTENDED_SERVICE = UUID.fromString("0000ae10-0000-1000-8000-00805f9b34fb");
}
