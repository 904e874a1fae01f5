/*
 * Callbacks for the screen that adds or edits one food record. It shows the food's category, type
 * and weight text, nutrition, materials and practice, a health grade and a description. It reports
 * save, update and delete results back to the screen.
 */
package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.base.Presenter;
import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;

import java.util.List;

public interface FoodAddRecordView extends ILoadDataView,Presenter.TitleBarView{
    /**
     * The two keys pass a FoodModel either for a new record or for updating an existing one.
     */
    String KEY_FOOD_MODEL="key_food_model";
    String KEY_UPDATE_RECORD_FOOD_MODEL="key_update_record_food_model";

    void showCategoryView(FoodModel foodModel);

    /**
     * Titles, contents and the weight unit come in as ready-made strings, so this view does no
     * formatting.
     */
    void showTypeWeight(String typeTitle,String typeContent,String weightTitle,String weightContent,String weightUnit);

    void showLookDetailBtn(boolean isShow);

    /**
     * The list is passed as given and shown by the view.
     */
    void showNutritionList(List<FoodNutritionModel> foodNutritionList);

    void showMaterialAndPractice(List<FoodMaterialModel> materials,String practice);

    /**
     * Passes the saved record's id, calories and amount back.
     */
    void backToFoodSecondQuery(int recordId,int recordCal,int recordVal);

    void updateRecordFoodSuccess();

    /**
     * Receives the record id of the deleted record.
     */
    void deleteRecordFoodSuccess(long recordId);

    void showFoodHealthGrade(int gradeResId);

    void showFoodInstruction(String description);
}
