/*
 * Builds a day's diet and exercise model straight from the server JSON, reading totals, weight and
 * dates. It then hands the two-level foods array to FoodJsonToModeDirectMapper, whose
 * transformList tags each item with its category index. As a side effect it stores the record id
 * in DietExerciseConstant.perDayRecordId.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.domain.other.date.DateUtils;

import com.google.gson.JsonObject;

public class DietExerciseDataDirecModelMapper {

    FoodJsonToModeDirectMapper foodJsonMapper=new FoodJsonToModeDirectMapper();

    public  DietExerciseDataModel transform(JsonObject jsonNode){

        DietExerciseDataModel dataModel=new DietExerciseDataModel();


        // Keys read without a has() check must be present, because get returns null for a missing
        // key and the getAs call after it then throws.
        int recordId =jsonNode.get("food_sport_record_id").getAsInt();

        dataModel.perDayRecordId =recordId;

        // This global is shared with DietExerciseDataModelMapper, so whichever mapper ran last
        // sets the id that other code reads.
        DietExerciseConstant.perDayRecordId =recordId;

        dataModel.baseCalorie =jsonNode.get("basic_calorie").getAsInt();

        // This key is optional; when it is absent, totalIntakeCalorie keeps the model's default.
        if (jsonNode.has("total_intake_calorie")){
            dataModel.totalIntakeCalorie =jsonNode.get("total_intake_calorie").getAsInt();
        }
        dataModel.totalConsumeCalorie =jsonNode.get("total_consume_calorie").getAsInt();

        dataModel.weight=jsonNode.get("weight").getAsFloat();

        // Both dates are parsed with the yyyy-MM-dd pattern.
        dataModel.curDate= DateUtils.stringToDate(jsonNode.get("current_date").getAsString(),"yyyy-MM-dd");

        dataModel.firstDate= DateUtils.stringToDate(jsonNode.get("first_current_date").getAsString(),"yyyy-MM-dd");

        dataModel.totalCategoryModelList =foodJsonMapper.transformList(jsonNode.get("foods").getAsJsonArray());

        return dataModel;
    }
}
