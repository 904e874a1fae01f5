package com.torravel.health.dietexercise.view.behavior;

import android.content.Intent;

import com.google.gson.JsonArray;

import com.torravel.health.base.Presenter;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.dietexercise.model.FoodModel;

import java.util.List;

/**
 * Describe:快速录
 */
public interface FoodQuickAddView extends INavigateView,Presenter.TitleBarView{
    String KEY_FOOD_OR_SPORT="key_food_or_sport";
    /**
     * Mode values carried under KEY_FOOD_OR_SPORT: ADD_FOOD adds new entries, UPDATE_FOOD edits an
     * existing one.
     */
    int ADD_FOOD=0;
    int UPDATE_FOOD=1;

    void showFoodModelList(List<FoodModel> foodModelList);

    /** dataIdAry holds the new records' ids, in the order of the entries sent. */
    void addFoodListSuccess(JsonArray dataIdAry);

    /**
     * dataId is the id the server returned for the added or updated entry.
     */
    void updateFoodSuccess(long dataId);

    void deleteFoodListSuccess();

    @Override
    default void navigate(Intent intent) {
        INavigateView.super.navigate(intent);
    }
}
