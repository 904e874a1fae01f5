/*
 * Wraps the measurement data API and a JSON mapper behind one repository, for a user's
 * measurement-related data. getMeasureOtherData returns the API's Observable of raw JSON
 * unchanged, and the two transform methods each turn one JsonObject into a domain object. Nothing
 * is fetched or cached between calls, so callers pass the relevant JSON pieces in themselves.
 */
package com.torravel.health.domain.measure.repository.impl;

import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.MeasurePlan;
import com.torravel.health.domain.measure.MeasureSportOrDietRecord;
import com.torravel.health.domain.measure.mapper.MeasureOtherDataJsonMapper;
import com.torravel.health.domain.measure.net.MeasuredDataApi;
import com.torravel.health.domain.measure.net.impl.MeasuredDataApiImpl;
import com.torravel.health.domain.measure.repository.MeasureOtherDataRepository;

import com.google.gson.JsonObject;

import rx.Observable;
public class MeasureOtherDataRepositoryImpl implements MeasureOtherDataRepository{
    private MeasuredDataApi measuredDataApi;
    private MeasureOtherDataJsonMapper measureOtherDataJsonMapper;

    /**
     * Builds its own collaborators, and the API is bound to the shared ApiConnection instance.
     */
    public MeasureOtherDataRepositoryImpl() {
        this.measuredDataApi = new MeasuredDataApiImpl(ApiConnection.getInstance());
        this.measureOtherDataJsonMapper =new MeasureOtherDataJsonMapper();
    }

    @Override
    public Observable<JsonObject> getMeasureOtherData(long userId) {
        return measuredDataApi.getMainMeasureOtherData(userId);
    }

    @Override
    public MeasurePlan getMeasurePlan(JsonObject planJson) {
        return measureOtherDataJsonMapper.transformPlan(planJson);
    }

    @Override
    public MeasureSportOrDietRecord getMeasureSport(JsonObject sportJson) {
        // Sport and diet records share one type and one mapper method.
        return measureOtherDataJsonMapper.transformSportDietRecord(sportJson);
    }
}
