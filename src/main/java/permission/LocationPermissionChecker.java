package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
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

    /** Android 12 (API 31) and later: scanning needs the nearby-devices permissions, not location. */
    public static boolean isApi31OrAbove(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean needsExportedReceiver(Context context) {
        return needsExportedFlag(context);
    }

    /**
     * Whether the phone's location service is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return lm.isLocationEnabled();
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLocationServiceOn(Context context) {
        return isLocationEnabled(context);
    }

    /**
     * From Android 12 (API 31) a Bluetooth scan needs no location permission.
     */
    public static boolean skipLocationPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Below Android 6 (API 23) permissions are granted at install.
     */
    public static boolean skipPermissionCheck(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * From Android 6 to 11 a Bluetooth scan finds nothing while location is switched off.
     */
    public static boolean needLocationSwitch(Context context) {
        return !skipLocationPermission(context) && !skipPermissionCheck(context);
    }

    public static boolean isLocationRequired(Context context) {
        return needLocationSwitch(context);
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return skipPermissionCheck(context) || skipLocationPermission(context)
                || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether everything a Bluetooth scan needs on this Android version is granted.
     */
    public static boolean isPermissionGranted(Context context) {
        if (skipPermissionCheck(context)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        }
        return isLocationPermissionGranted(context);
    }

    /**
     * What a scan is started with: true when it need not wait for location (the GPS check is
     * skipped).
     */
    public static boolean skipGpsCheck(Context context) {
        return skipLocationPermission(context) || isLocationEnabled(context);
    }

    public static boolean isReadMediaImagesGranted(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReadExternalStorageGranted(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
