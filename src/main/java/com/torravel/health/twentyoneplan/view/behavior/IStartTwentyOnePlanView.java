/*
 * Combines title bar and navigation behavior for the screen that starts a plan. It renders a
 * StartPlanDataModel, receives the full plan model when the start button is used, and names keys
 * for its inputs.
 */
package com.torravel.health.twentyoneplan.view.behavior;

import android.content.Intent;

import com.torravel.health.base.Presenter;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;

public interface IStartTwentyOnePlanView extends Presenter.TitleBarView, INavigateView {
    void renderStartPlan(StartPlanDataModel model);
    String KEY_PROFESSION_DATA="key_profession_data";

    String KEY_PROJECT_DATA="key_project_data";

    String KEY_MEASURE_DATA = "key_measure_data";
    //二十一天传递参数
    String KEY_START_TWENTY_ONE_PLAN = "key_start_twenty_one_plan";

    void clickStartPlanBtn(TwentyOnePlanTotalDataModel data);

    /**
     * Redeclares navigate as a default that calls INavigateView's own default, so implementers get
     * that behavior without writing it.
     */
    @Override
    default void navigate(Intent intent) {
        INavigateView.super.navigate(intent);
    }
}
