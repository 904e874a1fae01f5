/*
 * Callbacks for the first-level sport query screen: the sport category index, first-loaded and
 * further favourites, and sport search results. One key constant names the category type extra.
 */
package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodModel;

import java.util.List;

public interface SportFirstQueryView extends INavigateView{
    String KEY_SPORT_FIRST_QUERY_CATERGORY_TYPE="key_sport_first_query_category_type";

    void showSportIndex(List<FoodCategoryDataModel> sportIndexList);

    void showCollectFoodIndex(List<FoodModel> foodIndexList);

    void showMoreCollectCategoryList(List<FoodModel> foodIndexList);

    void getSearchSportListSuccess(List<FoodModel> searchSportList);
}
