/*
 * Implements the diet and exercise repository purely by delegation. The two fetch methods pass
 * their arguments unchanged to a DietExerciseApiImpl built on the shared ApiConnection instance.
 * The two transform methods hand JSON to dedicated mappers. The class has no state besides these
 * three collaborators, which the constructor creates once per instance.
 */
package com.torravel.health.domain.food.repository.impl;

import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.food.DietExerciseCalendarData;
import com.torravel.health.domain.food.DietExerciseData;
import com.torravel.health.domain.food.mapper.DietExerciseCalendarDataJsonMapper;
import com.torravel.health.domain.food.mapper.DietExerciseDataJsonMapper;
import com.torravel.health.domain.food.net.DietExerciseApi;
import com.torravel.health.domain.food.net.impl.DietExerciseApiImpl;
import com.torravel.health.domain.food.repository.DietExerciseRepository;

import java.util.Date;
import java.util.List;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 * 饮食运动数据仓库实现类
 *
 *
 */
public class DietExerciseRepositoryImpl implements DietExerciseRepository {
    DietExerciseApi dietExerciseApi;
    DietExerciseDataJsonMapper dietExerciseDataJsonMapper;
    DietExerciseCalendarDataJsonMapper dietExerciseCalendarDataJsonMapper;

    public DietExerciseRepositoryImpl() {
        dietExerciseApi = new DietExerciseApiImpl(ApiConnection.getInstance());
        dietExerciseDataJsonMapper=new DietExerciseDataJsonMapper();
        dietExerciseCalendarDataJsonMapper = new DietExerciseCalendarDataJsonMapper();
    }

    @Override
    public Observable<JsonObject> getDietExerciseData(Date date, Integer direction, Integer basicCal, Integer intakeClassId, Integer consumeCal, Integer consumeClassId) {
        return dietExerciseApi.getDietExerciseData(date, direction, basicCal, intakeClassId, consumeCal, consumeClassId);
    }

    @Override
    public Observable<JsonObject> getDietExerciseCalendarData(Date month) {
        // The Date is handed on as is; the parameter is named month here but date in the
        // interface, and no rounding to a month happens in this class.
        return dietExerciseApi.getDietExerciseCalendarData(month);

    }

    @Override
    public DietExerciseData transformJson(JsonObject jsonNode) {
        // Result and failure behaviour come entirely from the mapper; nothing is checked here, so
        // a null or malformed object goes straight to it.
        return dietExerciseDataJsonMapper.transform(jsonNode);
    }

    @Override
    public List<DietExerciseCalendarData> transformCalendarJson(JsonObject jsonObject) {
        // Builds the calendar list through the second mapper, kept separate from the one used for
        // daily data.
        return dietExerciseCalendarDataJsonMapper.transformCalendarDataList(jsonObject);
    }
}
