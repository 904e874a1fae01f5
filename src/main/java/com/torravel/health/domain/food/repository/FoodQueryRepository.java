package com.torravel.health.domain.food.repository;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.food.Food;
import com.torravel.health.domain.food.FoodCategoryData;
import com.torravel.health.domain.food.FoodFirstQueryData;
import com.torravel.health.domain.food.FoodMaterial;
import com.torravel.health.domain.food.FoodNutrition;

import java.util.List;

import p4.i_2;
import p4.o_2;

import rx.d_2;

/**
 * 饮食查询接口
 *
 *
 */
public interface FoodQueryRepository {
    /**
     * Methods that return d_2<o_2> pair with the transform methods, which take an o_2 and build
     * domain objects from it.
     */
    d_2<o_2> getFoodFirstData();


    FoodFirstQueryData transformJsonList(o_2 jsonNode);


    d_2<o_2> getFoodSecondData(int cateId, int page, int type);


    d_2<o_2> getSportFirstData();


    d_2<o_2> getSearchFoodList(int searchType, String search, int page);

    d_2<o_2> addMultipleFoodList(AjaxParams jsonNode, int type);

    d_2<o_2> getQuickAddFoodList(int page, int type);

    d_2<o_2> updateDietExerciseQuickAddSport(AjaxParams jsonNode);

    d_2<o_2> getUploadFoodStatus(int page, int type);

    d_2<o_2> getSelectFoodSportCollects(int page, int type);

    d_2<o_2> updateQuickAddFoodAtyFood(AjaxParams jsonNode, int type);

    d_2<o_2> uploadFoodDishSport(AjaxParams jsonNode, int type);

    d_2<o_2> getNewFoodCategory(int type);

    d_2<o_2> updateRecordFood(AjaxParams jsonNode, int type);

    /**
     * type picks the category list: 0 is food, 1 is menu, and any other value is exercise.
     */
    List<FoodCategoryData> transformFoodCategoryList(o_2 jsonNode, int type);

    d_2<o_2> collectFoodOrSport(int collectId, long userId);

    List<Food> getAllBaseQuickAddFood();

    List<Food> getAllBaseQuickAddFoodWithType(int type);

    List<Food> transformJsonFoodList(i_2 JsonArray);

    /**
     * Merges incoming foods into stored rows by record id and inserts the rest.
     */
    void putAllQuickAddFoodToBase(List<Food> foods);

    void putFoodToBase(Food food);

    /**
     * Replaces the stored nutrition and material rows of this food rather than merging them.
     */
    void updateFoodFromBase(Food food);

    Food getFoodFromBaseWithFoodId(long recordId);

    List<FoodMaterial> getFoodMaterialListWithFoodId(long foodId);

    List<FoodNutrition> getFoodNutritionListWithFoodId(long foodId);

    d_2<o_2> saveFoodOrSport(AjaxParams jsonNode, int type);

    void deleteFoodListFromBase(List<Food> deleteMutipFoods);

    d_2<o_2> deleteMulFoodList(String s);

    d_2<o_2> deleteRecordFood(long userId, int sportType);
}
