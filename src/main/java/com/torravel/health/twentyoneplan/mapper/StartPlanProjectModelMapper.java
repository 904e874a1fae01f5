/*
 * Copies a start-plan project's id, name, intent, description, calorie and intake discrepancy into
 * a new StartPlanProjectModel; StartPlanDataModelMapper calls it once for each project in a list.
 */
package com.torravel.health.twentyoneplan.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.twentyoneplan.StartPlanProject;
import com.torravel.health.twentyoneplan.model.StartPlanProjectModel;

public class StartPlanProjectModelMapper extends BaseModelMapper<StartPlanProjectModel,StartPlanProject> {

    @Override
    public StartPlanProjectModel transform(StartPlanProject data) {
        StartPlanProjectModel startPlanProjectModel=new StartPlanProjectModel();
        startPlanProjectModel.id=data.id;
        startPlanProjectModel.name=data.name;
        startPlanProjectModel.intent=data.intent;
        startPlanProjectModel.description=data.description;
        startPlanProjectModel.calorie=data.calorie;
        startPlanProjectModel.intakeDiscrepancy=data.intakeDiscrepancy;
        return startPlanProjectModel;
    }
}
