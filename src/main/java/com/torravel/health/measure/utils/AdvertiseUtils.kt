package com.torravel.health.measure.utils

import android.content.Context
import com.torravel.health.domain.other.log.LogUtils
import com.dravanex.scale.model.d_2
import u6.a_2

object AdvertiseUtils {
    fun startAdvertise(context: Context, config: d_2) {
    }

    fun stopAdvertise(context: Context) {
        // Both outcomes are only written to the BLE log, and nothing is reported back to the
        // caller.
        val adv = a_2.h(object : o6.a_2 {
            override fun onStartFailure() {
                LogUtils.saveBleLog(javaClass.simpleName, "stopAdvertise onStartFailure")
            }

            override fun onStartSuccess() {
                LogUtils.saveBleLog(javaClass.simpleName, "stopAdvertise onStartSuccess")
            }
        })

        adv.k(context)
    }
}
