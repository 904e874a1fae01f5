/*
 * Setup contract for a chart container: the date type and scroll parent, the measurement type,
 * then the records.
 */
package com.torravel.health.chart.view.widget;

import android.widget.ScrollView;

import com.torravel.health.chart.model.ChartDataModel;
import com.torravel.health.chart.model.ChartType;
import com.torravel.health.chart.model.DateType;

import java.util.List;

public interface ChartContainer {
    void init(DateType dateType, ScrollView parentScrollView);

    void initChartType(ChartType type);

    void initData(List<ChartDataModel> data);
}
