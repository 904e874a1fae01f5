/*
 * Contract for the service screen presenter: it binds an IServiceView, prepares and initialises
 * data, handles taps on service items, and starts the history and plan loads. The string constants
 * hold Chinese title texts for service entries.
 */
package com.torravel.health.main.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.main.model.ServiceData;
import com.torravel.health.main.view.behavior.IServiceView;

public interface ServicePresenter extends SetViewPresenter<IServiceView>, InitDataPresenter, LifeCyclePresenter {

    String WRIST_BAND = "智玩手环";
    String TITLE_DIARY = "心情日记";
    String TITLE_FOOD = "饮食与运动";
    String TITLE_HISTORY = "历史数据";
    String TITLE_THEME = "个性化主题";
    String TITLE_PLAN = "21天变型记";
    String TITLE_CHART = "图表曲线";
    String TITLE_FEEDBACK = "反馈";
    String TITLE_SET = "设置";
    String TITLE_SETGOALS = "设置目标";


    void onClickServiceItem(ServiceData item);

    void prepareData();

    void callHistory();

    void getStartPlanData();
}
