package extra;

import java.util.UUID;

/**
 * The service of scales that advertise under an extra service id (type 136 in AdTypeResolver).
 */
public class ExtraUuids {
    public static final UUID SERVICE = UUID.fromString("0000fd30-0000-1000-8000-00805f9b34fb");
}
