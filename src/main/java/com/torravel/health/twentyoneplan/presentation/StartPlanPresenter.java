/*
 * Presenter contract for the start-plan screen: given project, profession and measure-data ids,
 * getStartPlanClickStart returns a TwentyOnePlanTotalData to its caller.
 */
package com.torravel.health.twentyoneplan.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;
import com.torravel.health.twentyoneplan.view.behavior.IStartTwentyOnePlanView;

public interface StartPlanPresenter extends SetViewPresenter<IStartTwentyOnePlanView>{

    TwentyOnePlanTotalData getStartPlanClickStart(int projectId, int professionId, long measureDataId);
}
