package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.IWeighRemindView;

/**
 * Each method takes time to pick which reminder clock it reads or writes.
 */
public interface WeighRemindPresenter extends InitDataPresenter,SetViewPresenter<IWeighRemindView> {
    void saveClock(int time,String defaultTime,boolean isOpen);
    void setClockStatus(int time,boolean b);
    boolean backStauts(int time);
    String getClockTime(int time,String defaultTime);
}
