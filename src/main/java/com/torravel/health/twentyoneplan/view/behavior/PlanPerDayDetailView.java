/*
 * Lets a per-day plan detail screen render its list with calorie values and the plan state, and
 * names the keys for those three inputs.
 */
package com.torravel.health.twentyoneplan.view.behavior;

import com.torravel.health.twentyoneplan.model.PlanPerDayDetailModel;

import java.util.List;

public interface PlanPerDayDetailView {
    void rendAdapter(List<PlanPerDayDetailModel> details, float[] kcals, int state);

    String KEY_PLAN_PER_DAY_DETAIL_DATA = "key_plan_per_day_detail_data";
    String KEY_PLAN_PER_DAY_WEIGHTS = "key_plan_per_day_weights";
    String KEY_PLAN_PER_DAY_PLAN_STATE = "key_plan_per_day_plan_state";

}
