/*
 * Declares two diet-and-exercise URLs, each built from Api.baseUrl plus a path: one for day
 * records and one for month records. Their two calls deliver results as Gson JsonObjects through
 * RxJava Observables.
 */
package com.torravel.health.domain.food.net;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.Api;

import java.util.Date;

import rx.Observable;

/**
 * 饮食运动日记接口 (PUT through ApiConnection)
 */
public interface DietExerciseApi {
    String URL_DIET_EXERCISE = Api.baseUrl + "foods_and_sports/day_records.json";
    String URL_DIET_EXERCISE_CALENDAR = Api.baseUrl + "foods_and_sports/month_records.json";

    Observable<JsonObject> getDietExerciseCalendarData(Date curMonth);

    Observable<JsonObject> getDietExerciseData(Date date, Integer direction, Integer basicCal,
            Integer intakeClassId, Integer consumeCal, Integer consumeClassId);
}
