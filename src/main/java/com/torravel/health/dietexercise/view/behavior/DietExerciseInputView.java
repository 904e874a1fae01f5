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
     * Extra key for the food passed back after adding. Sender and receiver must use this same
     * string.
     */
    String KEY_FOOD_ADD_BACK_FOOD="key_food_add_back_food";
    void showDietExerciseData(DietExerciseDataModel data);
    void showKcalProgressPart(int confine,int eat ,int exercise);
    /**
     * The booleans toggle the previous, next and encouragement controls. The encourage argument
     * supplies the encouragement text.
     */
    void showPreNextEncourageBtn(boolean hasPre,boolean hasNext,boolean isShowEncourage,String encourage);
    void showLeftRightFoodIV(String urlLeft,String urlRight,int foodType);
    void showCategoryList(List<DietExerciseItemModel> mergeSOE);
    void showFoodDetailList(List<FoodModel> foodModelList);
    /**
     * 点击快速录,保存成功后回调
     */
    void updateQuickAddFoodSuccess();

    /**
     * Takes a visibility value for the right frame.
     */
    void showRightFrame(int visibility);

    void deleteQuickAddSuccess();
}
