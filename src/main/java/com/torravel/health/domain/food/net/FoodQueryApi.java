/*
 * Declares the food and sport lookup and record endpoints, each URL formed from Api.baseUrl plus a
 * path, together with calls whose results arrive as Gson JsonObjects through RxJava Observables.
 * Most URLs come in pairs, one under foods/ and one under sports/. The record add, update and
 * delete URLs and the multiple-item adds sit under foods_and_sports/ instead. Several calls take
 * an int such as foodOrSport, foodType or requestType to choose between kinds, rather than having
 * one method per kind.
 */
package com.torravel.health.domain.food.net;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;

import rx.Observable;

/**
 * 食物/运动查询与记录接口 (all sent as PUT through ApiConnection)
 */
public interface FoodQueryApi {
    /**
     * First-level queries, one for foods and one for sports.
     */
    String URL_FOOD_FIRST_QUERY = Api.baseUrl + "foods/first_query.json";
    String URL_SPORT_FIRST_QUERY = Api.baseUrl + "sports/first_query.json";
    /**
     * Second-level queries: foods have separate food and dish paths, while sports have a single
     * path.
     */
    String URL_FOOD_SECOND_QUERY_FOOD = Api.baseUrl + "foods/second_query_food.json";
    String URL_FOOD_SECOND_QUERY_DISH = Api.baseUrl + "foods/second_query_dish.json";
    String URL_SPORT_SECOND_QUERY_FOOD = Api.baseUrl + "sports/second_query.json";
    /**
     * Search paths, one for foods and one for sports.
     */
    String URL_FOOD_FIRST_QUERY_SEARCH = Api.baseUrl + "foods/search.json";
    String URL_SPORT_FIRST_QUERY_SEARCH = Api.baseUrl + "sports/search.json";
    /**
     * Quick lists, collection lists and the collect action, each with a foods/ and a sports/ path.
     */
    String URL_QUICK_ADD_FOOD_LIST = Api.baseUrl + "foods/quick_list.json";
    String URL_QUICK_ADD_SPORT_LIST = Api.baseUrl + "sports/quick_list.json";
    String URL_GET_SELECT_FOOD_COLLECTS = Api.baseUrl + "foods/collects.json";
    String URL_GET_SELECT_SPORT_COLLECTS = Api.baseUrl + "sports/collects.json";
    String URL_COLLECT_FOOD = Api.baseUrl + "foods/collect.json";
    String URL_COLLECT_SPORT = Api.baseUrl + "sports/collect.json";
    /**
     * Category paths: foods have food and menu categories, and sports have an exercise category.
     */
    String URL_NEW_FOOD_CATEGORY = Api.baseUrl + "foods/food_category.json";
    String URL_NEW_DISH_CATEGORY = Api.baseUrl + "foods/menu_category.json";
    String URL_NEW_SPORT_CATEGORY = Api.baseUrl + "sports/exercise_category.json";
    /**
     * Upload paths for a food, a menu and a sport, plus one upload check-status path under foods/.
     */
    String URL_UPLOAD_FOOD = Api.baseUrl + "foods/upload_food.json";
    String URL_UPLOAD_DISH = Api.baseUrl + "foods/upload_menu.json";
    String URL_UPLOAD_SPORT = Api.baseUrl + "sports/upload_sport.json";
    String URL_GET_UPLOAD_CHECK_STATUS = Api.baseUrl + "foods/upload_check_status.json";
    /**
     * Quick-item paths: the multiple adds sit under foods_and_sports/, updates exist for each
     * kind, and a delete path exists for foods only.
     */
    String URL_ADD_QUICK_FOOD = Api.baseUrl + "foods_and_sports/add_multiple_food.json";
    String URL_ADD_QUICK_SPORT = Api.baseUrl + "foods_and_sports/add_multiple_sport.json";
    String URL_UPDATE_QUICK_FOOD = Api.baseUrl + "foods/update_quick.json";
    String URL_UPDATE_QUICK_SPORT = Api.baseUrl + "sports/update_quick.json";
    String URL_DELETE_QUICK_FOOD = Api.baseUrl + "foods/delete_quick.json";
    /**
     * Record paths for add, update and delete, each for food and for sport, all under
     * foods_and_sports/.
     */
    String URL_ADD_FOOD_RECORD = Api.baseUrl + "foods_and_sports/add_food.json";
    String URL_ADD_SPORT_RECORD = Api.baseUrl + "foods_and_sports/add_sport.json";
    String URL_UPDATE_FOOD_RECORD = Api.baseUrl + "foods_and_sports/update_food.json";
    String URL_UPDATE_SPORT_RECORD = Api.baseUrl + "foods_and_sports/update_sport.json";
    String URL_DELETE_FOOD_RECORD = Api.baseUrl + "foods_and_sports/delete_food.json";
    String URL_DELETE_SPORT_RECORD = Api.baseUrl + "foods_and_sports/delete_sport.json";

    Observable<JsonObject> addMultipleFoodList(AjaxParams ajaxParams, int categoryPosition);

    Observable<JsonObject> collectFoodOrSport(int foodType, long foodId);

    Observable<JsonObject> deleteMulListFood(String deleteString);

    Observable<JsonObject> deleteRecordFood(long intakeId, int categoryPosition);

    Observable<JsonObject> getDietExerciseUpdateAddSport(AjaxParams ajaxParams);

    Observable<JsonObject> getFoodFirstData();

    Observable<JsonObject> getFoodSearchList(int page, String content, int foodOrSport);

    Observable<JsonObject> getFoodSecondData(int type, int position, int page);

    Observable<JsonObject> getNewFoodCategory(int requestType);

    Observable<JsonObject> getQuickAddFoodList(int foodOrSport, int page);

    Observable<JsonObject> getSelectFoodSportCollects(int page, int foodOrSport);

    Observable<JsonObject> getSportFirstData();

    Observable<JsonObject> getUploadStatus(int recordId, int uploadType);

    Observable<JsonObject> saveFood(AjaxParams ajaxParams, int foodType);

    Observable<JsonObject> updateQuickAddFoodAtyFood(AjaxParams ajaxParams, int foodOrSport);

    Observable<JsonObject> updateRecordFood(AjaxParams ajaxParams, int foodOrSport);

    Observable<JsonObject> uploadFoodDishSport(AjaxParams ajaxParams, int foodType);
}
