/*
 * Callbacks for uploading a sport entry. The view gets the switch state, a FoodModel to render,
 * the category list and an upload success signal. It also combines navigation with title bar
 * handling.
 */
package com.torravel.health.dietexercise.view.behavior;

import android.content.Intent;

import com.torravel.health.base.Presenter;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodModel;

import java.util.List;

public interface SportUploadView extends INavigateView,Presenter.TitleBarView{
    String KEY_SPORT_MODE="KEY_SPORT_MODE";
    void initSwitchBtn(boolean isOpen);
    void rendView(FoodModel foodModel);
    void showFoodCategory(List<FoodCategoryDataModel> foodCategoryDataModelList);
    void uploadFoodSuccess();

    /**
     * The override keeps the default navigate behaviour from INavigateView by delegating to it
     * directly.
     */
    @Override
    default void navigate(Intent intent) {
        INavigateView.super.navigate(intent);
    }
}
