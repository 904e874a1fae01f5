/*
 * Copies per-day plan detail domain objects into view models field by field, either one at a time
 * or as a whole list.
 */
package com.torravel.health.twentyoneplan.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.twentyoneplan.PlanPerDayDetailData;
import com.torravel.health.twentyoneplan.model.PlanPerDayDetailModel;

import java.util.ArrayList;
import java.util.List;

public class PlanPerDayDetailModelMapper extends BaseModelMapper<PlanPerDayDetailModel,PlanPerDayDetailData> {

    @Override
    public PlanPerDayDetailModel transform(PlanPerDayDetailData data) {
        PlanPerDayDetailModel model=new PlanPerDayDetailModel();
        model.category=data.category;
        // value is indexed as an array in TwentyOnePlanConstant, so this assignment makes the
        // model share the same array object as the domain data.
        model.value=data.value;
        model.context=data.context;
        return model;
    }

    /**
     * Output keeps input order with one model per element. A null list throws on iteration, which
     * is why the calendar case checks for null and empty first.
     */
    public List<PlanPerDayDetailModel> transformList(List<PlanPerDayDetailData> list){
        List<PlanPerDayDetailModel> modelList=new ArrayList<>();
        for (PlanPerDayDetailData data :list){
            modelList.add(transform(data));
        }
        return modelList;
    }
}
