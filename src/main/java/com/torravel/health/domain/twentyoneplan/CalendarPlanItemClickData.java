/*
 * Holds together, for one calendar plan item, the wheel data, per-day detail rows, measured data
 * and plan totals.
 */
package com.torravel.health.domain.twentyoneplan;

import com.torravel.health.domain.measure.MeasuredData;

import java.util.List;

public class CalendarPlanItemClickData {
    public PlanWheelData planWheelData;
    public List<PlanPerDayDetailData> planPerDayDetailDataList;
    public List<MeasuredData> measuredDataList;
    public TwentyOnePlanTotalData twentyOnePlanTotalDataModel;
}
