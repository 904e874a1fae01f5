/*
 * Presenter contract whose single call asks for one page of food or sport results matching a
 * keyword.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodSearchView;

public interface FoodSearchPresenter extends SetViewPresenter<FoodSearchView> {
    void getSearchFoodList(int page, String keyword,int foodOrSport);
}
