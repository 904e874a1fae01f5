package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.base.Presenter;
import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;

import java.util.List;

public interface FoodAddRecordView extends ILoadDataView,Presenter.TitleBarView{
    /**
     * One key opens the screen with a food to add, the other with a recorded food to update.
     */
    String KEY_FOOD_MODEL="key_food_model";
    String KEY_UPDATE_RECORD_FOOD_MODEL="key_update_record_food_model";

    void showCategoryView(FoodModel foodModel);

    void showTypeWeight(String weightString,String percentaget,String calorieString,String protein,String fat);

    void showLookDetailBtn(boolean isShow);

    void showNutritionList(List<FoodNutritionModel> foodNutritionList);

    void showMaterialAndPractice(List<FoodMaterialModel> materials,String practice);

    /**
     * Passes type, position and page back so the second-level list can return to the same place.
     */
    void backToFoodSecondQuery(int mType,int mPosition,int page);

    void updateRecordFoodSuccess();

    /**
     * Receives the server id of the deleted record.
     */
    void deleteRecordFoodSuccess(long serverId);

    void showFoodHealthGrade(int healthGrade);

    void showFoodInstruction(String healthForm);
}
