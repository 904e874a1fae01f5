/*
 * Converts domain day data into the day view model field by field. The nested per-category food
 * lists go through FoodModelMapper with their outer order kept. Like the JSON mapper, it also
 * writes the record id into DietExerciseConstant.perDayRecordId.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.domain.food.DietExerciseData;

import java.util.ArrayList;
import java.util.List;

public class DietExerciseDataModelMapper extends BaseModelMapper<DietExerciseDataModel,DietExerciseData> {

    FoodModelMapper foodModelMapper=new FoodModelMapper();

    @Override
    public DietExerciseDataModel transform(DietExerciseData data) {
        DietExerciseDataModel dataModel=new DietExerciseDataModel();

        dataModel.perDayRecordId=data.recordId;

        // Whichever of the two day mappers ran last decides the value other code reads from this
        // static field.
        DietExerciseConstant.perDayRecordId=data.recordId;

        dataModel.baseCalorie =data.baseCalorie;

        dataModel.totalIntakeCalorie =data.totalIntakeCalorie;

        dataModel.totalConsumeCalorie =data.totalConsumeCalorie;

        dataModel.weight=data.weight;

        dataModel.curDate=data.curDate;

        dataModel.firstDate=data.firstDate;

        List<List<FoodModel>> foodModelList=new ArrayList<>();

        // Builds one inner list per entry of totalCategoryList, in the same order;
        // totalCategoryList must not be null.
        for(int i=0;i<data.totalCategoryList.size();i++){

            foodModelList.add(foodModelMapper.transformList(data.totalCategoryList.get(i)));
        }

        dataModel.totalCategoryModelList=foodModelList;

        return dataModel;
    }
}
