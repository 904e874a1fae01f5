/*
 * Lays out one month of daily diet and exercise data as a calendar grid. initData records today
 * and the month start, then fetches the month's records asynchronously and passes them to
 * initShowView. That method pads the grid with nulls up to the first day's weekday and drops
 * records that repeat the previous record's date. It then fills one cell for each day of the month
 * with a mood icon and marks today. setView must come first, since initShowView writes to the
 * view.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.model.DietExerciseCalendarDataModel;
import com.torravel.health.dietexercise.presentation.DietExerciseCalendarPresenter;
import com.torravel.health.dietexercise.view.behavior.DietExerciseCalendarView;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DietExerciseCalendarPresenterImpl implements DietExerciseCalendarPresenter {
    DietExerciseCalendarView dietExerciseCalendarView;

    GetDietExerciseDataCase getDietExerciseDataCase = new GetDietExerciseDataCase();

    /**
     * Set by initData and read later by initShowView when the fetched data arrives.
     */
    Date startMonthDate;
    Date today;

    @Override
    public void setView(DietExerciseCalendarView view) {
        this.dietExerciseCalendarView = view;
    }

    @Override
    public void initData(Date startMonthDate) {
        today = DateUtils.getCurrentDate();
        this.startMonthDate = startMonthDate;

        // initShowView reads the startMonthDate field rather than this argument. So if initData is
        // called again before delivery, the grid is laid out for the newer month.
        getDietExerciseDataCase.getDietExerciseCalendarDataList(startMonthDate).subscribe(new DefaultSubscriber<List<DietExerciseCalendarDataModel>>() {
            @Override
            public void onNext(List<DietExerciseCalendarDataModel> dietExerciseCalendarDataModels) {
                initShowView(dietExerciseCalendarDataModels);
            }
        });
    }

    private void initShowView(List<DietExerciseCalendarDataModel> dietExerciseCalendarDataModels) {
        // 42 is six weeks of seven cells, the most a month grid needs. It is only an initial
        // capacity.
        List<DietExerciseCalendarDataModel> gridViewList = new ArrayList<>(42);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        calendar.setTime(startMonthDate);

        // Date.getDay counts weekdays from Sunday as 0, so a month starting on Wednesday gets 3
        // leading null cells.
        int startPosition = startMonthDate.getDay();

        //添加空的对象
        for (int i = 0; i < startPosition; i++) {
            gridViewList.add(null);
        }

        // Number of days in startMonthDate's month, for example 30 for April.
        int maxDay = calendar.getActualMaximum(Calendar.DATE);

        int[] feelResIds = {
                R.drawable.plan_calendar_happy,
                R.drawable.plan_calendar_cry
        };

        List<DietExerciseCalendarDataModel> modelList = new ArrayList<>();

        // Dedup compares each record only with the one before it, using Date.toString, which
        // includes the time to the second. Only consecutive records with identical text are
        // dropped.
        Date oldDate = null;
        for (int i = 0; i < dietExerciseCalendarDataModels.size(); i++) {
            Date date = dietExerciseCalendarDataModels.get(i).date;
            if (oldDate == null) {
                modelList.add(dietExerciseCalendarDataModels.get(i));
            }
            if (oldDate != null && !oldDate.toString().equalsIgnoreCase(date.toString())) {
                modelList.add(dietExerciseCalendarDataModels.get(i));
            }
            oldDate = date;
        }
        // j advances only when record j falls on day i, so the records must be in ascending day
        // order to be placed.
        for (int i = 1, j = 0; i <= maxDay; i++) {
            DietExerciseCalendarDataModel calendarDataModel;
            if (j < modelList.size()) {
                if (modelList.get(j).date.getDate() == i) {
                    calendarDataModel = modelList.get(j++);
                    calendarDataModel.day = i;
                    //心情设置
                    if ((calendarDataModel.baseCalory - calendarDataModel.intakeCalory + calendarDataModel.consumeCalory) >= 0) {
                        calendarDataModel.moodResId = feelResIds[0];
                    } else {
                        calendarDataModel.moodResId = feelResIds[1];
                    }

                } else {
                    // Days without a record get an empty model carrying only the day number.
                    calendarDataModel = new DietExerciseCalendarDataModel();
                    calendarDataModel.day = i;
                }
            } else {
                calendarDataModel = new DietExerciseCalendarDataModel();
                calendarDataModel.day = i;
            }
            // Today is highlighted only when the shown month is the current month.
            if (DateUtils.isSameMonth(startMonthDate, today)) {
                if (today.getDate() == i) {
                    calendarDataModel.selected = true;
                }
            }
            gridViewList.add(calendarDataModel);
        }

        dietExerciseCalendarView.showCalendar(startPosition, gridViewList);
        // Today's cell is the blanks plus day minus one, e.g. 3 blanks and the 10th give index 12.
        // Other months start with no day chosen, so no earlier month's day stays chosen.
        dietExerciseCalendarView.showProgress(DateUtils.isSameMonth(startMonthDate, today)
                ? gridViewList.get(startPosition - 1 + today.getDate()) : null);
        // The current month is titled 当月; any other month shows its year and month in the given
        // pattern.
        String todayString = DateUtils.isSameMonth(startMonthDate, today) ? "当月" : DateUtils.dateToString(startMonthDate, "yyyy年MM月");
        dietExerciseCalendarView.showTimeString(todayString);
    }
}
