/*
 * Exposes food and sport lookup, search, favourites, quick-add, record editing and upload
 * operations by delegating to FoodQueryRepository and converting results with a set of mappers.
 * Network calls return Observables passed through the inherited prepareThread, with JSON-to-model
 * mapping attached either before or after that call. Local database calls such as putFoodToBase or
 * getQuickAddFoodModelFromBase run synchronously. getQuickAddFoodModelList stores the fetched
 * history in the local database, which getQuickAddFoodModelFromBase later reads.
 */
package com.torravel.health.dietexercise.bizcase;

import com.google.gson.JsonObject;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.mapper.FoodCategoryDataModelMapper;
import com.torravel.health.dietexercise.mapper.FoodFirstQueryDirecModelMapper;
import com.torravel.health.dietexercise.mapper.FoodJsonToModeDirectMapper;
import com.torravel.health.dietexercise.mapper.FoodMaterialModelMapper;
import com.torravel.health.dietexercise.mapper.FoodModelMapper;
import com.torravel.health.dietexercise.mapper.FoodNutritionModelMapper;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodFirstQueryDataModel;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.food.Food;
import com.torravel.health.domain.food.mapper.FoodJsonMapper;
import com.torravel.health.domain.food.repository.FoodQueryRepository;
import com.torravel.health.domain.food.repository.impl.FoodQueryRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 描述：
 * 1、搜索
 * 2、一级查询
 * 3、二级查询
 */
public class GetFoodQueryDataCase extends BizCase {
    FoodQueryRepository foodQueryRepository = new FoodQueryRepositoryImpl();

    FoodNutritionModelMapper foodNutritionModelMapper = new FoodNutritionModelMapper();
    FoodMaterialModelMapper foodMaterialModelMapper = new FoodMaterialModelMapper();
    FoodCategoryDataModelMapper foodCategoryDataModelMapper = new FoodCategoryDataModelMapper();
    FoodFirstQueryDirecModelMapper foodFirstQueryDirecModelMapper = new FoodFirstQueryDirecModelMapper();
    FoodModelMapper foodModelMapper = new FoodModelMapper();
    FoodJsonMapper foodJsonMapper = new FoodJsonMapper();

    FoodJsonToModeDirectMapper foodJsonToModeDirectMapper = new FoodJsonToModeDirectMapper();

    /** 一次查询数据 **/
    public Observable<FoodFirstQueryDataModel> getFoodFirstQueryData(){
        // Maps with the tranform field before prepareThread; getSportFirstQueryData below does the
        // same with tranformSport.
        return prepareThread(foodQueryRepository.getFoodFirstData().map(tranform));
    }
    /** 一次查询数据 **/
    public Observable<FoodFirstQueryDataModel> getSportFirstQueryData(){
        return prepareThread(foodQueryRepository.getSportFirstData().map(tranformSport));
    }
    /** 二次查询 **/
    public Observable<List<FoodModel>> getFoodSecondQueryData(final int type,int position,int page){
        // Here map is chained on the Observable that prepareThread returns, unlike the first-level
        // queries, which map before calling it; type is final because the anonymous Func1 reads
        // it.
        return prepareThread(foodQueryRepository.getFoodSecondData(type, position, page)).map(new Func1<JsonObject, List<FoodModel>>() {
            @Override
            public List<FoodModel> call(JsonObject jsonObject) {
                // type 2 is the sport query
                if (type== FoodQueryConstant.FOOD_TYPE_SPORT)
                    return foodJsonToModeDirectMapper.transformSportCollectJsonArray(jsonObject.get("sports").getAsJsonArray());
                // Every type other than FOOD_TYPE_SPORT reads the foods member; if the reply lacks
                // it, get returns null and getAsJsonArray throws, which map delivers to
                // subscribers as an error.
                return foodJsonToModeDirectMapper.transformFoodList(jsonObject.get("foods").getAsJsonArray());
            }
        });
    }

    //--------------------------------------------------快速添加------------------------------------------------
    /** 获取快速添加 **/
    public Observable<JsonObject> getQuickAddFoodModelList(int foodOrSport,int page){
        // doOnNext saves the parsed history_ary list to the local store, then passes the original
        // JsonObject downstream unchanged, so subscribers still receive the raw reply.
        return prepareThread(foodQueryRepository.getQuickAddFoodList(foodOrSport, page)).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonObject) {
                List<Food> quickAddFoods = foodJsonMapper.transformQuickFoodList(jsonObject.get("history_ary").getAsJsonArray());
                foodQueryRepository.putAllQuickAddFoodToBase(quickAddFoods);
            }
        });
    }
    /** 从数据库中获取相应 指定表中的快速添加数据 **/
    public List<FoodModel> getQuickAddFoodModelFromBase(int type){
        // Reads only the local database and makes no network call, so the result reflects whatever
        // getQuickAddFoodModelList last stored for this type.
        List<Food> foods = foodQueryRepository.getAllBaseQuickAddFoodWithType(type);
        return foodModelMapper.transformList(foods);
    }
    /** 提交快速添加的表单参数 **/
    public Observable<JsonObject> updateQuickAddFoodAtyFood(AjaxParams ajaxParams, int foodOrSport){
        return prepareThread(foodQueryRepository.updateQuickAddFoodAtyFood(ajaxParams, foodOrSport));
    }
    //----------------------------------------------最近搜索与收藏------------------------------------------
    /** 搜索 **/
    public Observable<List<FoodModel>> getSearchFoodList(int page,String keyWord,int foodOrSport){
        // The reply may hold foods, sports, both or neither. Neither gives an empty list; if both
        // are present, the sports conversion runs second and replaces the foods result.
        return prepareThread(foodQueryRepository.getSearchFoodList(page, keyWord, foodOrSport)).map(new Func1<JsonObject, List<FoodModel>>() {
            @Override
            public List<FoodModel> call(JsonObject jsonObject) {
                List<FoodModel> foodModels = new ArrayList<FoodModel>();
                if (jsonObject.has("foods"))
                    foodModels= foodJsonToModeDirectMapper.transformFoodList(jsonObject.get("foods").getAsJsonArray());
                if (jsonObject.has("sports"))
                    foodModels = foodJsonToModeDirectMapper.transformSportCollectJsonArray(jsonObject.get("sports").getAsJsonArray());
                return foodModels;
            }
        });
    }

    /** 收藏或取消收藏页面显示数据 **/
    public Observable<List<FoodModel>> getSelectFoodSportCollects(int page,int foodOrSport){
        // The collects array is always converted with transformFoodList, whatever foodOrSport is.
        return prepareThread(foodQueryRepository.getSelectFoodSportCollects(page, foodOrSport).
                map(new Func1<JsonObject, List<FoodModel>>() {
            @Override
            public List<FoodModel> call(JsonObject jsonObject) {
                return foodJsonToModeDirectMapper.transformFoodList(jsonObject.get("collects").getAsJsonArray());
            }
        }));
    }

    /** 收藏模块列表方法  foodType 标识 运动(2)或食物 **/
    public Observable<JsonObject> collectFoodOrSport(int foodType,long foodId){
        return prepareThread(foodQueryRepository.collectFoodOrSport(foodType, foodId));
    }

    //这边是数据处理
    Func1<JsonObject, FoodFirstQueryDataModel> tranform = new Func1<JsonObject, FoodFirstQueryDataModel>() {
        @Override
        public FoodFirstQueryDataModel call(JsonObject jsonObject) {
            return foodFirstQueryDirecModelMapper.transformFirstQueryData(jsonObject);

        }
    };
    Func1<JsonObject, FoodFirstQueryDataModel> tranformSport = new Func1<JsonObject, FoodFirstQueryDataModel>() {
        @Override
        public FoodFirstQueryDataModel call(JsonObject jsonObject) {
            return foodFirstQueryDirecModelMapper.transformSportFirstQueryData(jsonObject);

        }
    };

    /** 从服务器获取新食物对应的json 转成 Model **/
    public Observable<List<FoodCategoryDataModel>> getNewFoodCategory(final int requestType){
        // requestType is final so the Func1 can pass transformFoodCategoryList the same value that
        // was used for the request.
        return prepareThread(foodQueryRepository.getNewFoodCategory(requestType).
                map(new Func1<JsonObject, List<FoodCategoryDataModel>>() {
                    @Override
                    public List<FoodCategoryDataModel> call(JsonObject jsonObject) {
                        return foodCategoryDataModelMapper.transform(foodQueryRepository.
                                transformFoodCategoryList(jsonObject, requestType));
                    }
                }));
    }

    /**
     * These database helpers each convert between FoodModel and the Food entity with
     * foodModelMapper and call the matching repository method synchronously.
     */
    public void putFoodToBase(FoodModel foodModel){
        foodQueryRepository.putFoodToBase(foodModelMapper.foodModelToFood(foodModel));
    }
    public FoodModel getFoodModelFromBase(long foodId){
        return foodModelMapper.transform(foodQueryRepository.getFoodFromBaseWithFoodId(foodId));
    }
    public void updateFoodFromDataBase(FoodModel foodModel){
        foodQueryRepository.updateFoodFromBase(foodModelMapper.foodModelToFood(foodModel));
    }
    public void deleteFoodListFromBase(List<FoodModel> foodModels){
        List<Food> foods =foodModelMapper.foodModelListToFoodList(foodModels);
        foodQueryRepository.deleteFoodListFromBase(foods);
    }

    /** 保存 优化过后的新食物模型  返回服务器提交结果 **/
    public Observable<JsonObject> saveFoodOrSport(final FoodModel foodModel,long recordId){
        // foodModel builds its own request data from itself and recordId, and foodModel.foodType
        // is passed separately; a null foodModel throws before any request is made.
        return prepareThread(foodQueryRepository.saveFoodOrSport(foodModel.transformFoodModel(foodModel,recordId), foodModel.foodType));
    }

    /** 更新 优化过后的新食物模型  返回服务器提交结果 **/
    public Observable<JsonObject> updateRecordFood(final FoodModel foodModel,boolean isUpdate){
        // The second repository argument is 1 when category is above 5 and 0 otherwise; for
        // example, category 6 gives 1 and category 5 gives 0. isUpdate is handed to
        // transformUpdateRecordFood.
        return prepareThread(foodQueryRepository.updateRecordFood(foodModel.transformUpdateRecordFood(foodModel,isUpdate),
                foodModel.category>5?1:0));
    }


    /** 添加多种饮食或运动 **/
    public Observable<JsonObject> addMultipleFoodList(AjaxParams ajaxParams,int categoryPosition){
        // The caller builds ajaxParams; categoryPosition is forwarded unchanged.
        return prepareThread(foodQueryRepository.addMultipleFoodList(ajaxParams, categoryPosition));
    }

    /** 删除饮食或运动 **/
    public Observable<JsonObject> deleteRecord(long recordId,int category){
        return prepareThread(foodQueryRepository.deleteRecordFood(recordId, category));
    }

    //---------------------获取食物上传的提交状态------
    public Observable<JsonObject> getUploadStatus(int recordId,int uploadType){
        // The status reply is returned as a raw JsonObject with no mapping.
        return prepareThread(foodQueryRepository.getUploadFoodStatus(recordId, uploadType));
    }

    //------------------------------------原料解析操作------------------------
    public List<FoodMaterialModel> getFoodMaterialModelWithFoodId(long foodId){
        // Local lookup by foodId; the repository's material list is converted into
        // FoodMaterialModel items.
        return foodMaterialModelMapper.transform(foodQueryRepository.getFoodMaterialListWithFoodId(foodId));
    }

    public List<FoodNutritionModel> getFoodNutritionWithFoodId(long foodId){
        return foodNutritionModelMapper.transform(foodQueryRepository.getFoodNutritionListWithFoodId(foodId));
    }

    //--------------------------------------上传统计------------------------------------
    public Observable<JsonObject> uploadFoodDishSport(FoodModel foodModel){
        // foodModelMapper builds the upload parameters from the model, and foodType is passed as
        // the second argument.
        return prepareThread(foodQueryRepository.uploadFoodDishSport(foodModelMapper.foodModelToAjaxParams(foodModel),
                    foodModel.foodType));
    }

    /** 同步删除的食物和菜到服务器 **/
    public Observable<JsonObject> deleteMulFoodList(String foodList){
        // foodList is sent as a single string, exactly as the caller formats it.
        return prepareThread(foodQueryRepository.deleteMulFoodList(foodList));
    }

    //-----------------------------------更新快速添加----------------------------------
    public Observable<JsonObject> updateDietExerQuickAddSport(AjaxParams ajaxParams){
        // Forwards the caller-built ajaxParams and returns the reply unmapped.
        return prepareThread(foodQueryRepository.updateDietExerciseQuickAddSport(ajaxParams));
    }

}
