/*
 * Callbacks DeviceDetailPresenter invokes after renaming, choosing or deleting a device.
 */
package com.torravel.health.measure.presentation.impl

import com.torravel.health.base.Presenter

interface DeviceDetailView: Presenter.View{
    fun editNameSus(name:String)
    fun chooseDeviceBack()
    fun deleteSuccess()
}
