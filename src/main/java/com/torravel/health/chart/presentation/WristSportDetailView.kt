/*
 * View contract that renders the per-day detail list for wrist sport data.
 */
package com.torravel.health.chart.presentation

import com.torravel.health.base.Presenter
import com.torravel.health.chart.apiresult.WristPeyDayDetailResult

interface WristSportDetailView : Presenter.TitleBarView {

    fun rendDetailView(peyDayDetails: List<WristPeyDayDetailResult.WristPeyDayDetailData>)
}
