/*
 * Contract for the main measuring screen's presenter. It groups diet and exercise queries, sport
 * goal and plan loading, adding foods to a meal slot, next-day details, uploading a weight with an
 * Android Context, saving the user's clothing and loading other main-screen data.
 */
package com.torravel.health.measure.presentation;

import android.content.Context;

import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.user.model.UserModel;

import java.util.Date;

public interface MeasureMasterPresenter {
    void getDietExerciseData(Integer direction, Integer basicCal, Integer intakeClassId, Integer consumeCal, Integer consumeClassId);

    void getSportGoal();

    void getStartPlanData();

    void getStartPlanDataOrWheelData(Date dateNow, int wheelPresent);

    void addMultipleFoodList(FoodModel food, long foodId, int eatTypePos);

    void getTotalCalAndPerDayRecordId(int eatTypePos);

    void getTomorrowDetail(Date time);

    void uploadWeightToKeep(Context context, Float weight);

    void saveDressToDb(UserModel curUser);

    void getMainOtherData();
}
