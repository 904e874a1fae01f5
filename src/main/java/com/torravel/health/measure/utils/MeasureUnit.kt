/*
 * Keeps the weight unit in SpHelper under "weight_unit" and turns kilogram values into display
 * text. Reads and writes go through the same key, so setCurrentUnit changes what isKg,
 * converterWeightValueWithUnit and currentUnitString report on their next call.
 */
package com.torravel.health.measure.utils

import android.content.Context
import com.torravel.health.R
import com.torravel.health.domain.other.sp.SpHelper

object MeasureUnit {

    @JvmStatic
    fun getCurrentUnit(): Int {
        // When no value is stored, the default 0 is returned, which means kilograms.
        return SpHelper.getInstance().getInt(
            "weight_unit",
            0,
            true
        )
    }

    @JvmStatic
    @JvmName("isKg")
    fun isKg(): Boolean {
        // Only 0 counts as kilograms; any other stored value is treated as jin.
        return getCurrentUnit() == 0
    }

    @JvmStatic
    fun converterWeightValueWithUnit(weight: Float, context: Context): String {
        // For example, 60.5 with jin selected gives (60.5 * 2).toString() = "121.0".
        val weightValue = if (isKg()) {
            //kg为基础单位
            "$weight"
        } else {
            //斤为公斤数的两倍
            (weight * 2).toString()
        }
        // The unit text is appended directly, with no space between the number and the unit.
        return weightValue + currentUnitString(context)
    }

    @JvmStatic
    @JvmName("setCurrentUnit")
    fun setCurrentUnit(value: Int) {
        val editor = SpHelper.getInstance().persistentEditor
        editor.putInt(
            "weight_unit",
            value
        )
        editor.apply()
    }

    @JvmStatic
    fun currentUnitString(ctx: Context): String {
        return if (isKg()) {
            ctx.getString(R.string.system_weight_kg)
        } else {
            ctx.getString(R.string.system_weight_jin)
        }
    }
}
