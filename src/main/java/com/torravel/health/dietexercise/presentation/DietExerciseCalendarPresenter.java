/*
 * Presenter contract for a month calendar of diet and exercise data. setView attaches the view,
 * and initData fills it for the month that starts at the given date.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.view.behavior.DietExerciseCalendarView;

import java.util.Date;

public interface DietExerciseCalendarPresenter extends SetViewPresenter<DietExerciseCalendarView> {
    void initData(Date startMonthDate);
}
