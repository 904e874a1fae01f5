/*
 * Static helpers that derive a chart period's footer label, end date and shifted start date from a
 * start date and a DateType. Each switch covers only some DateType values and gives null for the
 * rest. The three methods return the same results as DateType.getBottomStream, getEndDate and
 * getPrevStartDate.
 */
package com.torravel.health.chart;

import com.torravel.health.chart.model.DateType;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class ChartUtils {

    /**
     * WEEK has no case and returns null. SEASON reads the zero-based Calendar.MONTH, so a start in
     * August (7) gets the third-quarter label after the year.
     */
    public static String getBottomStream(Date startDate, DateType dateType) {
        String postFix = null;
        switch (dateType) {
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

    /**
     * WEEK adds five days, so the window covers offsets 0 to 5, six days. The other types move one
     * period ahead with getDifferMonth or getDifferYear, then one day back with getDifferDay(-1).
     */
    public static Date getEndDate(Date startDate, DateType dateType){
        Date date = null;
        switch (dateType) {
            case WEEK:
                date = DateUtils.getDifferDay(startDate, 5);
                break;
            case MONTH:
                date = DateUtils.getDifferDay(DateUtils.getDifferMonth(startDate,1),-1);
                break;
            case SEASON:
                date = DateUtils.getDifferDay(DateUtils.getDifferMonth(startDate,3),-1);
                break;
            case YEAR:
                date = DateUtils.getDifferDay(DateUtils.getDifferYear(startDate,1),-1);
                break;
        }
        return date;
    }

    /**
     * currentPosition is a signed count of periods. WEEK moves six days per position, matching the
     * six-day window from getEndDate. SEASON moves three months per position, so -2 gives -6
     * months.
     */
    public static Date getPrevStartDate(Date startDate, DateType type, int currentPosition){
        Date date = null;
        switch (type) {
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
}
