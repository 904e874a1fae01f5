/*
 * Help dialog explaining why a device scan finds nothing. Two inline links open system settings
 * screens and then close the dialog. The dialog also listens to its own two buttons, and onClick
 * acts only on index 1, opening the scan-help flow in AndroidPermissionCenter.
 */
package com.torravel.health.measure.widget.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.widget.FrameLayout
import com.torravel.health.base.BaseApplication
import com.torravel.health.extension.font3
import com.torravel.health.extension.font4
import com.torravel.health.extension.viewId
import com.torravel.health.measure.model.AndroidPermissionCenter
import com.torravel.health.other.widget.dialog.BaseCustomDialog
import com.torravel.health.other.widget.dialog.BaseDialog
import org.jetbrains.anko.*

class ScanHelpDialog(context: Context) : BaseCustomDialog(context), BaseDialog.DialogButtonClickListener {

    init {
        setButtonTexts(arrayOf("取消","更多帮助"))
        // The dialog registers itself, so button presses arrive at onClick below.
        dialogButtonClickListener = this
    }

    override fun initContentView(parent: FrameLayout) {
        // The theme color is read once, when the content is built. Both links keep this color even
        // if the app theme changes while the dialog is open.
        val themeColor = BaseApplication.getAppContext().themeColor
        parent.addView(context.verticalLayout {
            horizontalPadding = dip(20)
            verticalPadding = dip(8)
            textView {
                id = viewId()
                font3()
                text = "扫描不到设备?"
            }.lparams(wrapContent, wrapContent) { gravity = Gravity.CENTER_HORIZONTAL }

            textView {
                id = viewId()
                font4()
                text = "可能原因如下："
            }.lparams(wrapContent, wrapContent) {
                topMargin = dip(5)
            }

            textView {
                id = viewId()
                text = "1. 设备未安装电池或未亮屏"
            }.lparams(wrapContent, wrapContent) {
                topMargin = dip(5)
            }

            textView {
                id = viewId()
                text = "2. 未授予天天轻定位权限（安卓6.0及以上版本的手机需要定位权限才能使用蓝牙）"
            }.lparams {
                topMargin = dip(8)
            }

            textView {
                text="现在设置>>"
                textColor = themeColor
                onClick {
                    // A "package:" URI carrying this app's package name opens its
                    // application-details screen, where the location permission can be granted.
                    val packageURI = Uri.parse("package:" + context.packageName)
                    val permissionIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI)
                    context.startActivity(permissionIntent)
                    // The dialog is dismissed after the settings screen is launched, so it is not
                    // still showing when the user comes back.
                    dismiss()
                }
            }.lparams {
                leftMargin = dip(5)
                topMargin = dip(3)
            }

            textView {
                id = viewId()
                text = "3. 未打开GPS（安卓6.0及以上版本的手机需要开启GPS才能使用蓝牙）"
            }.lparams{
                topMargin = dip(8)
            }

            textView {
                text="现在设置>>"
                textColor = themeColor
                onClick {
                    // This opens the system location-source settings screen, where GPS can be
                    // switched on.
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    context.startActivity(intent)
                    dismiss()
                }
            }.lparams {
                leftMargin = dip(5)
                topMargin = dip(3)
            }
        })
    }

    override fun onClick(which: Int) {
        // Any other index, including the first (cancel) button, does nothing here.
        if(which==1){
            AndroidPermissionCenter.gotoScanHelp(context)
        }
    }
}
