/*
 * Presenter contract for the plan wheel screen, driven by a view and lifecycle calls. It loads
 * from a PlanWheelDataModel, switches the selected category by position, updates quick-added sport
 * or food, and deletes a quick-added food record by id and list position.
 */
package com.torravel.health.twentyoneplan.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.twentyoneplan.model.PlanWheelDataModel;
import com.torravel.health.twentyoneplan.view.behavior.PlanWheelView;

public interface PlanWheelPresenter extends LifeCyclePresenter,SetViewPresenter<PlanWheelView> {
    void initData(PlanWheelDataModel dataModel);

    void changeCategoryPosition(int position);

    void updateQuickAddSport(AjaxParams params,int calBefore);

    void deleteQuickAddFood(long recordId,int position);

    void updateQuickAddFood(FoodModel foodModel,int calBefore);
}
