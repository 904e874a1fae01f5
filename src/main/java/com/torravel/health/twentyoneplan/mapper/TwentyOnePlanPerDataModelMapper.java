/*
 * Converts one day of a twenty-one-day plan from its domain object into a view model, copying each
 * field without any computation.
 */
package com.torravel.health.twentyoneplan.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanPerDayData;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;

public class TwentyOnePlanPerDataModelMapper extends BaseModelMapper<TwentyOnePlanPerDayDataModel,TwentyOnePlanPerDayData> {

    @Override
    public TwentyOnePlanPerDayDataModel transform(TwentyOnePlanPerDayData data) {
        TwentyOnePlanPerDayDataModel twentyOnePlanPerDayDataModel=new TwentyOnePlanPerDayDataModel();
        // The domain field positionDayOfPlan lands in the model field positionOfPlan. The
        // standard, expected and actual intake and consume values below are copied as three pairs.
        twentyOnePlanPerDayDataModel.positionOfPlan=data.positionDayOfPlan;
        twentyOnePlanPerDayDataModel.weight=data.weight;
        twentyOnePlanPerDayDataModel.bodyfat=data.bodyfat;
        twentyOnePlanPerDayDataModel.date=data.date;
        twentyOnePlanPerDayDataModel.standardIntake=data.standardIntake;
        twentyOnePlanPerDayDataModel.standardConsume=data.standardConsume;
        twentyOnePlanPerDayDataModel.expectIntake=data.expectIntake;
        twentyOnePlanPerDayDataModel.expectConsume=data.expectConsume;
        twentyOnePlanPerDayDataModel.actualIntake=data.actualIntake;
        twentyOnePlanPerDayDataModel.actualConsume=data.actualConsume;

        return twentyOnePlanPerDayDataModel;
    }
}
