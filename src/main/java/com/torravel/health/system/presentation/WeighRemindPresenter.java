package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.IWeighRemindView;

/**
 * Each method takes keyId to pick which reminder clock it reads or writes.
 */
public interface WeighRemindPresenter extends InitDataPresenter,SetViewPresenter<IWeighRemindView> {
    void saveClock(int keyId,String time,boolean remind);
    void setClockStatus(int keyId,boolean remind);
    boolean backStauts(int keyId);
    String getClockTime(int keyId,String defaultTime);
}
