/*
 * One body-measurement record prepared for charting. Three links chain later records that fall
 * into the same month, season or year bucket. getValue picks a metric by ChartType, and
 * getValueString formats it through that type.
 */
package com.torravel.health.chart.model;

import com.torravel.health.domain.other.date.DateUtils;

import java.util.Date;

public class ChartDataModel {
    public Long userId;
    public Float weight;
    public Float bmi;
    public Float bodyfat;
    public Float water;
    public Float muscle;
    public Float bmr;
    public Date measureDate;

    /**
     * ChartPresenterImpl.buildChartDatas sets these to the next record in the same bucket, and
     * null ends the chain.
     */
    public ChartDataModel monthNext;
    public ChartDataModel seasonNext;
    public ChartDataModel yearNext;

    public String getDateString() {
        return DateUtils.dateToString(measureDate);
    }

    public String getValueString(ChartType chartType){
        return chartType.formatValue(getValue(chartType));
    }

    /**
     * WEEK has no link, so it returns null.
     */
    public ChartDataModel getNext(DateType dateType){
        ChartDataModel next = null;
        switch(dateType){
            case MONTH:
                next = monthNext;
                break;
            case SEASON:
                next = seasonNext;
                break;
            case YEAR:
                next = yearNext;
                break;
        }
        return next;
    }

    /**
     * WEIGHT and BMI are unboxed directly, so they must be non-null. The other four fall back to
     * 0. BMR is scaled by ten, so 150.5 returns 1505.
     */
    public float getValue(ChartType chartType){
        switch (chartType){
            case WEIGHT:
                return weight;
            case BMI:
                return bmi;
            case BODYFAT:
                return bodyfat!=null?bodyfat:0f;
            case WATER:
                return water!=null?water:0f;
            case MUSCLE:
                return muscle!=null?muscle:0f;
            case BMR:
                return bmr!=null?bmr*10f:0f;
        }
        return 0f;
    }
}
