/*
 * Fetches a day's diet and exercise data, and calendar data, from DietExerciseRepository and
 * converts the JSON replies into models. Each public method takes the repository's Observable,
 * maps it through a Func1 field and passes the result to the inherited prepareThread. The day-data
 * mapping also writes the reply's record id into the config SharedPreferences as a side effect,
 * keyed by the current date.
 */
package com.torravel.health.dietexercise.bizcase;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.mapper.DietExerciseCalendarDataModelMapper;
import com.torravel.health.dietexercise.mapper.DietExerciseDataDirecModelMapper;
import com.torravel.health.dietexercise.model.DietExerciseCalendarDataModel;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.food.repository.DietExerciseRepository;
import com.torravel.health.domain.food.repository.impl.DietExerciseRepositoryImpl;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.sp.SpHelper;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GetDietExerciseDataCase extends BizCase {
    DietExerciseRepository dietExerciseRepository = new DietExerciseRepositoryImpl();

    DietExerciseDataDirecModelMapper dietExerciseDataDiretModelMapper = new DietExerciseDataDirecModelMapper();

    DietExerciseCalendarDataModelMapper dietExerciseCalendarDataModelMapper = new DietExerciseCalendarDataModelMapper();
    SpHelper spHelper = SpHelper.getInstance();

    /** 饮食运动数据 **/
    public Observable<DietExerciseDataModel> getDietExerciseData(Date date, Integer direction, Integer basicCal, Integer intakeClassId,Integer consumeCal,Integer  consumeClassId){
        // The six arguments go to the repository unchanged; the mapping is attached before
        // prepareThread wraps the stream.
        return prepareThread(dietExerciseRepository.getDietExerciseData(date, direction, basicCal, intakeClassId, consumeCal, consumeClassId).map(transform));
    }

    /**
     * Runs once for each emitted reply. Field initializers run in declaration order at
     * construction, so spHelper and the mapper above are already set when this runs.
     */
    Func1<JsonObject,DietExerciseDataModel> transform = new Func1<JsonObject, DietExerciseDataModel>() {
        @Override
        public DietExerciseDataModel call(JsonObject jsonObject) {
            SharedPreferences.Editor edit = spHelper.getConfigEditor();
            // The key date comes from DateUtils.currentDate(), not from the date argument of
            // getDietExerciseData, so a reply for another day is stored under today's key.
            String date = DateUtils.currentDate();
            long recordId=0;
            // A reply without food_sport_record_id stores 0, replacing any id saved earlier under
            // the same key.
            if (jsonObject.has("food_sport_record_id"))
                recordId = jsonObject.get("food_sport_record_id").getAsLong();
            edit.putLong(DietExerciseConstant.KEY_PER_DAY_RECORD_ID + date, recordId);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background; the id is saved before the mapper runs, so it stays stored even if the
            // mapping then throws.
            edit.apply();
            return dietExerciseDataDiretModelMapper.transform(jsonObject);
        }
    };

    /** 日历数据 **/
    public Observable<List<DietExerciseCalendarDataModel>> getDietExerciseCalendarDataList(Date date){
        return prepareThread(dietExerciseRepository.getDietExerciseCalendarData(date).map(trans));
    }

    Func1<JsonObject,List<DietExerciseCalendarDataModel>> trans = new Func1<JsonObject, List<DietExerciseCalendarDataModel>>() {
        @Override
        public List<DietExerciseCalendarDataModel> call(JsonObject jsonObject) {
            // This takes two steps: the repository reshapes the calendar JSON, then the mapper
            // turns that result into a list of models.
            return dietExerciseCalendarDataModelMapper.transformList(dietExerciseRepository.transformCalendarJson(jsonObject));
        }
    };
}
