/*
 * Describes a plan calendar screen that renders the whole plan model, a grid of per-day entries, a
 * summary text given by resource id and a button label. It also reports the outcome of clicking
 * today, cancelling and finishing.
 */
package com.torravel.health.twentyoneplan.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;

import java.util.List;

public interface IPlanCalendarView extends INavigateView {

    void showBtnRes(String text);

    /**
     * 渲染界面
     */
    void rendView(TwentyOnePlanTotalDataModel twentyOnePlanTotalDataModel);

    /**
     * 显示计划总结描述文字
     */
    void showSummarizeText(int textResId);

    void onClickTodayCalendarSuccess(CalendarPlanItemClickedDataModel data);

    void showCalendarGrid(List<TwentyOnePlanPerDayDataModel> plans);

    String KEY_TWENTY_PLAN_TOTAL_DATA_MODEL = "key_twenty_plan_total_data_model";

    /**
     * cancelPlanSuccess and finishPlanSuccess carry no data; they only signal that the operation
     * completed.
     */
    void cancelPlanSuccess();

    void finishPlanSuccess();
}
