package com.torravel.health.dietexercise.view.behavior;

import com.torravel.health.dietexercise.model.DietExerciseCalendarDataModel;
import com.torravel.health.other.widget.titlebar.TitleBar;

import java.util.List;

/**
 * Callbacks for a calendar screen: progress for one day's data model, a month of data at a given
 * month offset, a time label, access to the title bar, and a switch that shows the next button.
 */
public interface DietExerciseCalendarView {
    void showProgress(DietExerciseCalendarDataModel model);
    void showCalendar(int monthOffset, List<DietExerciseCalendarDataModel> list);
    void showTimeString(String timeString);
    TitleBar getTitleBar();
    void showNextBottomBtn(boolean isShow);
}
