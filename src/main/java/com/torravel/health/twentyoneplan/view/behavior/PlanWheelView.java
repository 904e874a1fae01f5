/*
 * Covers a food wheel screen. It shows intake calories and several text labels, lists recorded
 * foods, sets the wheel's default position, and confirms deleting or updating a quick-add entry,
 * with keys for its inputs.
 */
package com.torravel.health.twentyoneplan.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.dietexercise.model.FoodModel;

import java.util.List;

public interface PlanWheelView extends INavigateView {
    void showIntakeCal(int intakeCal);

    void showChooseText(String text);

    void showQueryText(String text);

    void showMiddleText(String text);

    void showRecordFoodList(List<FoodModel> list);

    void setDefaultPosition(int position);

    void deleteQuickAddSuccess();

    /**
     * Receives the calorie value the entry had before the update.
     */
    void updateQuickAddFoodSuccess(int oldCal);

    String KEY_PLAN_WHEEL_DATA = "key_plan_wheel_data";

    String KEY_PLAN_PER_DAY_DETAIL_WEIGHTS = "key_plan_per_day_detail_weights";

    String KEY_PLAN_PER_DATY_DETAIL_DATA = "key_plan_per_daty_detail_data";

    String KEY_CALENDARPLAN_ITEMCLICKED_DATAMODEL = "key_data_model";

    String KEY_PLAN_CALENDAR_ITEM_CLICK = "key_plan_calendar_item_click";
}
