/*
 * Presenter for the form that creates and uploads a user-defined food. initData fills the form
 * from a FoodModel, and getFoodCategory loads the selectable categories. onClickUploadBtn
 * validates the form, logs an analytics event, uploads the food, and then saves the uploaded
 * status locally. The remaining getters and updateFoodFromDataBase pass straight through to
 * GetFoodQueryDataCase's local storage. setView must precede any call that uses the view.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.dietexercise.presentation.FoodQuickAddNewFoodPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodQuickAddNewFoodView;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.umengutil.UmengUtils;

import java.util.List;

import com.google.gson.JsonObject;

public class FoodQuickAddNewFoodPresenterImpl implements FoodQuickAddNewFoodPresenter {
    FoodQuickAddNewFoodView foodQuickAddNewFoodView;
    GetFoodQueryDataCase getFoodQueryDataCase = new GetFoodQueryDataCase();

    @Override
    public void setView(FoodQuickAddNewFoodView view) {
        this.foodQuickAddNewFoodView = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void getFoodCategory(int foodType) {
        getFoodQueryDataCase.getNewFoodCategory(foodType).subscribe(new DefaultSubscriber<List<FoodCategoryDataModel>>(foodQuickAddNewFoodView) {
            @Override
            public void onNext(List<FoodCategoryDataModel> foodCategoryDataModelList) {
                foodQuickAddNewFoodView.showFoodCategory(foodCategoryDataModelList);
            }
        });

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClickUploadBtn(final FoodModel foodModel) {
        // Checks run in order: category chosen (-1 means none), calories non-zero, description
        // non-empty. The first failure shows a toast and returns, so nothing is logged or
        // uploaded.
        if (foodModel.foodType == -1) {

            ToastMaker.show(foodQuickAddNewFoodView.getContext(), "您还没有选择上传食物的类别");
            return;
        }
        if (foodModel.recordCal == 0) {
            ToastMaker.show(foodQuickAddNewFoodView.getContext(), "您还没有填写上传食物热量呢");
            return;
        }
        if (StringUtils.isEmpty(foodModel.description)) {
            ToastMaker.show(foodQuickAddNewFoodView.getContext(), "您还没有填写上传食物的说明呢");
            return;
        }
        // The event is logged once validation passes, before the upload result is known.
        UmengUtils.onEvent(foodQuickAddNewFoodView.getContext(), "upload_food");
        getFoodQueryDataCase.uploadFoodDishSport(foodModel).subscribe(new DefaultSubscriber<JsonObject>(foodQuickAddNewFoodView) {
            @Override
            public void onNext(JsonObject jsonNode) {
                // mark the food as uploaded in the local database
                foodModel.upLoadStatus = FoodConstant.UPLOAD_STATUS_SUCCESS;
                getFoodQueryDataCase.updateFoodFromDataBase(foodModel);
                // The view hears of success only after the local update call has returned.
                foodQuickAddNewFoodView.uploadFoodSuccess();
            }
        });


    }

    @Override
    public void initData(FoodModel foodModel) {
        // The second flag is true when foodType is zero or negative, which includes the -1 "no
        // category" value rejected on upload.
        foodQuickAddNewFoodView.showNameCategory(foodModel.name, foodModel.foodType <= 0);
        foodQuickAddNewFoodView.showNutritionList(foodModel.nutritions);
        foodQuickAddNewFoodView.showMaterialList(foodModel.materials);
        // The switch is on only when userShowFlag is exactly 1.
        foodQuickAddNewFoodView.initSwitchBtn(foodModel.userShowFlag == 1);
        foodQuickAddNewFoodView.rendOtherView(foodModel);
    }

    /**
     * Local lookups by id return their result directly rather than through a subscriber.
     */
    @Override
    public List<FoodNutritionModel> getFoodNutritionFromBase(long id) {
        return getFoodQueryDataCase.getFoodNutritionWithFoodId(id);
    }

    @Override
    public List<FoodMaterialModel> getFoodMaterialFromBase(long id) {
        return getFoodQueryDataCase.getFoodMaterialModelWithFoodId(id);
    }

    @Override
    public FoodModel getFoodModelFromBase(long serviceDataId) {
        return getFoodQueryDataCase.getFoodModelFromBase(serviceDataId);
    }

    @Override
    public void updateFoodFromDataBase(FoodModel foodModel) {
        getFoodQueryDataCase.updateFoodFromDataBase(foodModel);
    }
}
