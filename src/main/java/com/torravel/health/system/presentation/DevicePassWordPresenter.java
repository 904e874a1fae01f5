/*
 * Declares the device password screen's presenter, which needs only view attachment and initial
 * data loading.
 */
package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.IDevicePassWordView;

public interface DevicePassWordPresenter extends InitDataPresenter,SetViewPresenter<IDevicePassWordView>{
}
