package com.torravel.health.system

import android.content.Context
import com.google.gson.JsonObject
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.system.constant.SystemConst
import com.torravel.health.system.bizcase.SystemCase

/**
 * The link to the Keep app: whether weights are sent (key_keep_set) and the access token
 * (key_keep_token) that KeepSetActivity obtained.
 */
object KeepSet {
    val spHelper: SpHelper = SpHelper.getInstance()

    fun isSet(): Boolean = spHelper.getBoolean(SystemConst.KEY_KEEP_SET, false)
            && spHelper.getString(SystemConst.KEY_KEEP_TOKEN, "").isNotEmpty()

    /**
     * Sends a measured weight to Keep when the link is on. A refused token (code other than 0)
     * switches the link off, so the user authorises again in KeepSetActivity.
     */
    fun uploadWeightToKeep(context: Context, weight: Float) {
        if (!isSet()) {
            return
        }
        SystemCase().keepUploadValue(weight, spHelper.getString(SystemConst.KEY_KEEP_TOKEN, ""))
                .subscribe(object : DefaultSubscriber<JsonObject>() {
                    override fun onNext(result: JsonObject?) {
                        val code = result?.get("code")?.asInt ?: -1
                        LogUtils.log("KeepSet", "upload weight to keep: $code")
                        if (code != 0) {
                            spHelper.getConfigEditor().putBoolean(SystemConst.KEY_KEEP_SET, false).apply()
                        }
                    }
                })
    }
}
