package com.torravel.health.twentyoneplan.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.twentyoneplan.view.behavior.IChooseDataView;

public interface ChooseStartPlanDataPresenter extends SetViewPresenter<IChooseDataView> {

    /**
     * A `todayOrTomorrow` of 1 means today; any other value means tomorrow.
     */
    void setDateAndTodayOrTomorrow(String date,int todayOrTomorrow);
    void saveMeasureDataToPlan(long measureId,String date);
}
