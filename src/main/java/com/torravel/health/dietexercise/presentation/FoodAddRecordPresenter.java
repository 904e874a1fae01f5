/*
 * Presenter contract for a screen that adds or edits food and sport records. It is bound to its
 * view through setView and follows lifecycle calls. It can save a food record for a given time,
 * update food records or sport parameters, and delete a record by its id and category. It can also
 * mark or unmark an item as collected and reflect that in a title view.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.behavior.FoodAddRecordView;
import com.torravel.health.dietexercise.widget.FoodOrSportTitleView;
import com.torravel.health.domain.base.http.AjaxParams;

public interface FoodAddRecordPresenter extends LifeCyclePresenter,
        SetViewPresenter<FoodAddRecordView> {
    void updateRecord(FoodModel foodModel);
    /**
     * A record is identified by its record id and category.
     */
    void deleteRecord(long recordId, int category);
    void saveFoodOrSport(FoodModel foodModel, long dateTime);
    void updateRecordSport(AjaxParams ajaxParams);
    void collectFoodOrSport(FoodModel foodModel,boolean needCollect, FoodOrSportTitleView nameView);
    void getFoodModel(FoodModel foodModel);
}
