/*
 * View fed by NewMyDevicePresenter: the full list of bound devices plus the current scale, which
 * may be null.
 */
package com.torravel.health.measure.presentation.impl

import com.torravel.health.base.Presenter
import com.torravel.health.measure.model.TorraVelDeviceModel

interface MyDeviceView:Presenter.TitleBarView{
    fun rendModels(deviceModelList:List<TorraVelDeviceModel>)
    fun setCurrentDevice(currentDevice:TorraVelDeviceModel?)
}
