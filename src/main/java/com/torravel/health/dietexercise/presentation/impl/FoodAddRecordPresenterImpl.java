/*
 * Presenter for the screen that adds or edits one food or exercise record. getFoodModel fills in a
 * default amount and calories, then renders the header and the category/amount row. For foods
 * only, it also renders the health grade, nutrition, description and materials. The other methods
 * send delete, update, save and favourite actions through GetFoodQueryDataCase and report success
 * to the view. setView must come first. The lifecycle hooks do nothing.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.TitleBarSubscriber;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.FoodAddRecordPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodAddRecordView;
import com.torravel.health.dietexercise.widget.FoodOrSportTitleView;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.model.CurUser;

import java.util.List;

import com.google.gson.JsonObject;

public class FoodAddRecordPresenterImpl implements FoodAddRecordPresenter {

    GetFoodQueryDataCase getFoodQueryDataCase = new GetFoodQueryDataCase();
    FoodAddRecordView foodAddRecordView;
    CurUser curUser = CurUser.INSTANCE;

    @Override
    public void setView(FoodAddRecordView view) {
        this.foodAddRecordView = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getFoodModel(FoodModel foodModel) {
        // A zero calorie or amount is treated as unset and replaced with the per-serving value, so
        // a new item starts at one standard portion.
        if (foodModel.recordCal == 0) {
            foodModel.recordCal = foodModel.perCalorie;
        }
        if (foodModel.recordVal == 0) {
            foodModel.recordVal = foodModel.perIntake;
        }
        initShowView(foodModel);

    }

    private void initShowView(FoodModel model) {
        foodAddRecordView.showCategoryView(model);
        // A changeWeight of 0 selects the branches that show the recorded amount or the 60-minute
        // default.
        initTypeAndWeight(model, 0);
        if (model.foodType != FoodQueryConstant.FOOD_TYPE_SPORT) {
            int grageResId = FoodQueryConstant.getFoodGradeResId(model.healthType);
            foodAddRecordView.showFoodHealthGrade(grageResId);
            foodAddRecordView.showNutritionList(model.nutritions);
            foodAddRecordView.showFoodInstruction(model.description);
            foodAddRecordView.showLookDetailBtn(true);
            List<FoodMaterialModel> materials = model.materials;
            // The materials-and-practice section appears only for a non-empty material list.
            if (materials != null && materials.size() != 0) {
                foodAddRecordView.showMaterialAndPractice(model.materials, model.foodPractice);
            }
        }
    }

    /**
     * Builds the labels for the category and amount row. Foods use meal, portion and grams;
     * exercise uses type, duration and minutes. For a food with changeWeight 0, recordVal 150 and
     * recordCal 200 give "150克=200kcal". Exercise with changeWeight 0 shows the kcal for 60
     * minutes. A non-zero changeWeight recomputes the exercise kcal for that many minutes, or
     * pairs the food weight with foodModel.calories.
     */
    private void initTypeAndWeight(FoodModel foodModel, int changeWeight) {


        String[] categoryNames = new String[]{"早餐", "上午茶", "午餐", "下午茶", "晚餐", "夜宵", "有氧运动",
                "无氧运动",
        };
        String typeTitle = "餐别";
        String weightTitle = "份量";
        String weightUnit = "克";
        String typeContent = "";
        if (foodModel.foodType == FoodQueryConstant.FOOD_TYPE_SPORT) {
            typeTitle = "类别";
            weightTitle = "时长";
            weightUnit = "分钟";
        }
        // category indexes the eight-name list, so it must be in 0–7.
        typeContent = categoryNames[foodModel.category];
        String weightContent = "";
        if (foodModel.foodType == FoodQueryConstant.FOOD_TYPE_SPORT) {
            if (changeWeight == 0) {
                // The 60.0F argument is fixed in both exercise branches; only the minute count
                // changes.
                weightContent = FoodQueryConstant.calcSportConsumeKcal(foodModel, 60.0F, 60) +
                        "kcal/" + 60 + weightUnit;
            } else {
                weightContent = FoodQueryConstant.calcSportConsumeKcal(foodModel, 60.0F, changeWeight) +
                        "kcal/" + changeWeight + weightUnit;
            }
        } else {
            if (changeWeight == 0) {
                weightContent = foodModel.recordVal + weightUnit + "=" + foodModel.recordCal + "kcal";
            } else {
                weightContent = changeWeight + weightUnit + "=" + foodModel.calories + "kcal";
            }
        }

        foodAddRecordView.showTypeWeight(typeTitle, typeContent, weightTitle, weightContent,
                weightUnit);
    }


    @Override
    public void deleteRecord(long recordId, final int category) {
        getFoodQueryDataCase.deleteRecord(recordId, category).subscribe(new TitleBarSubscriber<JsonObject>
                (foodAddRecordView) {

            @Override
            public void onNext(JsonObject jsonNode) {
                // The deleted id is passed back so the view can drop that entry.
                foodAddRecordView.deleteRecordFoodSuccess(recordId);
            }
        });
    }

    @Override
    public void updateRecord(FoodModel foodModel) {
        getFoodQueryDataCase.updateRecordFood(foodModel, true).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                foodAddRecordView.updateRecordFoodSuccess();
            }
        });

    }


    @Override
    public void updateRecordSport(AjaxParams ajaxParams) {

        getFoodQueryDataCase.updateDietExerQuickAddSport(ajaxParams).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                foodAddRecordView.updateRecordFoodSuccess();
            }
        });
    }

    @Override
    public void saveFoodOrSport(final FoodModel foodModel, long dietExerId) {
        getFoodQueryDataCase.saveFoodOrSport(foodModel, dietExerId).subscribe(
                new TitleBarSubscriber<JsonObject>(foodAddRecordView) {
                    @Override
                    public void onNext(JsonObject jsonNode) {
                        //饮食id
                        int recordId = jsonNode.get("data_id").getAsInt();
                        // The response must carry an integer "data_id". It becomes the new record
                        // id, which is passed back with the recorded calories and amount.
                        foodAddRecordView.backToFoodSecondQuery(recordId, foodModel.recordCal, foodModel
                                .recordVal);
                    }
                });

    }

    @Override
    public void collectFoodOrSport(final FoodModel foodModel, final boolean isCollect, final FoodOrSportTitleView foodTitleView) {
        // The same request is sent for collecting and uncollecting, since only the type and server
        // id are passed. isCollect decides only the local state and toast after success.
        getFoodQueryDataCase.collectFoodOrSport(foodModel.foodType, foodModel.serverId).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                foodTitleView.setCollection(isCollect);
                // The title icon and the model's favourite flag change only after the server
                // confirms.
                FoodQueryConstant.setCollect(foodModel, isCollect);
                if (isCollect) {
                    ToastMaker.show(foodTitleView.getContext(), "收藏成功");
                } else {
                    ToastMaker.show(foodTitleView.getContext(), "取消收藏成功");
                }
            }
        });
    }

}
