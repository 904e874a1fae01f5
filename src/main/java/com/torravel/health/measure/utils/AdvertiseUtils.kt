/*
 * Provides an advertising helper whose stop path wraps a BleAdvertiser with a logging callback and
 * asks it to stop.
 */
package com.torravel.health.measure.utils

import android.content.Context
import com.torravel.health.domain.other.log.LogUtils
import com.dravanex.qnble.advertise.AdvertiseCallback
import com.dravanex.qnble.advertise.BleAdvertiser
import com.dravanex.scale.model.UnitSettings

object AdvertiseUtils {
    fun startAdvertise(context: Context, config: UnitSettings) {
    }

    fun stopAdvertise(context: Context) {
        // Inside this anonymous object, javaClass is the callback's own class, not AdvertiseUtils,
        // so the log tag comes from it.
        val adv = BleAdvertiser.with(object : AdvertiseCallback {
            override fun onStartFailure() {
                LogUtils.saveBleLog(javaClass.simpleName, "stopAdvertise onStartFailure")
            }

            override fun onStartSuccess() {
                LogUtils.saveBleLog(javaClass.simpleName, "stopAdvertise onStartSuccess")
            }
        })

        // The callback only writes BLE log lines; stop's outcome is not returned to the caller.
        adv.stop(context)
    }
}
