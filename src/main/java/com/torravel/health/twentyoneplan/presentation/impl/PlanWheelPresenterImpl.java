/*
 * Drives a category wheel for the plan. initData loads the hint and category labels from
 * resources, picks the starting position and shows it, and each later turn of the wheel redraws
 * the centre through initShowData. The same position indexes the hint labels, the category labels
 * and the model's per-category record lists. The quick-add delete and update calls go through
 * GetFoodQueryDataCase asynchronously and notify the view only on success.
 */
package com.torravel.health.twentyoneplan.presentation.impl;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.measure.utils.MeasureWheelUtils;
import com.torravel.health.twentyoneplan.model.PlanWheelDataModel;
import com.torravel.health.twentyoneplan.presentation.PlanWheelPresenter;
import com.torravel.health.twentyoneplan.view.behavior.PlanWheelView;

import java.util.List;

import com.google.gson.JsonObject;

public class PlanWheelPresenterImpl implements PlanWheelPresenter {

    PlanWheelView planWheelView;

    PlanWheelDataModel model;

    GetFoodQueryDataCase getFoodQueryDataCase = new GetFoodQueryDataCase();

    /**
     * Both arrays stay null until initData runs, so changeCategoryPosition must not be called
     * before it.
     */
    String[] hintInfo;

    String[] selectCategories;

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setView(PlanWheelView planWheelView) {
        this.planWheelView = planWheelView;
    }

    @Override
    public void initData(PlanWheelDataModel dataModel) {
        this.model = dataModel;
        int wheelPosition = MeasureWheelUtils.wheelPosition();
        hintInfo = planWheelView.getContext().getResources().getStringArray(R.array.wheel_txt);
        selectCategories = planWheelView.getContext().getResources().getStringArray(R.array.wheel_category);
        planWheelView.setDefaultPosition(wheelPosition);
        initShowData(wheelPosition);
    }

    @Override
    public void changeCategoryPosition(int position) {
        initShowData(position);
    }

    /**
     * 初始化中间数据
     *
     * @param position
     */
    private void initShowData(int position) {
        planWheelView.showMiddleText(hintInfo[position]);
        // A missing model or list skips the records and the total but still shows the labels.
        if (model != null && model.categoryFoodList != null) {
            // Any exception while reading the list, such as a position past its end, is logged and
            // drops the intake display, while the labels below still show.
            try {
                planWheelView.showRecordFoodList(model.categoryFoodList.get(position));
                int calSum = 0;
                if (model.categoryFoodList.get(position) != null && model.categoryFoodList.get(position).size() != 0) {
                    for (int i = 0; i < model.categoryFoodList.get(position).size(); i++) {
                        // Sums recordCal over the category's records. An empty or null list gives
                        // 0.
                        calSum += model.categoryFoodList.get(position).get(i).recordCal;
                    }
                }
                planWheelView.showIntakeCal(calSum);
            } catch (Exception e) {
                LogUtils.log("hr", "数据出现异常");
            }
        }
        planWheelView.showChooseText(selectCategories[position]);

        // Positions above 5 get the exercise-library search text, and positions 0–5 get the
        // food-library text.
        String queryText = position > 5 ? "查找运动库" : "查找食物库";
        planWheelView.showQueryText(queryText);
    }

    @Override
    public void deleteQuickAddFood(long recordId, final int position) {
        // The position travels to the use case together with the record id, and the view hears
        // back only through onNext.
        getFoodQueryDataCase.deleteRecord(recordId, position).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                planWheelView.deleteQuickAddSuccess();
            }
        });
    }

    @Override
    public void updateQuickAddFood(FoodModel foodModel, final int calBefore) {
        getFoodQueryDataCase.updateRecordFood(foodModel, true).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                // calBefore is captured when the call is made and returned to the view unchanged
                // on success.
                planWheelView.updateQuickAddFoodSuccess(calBefore);
            }
        });
    }

    @Override
    public void updateQuickAddSport(AjaxParams params, final int calBefore) {
        getFoodQueryDataCase.updateDietExerQuickAddSport(params).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                jsonNode.get("data_id_ary").getAsJsonArray();
                // Sport updates report through the same success callback as food updates.
                planWheelView.updateQuickAddFoodSuccess(calBefore);
            }
        });
    }
}
