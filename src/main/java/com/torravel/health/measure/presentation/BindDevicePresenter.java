/*
 * Contract for the device-binding screen's presenter, adding actions to switch Bluetooth on and to
 * handle a tapped scanned device to the init, lifecycle and view contracts.
 */
package com.torravel.health.measure.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.measure.model.ble.ScanDevice;
import com.torravel.health.measure.view.behavior.IBindDeviceView;

public interface BindDevicePresenter extends InitDataPresenter,LifeCyclePresenter,SetViewPresenter<IBindDeviceView> {


    void openBle();

    void clickDevice(ScanDevice device);


}
