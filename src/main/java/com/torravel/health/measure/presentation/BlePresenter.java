/*
 * Bluetooth screen presenter contract that adds no methods of its own beyond the lifecycle,
 * data-init and view-attachment contracts it combines.
 */
package com.torravel.health.measure.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.measure.view.behavior.IBleView;

public interface BlePresenter extends LifeCyclePresenter, InitDataPresenter,SetViewPresenter<IBleView> {

}
