/*
 * Saves a chosen measurement record to the plan for a date, then reloads that day's plan to open
 * the matching screen. setDateAndTodayOrTomorrow has to be called before saveMeasureDataToPlan,
 * because the reload reads the stored date string and day kind rather than the date passed to the
 * save. A today reload opens the plan wheel screen; any other day kind opens the per-day detail
 * screen with PLAN_NO_OPERATE.
 */
package com.torravel.health.twentyoneplan.presentation.impl;

import android.content.Intent;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.twentyoneplan.bizcase.GetPlanCalendarDataCase;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;
import com.torravel.health.twentyoneplan.presentation.ChooseStartPlanDataPresenter;
import com.torravel.health.twentyoneplan.view.activity.PlanPerDayDetailActivity;
import com.torravel.health.twentyoneplan.view.activity.PlanWheelActivity;
import com.torravel.health.twentyoneplan.view.behavior.IChooseDataView;

import com.google.gson.JsonObject;

public class ChoosePresenterImpl implements ChooseStartPlanDataPresenter{
    IChooseDataView chooseDataView;
    private int todayOrTomorrow;
    private String dateString;
    GetStartPlanDataCase getStartPlanDataCase = new GetStartPlanDataCase();
    GetPlanCalendarDataCase getPlanCalendarDataCase = new GetPlanCalendarDataCase();
    @Override
    public void saveMeasureDataToPlan(long recordId,String date) {
        // The reload is started from onNext, so it runs only after the save has returned a
        // response.
        getStartPlanDataCase.saveMeasureDataToPlan(recordId,date)
                .subscribe(new ProgressBarSubscriber<JsonObject>(chooseDataView.getContext()){
                    @Override
                    public void onNext(JsonObject jsonNode) {
                        getPlanData();
                    }
                });
    }

    private void getPlanData(){
        // Uses the stored dateString, not the date given to saveMeasureDataToPlan, so the two
        // should name the same day.
        getPlanCalendarDataCase.onClickCalendarItem(dateString)
                .subscribe(new DefaultSubscriber<CalendarPlanItemClickedDataModel>(){
                    @Override
                    public void onNext(CalendarPlanItemClickedDataModel model) {
                        if (todayOrTomorrow == FoodQueryConstant.TODAY){  //今日计划
                            Intent intent = PlanWheelActivity.getCallIntent(chooseDataView.getContext(), model);
                            chooseDataView.navigate(intent);
                        }else{
                            Intent intent = PlanPerDayDetailActivity.getCallIntent(chooseDataView.getContext(), model.planPerDayDetailModelList,
                                    FoodQueryConstant.PLAN_NO_OPERATE, model.weights);  //明日计划
                            chooseDataView.navigate(intent);
                        }
                    }
                });
    }

    /**
     * Stores the values getPlanData reads; until this is called, dateString is null and
     * todayOrTomorrow is 0.
     */
    public  void setDateAndTodayOrTomorrow(String date,int todayOrTomorrow){
        this.dateString = date;
        this.todayOrTomorrow = todayOrTomorrow;
    }

    @Override
    public void setView(IChooseDataView view) {
        this.chooseDataView = view;
    }
}
