/*
 * Lists what a plan history report screen must display: progress, an empty state, a summary tied
 * to a plan id, step results, the start date, charts and previous/next arrows, plus report keys
 * and direction codes.
 */
package com.torravel.health.twentyoneplan.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;

import java.util.Date;

public interface IHistoryPlanView extends ILoadDataView {
    void showProgressBar(int current, int total);

    void showNoData(boolean isNoData);

    void showBottomSummarize(String result, long planId);

    void showStepNameAndStepResult(String stepName, String result);

    void showPlanStartDate(Date startDate);

    void showPlanProjectProfession(String name, String profession);

    void showStepChart(TwentyOnePlanPerDayDataModel[] dataModels);

    void showCalorieColumnChart(float calories[]);
    String KEY_STEP_PLAN_REPORT_MODEL = "key_step_plan_report_model";
    //上一次
    int PREVIOUS_PLAN = 0;
    //下一次
    int NEXT_PLAN = 1;

    /**
     * Each flag says whether the matching arrow is shown.
     */
    void showPreAndNextImage(boolean isPrevious, boolean isNext);

    String KEY_REPORT_TYPE = "report_type";

    String KEY_REPORT_MODEL_TYPE = "report_model_type";
}
