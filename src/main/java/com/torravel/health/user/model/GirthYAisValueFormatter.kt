/*
 * Formats each chart value as text through NumberUtils, using format2 when showTwoPrecision is
 * true and format otherwise.
 */
package com.torravel.health.user.model

import com.github.mikephil.charting.utils.ViewPortHandler
import com.torravel.health.domain.other.number.NumberUtils

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
/**
 * 根据 showTwoPrecision 选择数值的格式化方式
 */
class GirthYAisValueFormatter : IValueFormatter {
    var position: Int = 0
    /**
     * Defaults to false, so format is used until a caller sets this flag.
     */
    var showTwoPrecision: Boolean = false

    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, handler: ViewPortHandler?): String {


        return if (showTwoPrecision) NumberUtils.format2(value) else NumberUtils.format(value)
    }

}
