/*
 * The four chart periods, each with a display label and a color resource. Each value computes a
 * measurement's bucket index, the end of a period from its start, the start of a period some
 * positions away, and a footer label. The last three return the same results as the static methods
 * in ChartUtils.
 */
package com.torravel.health.chart.model;

import com.torravel.health.R;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.Calendar;
import java.util.Date;

public enum DateType {
    WEEK("周", R.color.service_chart_week), MONTH("月", R.color.service_chart_month), SEASON("季",
            R.color.service_chart_season), YEAR("年", R.color.service_chart_year);
    String value;
    int colorResId;

    DateType(String value, int colorResId) {
        this.value = value;
        this.colorResId = colorResId;
    }


    /**
     * Maps measureDate to a slot number counted from date via getMonthsDiff. The presenter merges
     * consecutive records that share a slot. WEEK uses one slot per day, MONTH six per month,
     * SEASON two per month and YEAR one per two months.
     */
    public int getIndex(Date date, Date measureDate) {
        int index = 0;
        switch (this) {
            case WEEK:
                index = DateUtils.getDaysDiff(date, measureDate);
                break;
            case MONTH:
                index = DateUtils.getMonthsDiff(date, measureDate);
                // getDate gives the day of month, 1 to 31. Day 31 is pulled down to 29 so that
                // five-day slots 0 to 5 cover the month: the 26th through the 31st all give 5, and
                // the 6th gives 1.
                int day = measureDate.getDate();
                if (day < 31) {
                    day = day - 1;
                } else {
                    day = day - 2;
                }
                // For example, two months apart on the 17th gives 2 * 6 + 16 / 5 = 15.
                index = index * 6 + day / 5;
                break;
            case SEASON:
                index = DateUtils.getMonthsDiff(date, measureDate);
                // Days 1 to 15 give 0 and days 16 to 31 give 1, so four months apart on the 20th
                // gives 9.
                index = index * 2 + measureDate.getDate() / 16;
                break;
            case YEAR:
                index = DateUtils.getMonthsDiff(date, measureDate);
                // Integer division pairs adjacent month differences, so 4 and 5 both give 2.
                index = index / 2;
                break;
        }
        return index;
    }

    /**
     * WEEK moves six days per position, the length of the window getEndDate gives. SEASON moves
     * three months per position, so -2 means -6 months.
     */
    public Date getPrevStartDate(Date startDate, int currentPosition) {
        Date date = null;
        switch (this) {
            case WEEK:
                date = DateUtils.getDifferDay(startDate, currentPosition * 6);
                break;
            case MONTH:
                date = DateUtils.getDifferMonth(startDate, currentPosition);
                break;
            case SEASON:
                date = DateUtils.getDifferMonth(startDate, currentPosition * 3);
                break;
            case YEAR:
                date = DateUtils.getDifferYear(startDate, currentPosition);
                break;
        }
        return date;
    }

    /**
     * WEEK adds five days, giving a six-day window. The others move one period ahead and then one
     * day back.
     */
    public Date getEndDate(Date startDate) {
        Date date = null;
        switch (this) {
            case WEEK:
                date = DateUtils.getDifferDay(startDate, 5);
                break;
            case MONTH:
                date = DateUtils.getDifferDay(DateUtils.getDifferMonth(startDate, 1), -1);
                break;
            case SEASON:
                date = DateUtils.getDifferDay(DateUtils.getDifferMonth(startDate, 3), -1);
                break;
            case YEAR:
                date = DateUtils.getDifferDay(DateUtils.getDifferYear(startDate, 1), -1);
                break;
        }
        return date;
    }

    /**
     * WEEK has no case and returns null. The quarter comes from the zero-based Calendar.MONTH, so
     * a start in August (7) gets the third-quarter label.
     */
    public String getBottomStream(Date startDate) {
        String postFix = null;
        switch (this) {
            case YEAR:
                postFix = DateUtils.dateToString(startDate, "yyyy年");
                break;
            case MONTH:
                postFix = DateUtils.dateToString(startDate, "yyyy年MM月");
                break;
            case SEASON:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                int month = calendar.get(Calendar.MONTH);
                String season = "第一季";
                if(month >= 3 && month < 6){
                    season = "第二季";
                }else if(month >= 6 && month < 9){
                    season = "第三季";
                }else if(month >= 9){
                    season = "第四季";
                }
                postFix = DateUtils.dateToString(startDate, "yyyy年 ")+season;
                break;
        }
        return postFix;
    }

    public String getValue() {
        return value;
    }

    public int getColorResId() {
        return colorResId;
    }
}
