/*
 * Groups chart data as a list of series, each series being its own list of DataElement, plus a
 * start and end label string for the whole set.
 */
package com.torravel.health.chart.view.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据系列
 */
public class DataSeries {
    private String startStr;
    private String endStr;

    private List<List<DataElement>> list = new ArrayList<>();//系列数据

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void addSeries(List<DataElement> series) {
        list.add(series);
    }

    public String getEndStr() {
        return endStr;
    }

    public List<List<DataElement>> getList() {
        return list;
    }

    /**
     * Counts series, not elements: two series of five elements each give 2. After setList(null)
     * this call throws NullPointerException.
     */
    public int getSeriesCount() {
        return list.size();
    }

    public String getStartStr() {
        return startStr;
    }

    public void setEndStr(String endStr) {
        this.endStr = endStr;
    }

    public void setList(List<List<DataElement>> list) {
        this.list = list;
    }

    public void setStartStr(String startStr) {
        this.startStr = startStr;
    }
}
