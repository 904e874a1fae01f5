package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodSecondQueryView;

public interface FoodSecondQueryPresenter extends LifeCyclePresenter, SetViewPresenter<FoodSecondQueryView> {
    /**
     * type and position pick the list; page and category are passed through.
     */
    void initData(int type, int position, int page, int category);

    void getFoodSearchData(int page, String keyword);
}
