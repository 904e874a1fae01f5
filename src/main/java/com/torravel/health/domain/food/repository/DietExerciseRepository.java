package com.torravel.health.domain.food.repository;

import com.torravel.health.domain.food.DietExerciseCalendarData;
import com.torravel.health.domain.food.DietExerciseData;

import java.util.Date;
import java.util.List;

import p4.o_2;

import rx.d_2;

/**
 * 日历信息接口
 *
 *
 */
public interface DietExerciseRepository {
    /**
     * The five Integer values are passed to the API in this order, so callers must keep their
     * positions fixed.
     */
    d_2<o_2> getDietExerciseData(Date date, Integer type,
                                       Integer recordFoodBottom, Integer recordRestCaloriesTop, Integer recordRestCaloriesBottom,
                                       Integer recordCollectFlag);

    d_2<o_2> getDietExerciseCalendarData(Date date);

    DietExerciseData transformJson(o_2 jsonNode);

    List<DietExerciseCalendarData> transformCalendarJson(o_2 JsonNode);
}
