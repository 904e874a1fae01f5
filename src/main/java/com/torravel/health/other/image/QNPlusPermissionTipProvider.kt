/*
 * Asks the user, through an explanatory dialog, for camera or storage/media access before image
 * features run, and reports the outcome through a boolean callback. Each entry point first checks
 * the current grant and answers true at once. Otherwise the dialog's refuse button answers false,
 * and its agree button starts the runtime request. When that request comes back denied and the
 * permission was missing before it, the grant is checked again, and the app settings screen opens
 * if it is still absent.
 */
package com.torravel.health.other.image

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.torravel.health.R
import com.torravel.health.other.dialog.BaseDialog
import com.torravel.health.other.dialog.SimpleMessageDialog
import permission.BleStateChecker

object QNPlusPermissionTipProvider {

    /**
     * 获取拍摄图片权限
     */
    fun cameraPermissionGiveAppHandle(
        activity: FragmentActivity,
        callback: (agree: Boolean) -> Unit,
    ): Boolean {
        // If access is already granted, the callback runs synchronously before this method returns
        // and no dialog is shown.
        if (BleStateChecker.hasCameraPermission(activity)) {
            callback(true)
        } else {
            // Outside taps are turned off, so the dialog is meant to close through the refuse or
            // agree button, each of which reports a result.
            SimpleMessageDialog.Builder(activity)
                .setTitle("天天轻想使用您的权限")
                .setMessage("相机权限（照片和视频）\n\n当进行拍摄图片、上传图片（头像）、添加图片、发布图片等动作时，需要用到以上权限，是否前往设置？")
                .setAlign("left")
                .setOutSideClickDismiss(false)
                .setNegative(activity.getString(R.string.refuse), object : BaseDialog.ItemOnClickListener {
                    override fun onItemClick() {
                        callback(false)
                    }
                })
                .setOkButtonBgColor(R.color.MB)
                .setPositive(activity.getString(R.string.agree), object : BaseDialog.ItemOnClickListener {
                    override fun onItemClick() {
                        // This is read before the request starts, so it records whether CAMERA was
                        // missing at that moment rather than after the user answers the system
                        // prompt.
                        val permissionRequestBefore = !BleStateChecker.hasPermission(activity, Manifest.permission.CAMERA)
                        BleStateChecker.requestCameraPermission(activity)
                            .subscribe({
                                callback(it)
                                // Denied again after an earlier refusal: send the user to the app settings
                                if (!it && permissionRequestBefore) {
                                    // This is re-read after the denied result, so settings open
                                    // only when CAMERA is still absent at this point.
                                    val nowHad = BleStateChecker.hasPermission(activity, Manifest.permission.CAMERA)
                                    if (!nowHad) {
                                        BleStateChecker.openAppSettings(activity)
                                    }
                                }
                            }, {})
                    }
                })
                .build()
                .show()
        }
        // The result is true in every branch; the caller learns the real answer only from the
        // callback, possibly later after a dialog tap.
        return true
    }

    /**
     * This follows the same flow as the camera handler, but which permission is checked around the
     * request depends on the platform level.
     */
    fun storagePermissionGiveAppHandle(
        activity: FragmentActivity,
        callback: (agree: Boolean) -> Unit,
    ): Boolean {
        if (BleStateChecker.hasStoragePermission(activity)){
            callback(true)
        }else{
            SimpleMessageDialog.Builder(activity)
                .setTitle("天天轻想使用您的权限")
                .setMessage("存储空间/媒体权限/相册权限（照片和视频）\n\n当进行上传图片（头像）、识别图片、下载图片、保存图片、分享图片、添加图片、搜索图片等动作时，需要用到以上权限，是否前往设置？")
                .setAlign("left")
                .setOutSideClickDismiss(false)
                .setNegative(activity.getString(R.string.refuse), object : BaseDialog.ItemOnClickListener {
                    override fun onItemClick() {
                        callback(false)
                    }
                })
                .setOkButtonBgColor(R.color.MB)
                .setPositive(activity.getString(R.string.agree), object : BaseDialog.ItemOnClickListener {
                    override fun onItemClick() {
                        // READ_MEDIA_IMAGES is checked on Android 13 and later; otherwise
                        // READ_EXTERNAL_STORAGE.
                        val useAndroid13Permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        // For example, SDK 33 selects READ_MEDIA_IMAGES and SDK 30 selects
                        // READ_EXTERNAL_STORAGE. The same value is used for the check before the
                        // request and the check after it, so both look at the same permission.
                        val checkPermission = if (useAndroid13Permission) {
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                        val permissionRequestBefore = !BleStateChecker.hasPermission(
                            activity, checkPermission)

                        BleStateChecker.requestStoragePermission(activity)
                            .subscribe({
                                callback(it)
                                // Denied again after an earlier refusal: send the user to the app settings
                                if (!it && permissionRequestBefore) {
                                    // This checks the same checkPermission value again after a
                                    // denial; app settings open only when it is still not granted.
                                    val nowHad =
                                        BleStateChecker.hasPermission(activity, checkPermission)
                                    if (!nowHad) {
                                        BleStateChecker.openAppSettings(activity)
                                    }
                                }
                            }, {})
                    }
                })
                .build()
                .show()
        }
        return true
    }
}
