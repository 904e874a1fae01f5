/*
 * Converts twenty-one-day plan totals from domain objects into view models, including the nested
 * list of per-day data. transform copies the plan's identifiers, names, start date and intent
 * weight, then maps each day with a fresh TwentyOnePlanPerDataModelMapper. tranformList applies
 * transform to every element of a list and keeps the order.
 */
package com.torravel.health.twentyoneplan.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanPerDayData;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;

import java.util.ArrayList;
import java.util.List;

public class TwentyOnePlanTotalDataModelMapper extends BaseModelMapper<TwentyOnePlanTotalDataModel,TwentyOnePlanTotalData>{

    public List<TwentyOnePlanTotalDataModel> tranformList(List<TwentyOnePlanTotalData> list){
        // The initial capacity of 3 only sizes the backing array; a longer input list still grows
        // it as elements are added.
        List<TwentyOnePlanTotalDataModel> modelList=new ArrayList<>(3);
        for (TwentyOnePlanTotalData twentyOnePlanTotalData:list){
            modelList.add(transform(twentyOnePlanTotalData));
        }
        return modelList;
    }


    @Override
    public TwentyOnePlanTotalDataModel transform(TwentyOnePlanTotalData data) {
        TwentyOnePlanTotalDataModel model=new TwentyOnePlanTotalDataModel();
        // A new per-day mapper and a new list are created on every call, so no state is shared
        // between conversions.
        TwentyOnePlanPerDataModelMapper twentyOnePlanPerDataModelMapper=new TwentyOnePlanPerDataModelMapper();
        List<TwentyOnePlanPerDayDataModel> twentyOnePlanPerDayDataModelList=new ArrayList<>();

        model.planId=data.planId;
        model.projectId=data.projectId;
        model.professionId=data.professionId;
        model.dataId=data.dataId;
        model.userId=data.userId;
        model.projectName=data.projectName;
        model.professionName=data.professionName;
        model.startDate=data.startDate;
        model.intentWeight=data.intentWeight;

        // When the domain list is null, perDayDataList on the model stays unassigned instead of
        // becoming an empty list. An empty domain list gives an empty model list, and days keep
        // their input order.
        List<TwentyOnePlanPerDayData> twentyOnePlanPerDayDataList=data.perDayDataList;
        if (twentyOnePlanPerDayDataList!=null){
            for (TwentyOnePlanPerDayData twentyOnePlanPerDayData : twentyOnePlanPerDayDataList){
                twentyOnePlanPerDayDataModelList.add(twentyOnePlanPerDataModelMapper.transform(twentyOnePlanPerDayData));
            }
            model.perDayDataList=twentyOnePlanPerDayDataModelList;
        }

        return model;
    }
}
