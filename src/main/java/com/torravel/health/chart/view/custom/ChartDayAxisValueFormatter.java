/*
 * Turns x values of a day-indexed bar or line chart into date labels, with each value picking a
 * date from dateArray. Each label is shortened against the date labelled just before it, which
 * getFormattedValue keeps in lastDate and lastValue across calls. setDateArray, setShowXMin and
 * setShowXMax clear lastDate, so the next label is written in full. setShowXMin and setShowXMax
 * look dates up in dateArray, so setDateArray must be called before them. When timeType is 2, set
 * at construction or through setTimeType, labels switch to year-month and month-number forms.
 */
package com.torravel.health.chart.view.custom;

import android.content.Context;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.torravel.health.domain.other.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class ChartDayAxisValueFormatter implements IAxisValueFormatter {

    private Date[] dateArray;
    private Date lastDate;
    private float lastValue;
    private BarLineChartBase<?> chart;
    private Context context;
    private Date minXDate;
    private Date maxXDate;
    private int showXMin;
    private int showXMax;
    private int timeType;

    public ChartDayAxisValueFormatter(Context context, BarLineChartBase<?> chart,int timeType) {
        this.context = context;
        this.chart = chart;
        this.timeType = timeType;
    }

    private static String dateToString(Date date){
        Locale current = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日",current);
        return simpleDateFormat.format(date);

    }
    private int determineDayOfMonth( int days, int monthOffset) {
        int i =0;
        int day = 0;
        int month = -1;



        while (i < monthOffset) {
            month = i % 12;

            int years = determineYear(day);
            day += getDaysForMonth(month, years);

            i++;
        }

        return days - day;
    }
    private int determineMonth(int dayOfYear) {
        int i =0;
        int month = -1;
        int year=0;
        while (i < dayOfYear) {
            month++;

            if (month >= 12)
                month = 0;

            year=determineYear(i);
            int days = getDaysForMonth(month, year);
            i+=days;
        }

        return Math.max(month, 0);
    }

    private Date getDate(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();

    }

    private int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DATE);
    }
    private int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }
    private int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * The result depends on lastDate, the date of the previous call, so labels come out right only
     * when requested in axis order. The first label of a draw (a value not above the previous call's,
     * as each draw asks in rising order) or a year change gives the full date. The same
     * month gives the day number only. A new month gives "M-d", or just the month number when
     * timeType is 2.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // The value is truncated to an index, so 3.7 labels dateArray[3]; values at or past the
        // array's end get an empty label.
        if (value >= dateArray.length)
            return "";
        Date date = dateArray[(int)value];
        // The previous value must be read before lastValue is overwritten, because the full-date
        // test below compares against it.
        float previous = lastValue;
        lastValue = value;
        if (lastDate == null||value<=previous||getYear(date)!=getYear(lastDate)) {
           lastDate = date;
            if (timeType==2){
                // Year and month only, to match the month-number labels used further down for the
                // same timeType.
                return DateUtils.dateToString(date,"yy年M月");
            }
            return DateUtils.dateToString(date, "yy-M-d");
        }

        // Only months are compared, since reaching this point means the year already matches
        // lastDate's.
        if (getMonth(date) == getMonth(lastDate)) {
            lastDate = date;
            return "" + getDayOfMonth(date);
        } else {
            lastDate = date;
            if (timeType==2){

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar months start at 0, so a March date gives 2 + 1 = 3.
                int month = calendar.get(Calendar.MONTH)+1;
                return Integer.toString(month);
            }
            return DateUtils.dateToString(date,"M-d");
        }


    }

    public void setDateArray(Date[] dateArray) {
        this.dateArray = dateArray;

        // Clearing lastDate makes the next label a full date, so shortening never carries over
        // from an earlier array.
        lastDate = null;
    }

    public void setShowXMax(int max) {
        this.showXMax = max;

        lastDate = null;

        // Reads dateArray at max, so setDateArray must run first and max must be a valid index.
        maxXDate = dateArray[max];
    }
    public void setShowXMin(int min) {
        this.showXMin = min;

        lastDate = null;

        // Same precondition as setShowXMax: dateArray is set and min is a valid index.
        minXDate = dateArray[min];
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    private int determineYear(int dayOfYear) {
        if (dayOfYear<=366){
            return 2016;
        }
        if (dayOfYear<=730){
            return 2017;
        }
        if (dayOfYear<=1094){
            return 2018;
        }
        if (dayOfYear<=1458){
            return 2019;
        }
        return 2020;
    }

    private int getDaysForMonth(int month, int year) {

        // month is 0-based

        if (month == 1) {
            if (year != 2016 && year != 2020)
                return 28;
            return 29;
        }

        if (month == 3 || month == 5 || month == 8 || month == 10)
            return 30;
        else
            return 31;
    }

}
