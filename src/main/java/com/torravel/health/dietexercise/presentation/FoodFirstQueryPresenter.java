/*
 * Presenter contract for a first-level food query screen that also reacts to head-tab changes. It
 * pages through keyword searches and through collected items of a category, and initData receives
 * a type.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodFirstQueryView;
import com.torravel.health.other.widget.headtab.HeadTabs;

public interface FoodFirstQueryPresenter extends SetViewPresenter<FoodFirstQueryView>, HeadTabs.TabChangeListener {
    void getFoodSearchData(int page, String keyword);
    void initData(int type);
    void getSelectFoodSportCollects(int page, int category);
}
