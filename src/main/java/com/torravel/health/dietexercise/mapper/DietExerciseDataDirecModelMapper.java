package com.torravel.health.dietexercise.mapper;

import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.domain.other.date.DateUtils;

import p4.o_2;

public class DietExerciseDataDirecModelMapper {

    FoodJsonToModeDirectMapper foodJsonMapper=new FoodJsonToModeDirectMapper();

    /**
     * Builds the day's diet and exercise model straight from the response JSON. It also overwrites
     * the shared DietExerciseConstant.perDayRecordId.
     */
    public  DietExerciseDataModel transform(o_2 jsonNode){

        DietExerciseDataModel dataModel=new DietExerciseDataModel();


        int recordId =jsonNode.p("food_sport_record_id").d();

        dataModel.perDayRecordId =recordId;

        DietExerciseConstant.perDayRecordId =recordId;

        dataModel.baseCalorie =jsonNode.p("basic_calorie").d();

        // total_intake_calorie is optional; when it is absent the model keeps its default.
        if (jsonNode.t("total_intake_calorie")){
            dataModel.totalIntakeCalorie =jsonNode.p("total_intake_calorie").d();
        }
        dataModel.totalConsumeCalorie =jsonNode.p("total_consume_calorie").d();

        dataModel.weight=jsonNode.p("weight").c();

        // Both dates are parsed with the pattern "yyyy-MM-dd".
        dataModel.curDate= DateUtils.stringToDate(jsonNode.p("current_date").i(),"yyyy-MM-dd");

        dataModel.firstDate= DateUtils.stringToDate(jsonNode.p("first_current_date").i(),"yyyy-MM-dd");

        // "foods" is a nested array whose outer index becomes each item's category.
        dataModel.totalCategoryModelList =foodJsonMapper.transformList(jsonNode.p("foods").e());

        return dataModel;
    }
}
