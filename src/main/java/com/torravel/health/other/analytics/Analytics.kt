package com.torravel.health.other.analytics

import android.content.Context
import com.torravel.health.other.umengutil.UmengUtils

/** Screen and action events under the names the circle screens use; all go to UmengUtils.onEvent. */
object Analytics {
    @JvmStatic
    fun onEvent(context: Context?, name: String, vararg params: Pair<String, String>) = UmengUtils.onEvent(context, name, *params)

    @JvmStatic
    fun event(context: Context?, name: String) = onEvent(context, name)

    @JvmStatic
    fun eventWithParam(context: Context?, name: String, param: Pair<String, String>) = onEvent(context, name, param)

    @JvmStatic
    fun recordEvent(context: Context?, name: String) = onEvent(context, name)
}
