/*
 * Contract for the main measuring screen, which extends the base measure view with plan, diet and
 * sport handling. It shows a plan and the day's diet and sport records, receives the results of
 * recording food or sport, and gets the goal steps and the selected calendar day. The constants
 * name broadcast actions and extras, the two record types, and the plan and measurement states.
 */
package com.torravel.health.measure.view.behavior;

import android.content.Intent;

import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.measure.model.MeasurePlanModel;
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;

import java.util.List;

public interface IMeasureMasterView extends IMeasureView {
    public static String ACTION_MEASURE_DATA = "action_measure_data";
    int SPORT_TYPE = 0;//计划数据类型,运动记录数据
    int DIET_TYPE = 1;//计划数据类型,饮食记录数据
    String ACTION_RECORD_SPORT_BROAD_CAST = "action_record_sport_broad_cast";//记录运动意图
    String ACTION_RECORD_FOOD_BROAD_CAST = "action_record_food_broad_cast";//记录饮食意图
    String KEY_RECORD_FOOD = "key_record_food";
    String KEY_RECORD_SPORT = "key_record_sport ";
    /**
     * CHOOSE_PLAN and the five states below use the distinct numbers 0 to 5, so any new state
     * needs an unused number.
     */
    public int CHOOSE_PLAN = 3;

    public int FINISH_MEASURED = 1;
    public int NOT_MEASURED = 0;
    public int FINISH_MEASURED_OTHER = 2;
    public int  CARRIED_OUT_PLAN = 4;
    public int FINISH_PLAN = 5;
    void showPlan(MeasurePlanModel model);

    void resetWristViewPage(boolean isShouldReset);


    void hideTwentyOnePlan();

    void navigate(Intent startIntent);

    void getTotalCalDayRecordId(int userServerId, int totalW, int totalH);

    void rendPerDayRecordIdBaBack(int dayId, int planId, int finishMeasured);

    void showDietRecord(MeasureSportOrDietRecordModel dietRecord);
    void showSportRecord(MeasureSportOrDietRecordModel sportRecord);

    void recordSportSuccessBack(List<FoodModel> foodModelList);

    void recordFoodSuccessBack(List<FoodModel> foodModelList);

    void getGoalSteps(int goalSteps);

    void onClickTodaySuccess(CalendarPlanItemClickedDataModel calendarPlanItemClickedDataModel);
}
