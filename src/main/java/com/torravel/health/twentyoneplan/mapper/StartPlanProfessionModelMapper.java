/*
 * Copies a start-plan profession's id, name, description and coefficient into a new
 * StartPlanProfessionModel; StartPlanDataModelMapper calls it once for each profession in a list.
 */
package com.torravel.health.twentyoneplan.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.twentyoneplan.StartPlanProfession;
import com.torravel.health.twentyoneplan.model.StartPlanProfessionModel;

public class StartPlanProfessionModelMapper extends BaseModelMapper<StartPlanProfessionModel,StartPlanProfession> {

    @Override
    public StartPlanProfessionModel transform(StartPlanProfession data) {
        StartPlanProfessionModel startPlanProfessionModel=new StartPlanProfessionModel();
        startPlanProfessionModel.id=data.id;
        startPlanProfessionModel.name=data.name;
        startPlanProfessionModel.description=data.description;
        startPlanProfessionModel.coefficient=data.coefficient;
        return startPlanProfessionModel;
    }


}
