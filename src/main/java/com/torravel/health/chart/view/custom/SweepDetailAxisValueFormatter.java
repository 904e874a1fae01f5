/*
 * Labels a minute-based x axis with the time span of the record under each value. departList holds
 * groups of records. The groups are laid end to end, each spanning the minutes from its first
 * record's start to its last record's end, with 10 minutes added between neighbours. Every call
 * rebuilds this layout, finds the group that contains the value, and walks its records, stacking
 * their durations from the group's start. Each group needs at least one record, and an empty label
 * means no record covers the value.
 */
package com.torravel.health.chart.view.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.torravel.health.chart.apiresult.WristPeyDayDetailResult;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 图表x轴扫描时显示的文字
 */
public class SweepDetailAxisValueFormatter implements IAxisValueFormatter {

    private BarLineChartBase<?> chart;
    private ArrayList<List<WristPeyDayDetailResult.WristPeyDayDetailData>> departList;

    public SweepDetailAxisValueFormatter(BarLineChartBase<?> chart, ArrayList<List<WristPeyDayDetailResult.WristPeyDayDetailData>> depart) {
        this.chart = chart;
        this.departList = depart;
    }
    private long getMillis(String dateStr) {
        return DateUtils.stringToDate(dateStr, "yyyy-MM-dd HH:mm:ss").getTime();
    }

    private int getMinuteRange(String startDateStr,String endDateStr) {
        // Whole minutes between two "yyyy-MM-dd HH:mm:ss" strings, with the remainder dropped.
        return (int) ((getMillis(endDateStr) - getMillis(startDateStr)) / (1000 * 60));
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int start = 0;
        int end = 0;
        for (int k = 0; k < departList.size(); k++) {
            end += getMinuteRange(departList.get(k).get(0).getStartTime(), departList.get(k).get(departList.get(k).size() - 1).getEndTime());
            if (k > 0) {
                int space =10 ;
                end += space;
                start += getMinuteRange(departList.get(k - 1).get(0).getStartTime(), departList.get(k - 1).get(departList.get(k - 1).size() - 1).getEndTime()) + space;
            }
            // With groups of 60 and 30 minutes, group 0 covers 0–60 and group 1 covers 70–100;
            // bounds are inclusive, so a shared bound matches the earlier group or record.
            if (value >= start && value <= end) {
                int m =start;
                int range = start;
                int recordMinutes=0;
                for (int i = 0; i < departList.get(k).size(); i++) {
                    recordMinutes = getMinuteRange(departList.get(k).get(i).getStartTime(), departList.get(k).get(i).getEndTime());
                    m+=recordMinutes;
                    if (value >= range && value <=m) {
                        return DateUtils.stringToHourMinString(departList.get(k).get(i).getStartTime()) + "—" + DateUtils.stringToHourMinString(departList.get(k).get(i).getEndTime());
                    }
                    range=m;
                }
            }

        }

        return "";
    }

}
