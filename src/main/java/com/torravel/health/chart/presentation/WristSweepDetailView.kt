/*
 * View contract that renders a per-day detail list for sweep data, typed as ArrayList.
 */
package com.torravel.health.chart.presentation

import com.torravel.health.base.Presenter
import com.torravel.health.chart.apiresult.WristPeyDayDetailResult
import java.util.ArrayList

interface WristSweepDetailView : Presenter.TitleBarView {

    fun rendDetailView(peyDayDetails: ArrayList<WristPeyDayDetailResult.WristPeyDayDetailData>)
}
