/*
 * Holds what a BLE scan reports about one scale, with optional device info and an on-screen
 * rectangle. Type, scale type and display name fall back to 0, 1 and "Scale" when device info or
 * alias is missing, and the position getters read the rectangle's left and top.
 */
package com.torravel.health.measure.model.ble

import android.graphics.RectF
import com.torravel.health.measure.model.DeviceInfoModel

class ScanDevice {
    var mac = ""
    var scaleName = ""
    var rssi = 0
    var internalModel = "0000"
    var alias: String? = null
    var hasBind = false
    var deviceInfo: DeviceInfoModel? = null
    var rect = RectF()
    var needReadInternalModel = false

    fun getDeviceType(): Int {
        return deviceInfo?.deviceType ?: 0
    }

    fun getScaleType(): Int {
        return deviceInfo?.scaleType ?: 1
    }

    fun getShowName(): String {
        // A non-null alias wins unless it is blank. Otherwise the device info name is used,
        // then "Scale".
        val dispName = alias
        if (dispName != null && !dispName.isBlank()) {
            return dispName
        }

        return deviceInfo?.showName ?: "Scale"
    }

    /**
     * 是否内部型号未知
     */
    fun isInternalModelUnknown(): Boolean {
        // True only for the exact pair "QN-Scale" and "0000", where "0000" is also the default of
        // internalModel.
        return scaleName == "QN-Scale" && internalModel == "0000"
    }

    fun getX(): Float {
        return rect.left
    }

    fun getY(): Float {
        return rect.top
    }
}
