/*
 * Marker view contract for the chart screen, adding nothing to TitleBarView.
 */
package com.torravel.health.chart.presentation

import com.torravel.health.base.Presenter

interface NewIChartView : Presenter.TitleBarView {
}
