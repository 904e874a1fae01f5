/*
 * Plain container, not Parcelable, gathering what starting a plan needs: project options,
 * profession options, measured records and the plan's total data.
 */
package com.torravel.health.twentyoneplan.model;

import com.torravel.health.measure.model.MeasuredDataModel;

import java.util.List;

/**
 * 陪您度过21天的数据
 */
public class StartPlanDataModel {
    public List<StartPlanProjectModel> projectModelList;
    public List<StartPlanProfessionModel> professionModelList;
    public List<MeasuredDataModel> measuredDataModelList;
    public TwentyOnePlanTotalDataModel twentyOnePlanTotalDataModel;
}
