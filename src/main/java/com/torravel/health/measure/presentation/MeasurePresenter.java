/*
 * Lifecycle and data-init presenter contract for the measuring screen that also exposes the
 * currently selected device model.
 */
package com.torravel.health.measure.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.measure.model.TorraVelDeviceModel;

public interface MeasurePresenter extends LifeCyclePresenter ,InitDataPresenter {

    TorraVelDeviceModel getCurrentDevice();


}
