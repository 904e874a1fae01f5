package com.torravel.health.system

import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.system.constant.SystemConst

/**
 * The link to the Keep app: whether weights are sent (key_keep_set) and the access token
 * (key_keep_token) that KeepSetActivity obtained.
 */
object KeepSet {
    val spHelper: SpHelper get() = SpHelper.getInstance()

    fun isSet(): Boolean = spHelper.getBoolean(SystemConst.KEY_KEEP_SET, false)
            && spHelper.getString(SystemConst.KEY_KEEP_TOKEN, "").isNotEmpty()
}
