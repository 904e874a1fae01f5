package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodSecondQueryView;

public interface FoodSecondQueryPresenter extends LifeCyclePresenter, SetViewPresenter<FoodSecondQueryView> {
    /**
     * Tab ids pick the category; foodType and dietExerciseMode are passed through.
     */
    void initData(int secondTabsId, int childTabsId, int foodType, int dietExerciseMode);

    void getFoodSearchData(int childId, String childCategoryTitle);
}
