/*
 * Search screen contract: render receives the matching FoodModel list, and the constants name
 * extras for the result list, the search text, the user's weight and the food-or-sport choice.
 */
package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.dietexercise.model.FoodModel;

import java.util.List;

/**
 * Describe:食物搜索视图接口
 */
public interface FoodSearchView extends ILoadDataView{
    String KEY_SEARCH_FOOD_LIST ="key_search_food_list";
    String KEY_SEARCH_CONTENT ="key_search_content";
    //用户体重
    String KEY_USER_WEIGHT ="key_user_weight";
    String KEY_SEARCH_FOOD_OR_SPORT="key_search_food_or_sport";//搜索
    String KEY_FOOD_OR_SPORT="key_food_or_sport";//发布

    void render(List<FoodModel> foodModels);
}
