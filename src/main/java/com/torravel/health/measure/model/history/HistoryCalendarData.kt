/*
 * Builds a month grid for a calendar view: padding days from the previous month fill the first
 * week, then one item per day of the chosen month, each marked as today or as the chosen day and
 * given the measurements recorded on it.
 */
package com.torravel.health.measure.model.history

import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.measure.model.MeasuredDataModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

data class HistoryCalendarData(
    var date: Date,
    val dataList: ArrayList<HistoryCalendarItemData>
) {

    /**
     * Records are matched with one cursor that only moves forward, so datas is expected in
     * ascending date order within this month; a record that matches no day stops matching for
     * every record after it.
     */
    constructor(chooseDate: Date, datas: List<MeasuredDataModel> = emptyList()) : this(chooseDate, ArrayList<HistoryCalendarItemData>()) {
        val calendar = Calendar.getInstance()
        calendar.time = chooseDate
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        val startDate = calendar.time
        val startWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the padding is 0 days when the month starts on
        // a Sunday and 6 on a Saturday; a Wednesday start (4) adds 3 padding days.
        val emptyDayCount = startWeek - 1
        val monthSize = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        //本月第一天之前补位的日期
        for (i in 0 until emptyDayCount) {
            val day = DateUtils.getDifferDay(startDate, -(emptyDayCount - i))
            val itemData = HistoryCalendarItemData(day)
            itemData.isCurMonth = false
            dataList.add(itemData)
        }

        val today = Date()
        var recordIndex = 0

        //本月数据
        for (dayIndex in 0 until monthSize) {
            val day = DateUtils.getDifferDay(startDate, dayIndex)
            val itemData = HistoryCalendarItemData(day)

            itemData.isToday = DateUtils.isSameDay(day, today)
            itemData.itselfSelected = DateUtils.isSameDay(day, chooseDate)

            // Several records on one day all go into that day's item before the cursor moves on to
            // the next day.
            while (recordIndex < datas.size && DateUtils.isSameDay(day, datas[recordIndex].date)) {
                val dm = datas[recordIndex]
                itemData.dataList.add(dm)
                recordIndex++
            }
            dataList.add(itemData)
        }
    }
}
