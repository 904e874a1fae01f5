/*
 * Holds one chart page: its records, date range, period type and neighbouring records.
 */
package com.torravel.health.chart.model;

import java.util.Date;

public class ChartDataPageModel {
    public ChartDataModel[] datas;
    public Date startDate;
    public Date endDate;
    public DateType dateType;
    public ChartDataModel prevData;
    public ChartDataModel nextData;
}
