/*
 * Requests permissions again after an earlier request was refused. requestStoragePermission runs a
 * storage permission request and reports the result, with an optional warning dialog.
 * verifyScanAndConnectPermission first checks Bluetooth and location state. When these aren't
 * ready and the permission hasn't been refused, it shows a message dialog whose button starts a
 * permission request. Each outcome reaches the caller through the callback, which may be called
 * later, after the user answers.
 */
package com.torravel.health.permission

import android.Manifest
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.measure.model.AndroidPermissionCenter
import com.torravel.health.other.widget.dialog.MessageDialog
import permission.BleStateChecker
import permission.LocationPermissionChecker

/**
 * 多种情况下需要重复请求的权限
 */
object PermissionRepeater {

    /**
     * 请求手机系统里的【存储权限】
     * 首次校验 or 重复校验都可以用该方法|若传入toastMsg，在用户拒绝时弹出权限提示
     */
    @JvmStatic
    fun requestStoragePermission(activity: FragmentActivity, toastMsg: String? = null, callback: (Boolean) -> Unit) {
        BleStateChecker.rxPermissionsForStorage(activity).subscribe {
            if (it) {
                callback(true)
            } else {
                // The callback gets false before the warning appears; with a null toastMsg a
                // refusal is only reported.
                callback(false)
                if (toastMsg != null) AndroidPermissionCenter.showPermissionWarnDialog(activity, toastMsg)
            }
        }
    }

    /**
     * 先校验蓝牙是否已经打开，再校验定位是否打开
     */
    fun verifyScanAndConnectPermission(activity: Activity, callback: (Boolean) -> Unit) {
        val isble = BleStateChecker.isBleEnabled(activity)
        val islocat = BleStateChecker.isLocationEnabled(activity)
        val isApi31 = LocationPermissionChecker.isApi31OrAbove(activity)

        // From API 31 on, the location state is not needed, but Bluetooth must be on. For example,
        // API 30 with Bluetooth on and location off goes to the else branch.
        if (isble && (isApi31 || islocat)) {
            callback(true)
        } else {

            // The message differs by API level to match the permission chosen below.
            val msg = if (isApi31) {
                "\u624b\u673a\u7cfb\u7edf\u5b89\u535312.0\u53ca\u4ee5\u4e0a\u4f7f\u7528\u84dd\u7259\u9700\u8981\u60a8\u6388\u6743APP\u84dd\u7259\u6743\u9650"
            } else {
                "\u624b\u673a\u7cfb\u7edf\u5b89\u535312.0\u4ee5\u4e0b\u4f7f\u7528\u84dd\u7259\u9700\u8981\u60a8\u6388\u6743\u5b9a\u4f4d\u6743\u9650"
            }
            // From API 31 the check uses BLUETOOTH_SCAN, and below that ACCESS_FINE_LOCATION.
            val permission = if (isApi31) {
                Manifest.permission.BLUETOOTH_SCAN
            } else {
                Manifest.permission.ACCESS_FINE_LOCATION
            }

            // The activity must be a FragmentActivity, or this cast throws. When BleStateChecker
            // reports the permission as denied, no dialog is shown and the result is false.
            if (BleStateChecker.isPermissionDenied(activity as FragmentActivity, permission)) {
                LogUtils.saveBleLog("\u7528\u6237\u70b9\u51fb\u8fc7\u3010\u62d2\u7edd\u3011\u84dd\u7259\u6743\u9650!")
                callback(false)
            } else {
                // The dialog has a single button, and tapping it starts the permission request.
                val dialog = MessageDialog.Builder()
                        .setMessage(msg)
                        .setButtonTexts(arrayOf("\u786e\u5b9a"))
                        .setContext(activity)
                        .setDialogButtonClickListener {
                            // The request result is passed on as it is, and an error in the stream
                            // is reported as false, so the callback is always answered.
                            BleStateChecker.rxPermissionsFor(activity).subscribe({
                                callback(it)
                            }, {
                                callback(false)
                            })
                        }.build()
                dialog.show()
            }


        }

    }


}
