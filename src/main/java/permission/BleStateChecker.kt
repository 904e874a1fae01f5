package permission

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions.RxPermissions
import rx.Observable

/**
 * Bluetooth and location state and the permissions a scan needs (callers import it as
 * permission.*, permissioncheck.*, checker.*).
 */
object BleStateChecker {

    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * From Android 12 the nearby-devices permissions; before that nothing beyond the manifest.
     */
    fun hasBluetoothPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            hasPermission(context, Manifest.permission.BLUETOOTH_SCAN) &&
            hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT)

    fun isBlePermissionGranted(context: Context): Boolean = hasBluetoothPermission(context)

    fun hasLocationPermission(context: Context): Boolean =
        hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

    fun isBluetoothEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return manager?.adapter?.isEnabled == true
    }

    fun isBleEnabled(context: Context): Boolean = isBluetoothEnabled(context)

    fun isLocationEnabled(context: Context): Boolean = LocationPermissionChecker.isLocationEnabled(context)

    fun isLocationServiceEnabled(context: Context): Boolean = isLocationEnabled(context)

    fun isLocationSwitchOn(context: Context): Boolean = isLocationEnabled(context)

    /** Asks for the storage permission this Android version needs to read pictures. */
    fun rxPermissionsForStorage(activity: FragmentActivity): Observable<Boolean> =
        RxPermissions.getInstance(activity).request(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Asks for what a scan needs: the nearby-devices permissions from Android 12, location before. */
    fun rxPermissionsFor(activity: FragmentActivity): Observable<Boolean> =
        if (LocationPermissionChecker.isApi31OrAbove(activity))
            RxPermissions.getInstance(activity).request(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else RxPermissions.getInstance(activity).request(Manifest.permission.ACCESS_FINE_LOCATION)

    fun hasCameraPermission(context: Context): Boolean = hasPermission(context, Manifest.permission.CAMERA)

    fun requestCameraPermission(activity: FragmentActivity): Observable<Boolean> =
        RxPermissions.getInstance(activity).request(Manifest.permission.CAMERA)

    /** What reading the phone's pictures needs: READ_MEDIA_IMAGES from Android 13, before that READ_EXTERNAL_STORAGE. */
    private fun readImagesPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    fun hasStoragePermission(context: Context): Boolean = hasPermission(context, readImagesPermission())

    fun requestStoragePermission(activity: FragmentActivity): Observable<Boolean> =
        RxPermissions.getInstance(activity).request(readImagesPermission())

    /** Opens the system screen with this app's details, where its permissions are switched on. */
    fun openAppSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** True when the user has already refused the permission once (Android then suggests a rationale). */
    fun isPermissionDenied(activity: FragmentActivity, permission: String): Boolean =
        !hasPermission(activity, permission) && activity.shouldShowRequestPermissionRationale(permission)
}
