package com.torravel.health.user.model

import c4.j_2

import com.torravel.health.domain.other.number.NumberUtils

import u3.k_2

import v3.f_2

/**
 * 根据 showTwoPrecision 选择数值的格式化方式
 */
class GirthYAisValueFormatter : f_2 {
    var position: Int = 0
    var showTwoPrecision: Boolean = false

    /**
     * Only value shapes the text; position and the other arguments are not used.
     */
    override fun getFormattedValue(value: Float, entry: k_2?, dataSetIndex: Int, handler: j_2?): String {


        return if (showTwoPrecision) NumberUtils.format2(value) else NumberUtils.format(value)
    }

}
