/*
 * Presenter for the daily diet-and-exercise screen. initData loads one day's record, and
 * initShowView caches it and pushes to the view the day navigation, the calorie progress, the
 * remaining-calorie hint and the per-category totals. onClickItem reads that cached model, so it
 * needs a finished load first. Quick-add updates and deletes go through GetFoodQueryDataCase and
 * report success to the view. updateQuickAddFood falls back to recordUpdateListener when no view
 * is set. setView must be called before any method that touches the view.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.DietExerciseItemModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.DietExercisePresenter;
import com.torravel.health.dietexercise.view.behavior.DietExerciseInputView;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonObject;

public class DietExercisePresenterImpl implements DietExercisePresenter {
    int themeColor;
    private DietExerciseDataModel dietExerciseDataModel;
    private GetDietExerciseDataCase getDietExerciseDataCase = new GetDietExerciseDataCase();
    private GetFoodQueryDataCase getFoodQueryDataCase = new GetFoodQueryDataCase();
    private DietExerciseInputView dietExerciseView;
    public RecordUpdateListener recordUpdateListener;

    /**
     * The three arrays run in parallel and are indexed by category: 0–5 are meal slots and 6–7 are
     * exercise. Both tea slots share the tea icon. initShowView indexes them by position in
     * totalCategoryModelList, so that list may hold at most eight entries.
     */
    public static int[] categoryResIds = new int[]{R.drawable.food_category_breakfast, R.drawable.food_category_tea,
            R.drawable.food_category_lunch, R.drawable.food_category_tea, R.drawable.food_category_dinner,
            R.drawable.food_category_nightsnack, R.drawable.food_category_aerobics, R.drawable.food_category_anaerobic,};
    public static String[] categoryNames = new String[]{"早餐", "上午茶", "午餐", "下午茶", "晚餐", "夜宵",
            "有氧运动", "无氧运动",};
    public static String[] categoryNamesEn = new String[]{"breakfast", "morning_tea", "lunch", "afternoon_tea", "dinner",
            "supper", "aerobic", "anaerobic",};


    public void initThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    @Override
    public void deleteQuickAddFood(long recordId, int category) {
        getFoodQueryDataCase.deleteRecord(recordId, category).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                dietExerciseView.deleteQuickAddSuccess();
            }
        });
    }

    private void initShowView(DietExerciseDataModel dataModel) {
        dietExerciseDataModel = dataModel;
        dietExerciseView.showDietExerciseData(dataModel);
        boolean showToday;
        boolean showNext;
        // Dates are compared to the exact millisecond, so any time-of-day difference counts as
        // "not today". Off today, a jump to today is offered and "next" is hidden. On today, the
        // two flags flip.
        if (dataModel.curDate.getTime() != DateUtils.getCurrentDate().getTime()) {
            showToday = true;
            showNext = false;
        } else {
            showNext = true;
            showToday = false;
        }
        // "Previous" is offered only while the shown day is strictly after the first recorded day.
        boolean isShowPre = dataModel.curDate.getTime() > dataModel.firstDate.getTime();
        String title = DateUtils.dateToStringForTitle(dataModel.curDate);
        dietExerciseView.showPreNextEncourageBtn(isShowPre, showToday, showNext, title);
        dietExerciseView.showKcalProgressPart(dataModel.baseCalorie, dataModel.totalIntakeCalorie,
                dataModel.totalConsumeCalorie);
        // Remaining budget is base minus intake plus exercise. For example, base 1800, intake 2000
        // and exercise 100 give -100, so the title switches to "over the limit" and 100 is matched
        // to a food picture.
        int differKcal = dataModel.baseCalorie - dataModel.totalIntakeCalorie + dataModel.totalConsumeCalorie;
        String leftTitle = "可摄入热量";
        if (differKcal < 0) leftTitle = "摄入热量超标";
        int absDifferKcal = Math.abs(differKcal);
        // The returned pair is used as [image resource, multiplier] and shown as "≈Nx". A null
        // result leaves a blank subtitle and image id 0.
        int[] foodInfo = DietExerciseConstant.getResId(absDifferKcal);
        String secTitle = "";
        int imageID = 0;
        if (foodInfo != null) {
            secTitle = "≈" + foodInfo[1] + "x";
            imageID = foodInfo[0];
        }
        dietExerciseView.showLeftRightFoodIV(leftTitle, secTitle, imageID);
        List<DietExerciseItemModel> itemList = new ArrayList<>();
        // Each category total is the sum of recordCal over that category's foods. For example,
        // entries of 120 and 80 give 200.
        for (int i = 0; i < dataModel.totalCategoryModelList.size(); i++) {
            DietExerciseItemModel itemModel = new DietExerciseItemModel();
            itemModel.name = categoryNames[i];
            itemModel.imageResId = categoryResIds[i];
            List<FoodModel> foodModelList = dataModel.totalCategoryModelList.get(i);
            for (int j = 0; j < foodModelList.size(); j++) {
                FoodModel foodModel = foodModelList.get(j);
                itemModel.calory += foodModel.recordCal;
            }
            itemList.add(itemModel);
        }
        dietExerciseView.showCategoryList(itemList);
    }

    @Override
    public void setView(DietExerciseInputView dietExerciseInputView) {
        this.dietExerciseView = dietExerciseInputView;
    }

    @Override
    public void initData(Date date, Integer direction) {
        getDietExerciseDataCase.getDietExerciseData(date,direction,null, null, null, null).subscribe(new DefaultSubscriber<DietExerciseDataModel>(dietExerciseView) {
            @Override
            public void onNext(DietExerciseDataModel dataModel) {
                initShowView(dataModel);
            }
        });
    }



    @Override
    public void onClickItem(int index) {
        // The index is a position in the cached totalCategoryModelList, so a model must already
        // have been delivered by initData.
        this.dietExerciseView.showRightFrame(index);
        this.dietExerciseView.showFoodDetailList(dietExerciseDataModel.totalCategoryModelList.get(
                index));
    }

    @Override
    public void updateQuickAddFood(final FoodModel foodModel, boolean isUpdate) {
        getFoodQueryDataCase.updateRecordFood(foodModel, isUpdate).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                // With no view attached, the listener gets the saved model instead, so one of the
                // two must be set before the request completes.
                if (dietExerciseView != null) {
                    dietExerciseView.updateQuickAddFoodSuccess();
                } else {
                    recordUpdateListener.updateSuccess(foodModel);
                }
            }
        });
    }


    @Override
    public void updateQuickAddSport(AjaxParams ajaxParams) {
        getFoodQueryDataCase.updateDietExerQuickAddSport(ajaxParams).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                dietExerciseView.updateQuickAddFoodSuccess();
            }
        });
    }

    /**
     * Callback for callers that use updateQuickAddFood without attaching a view.
     */
    public interface RecordUpdateListener {
        void updateSuccess(FoodModel foodModel);
    }


}
