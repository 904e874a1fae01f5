/*
 * Callbacks for creating a new food entry through quick add. The view gets the switch state,
 * nutrition and material lists, food categories, a name with a raw-material flag, the remaining
 * fields of a FoodModel, and a success signal after upload.
 */
package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;

import java.util.List;

public interface FoodQuickAddNewFoodView extends INavigateView,ILoadDataView{

    String KEY_FOOD_QUICK_FOOD_MODEL="key_food_quick_food_model";
    /**
     * true turns the switch on.
     */
    void initSwitchBtn(boolean isOpen);
    void showNutritionList(List<FoodNutritionModel> foodNutritionModelList);
    void showMaterialList(List<FoodMaterialModel> foodMaterialModelList);
    void showFoodCategory(List<FoodCategoryDataModel> foodCategoryDataModelList);
    /**
     * The name and the raw-material flag always arrive together in one call.
     */
    void showNameCategory(String name,boolean isRawMaterial);
    void rendOtherView(FoodModel foodModel);
    void uploadFoodSuccess();
}
