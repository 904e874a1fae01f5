/*
 * Loads the device lock switch from the "lock_flag" preference, treating an unset value as off. It
 * renders that state to the view as the checkState of a fresh DevicePassWordDataModel.
 */
package com.torravel.health.system.presentation.impl;

import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.system.model.DevicePassWordDataModel;
import com.torravel.health.system.presentation.DevicePassWordPresenter;
import com.torravel.health.system.view.behavior.IDevicePassWordView;

public class DevicePassWordPresenterImpl implements DevicePassWordPresenter {
    private IDevicePassWordView iDevicePassWordView;
    SpHelper spHelper=SpHelper.getInstance();
    @Override
    public void initData() {
        boolean checkState=spHelper.getBoolean("lock_flag",false);
        DevicePassWordDataModel devicePassWordDataModel=new DevicePassWordDataModel();
        devicePassWordDataModel.checkState=checkState;
        // setView must come before initData, or this call fails on a null view.
        this.iDevicePassWordView.render(devicePassWordDataModel);
    }

    @Override
    public void setView(IDevicePassWordView iDevicePassWordView) {
        this.iDevicePassWordView=iDevicePassWordView;
    }
}
