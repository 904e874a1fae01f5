/*
 * Serves food and sport data from two sources. Remote calls are forwarded to a FoodQueryApiImpl
 * and return raw JSON as rx Observables. A local greenDAO store holds Food rows, each with
 * FoodNutrition and FoodMaterial child rows linked through FoodId. Transform methods turn fetched
 * JSON into domain objects via the mappers, and callers can then save them with
 * putAllQuickAddFoodToBase or updateFoodFromBase. The DAOs come from the static
 * DbHelper.daoSession, so that session must exist before any instance is built.
 */
package com.torravel.health.domain.food.repository.impl;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.food.Food;
import com.torravel.health.domain.food.FoodCategoryData;
import com.torravel.health.domain.food.FoodFirstQueryData;
import com.torravel.health.domain.food.FoodMaterial;
import com.torravel.health.domain.food.FoodNutrition;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.domain.food.dao.FoodDao;
import com.torravel.health.domain.food.dao.FoodMaterialDao;
import com.torravel.health.domain.food.dao.FoodNutritionDao;
import com.torravel.health.domain.food.mapper.FoodCategoryJsonMapper;
import com.torravel.health.domain.food.mapper.FoodFirstQueryJsonMapper;
import com.torravel.health.domain.food.mapper.FoodJsonMapper;
import com.torravel.health.domain.food.net.FoodQueryApi;
import com.torravel.health.domain.food.net.impl.FoodQueryApiImpl;
import com.torravel.health.domain.food.repository.FoodQueryRepository;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

/**
 * 饮食数据仓库实现类
 *
 *
 */
public class FoodQueryRepositoryImpl implements FoodQueryRepository {
    /**
     * Local tables: Food rows, plus nutrition and material rows that point back to a food through
     * a FoodId column holding the food's recordId.
     */
    FoodDao foodDao;
    FoodNutritionDao foodNutritionDao;
    FoodMaterialDao foodMaterialDao;

    /**
     * Remote source and JSON mappers, each created once per repository and reused by every call.
     */
    FoodQueryApi foodQueryApi;
    FoodFirstQueryJsonMapper foodFirstQueryJsonMapper;
    FoodJsonMapper foodJsonMapper;
    FoodCategoryJsonMapper foodCategoryJsonMapper;

    public FoodQueryRepositoryImpl() {
        // Because daoSession is read here, a null session fails at construction with a
        // NullPointerException rather than at the first query.
        foodDao = DbHelper.daoSession.getFoodDao();
        foodNutritionDao = DbHelper.daoSession.getFoodNutritionDao();
        foodMaterialDao = DbHelper.daoSession.getFoodMaterialDao();
        foodQueryApi = new FoodQueryApiImpl(ApiConnection.getInstance());
        foodFirstQueryJsonMapper = new FoodFirstQueryJsonMapper();
        foodJsonMapper = new FoodJsonMapper();
        foodCategoryJsonMapper=new FoodCategoryJsonMapper();
    }

    @Override
    public Observable<JsonObject> getFoodFirstData() {
        return foodQueryApi.getFoodFirstData();
    }

    @Override
    public FoodFirstQueryData transformJsonList(JsonObject jsonNode) {
        return foodFirstQueryJsonMapper.transformFirstQueryData(jsonNode);
    }

    @Override
    public Observable<JsonObject> getFoodSecondData(int type, int position, int page) {
        return foodQueryApi.getFoodSecondData(type, position, page);
    }

    @Override
    public Observable<JsonObject> getSportFirstData() {
        return foodQueryApi.getSportFirstData();
    }

    @Override
    public Observable<JsonObject> getSearchFoodList(int page, String search, int foodOrSport) {
        return foodQueryApi.getFoodSearchList(page, search, foodOrSport);

    }

    @Override
    public Observable<JsonObject> addMultipleFoodList(AjaxParams ajaxParams, int type) {
        return foodQueryApi.addMultipleFoodList(ajaxParams, type);
    }

    @Override
    public Observable<JsonObject> getQuickAddFoodList(int foodOrSport, int page) {
        return foodQueryApi.getQuickAddFoodList(foodOrSport, page);
    }

    @Override
    public Observable<JsonObject> getUploadFoodStatus(int recordId, int uploadType) {
        return foodQueryApi.getUploadStatus(recordId, uploadType);
    }

    @Override
    public Observable<JsonObject> getSelectFoodSportCollects(int page, int foodOrSport) {
        return foodQueryApi.getSelectFoodSportCollects(page, foodOrSport);
    }

    @Override
    public Observable<JsonObject> collectFoodOrSport(int foodType, long foodId) {
        return foodQueryApi.collectFoodOrSport(foodType, foodId);
    }
    @Override
    public Observable<JsonObject> getNewFoodCategory(int type) {
        return foodQueryApi.getNewFoodCategory(type);

    }

    @Override
    public Observable<JsonObject> uploadFoodDishSport(AjaxParams ajaxParams, int type) {
        return foodQueryApi.uploadFoodDishSport(ajaxParams,type);
    }

    @Override
    public List<FoodCategoryData> transformFoodCategoryList(JsonObject jsonNode, int type) {
        String path = null;
        // Maps the type to the array key: 0 reads food_category, 1 reads menu_category, and any
        // other value, such as 2 or -1, falls through to exercise_category.
        if (type == 0) {
            path = "food_category";
        } else if (type == 1) {
            path = "menu_category";
        } else {
            path = "exercise_category";
        }
        // Gson's get returns null for an absent key, so a response without the chosen array throws
        // NullPointerException here; a non-array value makes getAsJsonArray throw
        // IllegalStateException.
        return foodCategoryJsonMapper.transform(jsonNode.get(path).getAsJsonArray());
    }
    @Override
    public Observable<JsonObject> deleteRecordFood(long recordId, int category) {
        return foodQueryApi.deleteRecordFood(recordId,category);
    }

    @Override
    public Observable<JsonObject> updateRecordFood(AjaxParams ajaxParams, int type) {
        return foodQueryApi.updateRecordFood(ajaxParams,type);
    }

    @Override
    public List<Food> getAllBaseQuickAddFood() {
        // Reads every stored Food row with no filter, of any food type.
        return foodDao.queryBuilder().build().list();
    }
    @Override
    public List<Food> getAllBaseQuickAddFoodWithType(int type) {
        // Only the sport type gets an exact match. Any other argument is ignored beyond that test,
        // and all non-sport rows come back.
        if(type==FoodConstant.FOOD_TYPE_SPORT){
            return foodDao.queryBuilder().where(FoodDao.Properties.FoodType.eq(type)).build().list();
        }
        // SQL's <> is not true for NULL, so rows whose FoodType is null are missing from both this
        // list and the sport one.
        return foodDao.queryBuilder().where(FoodDao.Properties.FoodType.notEq(FoodConstant.FOOD_TYPE_SPORT)).build().list();
    }

    @Override
    public List<Food> transformJsonFoodList(JsonArray jsonArray) {
        return foodJsonMapper.transformFoodList(jsonArray);
    }

    @Override
    public void putAllQuickAddFoodToBase(List<Food> foods) {
        //已存的饮食
        List<Food> saveFoods = getAllBaseQuickAddFood();
        // The stored list is read once before this loop, so two incoming entries with the same new
        // recordId are both seen as absent and both inserted. The cost grows with incoming times
        // stored rows.
        for (Food food : foods) {
            boolean exists = false;
            for (Food save : saveFoods) {
                // Calls equals on the incoming id, so every incoming food needs a non-null
                // recordId; stored rows with a null id simply never match.
                if (food.getRecordId().equals(save.getRecordId())) {
                    // On a match, each stored non-null field overwrites the incoming value, so
                    // local data wins. For example, incoming name A with description D against
                    // stored name B with a null description saves name B and description D.
                    exists = true;
                    //饮食名
                   if(save.getName()!=null){
                        food.setName(save.getName());
                    }
                    //饮食热量
                   if(save.getRecordCal()!=null){
                       food.setRecordCal(save.getRecordCal());
                    }
                    //饮食每份热量
                   if(save.getPerCalorie()!=null){
                       food.setPerCalorie(save.getPerCalorie());
                    }
                    //饮食分类名
                   if(save.getFoodClassify()!=null){
                       food.setFoodClassify(save.getFoodClassify());
                    }
                    //饮食分类ID
                   if(save.getFoodClassifyId()!=null){
                       food.setFoodClassifyId(save.getFoodClassifyId());
                    }
                    //饮食是否收藏
                   if(save.getCollectFlag()!=null){
                       food.setCollectFlag(save.getCollectFlag());
                    }
                    //饮食健康度
                   if(save.getHealthType()!=null){
                       food.setHealthType(save.getHealthType());
                    }
                    //饮食远程图片地址
                   if(save.getRemoteImage()!=null){
                       food.setRemoteImage(save.getRemoteImage());
                    }
                    //饮食单位
                   if(save.getPerIntake()!=null){
                       food.setPerIntake(save.getPerIntake());
                    }
                    //饮食说明
                   if(save.getDescription()!=null){
                       food.setDescription(save.getDescription());
                    }
                    //饮食本地图片地址
                   if(save.getLocalImage()!=null){
                       food.setLocalImage(save.getLocalImage());
                    }
                    //饮食制作方式
                   if(save.getFoodPractice()!=null){
                       food.setFoodPractice(save.getFoodPractice());
                    }
                    //饮食饮食单位类型
                   if(save.getUnitType()!=null){
                       food.setUnitType(save.getUnitType());
                    }
                    //饮食是否属于用户自定义
                    if(save.getUserShowFlag()!=null){
                        food.setUserShowFlag(save.getUserShowFlag());
                    }
                    //饮食属于用户自定义用户名
                   if(save.getUserAccountName()!=null){
                        food.setUserAccountName(save.getUserAccountName());
                    }
                    // Stops at the first stored row with this id; later stored rows with the same
                    // id are not consulted.
                    break;
                }
            }
            // Unmatched foods are inserted. Matched ones update the existing row with the merged
            // object, whose fields outside the copied set keep their incoming values.
            if (!exists) {
                foodDao.insert(food);
            }else {
                foodDao.update(food);
            }
        }
    }

    @Override
    public Observable<JsonObject> updateQuickAddFoodAtyFood(AjaxParams ajaxParams, int type) {
        return foodQueryApi.updateQuickAddFoodAtyFood(ajaxParams, type);

    }

    @Override
    public void putFoodToBase(Food food) {
        // A plain insert with no existence check, unlike putAllQuickAddFoodToBase.
        foodDao.insert(food);
    }

    @Override
    public void updateFoodFromBase(Food food) {
        // Updates the food row, then rebuilds its child rows. Deleting every nutrition and
        // material row for this recordId before inserting the current lists stops old and new rows
        // from piling up side by side.
        foodDao.update(food);
        //更新饮食营养
        foodNutritionDao.queryBuilder().where(FoodNutritionDao.Properties.FoodId.eq(food.getRecordId())).buildDelete().executeDeleteWithoutDetachingEntities();
        // The delete above leaves any already loaded child entities in greenDAO's session cache;
        // insertInTx then writes the whole new list in one transaction.
        foodNutritionDao.insertInTx(food.getNutritions());
        //更新食材
        foodMaterialDao.queryBuilder().where(FoodMaterialDao.Properties.FoodId.eq(food.getRecordId())).buildDelete().executeDeleteWithoutDetachingEntities();
        // The same delete-then-insert is applied to materials, keyed on the same recordId.
        foodMaterialDao.insertInTx(food.getMaterials());

    }

    @Override
    public Observable<JsonObject> updateDietExerciseQuickAddSport(AjaxParams ajaxParams) {
        return foodQueryApi.getDietExerciseUpdateAddSport(ajaxParams);
    }

    @Override
    public Food getFoodFromBaseWithFoodId(long foodId) {
        // Looks up by recordId; greenDAO's unique() returns null when nothing matches and throws
        // when more than one row does.
        return foodDao.queryBuilder().where(FoodDao.Properties.RecordId.eq(foodId)).build().unique();
    }

    @Override
    public List<FoodMaterial> getFoodMaterialListWithFoodId(long foodId) {
        // Child rows are read directly from their own table by FoodId, not through the Food
        // entity.
        return foodMaterialDao.queryBuilder().where(FoodMaterialDao.Properties.FoodId.eq(foodId)).build().list();
    }

    @Override
    public List<FoodNutrition> getFoodNutritionListWithFoodId(long foodId) {
        return foodNutritionDao.queryBuilder().where(FoodNutritionDao.Properties.FoodId.eq(foodId)).build().list();
    }

    @Override
    public Observable<JsonObject> saveFoodOrSport(AjaxParams ajaxParams, int type) {
        return foodQueryApi.saveFood(ajaxParams, type);
    }

    @Override
    public void deleteFoodListFromBase(List<Food> deleteFoods) {
        // Deletes the given Food entities in one transaction; their nutrition and material rows
        // are not touched here.
        foodDao.deleteInTx(deleteFoods);
    }

    @Override
    public Observable<JsonObject> deleteMulFoodList(String ids) {
        // The ids string is passed unchanged to the API call; no local rows are removed.
        return foodQueryApi.deleteMulListFood(ids);
    }
}
