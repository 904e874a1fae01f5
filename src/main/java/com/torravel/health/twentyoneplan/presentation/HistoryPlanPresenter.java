/*
 * Presenter contract for the history-plan screen: takes an IHistoryPlanView, loads from a type
 * plus plan total data, and switches previous/next images by direction.
 */
package com.torravel.health.twentyoneplan.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.twentyoneplan.view.behavior.IHistoryPlanView;

public interface HistoryPlanPresenter extends SetViewPresenter<IHistoryPlanView>{
    void setPreNextImage(int direction);
    void initData(int type, TwentyOnePlanTotalDataModel totalModel);
}
