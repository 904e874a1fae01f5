/*
 * Contract for the presenter behind the 21-day plan calendar screen: it gets an IPlanCalendarView
 * and lifecycle calls, builds the calendar from a plan's total data, and handles grid-cell and
 * bottom-button taps.
 */
package com.torravel.health.twentyoneplan.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.twentyoneplan.view.behavior.IPlanCalendarView;

public interface CalendarPlanPresenter extends LifeCyclePresenter,SetViewPresenter<IPlanCalendarView>{
    void initData(TwentyOnePlanTotalDataModel totalModel);

    void onBottomBtnClick();

    void onCalendarItemClick(TwentyOnePlanPerDayDataModel t,TwentyOnePlanTotalDataModel totalModel);

}
