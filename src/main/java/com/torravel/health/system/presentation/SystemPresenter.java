/*
 * Declares the presenter for ISystemView, combining view attachment, initial data and lifecycle
 * callbacks with logout, getUerInfo and handleQQHealth, each of which is also handed an
 * INavigateView.
 */
package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.system.view.behavior.ISystemView;
import com.torravel.health.user.model.QQInfoModel;

public interface SystemPresenter extends SetViewPresenter<ISystemView>,InitDataPresenter,LifeCyclePresenter {
    void  doLogout(INavigateView iNavigateView);

    void getUerInfo(QQInfoModel qqInfoModel,INavigateView iNavigateView);

    void handleQQHealth(QQInfoModel qqInfoModel,INavigateView iNavigateView);

}
