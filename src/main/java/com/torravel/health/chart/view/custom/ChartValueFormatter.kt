package com.torravel.health.chart.view.custom

import c4.j_2
import com.torravel.health.chart.model.IndexConstant
import com.torravel.health.domain.other.number.NumberUtils
import com.torravel.health.domain.other.sp.SpHelper
import u3.k_2
import v3.f_2

/**
 * 按当前指标类型格式化图表数值
 */
class ChartValueFormatter : f_2 {

    var curIndexType: Int = IndexConstant.indexTypeAry[0]

    override fun getFormattedValue(value: Float, entry: k_2?, dataSetIndex: Int, viewPortHandler: j_2?): String {

        return when (curIndexType) {
            // Weight uses format2 when the kg setting is on, otherwise format.
            IndexConstant.TYPE_WEIGHT -> if (SpHelper.getInstance().isKg) NumberUtils.format2(value) else NumberUtils.format(value)
            // BMR is shown as a whole number; toInt truncates toward zero, so 1523.9 shows as
            // "1523".
            IndexConstant.TYPE_BMR -> value.toInt().toString()
            else -> NumberUtils.format(value)
        }


    }
}
