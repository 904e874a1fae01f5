/*
 * Declares the presenter that turns the device lock flag on or off and saves the device password.
 */
package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.IDevicePassWordSetView;

public interface DevicePassWordSetPresenter extends SetViewPresenter<IDevicePassWordSetView> {
    void setLockFlag(boolean flag);
    void saveDevicePwd(String pwd);
}
