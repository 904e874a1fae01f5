package com.torravel.health.measure.helper

import android.app.Activity
import com.tbruyelle.rxpermissions.RxPermissions
import com.torravel.health.other.toast.ToastMaker

/**
 * Asks for one runtime permission; when it is refused the user is told why it is needed.
 */
object PermissionHelper {

    @JvmStatic
    fun requestPermission(permission: String, activity: Activity, deniedMessage: String, callback: (Boolean) -> Unit) {
        RxPermissions.getInstance(activity).request(permission).subscribe({ granted ->
            if (!granted) {
                ToastMaker.show(activity, deniedMessage)
            }
            callback(granted)
        }, { callback(false) })
    }
}
