/*
 * Central place for Android runtime permission requests, built on a lazily created RxPermissions
 * instance, plus helpers for dialogs, settings screens and system-state checks.
 * showPermissionDialog is the usual entry point: it answers at once when the permission is
 * granted, and it refuses to repeat a request made within the last ten seconds. Otherwise it
 * either requests directly or first shows an explanatory MessageDialog whose button starts
 * doRequestPermission. lastRequestTimes is a plain HashMap shared by those three methods; it holds
 * the last request time in milliseconds for each permission, and the ten-second check reads it. A
 * denial can end in a warning dialog that opens the app's system settings page.
 */
package com.torravel.health.measure.model

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.torravel.health.airhealth.view.activity.WebActivity
import com.torravel.health.base.BaseApplication
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.measure.widget.dialog.ScanHelpDialog
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.permission.PermissionRepeater
import com.tbruyelle.rxpermissions.RxPermissions
import permission.LocationPermissionChecker
import rx.android.schedulers.AndroidSchedulers

object AndroidPermissionCenter {

    //是否授权
    @JvmStatic
    fun isGranted(permission: String): Boolean = rxPermissions.isGranted(permission)

    /**
     * Created on first access with the application context, so it is not tied to any Activity.
     */
    val rxPermissions by lazy {
        RxPermissions.getInstance(BaseApplication.getAppContext())
    }

    //记录每个权限最近一次请求的时间
    val lastRequestTimes = HashMap<String, Long>()

    //开启请求蓝牙权限的流程
    @JvmStatic
    fun doBlePermission(
        context: Context,
        isShowFail: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        // Only an Activity context starts the flow; for any other context nothing happens and
        // callback is never called.
        if (context is Activity) {
            PermissionRepeater.verifyScanAndConnectPermission(context, callback)
        }
    }

    /**
     * 单个权限申请，并弹出设置页面
     * @param permission 权限id
     * @param callback 无论是否有权限都会回调. code为true表示用户同意，
     * @param context  失败时显示warn(以弹对话框的形式)
     * @param warn 警告文字
     */
    @JvmStatic
    fun doRequestPermission(
        permission: String,
        context: Context? = null,
        warn: String? = null,
        callback: (Boolean) -> Unit
    ) {
        // An already granted permission answers true synchronously, without touching
        // lastRequestTimes.
        if (rxPermissions.isGranted(permission)) {
            callback(true)
            return
        }
        // Stamped before the request, so showPermissionDialog calls arriving within ten seconds
        // return false instead of requesting again.
        lastRequestTimes[permission] = System.currentTimeMillis()
        // Coarse location is requested together with fine location; RxPermissions then emits a
        // single Boolean that is true only if every requested permission is granted.
        val observe = if (permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
            rxPermissions.request(
                permission,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            rxPermissions.request(permission)
        }
        // Results are delivered on the main thread, so the callback and the warning dialog run
        // there.
        observe.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultSubscriber<Boolean>() {
                override fun onNext(granted: Boolean) {
                    if (granted) {
                        callback(true)
                    } else {
                        if (permission == Manifest.permission.ACCESS_COARSE_LOCATION ||
                            permission == Manifest.permission.ACCESS_FINE_LOCATION
                        ) {
                            com.torravel.health.domain.other.log.LogUtils.saveBleLog("申请蓝牙定位权限失败")
                        }
                        // callback(false) runs before the warning dialog, and the dialog needs
                        // both warn and context; with either one null, the denial is reported only
                        // through the callback.
                        callback(false)
                        if (warn != null) {
                            if (context != null) {
                                AndroidPermissionCenter.showPermissionWarnDialog(context, warn)
                            }
                        }
                    }
                }
            })
    }

    /*
    * 返回false表示该权限刚刚请求过，本次不再请求；其余情况返回true
    * 需要申请权限时直接调用,具体回调中进行要做的操作，不再关心权限问题
    * */
    @JvmStatic
    fun showPermissionDialog(
        permission: String,
        context: Context? = null,
        messageBeforeOpenPermission: String? = null,
        warnWhenUserReject: String? = null,
        callback: (Boolean) -> Unit
    ): Boolean {
        // The return is true here as well, so true covers both an immediate grant and a started
        // request.
        if (rxPermissions.isGranted(permission)) {
            callback(true)
            return true
        }
        //不展示给用户，本次再请求无意义
        if (isRequestJustNow(permission)) {
            return false
        }
        // Android returns true from shouldShowRequestPermissionRationale when the user has denied
        // this permission before but not permanently; a non-Activity context always takes the else
        // branch.
        if (context is Activity && ActivityCompat.shouldShowRequestPermissionRationale(
                context,
                permission
            )
        ) {
            //系统需要展示申请理由时直接申请
            doRequestPermission(permission, context, warnWhenUserReject, callback)
        } else {
            // Without both a message and a context, nothing is requested and the callback is not
            // called, yet the method still returns true.
            if (messageBeforeOpenPermission != null && context != null) {
                // Stamped when the dialog appears, so repeat calls while it is open return false.
                lastRequestTimes[permission] = System.currentTimeMillis()
                //先弹出自定义提示框，确认后再申请权限
                MessageDialog.Builder()
                    .setMessage(messageBeforeOpenPermission)
                    .setButtonTexts(arrayOf("确定"))
                    .setContext(context)
                    .setDialogButtonClickListener {
                        // A value of zero reads as long past in isRequestJustNow;
                        // doRequestPermission then stamps the current time again, unless the
                        // permission was granted in the meantime.
                        lastRequestTimes[permission] = 0
                        AndroidPermissionCenter.doRequestPermission(
                            permission,
                            context,
                            warnWhenUserReject,
                            callback
                        )
                    }.build().show()
            }
        }
        return true
    }


    //判断该权限是否在十秒内刚请求过
    private fun isRequestJustNow(permission: String): Boolean {
        // A permission that was never requested has no entry and counts as not recent.
        val lastRequestTime = lastRequestTimes[permission] ?: return false
        val currentTime = System.currentTimeMillis()
        com.torravel.health.domain.other.log.LogUtils.saveBleLog("上一次时间:$lastRequestTime 现在:$currentTime 差值:" +
                (currentTime - lastRequestTime)
        )
        // The window is 10 * 1000 ms, and abs treats a clock moved backwards the same way.
        // Example: with a last time of 100000, a current time of 108000 gives a difference of
        // 8000, which is under 10000, so the result is true; at 111000 it is false.
        return Math.abs(System.currentTimeMillis() - lastRequestTime) < 10 * 1000
    }

    @JvmStatic
    fun needEnableLocation(context: Context): Boolean {
        // True when LocationPermissionChecker reports that location services are off.
        return !LocationPermissionChecker.isLocationEnabled(context)
    }

    @JvmStatic
    fun showPermissionWarnDialog(context: Context, warn: String) {
        MessageDialog.Builder()
            .setMessage(warn)
            .setButtonTexts(arrayOf("确定"))
            .setContext(context)
            .setDialogButtonClickListener {
                // The "package:" URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                // details page, where the user can grant the permission by hand.
                val uri = Uri.parse("package:" + context.packageName)
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        uri
                    )
                )
            }.build().show()
    }

    @JvmStatic
    fun gotoScanHelp(context: Context) {
        // Opens WebActivity with a Help title and a fixed help page address.
        context.startActivity(WebActivity.getCallIntent(context,
            "帮助", "https://scale-help.example/ble_not_work/"))
    }

    //弹出一个扫描不到设备后用户可查看的帮助界面
    @JvmStatic
    fun showNoneDeviceFoundSetting(context: Context): ScanHelpDialog? {
        val scanHelpDialog = ScanHelpDialog(context)
        // If show() throws a RuntimeException, the failure is logged and null is returned, so
        // callers must handle a null dialog.
        try {
            scanHelpDialog.show()
        }catch (e: RuntimeException) {
            com.torravel.health.domain.other.log.LogUtils.error("he", "没有扫描到设备，弹出窗口出现异常", e)
            return null
        }
        return scanHelpDialog
    }

    @JvmStatic
    fun isNotificationPermissionEnabled(context: Context): Boolean {
        val packageName = context.packageName
        // This secure setting lists the enabled notification listeners as flattened component
        // names joined by colons; it can be null or empty.
        val notificationListeners =
            Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            )

        // TextUtils.isEmpty covers both null and the empty string, and both fall through to false.
        if (!TextUtils.isEmpty(notificationListeners)) {
            val flatStrings = notificationListeners.split(":")
            val flatList =
                if (flatStrings.isNotEmpty()) {
                    // The loop walks back from the end past empty entries; after the last
                    // previous(), nextIndex() is the index of the last non-empty entry. Example:
                    // "a/B:c/D:" splits to ["a/B","c/D",""], the walk stops at index 1, and
                    // take(2) keeps ["a/B","c/D"].
                    val iter = flatStrings.listIterator(flatStrings.size)
                    //去除后面自定义配置中的空值 [abc,def] 转变为 [abc,def,] 再转变为[abc,def]
                    while (iter.hasPrevious()) {
                        if (iter.previous().isNotEmpty()) {
                            break
                        }
                    }
                    flatStrings.take(iter.nextIndex() + 1)
                } else emptyList<String>()
            for (cn in flatList) {
                // unflattenFromString returns null for an entry it cannot parse, such as one
                // without a slash, and such entries are skipped.
                val componentName = ComponentName.unflattenFromString(cn)
                // Any listener whose package equals this app's package counts as enabled.
                if (componentName != null && TextUtils.equals(
                        packageName,
                        componentName.packageName
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }


}
