/*
 * Drives the 21-day plan calendar screen. initData must run first: it stores the plan, works out
 * today's day number within the plan, picks the summary text and builds the grid cells, marking
 * each plan-day model as done, past, today or future. Cell and bottom-button taps then read that
 * day number to decide between cancelling or finishing the plan, opening a report or history
 * screen, or requesting one day's data and routing it to a detail, data-choice or today view.
 * pause and destroy each cancel one of the two pending requests.
 */
package com.torravel.health.twentyoneplan.presentation.impl;

import android.content.Intent;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.calc.CaloryCalc;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.twentyoneplan.bizcase.GetPlanCalendarDataCase;
import com.torravel.health.twentyoneplan.constant.TwentyOnePlanConstant;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.twentyoneplan.presentation.CalendarPlanPresenter;
import com.torravel.health.twentyoneplan.view.activity.HistoryPlanActivity;
import com.torravel.health.twentyoneplan.view.activity.PlanPerDayDetailActivity;
import com.torravel.health.twentyoneplan.view.activity.StartPlanChooseDataActivity;
import com.torravel.health.twentyoneplan.view.behavior.IPlanCalendarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonObject;

import rx.Subscription;

public class CalendarPlanPresenterImpl implements CalendarPlanPresenter{
    IPlanCalendarView view;
    /**
     * Request started by the latest calendar-item tap; each tap replaces it, and pause cancels
     * only the one held here.
     */
    Subscription subscription;
    /**
     * Holds the cancel or finish request from onBottomBtnClick; only destroy cancels it.
     */
    private Subscription bottomBtnSubscription;
    private int dayBetStartPlanAndToday; //今天是计划的第几天
    GetPlanCalendarDataCase getPlanCalendarDataCase = new GetPlanCalendarDataCase();
    /**
     * Kept by initData for hasFinish; onCalendarItemClick uses its own parameter instead of this
     * field.
     */
    private TwentyOnePlanTotalDataModel totalModel;
    @Override
    public void initData(TwentyOnePlanTotalDataModel totalModel) {
        this.totalModel = totalModel;
        Date currentDate = DateUtils.getCurrentDate();
        // Plus one, so the start date itself counts as day 1 when the day difference is 0; the
        // rest of the class compares this number with plan positions 1 to 21.
        dayBetStartPlanAndToday = DateUtils.getDaysDiff(totalModel.startDate, currentDate)+1;
        int textResId = 0;
        // A result of exactly 0 picks step_desc_0; any other value up to 7, negatives included,
        // falls to step_desc_1, and each later week up to 21 gets its own text.
        if (dayBetStartPlanAndToday == 0){
            textResId = R.string.plan_calendar_step_desc_0;
        }else if (dayBetStartPlanAndToday <= 7) {
            textResId = R.string.plan_calendar_step_desc_1;
        }else if (dayBetStartPlanAndToday <= 14){
            textResId = R.string.plan_calendar_step_desc_2;
        }else if (dayBetStartPlanAndToday <= 21){
            textResId = R.string.plan_calendar_step_desc_3;
        }else {
            // Past day 21 the plan is over, so the bottom button gets the restart label and the
            // summary reports success or failure from hasFinish.
            view.showBtnRes("重新开始计划");
            if (hasFinish()){
                textResId = R.string.plan_report_finish_summarize_success;
            }else{
                textResId = R.string.plan_report_finish_summarize_failure;
            }
        }

        List<TwentyOnePlanPerDayDataModel> dayDataList = new ArrayList<>(); //前面补填充的空白，剩下的1~21为正式数据;
        // Date.getDay gives 0 for Sunday through 6 for Saturday, so that many padding cells shift
        // day 1 into its weekday column; a plan starting on a Wednesday gets 3 blanks.
        int weekDay = totalModel.startDate.getDay();
        for (int i = 0;i<weekDay;i++){
            dayDataList.add(new TwentyOnePlanPerDayDataModel());
        }
        // j walks perDayDataList alongside i, so that list is expected in ascending positionOfPlan
        // order; an entry out of order is never matched, and j stops advancing at it.
        int j = 0;
        for (int i = 1;i<=21;i++){
            TwentyOnePlanPerDayDataModel model;
            if (j < totalModel.perDayDataList.size() && i ==totalModel.perDayDataList.get(j).positionOfPlan){  //当前执行过的计划数据
                model = totalModel.perDayDataList.get(j);
                // These flags are written onto the plan's own day models, which later taps read
                // back; getBefore, for one, refuses days whose hasOperate is still false.
                model.hasOperate = true;
                model.hasFinish = CaloryCalc.hasFinish(model);
                if (model.positionOfPlan < dayBetStartPlanAndToday){ //过去添加心情图标
                    model.moodResId = model.hasFinish? R.drawable.plan_calendar_item_mood_happy : R.drawable.plan_calendar_item_mood_cry;
                }
                j++;
            }else{    //未执行过的空计划数据
                model = new TwentyOnePlanPerDayDataModel();
                model.positionOfPlan = i;
                // Empty days still get their calendar date, the start date plus i-1 days, so a tap
                // on them can request that date.
                model.date = DateUtils.getDifferDay(totalModel.startDate,i-1);
            }
            if (model.positionOfPlan < dayBetStartPlanAndToday){ //过去图标
                model.bgResId = R.drawable.plan_calendar_item_bg_past;
                // Operated past days already carry happy or cry from above; only past days without
                // data fall back to cry here.
                if (model.moodResId == 0){
                    model.moodResId = R.drawable.plan_calendar_item_mood_cry;
                }
            }else if (model.positionOfPlan == dayBetStartPlanAndToday){//今天,底色定位背景
                model.bgResId = R.drawable.plan_calendar_item_bg_today;
            }else{    //未来底色
                model.bgResId = R.drawable.plan_calendar_item_bg_future;
            }
            // Example: on day 10 of the plan, days 1 to 9 get the past background, day 10 the
            // today background, and days 11 to 21 the future one.
            dayDataList.add(model);
        }

        view.showSummarizeText(textResId);
        view.showCalendarGrid(dayDataList);
    }

    @Override
    public void onBottomBtnClick() {
        // Relies on initData having set the day number; up to day 21 the button cancels the plan,
        // after that it confirms completion.
        if (dayBetStartPlanAndToday <= 21){   //取消计划
            bottomBtnSubscription = getPlanCalendarDataCase.onClickCancelPlanBtn()
                    .subscribe(new DefaultSubscriber<JsonObject>() {
                        @Override
                        public void onNext(JsonObject jsonNode) {
                            ToastMaker.show(view.getContext(), "计划取消成功");
                            view.cancelPlanSuccess();
                        }
                    });
        }else{     //计划完成
            bottomBtnSubscription = getPlanCalendarDataCase.onClickFinishPlanBtn()
                    .subscribe(new DefaultSubscriber<JsonObject>() {
                        @Override
                        public void onNext(JsonObject jsonNode) {
                            // Completion counts only when the response's finish_flag is 1; any
                            // other value shows a failure toast.
                            if(jsonNode.get("finish_flag").getAsInt()==1){
                                view.finishPlanSuccess();
                            }else{
                                ToastMaker.show(view.getContext(),"操作失败");
                            }

                        }
                    });
        }

    }


    @Override
    public void onCalendarItemClick(TwentyOnePlanPerDayDataModel t,TwentyOnePlanTotalDataModel totalModel) {
        // Position 0 is ignored, as are positions past 21, which lie outside the plan grid.
        if (t.positionOfPlan == 0){
            return;
        }
        if(t.positionOfPlan > 21){
            return;
        }
        if (dayBetStartPlanAndToday <= 21) {
            if (t.positionOfPlan < dayBetStartPlanAndToday) {  //之前
                // A past day in a week that has fully ended opens that week's report instead of
                // the day. Example: on day 10, tapping day 5 opens the step-1 report, while
                // tapping day 9 goes to getBefore because week two is still running.
                if (t.positionOfPlan<=7 && dayBetStartPlanAndToday>7){  //第一周已结束，进入历史计划
                    turnToPlanReportOrHistoryPlan(TwentyOnePlanConstant.PLAN_REPORT_STEP_1, totalModel);
                    return;
                }else if(t.positionOfPlan>7 && t.positionOfPlan<=14 && dayBetStartPlanAndToday>14){   //第二周已结束，进入历史计划
                    turnToPlanReportOrHistoryPlan(TwentyOnePlanConstant.PLAN_REPORT_STEP_2,totalModel);
                    return;
                }else{  //本周之前的某天
                    getBefore(t);
                }
            } else if (t.positionOfPlan == dayBetStartPlanAndToday) {   //今天
                getPlanPerDayData(t,FoodQueryConstant.TODAY);
            } else if (t.positionOfPlan == dayBetStartPlanAndToday + 1) {  //明天
                getPlanPerDayData(t, FoodQueryConstant.TOMORROW);
            }else{
                ToastMaker.show(view.getContext(),"计划还未开始，无法查看。");
            }
        } else {           //完成计划
            // Once the plan is over, every valid cell opens the final report, with no plan model
            // passed.
            turnToPlanReportOrHistoryPlan(TwentyOnePlanConstant.PLAN_REPORT_FINISH,null);
        }
    }

    private void getBefore(TwentyOnePlanPerDayDataModel t) {
        // initData sets hasOperate only for days found in perDayDataList, so past days with no
        // recorded data cannot be opened.
        if (!t.hasOperate){
            ToastMaker.show(view.getContext(), "您未执行过这天的计划,不能查看");
        }else{
            getPlanPerDayData(t, FoodQueryConstant.BEFORE);
        }
    }

    /**
     * Success means the weight of the first recorded day minus that of the last exceeds
     * intentWeight; 70.0 to 66.5 is a drop of 3.5, which passes an intentWeight of 3 but not one
     * of 3.5. No recorded days counts as failure.
     */
    private boolean hasFinish() {
        if (totalModel.perDayDataList.size() == 0){
            return false;
        }
        double weightReduce = totalModel.perDayDataList.get(0).weight - totalModel.perDayDataList.get(totalModel.perDayDataList.size() - 1).weight;
        return weightReduce > totalModel.intentWeight ;
    }

    private void getPlanPerDayData(final TwentyOnePlanPerDayDataModel t,final int day) {
        // The tapped day's date is sent as a string, and the reply is routed by the day kind
        // captured from the caller.
        subscription = getPlanCalendarDataCase.onClickCalendarItem(DateUtils.dateToString(t.date))
                .subscribe(new ProgressBarSubscriber<CalendarPlanItemClickedDataModel>(view.getContext()) {
                    @Override
                    public void onNext(CalendarPlanItemClickedDataModel model) {
                        if (day == FoodQueryConstant.BEFORE){     //历史计划界面
                            // Past days open the detail screen with -1 where the tomorrow case
                            // passes PLAN_NO_OPERATE.
                            Intent intent = PlanPerDayDetailActivity.getCallIntent(view.getContext(), model.planPerDayDetailModelList, -1, model.weights);
                            view.navigate(intent);
                        }else{
                            // For today or tomorrow, a non-null measured-data list sends the user
                            // to choose measurement data first, passing the date and day kind
                            // along.
                            if (model.measuredDataModelList!=null) {  //可选择界面
                                Intent intent = StartPlanChooseDataActivity.getCallIntent(view.getContext(), model.measuredDataModelList,
                                         null, true, DateUtils.dateToString(t.date),day);
                                view.navigate(intent);
                            }else if (day == FoodQueryConstant.TODAY){  //今天界面
                                view.onClickTodayCalendarSuccess(model);

                            }else{    //明日界面
                                Intent intent = PlanPerDayDetailActivity.getCallIntent(view.getContext(), model.planPerDayDetailModelList, FoodQueryConstant.PLAN_NO_OPERATE, model.weights);
                                view.navigate(intent);
                            }
                        }
                    }
                });

    }

    private void turnToPlanReportOrHistoryPlan(int type,TwentyOnePlanTotalDataModel model) {
        Intent intent = HistoryPlanActivity.getCallIntent(view.getContext(),type,model);
        view.navigate(intent);
    }

    @Override
    public void setView(IPlanCalendarView view) {
        this.view = view;
    }

    @Override
    public void pause() {
        // Only the latest calendar-item request is cancelled here; the bottom-button request keeps
        // running until destroy.
        if (subscription != null){
            subscription.unsubscribe();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (bottomBtnSubscription != null){
            bottomBtnSubscription.unsubscribe();
        }
    }

}
