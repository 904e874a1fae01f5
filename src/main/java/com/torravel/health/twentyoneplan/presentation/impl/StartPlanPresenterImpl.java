/*
 * Starts a new plan for the chosen project, profession and measurement record, with
 * ProgressBarSubscriber showing progress while the request runs. The created plan reaches the view
 * asynchronously through clickStartPlanBtn.
 */
package com.torravel.health.twentyoneplan.presentation.impl;

import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.twentyoneplan.presentation.StartPlanPresenter;
import com.torravel.health.twentyoneplan.view.behavior.IPlanCalendarView;
import com.torravel.health.twentyoneplan.view.behavior.IStartTwentyOnePlanView;

public class StartPlanPresenterImpl implements StartPlanPresenter {

    IStartTwentyOnePlanView iStartTwentyOnePlanView;

    GetStartPlanDataCase getStartPlanDataCase = new GetStartPlanDataCase();

    IPlanCalendarView iPlanCalendarView;

    @Override
    public void setView(IStartTwentyOnePlanView iStartTwentyOnePlanView) {
        this.iStartTwentyOnePlanView = iStartTwentyOnePlanView;
    }

    @Override
    public TwentyOnePlanTotalData getStartPlanClickStart(int projectId, int professionId, long measureDataId) {
        // setView must come first, since the subscriber is built from the view's context.
        getStartPlanDataCase.getStartPlanClickStart(projectId, professionId, measureDataId).subscribe(new ProgressBarSubscriber<TwentyOnePlanTotalDataModel>(iStartTwentyOnePlanView.getContext()) {

            @Override
            public void onNext(TwentyOnePlanTotalDataModel twentyOnePlanTotalDataModel) {
                iStartTwentyOnePlanView.clickStartPlanBtn(twentyOnePlanTotalDataModel);
            }
        });

        // The result arrives only through onNext, so the return value is always null and callers
        // should not read it.
        return null;
    }
}
