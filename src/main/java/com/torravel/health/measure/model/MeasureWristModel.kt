/*
 * Holds step, distance, calorie, goal and sleep-minute readings as plain mutable fields. It
 * formats the sleep values for display through DateUtils, and each getter recomputes its text from
 * the current minutes on every read.
 */
package com.torravel.health.measure.model

import com.torravel.health.domain.other.date.DateUtils

class MeasureWristModel {
    //当前总步数
    var curStep: Int = 0
    //距离
    var distance: Float = 0.toFloat()
    var kcalValue: Int = 0

    //深睡时间(分钟)
    var deepSweepMin: Int = 0
    //浅睡时间
    var lightSweepMin: Int = 0

    //清醒时间
    var soberSweepMin: Int = 0

    var goalStep: Int = 0
    //总睡眠时间
    var totalSweepMin: Int = 0

    //返回字符串数组，第一个元素为小时，第二个为分钟,第三个为标题
    val deepSweepStrs: Array<String>
        get() {
            val hourAndMin = DateUtils.minTransformToHourMin(deepSweepMin)
            return arrayOf(hourAndMin[0], hourAndMin[1], "深睡")
        }

    //返回字符串数组，第一个元素为小时，第二个为分钟
    val lightSweepStrs: Array<String>
        get() {
            val hourAndMin = DateUtils.minTransformToHourMin(lightSweepMin)
            return arrayOf(hourAndMin[0], hourAndMin[1], "浅睡")
        }

    //返回字符串数组，第一个元素为小时，第二个为分钟
    val soberSweepStrs: Array<String>
        get() {
            val hourAndMin = DateUtils.minTransformToHourMin(soberSweepMin)
            return arrayOf(hourAndMin[0], hourAndMin[1], "清醒")
        }


    //返回总睡眠时间的字符串
    val totalSweepStr: String
        get() = DateUtils.minTransformToStr(totalSweepMin)
}
