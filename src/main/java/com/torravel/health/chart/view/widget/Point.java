package com.torravel.health.chart.view.widget;

import com.torravel.health.chart.model.ChartDataModel;

/**
 * A point drawn on the chart, with the data item it stands for.
 */
public class Point {
    public float x;
    public float y;
    public ChartDataModel data;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
