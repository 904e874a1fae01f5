/*
 * Formats chart values based on the mutable curIndexType. Weight uses format2 when SpHelper
 * reports kg and format otherwise, BMR becomes an integer string, and every other type uses
 * format.
 */
package com.torravel.health.chart.view.custom

import com.github.mikephil.charting.utils.ViewPortHandler
import com.torravel.health.chart.model.IndexConstant
import com.torravel.health.domain.other.number.NumberUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter

/**
 * 按当前指标类型格式化图表数值
 */
class ChartValueFormatter : IValueFormatter {

    var curIndexType: Int = IndexConstant.indexTypeAry[0]

    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {

        return when (curIndexType) {
            IndexConstant.TYPE_WEIGHT -> if (SpHelper.getInstance().isKg) NumberUtils.format2(value) else NumberUtils.format(value)
            // toInt truncates toward zero, so 1523.8 is shown as 1523.
            IndexConstant.TYPE_BMR -> value.toInt().toString()
            else -> NumberUtils.format(value)
        }


    }
}
