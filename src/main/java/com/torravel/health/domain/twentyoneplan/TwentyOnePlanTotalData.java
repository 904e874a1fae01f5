/*
 * Holds one plan's totals: record, user and plan ids, start date, target weight, project and
 * profession by id and name, and per-day rows.
 */
package com.torravel.health.domain.twentyoneplan;

import java.util.Date;
import java.util.List;

public class TwentyOnePlanTotalData {
    public long dataId;
    public long userId;
    public int planId;
    public Date startDate;//开始日期
    public float intentWeight;//意向体重
    public int projectId;//项目意向
    public int professionId;//职业类型
    public String professionName;//职业类型
    public String projectName;//项目意向
    public List<TwentyOnePlanPerDayData> perDayDataList;
}
