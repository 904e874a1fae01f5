/*
 * Sends a custom analytics event through MobclickAgent, merging the caller's key/value pairs with
 * the current user's serverId when a user is set. Calls with a null context, or made before
 * BaseApplication.hasInitSDK is true, are silently dropped.
 */
package com.torravel.health.other.umengutil

import com.umeng.analytics.MobclickAgent
import android.content.Context
import com.torravel.health.base.BaseApplication
import com.torravel.health.user.model.CurUser
import java.util.HashMap

open class UmengUtils {
    companion object {
        @JvmStatic
        fun onEvent(context: Context?, eventId: String, vararg args: Pair<String, String>) {
            context ?: return
            if (!BaseApplication.hasInitSDK) return

            // When keys repeat, later pairs overwrite earlier ones, and any caller-supplied
            // user_id is replaced by the current user's id below.
            val map = HashMap<String, String>()
            if (args.isNotEmpty()) {
                for (m in args) {
                    map.put(m.first, m.second)
                }
            }

            if (CurUser.getCurUser() != null) {
                map.put("user_id", CurUser.getCurUser()!!.serverId.toString())
                MobclickAgent.onEvent(context, eventId, map)
            } else {
                MobclickAgent.onEvent(context, eventId, map)
            }
        }
    }
}
