/*
 * Gathers the profession choices, plan project choices and initial measured data needed to start a
 * plan.
 */
package com.torravel.health.domain.twentyoneplan;

import com.torravel.health.domain.measure.MeasuredData;

import java.util.List;

/**
 * 开始方案需要数据的数据
 */

public class StartPlanData {
    public List<StartPlanProfession> professionList;//可选职业类型数据
    public List<StartPlanProject> projectList;//计划类型数据
    public List<MeasuredData> measuredDataList;//初始化的体测数据
}
