/*
 * Declares the view callbacks, as a Presenter.View, that drive scanning for and binding a device.
 */
package com.torravel.health.measure.view.behavior

import com.torravel.health.base.Presenter
import com.torravel.health.measure.model.ble.ScanDevice

interface IBindDeviceView : Presenter.View{
    fun updateView()
    fun bleClosed()
    fun startScan()
    fun stopScan()
    fun deviceAppear(device:ScanDevice)
    fun end()
}
