/*
 * Fetches a user's extra measurement-related data as JSON and turns plan and sport-or-diet JSON
 * objects into MeasurePlan and MeasureSportOrDietRecord values.
 */
package com.torravel.health.domain.measure.repository;

import com.torravel.health.domain.measure.MeasurePlan;
import com.torravel.health.domain.measure.MeasureSportOrDietRecord;

import com.google.gson.JsonObject;

import rx.Observable;

public interface MeasureOtherDataRepository {
    MeasurePlan getMeasurePlan(JsonObject planJson);

    MeasureSportOrDietRecord getMeasureSport(JsonObject sportJson);

    Observable<JsonObject> getMeasureOtherData(long userId);
}
