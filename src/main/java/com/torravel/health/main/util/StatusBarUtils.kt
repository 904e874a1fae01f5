package com.torravel.health.main.util

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes

object StatusBarUtils {
    /**
     * Paints the status bar with a colour resource; darkFont switches its icons and text to dark,
     * for light colours such as white.
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int, darkFont: Boolean = false) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = activity.resources.getColor(colorRes)
        val decorView = window.decorView
        decorView.systemUiVisibility = if (darkFont) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
