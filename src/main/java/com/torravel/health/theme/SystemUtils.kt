/*
 * Gathers device helpers that read the phone brand to choose how a download page opens, open the
 * app's system settings page or a given URL, and measure the screen. init fills the shared
 * screenWidth and screenHeight fields, so callers that read them must call init first; until then
 * both are 0. initScreenSize measures on every call and leaves those fields unchanged.
 */
package com.torravel.health.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.Locale

object SystemUtils {
    private var dm: DisplayMetrics? = null


    var screenWidth:Int=0
    var screenHeight:Int=0

    private fun getPhoneBrand(): String {
        // Upper-casing with Locale.ENGLISH keeps the match against the all-caps BRAND_ constants
        // independent of the device locale; a null brand becomes "" and matches no constant.
        return Build.BRAND?.toUpperCase(Locale.ENGLISH) ?: ""
    }

    /**
     * 通过系统浏览器打开
     */
    private fun openLinkBySystem(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("http://app.vendor.example/mobile/apps/os_down?os=qing_niu")
        context.startActivity(intent)
    }

    fun goDetailSetting(activity: Activity) {
        //值为app的包名
        val uri = Uri.parse("package:" + activity.packageName)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        activity.startActivity(intent)
    }

    fun goToDownloadQNPlus(context: Context) {
        // A brand matching BRAND_XIAOMI or BRAND_REDMI goes straight to the browser link; other
        // brands try a market: URI first. Any exception from startActivity, such as no app
        // handling market:, falls back to the browser link.
        try {
            if (isXiaomi() || isRedmi()) {
                //小米手机，直接打开系统浏览器
                openLinkBySystem(context)
            } else {
                val uri = Uri.parse("market://details?id=com.dravanex.plus")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            //打开应用商店失败时，跳转浏览器
            openLinkBySystem(context)
        }
    }

    fun goToMigratePage(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        context.startActivity(intent)
    }

    fun isXiaomi(): Boolean {
        return getPhoneBrand() == BRAND_XIAOMI
    }

    fun isRedmi(): Boolean {
        return getPhoneBrand() == BRAND_REDMI
    }

    fun init(context: Context) {
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealMetrics reports the full display size, including areas taken by system bars,
        // unlike the resources.displayMetrics read in initScreenSize.
        windowManager.defaultDisplay.getRealMetrics(dm)
        val screenWidthTemp = dm.widthPixels
        val screenHeightTemp = dm.heightPixels

        // The shorter side is always stored as the width, whatever the orientation; for example, a
        // landscape reading of 2400x1080 gives screenWidth 1080 and screenHeight 2400.
        if (screenWidthTemp < screenHeightTemp) {
            screenWidth =screenWidthTemp
            screenHeight= screenHeightTemp
        } else {
            screenWidth = screenHeightTemp
            screenHeight = screenWidthTemp
        }
    }

    fun initScreenSize(context: Context): IntArray {
        // The result is [width, height] in the current orientation, with no reordering, and the
        // local vals shadow the object's fields rather than updating them.
        val dm = context.applicationContext.resources.displayMetrics
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        return intArrayOf(screenWidth, screenHeight)
    }

    const val BRAND_HONOR = "HONOR"
    const val BRAND_HUAWEI = "HUAWEI"
    const val BRAND_NOVA = "NOVA"
    const val BRAND_XIAOMI = "XIAOMI"
    const val BRAND_MEIZU = "MEIZU"
    const val BRAND_REDMI = "REDMI"
    const val BRAND_OPPO = "OPPO"
    const val BRAND_ONEPLUS = "ONEPLUS"
    const val BRAND_LETV = "LETV"
    const val BRAND_LENOVO = "LENOVO"
    const val BRAND_SMARTISAN = "SMARTISAN"
    const val BRAND_VIVO = "VIVO"
    const val BRAND_SONY = "SONY"
    const val BRAND_LG = "LG"
    const val BRAND_SAMSUNG = "SAMSUNG"
    const val BRAND_HTC = "HTC"
}
