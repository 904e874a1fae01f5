/*
 * Copies day-level calorie figures and the date from domain calendar data into view models, one
 * model per input item, in the same order.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.dietexercise.model.DietExerciseCalendarDataModel;
import com.torravel.health.domain.food.DietExerciseCalendarData;

import java.util.ArrayList;
import java.util.List;

public class DietExerciseCalendarDataModelMapper extends BaseModelMapper<DietExerciseCalendarDataModel,DietExerciseCalendarData> {
    /**
     * Expects a non-null list; the output keeps the input's order and size.
     */
    public List<DietExerciseCalendarDataModel> transformList(List<DietExerciseCalendarData> list) {
        List<DietExerciseCalendarDataModel> models=new ArrayList<>();

        for (DietExerciseCalendarData exerciseCalendarData:list){
            models.add(transform(exerciseCalendarData));
        }

        return models;
    }

    @Override
    public DietExerciseCalendarDataModel transform(DietExerciseCalendarData data) {
        // Each of the four fields is copied as is, with no unit conversion.
        DietExerciseCalendarDataModel dataModel=new DietExerciseCalendarDataModel();

        dataModel.baseCalory=data.baseCalory;

        dataModel.intakeCalory=data.intakeCalory;

        dataModel.consumeCalory=data.consumeCalory;

        dataModel.date=data.date;

        return dataModel;
    }
}
