/*
 * Declares the diet and exercise data source. Two calls return raw JSON as rx Observables: one for
 * a date with intake and consumption settings, and one for calendar data. Two methods turn such
 * JSON into domain objects.
 */
package com.torravel.health.domain.food.repository;

import com.torravel.health.domain.food.DietExerciseCalendarData;
import com.torravel.health.domain.food.DietExerciseData;

import java.util.Date;
import java.util.List;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 * 日历信息接口
 *
 *
 */
public interface DietExerciseRepository {
    Observable<JsonObject> getDietExerciseData(Date date, Integer direction,
                                       Integer basicCal, Integer intakeClassId, Integer consumeCal,
                                       Integer consumeClassId);

    Observable<JsonObject> getDietExerciseCalendarData(Date date);

    DietExerciseData transformJson(JsonObject jsonNode);

    List<DietExerciseCalendarData> transformCalendarJson(JsonObject jsonObject);
}
