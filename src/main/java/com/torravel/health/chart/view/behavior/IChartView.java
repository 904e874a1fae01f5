/*
 * Contract for a chart screen: a title bar view that can render one page of chart data.
 */
package com.torravel.health.chart.view.behavior;

import com.torravel.health.base.Presenter;
import com.torravel.health.chart.model.ChartDataPageModel;

public interface IChartView extends Presenter.TitleBarView{
    public void renderChart(ChartDataPageModel dataPageModel);
}
