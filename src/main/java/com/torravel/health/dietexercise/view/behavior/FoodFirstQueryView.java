/*
 * Callbacks for the first-level food query screen: food and dish category lists, search results,
 * and favourites. The favourites arrive first through showCollectCategoryList and then in further
 * batches through showMoreCollectCategoryList.
 */
package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodModel;

import java.util.List;

public interface FoodFirstQueryView extends ILoadDataView {
    void showFoodCategoryList(List<FoodCategoryDataModel> foodCategoryDataModels);

    void showDishCategoryList(List<FoodCategoryDataModel> dishCategoryDataModels);

    void getSearchFoodSuccess(List<FoodModel> foodModels);

    /**
     * 首次加载收藏
     * @param foodModels
     */
    void showCollectCategoryList(List<FoodModel> foodModels);

    /**
     * 更多收藏
     * @param foodModels
     */
    void showMoreCollectCategoryList(List<FoodModel> foodModels);
}
