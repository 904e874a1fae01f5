/*
 * Declares the food and sport data source, which mixes two kinds of calls. Remote requests return
 * raw JSON wrapped in rx Observables. Synchronous local-store operations work on Food,
 * FoodMaterial and FoodNutrition records linked by food id. Callers fetch JSON, convert it with a
 * transform method, and may then persist the resulting Food objects locally.
 */
package com.torravel.health.domain.food.repository;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.food.Food;
import com.torravel.health.domain.food.FoodCategoryData;
import com.torravel.health.domain.food.FoodFirstQueryData;
import com.torravel.health.domain.food.FoodMaterial;
import com.torravel.health.domain.food.FoodNutrition;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

/**
 * 饮食查询接口
 *
 *
 */
public interface FoodQueryRepository {
    /**
     * Methods that return Observable<JsonObject> pair with the transform methods, which take an JsonObject and build
     * domain objects from it.
     */
    Observable<JsonObject> getFoodFirstData();


    FoodFirstQueryData transformJsonList(JsonObject jsonNode);


    Observable<JsonObject> getFoodSecondData(int type, int position, int page);


    Observable<JsonObject> getSportFirstData();


    Observable<JsonObject> getSearchFoodList(int page, String search, int foodOrSport);

    Observable<JsonObject> addMultipleFoodList(AjaxParams ajaxParams, int type);

    Observable<JsonObject> getQuickAddFoodList(int foodOrSport, int page);

    Observable<JsonObject> updateDietExerciseQuickAddSport(AjaxParams ajaxParams);

    Observable<JsonObject> getUploadFoodStatus(int recordId, int uploadType);

    Observable<JsonObject> getSelectFoodSportCollects(int page, int foodOrSport);

    Observable<JsonObject> updateQuickAddFoodAtyFood(AjaxParams ajaxParams, int type);

    Observable<JsonObject> uploadFoodDishSport(AjaxParams ajaxParams, int type);

    Observable<JsonObject> getNewFoodCategory(int type);

    Observable<JsonObject> updateRecordFood(AjaxParams ajaxParams, int type);

    /**
     * The type picks which array of the response is read; the implementation maps 0, 1 and every
     * other value to three different keys.
     */
    List<FoodCategoryData> transformFoodCategoryList(JsonObject jsonNode, int type);

    Observable<JsonObject> collectFoodOrSport(int foodType, long foodId);

    List<Food> getAllBaseQuickAddFood();

    /**
     * Filters by sport versus everything else, not by exact type, so different non-sport values
     * return the same list.
     */
    List<Food> getAllBaseQuickAddFoodWithType(int type);

    List<Food> transformJsonFoodList(JsonArray jsonArray);

    /**
     * Merges with stored rows by recordId, updating matches and inserting the rest, rather than
     * doing a plain insert.
     */
    void putAllQuickAddFoodToBase(List<Food> foods);

    void putFoodToBase(Food food);

    void updateFoodFromBase(Food food);

    /**
     * The argument is matched against the stored recordId column, not the table's primary key.
     */
    Food getFoodFromBaseWithFoodId(long recordId);

    List<FoodMaterial> getFoodMaterialListWithFoodId(long foodId);

    List<FoodNutrition> getFoodNutritionListWithFoodId(long foodId);

    Observable<JsonObject> saveFoodOrSport(AjaxParams ajaxParams, int type);

    /**
     * Removes local rows only; deleteMulFoodList is the separate call that goes through the API.
     */
    void deleteFoodListFromBase(List<Food> deleteMutipFoods);

    Observable<JsonObject> deleteMulFoodList(String ids);

    Observable<JsonObject> deleteRecordFood(long recordId, int category);
}
