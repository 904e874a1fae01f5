/*
 * Declares what a wrist history chart screen must render, plus a shared day-of-month helper.
 */
package com.torravel.health.chart.presentation

import com.torravel.health.base.Presenter
import com.torravel.health.chart.apiresult.WristHistoryDataResult

interface IWristChartView : Presenter.TitleBarView {
    fun rendHistoryView(list: List<WristHistoryDataResult.WristSportData>)
    /**
     * Keeps the last two characters and drops a leading zero: a string ending in 07 gives 7, one
     * ending in 17 gives 17; it needs at least two characters.
     */
    fun getDataDay(recordDate: String): String {
        if (recordDate.substring(recordDate.length - 2, recordDate.length - 1) == "0") {
            return recordDate.substring(recordDate.length - 1, recordDate.length)
        } else {
            return recordDate.substring(recordDate.length - 2, recordDate.length)
        }
    }

    fun refreshGoal(goal: Int)

    fun rendSweepHistoryView(sweepHistoryListData: List<WristHistoryDataResult.WristSweepData>)
}
