package com.torravel.health.chart.view.custom;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * X labels of the wristband bar charts. The x value of a bar is the day of month of the first
 * date plus the bar's index, so a value is turned back into a date counted from that first date.
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    private final BarChart chart;
    private Date minValueDate;

    public DayAxisValueFormatter(BarChart chart, Date minValueDate) {
        this.chart = chart;
        this.minValueDate = minValueDate;
    }

    public void setMinValueDate(Date minValueDate) {
        this.minValueDate = minValueDate;
    }

    public Date getDate(float value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(minValueDate);
        int offset = Math.round(value) - calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        return calendar.getTime();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(getDate(value));
    }
}
