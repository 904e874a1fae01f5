package permission;

import android.content.Context;
import android.os.Build;

/**
 * The app's Android-version and permission checks (callers import it as permission.*, compat.*,
 * checker.*, location.*; they are pointed here). Only the members that compiled callers use.
 */
public final class LocationPermissionChecker {

    private LocationPermissionChecker() {
    }

    /**
     * From Android 13 (API 33) a receiver registered at run time must say whether it is exported.
     */
    public static boolean needsExportedFlag(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
