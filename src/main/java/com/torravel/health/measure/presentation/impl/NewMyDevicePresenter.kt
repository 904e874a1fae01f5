/*
 * Presenter for the "my devices" screen. initData replaces the local device table with the
 * server's bound device list. It then fixes the persistent "current_device" scale preference and
 * the config "current_wrist_band" preference, and calls rend. rend reads devices and the current
 * scale back through BleCase, so it must run after those writes. A server error skips the sync and
 * renders whatever is stored locally.
 */
package com.torravel.health.measure.presentation.impl

import com.torravel.health.airhealth.bizcase.CircleCase
import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.domain.base.dao.DbHelper
import com.torravel.health.domain.measure.TorraVelDevice
import com.torravel.health.domain.measure.constant.MeasureConst
import com.torravel.health.domain.measure.dao.TorraVelDeviceDao
import com.torravel.health.domain.measure.repository.impl.DeviceInfoRepositoryImpl
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.bizcase.DeviceInfoCase
import com.torravel.health.measure.mapper.DeviceInfoModelMapper
import com.torravel.health.measure.model.DeviceInfoModel
import com.torravel.health.measure.model.TorraVelDeviceModel
import com.torravel.health.measure.store.TorraVelDeviceStore

class NewMyDevicePresenter(view:MyDeviceView):Presenter<MyDeviceView>(view){


    private val bleCase = BleCase()

    fun getDevInfoModel(internalModel:String,scaleName:String): DeviceInfoModel {
        // When the scale name and internal model have no match, the mapper's null result is
        // replaced by the unknown-device info.
        var devInfoModel = DeviceInfoModelMapper().transform(DeviceInfoRepositoryImpl().getDeviceInfoWithScaleName(scaleName,internalModel))
        if(null == devInfoModel)
            devInfoModel = DeviceInfoCase().getUnknownDeviceInfo()
        return devInfoModel
    }


    override fun initData() {
       TorraVelDeviceStore.getBindDevices().subscribe(object : TitleBarSubscriber<List<TorraVelDevice>>(view){

           override fun onNext(devs: List<TorraVelDevice>) {
               // An empty server list clears local rows and current-device preferences, then renders.
               if(devs.isEmpty()) {
                   DbHelper.getDaoSession().torraVelDeviceDao.deleteAll()
                   CircleCase.spHelper.persistentEditor.run {
                       putString("current_device", "")
                       apply()
                   }
                   CircleCase.spHelper.configEditor.run {
                       putString("current_wrist_band", "")
                       apply()
                   }
                   rend()
                   return
               }

               //标记后台的数据，并删除本地数据
               val dao = DbHelper.getDaoSession().torraVelDeviceDao
               // Every server row is marked as uploaded before any row is stored.
               for (dev in devs){
                   dev.uploadStatus = MeasureConst.DEVICE_UPLOAD_STATUS_ALREADY_UPLOAD
               }
               // The table is cleared first, so after the insert it holds only server rows.
               dao.deleteAll()

               //插入后台的数据
               //过滤无效信息
               val validDevs = mutableListOf<TorraVelDevice>()
               for(dev in devs){
                   // Rows with this mac are not stored. The band loop below iterates devs,
                   // so such rows still take part there.
                   if(dev.getMac() != "UNDEFINED"){
                       validDevs.add(dev)
                   }
               }
               dao.insertInTx(validDevs)
               // The stored current scale is replaced only when its mac no longer matches any
               // stored row.
               if(dao.queryBuilder().where(TorraVelDeviceDao.Properties.Mac.eq(CircleCase.spHelper.getString("current_device", "", true))).limit(1).unique() == null){
                   CircleCase.spHelper.persistentEditor.run {

                       var size = validDevs.size
                       // Each scale overwrites the preference, so the last scale in validDevs
                       // wins. Given [scaleA, band, scaleB], the current device becomes scaleB's
                       // mac. With no scales the old value stays.
                       for (i in 0..size - 1) {
                           //保存秤的MAC
                           val deviceType = validDevs[i].getDeviceType()
                           if (deviceType != null && deviceType == MeasureConst.DEVICE_TYPE_SCALE) {
                               putString("current_device", validDevs[i].getMac())
                               apply()
                           }
                       }
                   }
               }


               // The last wristband in devs wins. With no wristband, the previous value is kept.
               devs.forEach {
                  if(it.deviceType ==MeasureConst.DEVICE_TYPE_WRISTBAND){
                      //手环
                      CircleCase.spHelper.configEditor.run {
                          putString("current_wrist_band", it.mac)
                          apply()
                      }
                  }
              }
                rend()
           }

           // A failed fetch leaves the local rows and preferences untouched and renders them.
           override fun onError(e: Throwable) {
               super.onError(e)
              rend()
           }
       })
    }

    /**
     * Set only by rend, from the preference-backed lookup.
     */
    private var currentDevice:TorraVelDeviceModel? = null

    /**
     * The current scale is pushed to the view before the list, so the view already knows the
     * selection when the list renders.
     */
    fun rend(){
        val devs = bleCase.getAllDevice()
        currentDevice = bleCase.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE)
        view.setCurrentDevice(currentDevice)
        view.rendModels(devs)
    }

}
