/*
 * One calendar cell holding its day, flags for belonging to the shown month, being today and being
 * the externally chosen day, and the measurements recorded on it; the checks report whether it has
 * any data and whether any of that data is marked selected.
 */
package com.torravel.health.measure.model.history

import com.torravel.health.measure.model.MeasuredDataModel
import java.util.ArrayList
import java.util.Date

data class HistoryCalendarItemData(
    var date: Date,
    var isCurMonth: Boolean = true,
    var isToday: Boolean = false,
    //外部选中标志
    var itselfSelected: Boolean = false,
    val dataList: ArrayList<MeasuredDataModel> = arrayListOf()
) {
    /** 数据量是否多于0 */
    fun getHasData(): Boolean {
        return dataList.size > 0
    }

    /** 需要数据量多于0且有内部被选中标志 */
    fun isChildSelected(): Boolean {
        return dataList.size > 0 && judgeChildSelected()
    }

    fun judgeChildSelected(): Boolean {
        dataList.forEach {
            val result = it.isHistorySelected
            if (result) {
                return true
            }
        }
        return false
    }
}
