/*
 * Base contract for measuring screens. It reacts to changes of weight unit and goal, shows a
 * report's indicators and a diary, reloads the current user's data, and provides a Context.
 */
package com.torravel.health.measure.view.behavior;

import android.content.Context;

import com.torravel.health.measure.model.MeasureDiaryModel;
import com.torravel.health.measure.model.ReportData;

public interface IMeasureView {

    void onWeightUnitChange();

    void onGoalChange();

    void showIndicator(ReportData reportData);

    void showDiary(MeasureDiaryModel measureDiaryModel);

    void initCurUserData();

    Context getContext();
}
