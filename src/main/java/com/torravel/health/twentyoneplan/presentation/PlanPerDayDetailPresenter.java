package com.torravel.health.twentyoneplan.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.twentyoneplan.model.PlanPerDayDetailModel;
import com.torravel.health.twentyoneplan.view.behavior.PlanPerDayDetailView;

import java.util.List;

/**
 * Also takes lifecycle calls, unlike the choose and history presenters. The finish state is passed
 * in together with the list.
 */
public interface PlanPerDayDetailPresenter extends SetViewPresenter<PlanPerDayDetailView>,LifeCyclePresenter{
    void initAdapterData(List<PlanPerDayDetailModel> dataList, int hasFinish);
}
