/*
 * Callbacks for the diet and exercise record screen. The presenter passes it the day's data, three
 * calorie figures, the state of the date navigation buttons with the date title, category and food
 * lists, and the results of quick-add saves and deletes.
 */
package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.DietExerciseItemModel;
import com.torravel.health.dietexercise.model.FoodModel;

import java.util.List;

/**
 * Describe:主视图收入记录界面
 */
public interface DietExerciseInputView extends ILoadDataView {
    /**
     * The key is a shared constant, so the side that puts the food data and the side that reads it
     * back must both use this name.
     */
    String KEY_FOOD_ADD_BACK_FOOD="key_food_add_back_food";
    void showDietExerciseData(DietExerciseDataModel data);
    /**
     * All three values are plain ints, passed together so that one progress section can be drawn
     * from them.
     */
    void showKcalProgressPart(int recommend,int intake ,int exercise);
    /**
     * The booleans toggle the previous, next and encouragement controls. dateSt is the date
     * title.
     */
    void showPreNextEncourageBtn(boolean prevBtnEnable,boolean nextBtnEnable,boolean encourageBtnEnable,String dateSt);
    /**
     * Two strings and one resource id fill the left and right labels and the food image in a
     * single call.
     */
    void showLeftRightFoodIV(String leftSt,String rightSt,int foodResId);
    void showCategoryList(List<DietExerciseItemModel> exerciseItemModelList);
    void showFoodDetailList(List<FoodModel> foodModelList);
    /**
     * 点击快速录,保存成功后回调
     */
    void updateQuickAddFoodSuccess();

    /**
     * Takes the clicked category position.
     */
    void showRightFrame(int clickPosition);

    /**
     * Called after a quick-add deletion succeeds, as the counterpart of updateQuickAddFoodSuccess.
     */
    void deleteQuickAddSuccess();
}
