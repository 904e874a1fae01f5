/*
 * Second-level query callbacks: one receives a category's FoodModel list and the other receives
 * search results. The constants name extras for the category page, type, position and caption
 * text.
 */
package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.dietexercise.model.FoodModel;

import java.util.List;

public interface FoodSecondQueryView extends ILoadDataView{
    String KEY_CATEGORY_PAGE="key_category_page";
    String KEY_CATEGORY_TYPE ="key_category_type";
    String KEY_CATEGORY_POSITION ="key_category_position";
    String KEY_CAPTION_TEXT_STRING="key_caption_text_string";

    void showFoodModelList(List<FoodModel> models);

    void getSearchFoodSuccess(List<FoodModel> foodModels);
}
