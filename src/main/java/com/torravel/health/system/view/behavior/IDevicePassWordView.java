/*
 * Renders one device-password data model; unlike most neighbours, it does not extend
 * INavigateView.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.system.model.DevicePassWordDataModel;

public interface IDevicePassWordView {

    void render(DevicePassWordDataModel dataModel);
}
