/*
 * Declares the presenter for ISynchronousQQView: an auto-sync flag, unbinding with a bind flag and
 * QQInfoModel, and syncing measured data for a QQInfoModel.
 */
package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.ISynchronousQQView;
import com.torravel.health.user.model.QQInfoModel;

public interface SynchronousQQPresenter extends SetViewPresenter<ISynchronousQQView> {
    void autoSyncQQHealth(int autoFlag);
    void unBindQQ(int bindFlag,QQInfoModel model);
    void synMeasuredDataToQQHealth(QQInfoModel qqInfoModel);

}
