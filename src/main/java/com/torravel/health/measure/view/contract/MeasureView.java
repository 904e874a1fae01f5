package com.torravel.health.measure.view.contract;

import android.content.Context;

import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.measure.model.MeasureDiaryModel;
import com.torravel.health.measure.model.MeasurePlanModel;
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;

import java.util.List;

/**
 * The old measure tab as its presenter and BLE manager drive it: the indicator, the battery and
 * network marks, and the plan, diet, sport and diary cards. It also takes the measuring events.
 */
public interface MeasureView extends MeasureCallback {
    Context getContext();

    void updatePlanVisibility();

    void refreshMeasure();

    void setUnsteadyWeight(float weight);

    void showMeasureData(ReportData reportData);

    void resetIndicator();

    void showBattery(int resId, String text);

    void onNetworkStateChanged(boolean state);

    void showIndicatorLoading();

    void showMeasuring();

    void stopMeasuring();

    float getCurrentWeight();

    int getCurrentResistance();

    void onMeasurePlanChanged(MeasurePlanModel model);

    void onSportChanged(MeasureSportOrDietRecordModel model);

    void onDietChanged(MeasureSportOrDietRecordModel model);

    void onDiaryChanged(MeasureDiaryModel model);

    void onDietListChanged(List<FoodModel> diets);

    void onSportListChanged(List<FoodModel> sports);

    void onUserChanged();

    /**
     * @param diet 1 for the diet card, else the sport card
     */
    void setIntakeGoal(int intakeGoal, int diet, int saveTime);

    void setGoalIntake(int dietGoal, int saveTime, int sportGoal);

    void onPlanDayClick(CalendarPlanItemClickedDataModel planDay);
}
