/*
 * Contract for the chart screen presenter. It combines lifecycle hooks, view binding and
 * ChartNavigate chart-type callbacks, and adds initData to wire four period charts to a scroll
 * view and reset to reload the data.
 */
package com.torravel.health.chart.presentation;

import android.widget.ScrollView;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.chart.view.behavior.IChartView;
import com.torravel.health.chart.view.widget.ChartContainer;
import com.torravel.health.chart.view.widget.ChartNavigate;

public interface ChartPresenter extends LifeCyclePresenter, SetViewPresenter<IChartView>, ChartNavigate.StatusChangeListener {
    void initData(ScrollView scrollView, ChartContainer weekChart, ChartContainer monthChart, ChartContainer seasonChart, ChartContainer yearChart);

    void reset();
}
