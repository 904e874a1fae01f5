/*
 * Fetches the user's bound devices from the server and replaces the local device table with them.
 * It then refreshes the saved current-scale MAC in the persistent preferences and the wristband
 * MAC in the config preferences. getBindDevices maps the ApiResult-wrapped response into a plain
 * device list. getBindDevicesAndUpdate subscribes to it and does all writes inside onNext.
 */
package com.torravel.health.measure.store

import com.torravel.health.airhealth.bizcase.CircleCase
import com.torravel.health.base.ApiResult
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.QNApi
import com.torravel.health.domain.base.dao.DbHelper
import com.torravel.health.domain.measure.TorraVelDevice
import com.torravel.health.domain.measure.constant.MeasureConst
import com.torravel.health.domain.measure.dao.TorraVelDeviceDao
import retrofit2.http.GET
import rx.Observable

object TorraVelDeviceStore : QNApi<TorraVelDeviceStore.TorraVelDeviceApi>() {

    override val createService: () -> TorraVelDeviceApi = { retrofit.create(TorraVelDeviceApi::class.java) }

    const val URL_GET_BIND_DEVICE = "commons/q_niu_get_device.json"

    /**
     * 获取绑定设备
     */
    public fun getBindDevices(): Observable<List<TorraVelDevice>>
            = service.getBindDevices().prepare()

    /**
     * 获取绑定设备并保存本地数据库
     */
    public fun getBindDevicesAndUpdate() {
        getBindDevices().subscribe(object : DefaultSubscriber<List<TorraVelDevice>>() {
            override fun onNext(devices: List<TorraVelDevice>?) {
                // A null or empty result leaves the table and the preferences untouched.
                if (devices != null && !devices.isEmpty()) {
                    val torraVelDeviceDao: TorraVelDeviceDao = DbHelper.getDaoSession().torraVelDeviceDao

                    // Server devices are marked as already uploaded before they are stored
                    // locally.
                    devices.forEach { it.uploadStatus = MeasureConst.DEVICE_UPLOAD_STATUS_ALREADY_UPLOAD }

                    val circleCase = CircleCase
                    // The table is cleared and refilled, so it mirrors the server list, minus
                    // devices whose MAC is "UNDEFINED".
                    torraVelDeviceDao.deleteAll()
                    val needList = mutableListOf<TorraVelDevice>()
                    devices.forEach {
                        if (it.mac != "UNDEFINED") {
                            needList.add(it)
                        }
                    }
                    torraVelDeviceDao.insertInTx(needList)

                    // The saved MAC is checked against the newly inserted rows. An empty or
                    // removed MAC yields null and a new scale is chosen.
                    val currentDevice = torraVelDeviceDao.queryBuilder().where(TorraVelDeviceDao.Properties.Mac.eq(circleCase.spHelper.getString("current_device", "", true))).limit(1).unique()
                    if (currentDevice == null) {//当前选择设备被删除
                        val editor = circleCase.spHelper.persistentEditor
                        // Each scale overwrites the key, so the last scale in server order wins.
                        // For example, [scaleA, band, scaleB] saves scaleB. With no scale, the old
                        // value stays.
                        for (i in 0 until devices.size) {
                            if (devices[i].deviceType != null && devices[i].deviceType == MeasureConst.DEVICE_TYPE_SCALE) {
                                editor.putString("current_device", devices[i].mac)
                                editor.apply()
                            }
                        }
                    }

                    // This runs on every non-empty result, not only when the scale was replaced;
                    // the last wristband in the list is saved.
                    for (i in 0 until devices.size) {
                        if (devices[i].deviceType != null && devices[i].deviceType == MeasureConst.DEVICE_TYPE_WRISTBAND) {
                            val configEditor = circleCase.spHelper.configEditor
                            configEditor.putString("current_wrist_band", devices[i].mac)
                            configEditor.apply()
                        }
                    }
                }
            }

            // Network failures are ignored, so local data stays as it was.
            override fun onError(t: Throwable) {
            }
        })
    }

    interface TorraVelDeviceApi {
        //获取绑定设备
        @GET(URL_GET_BIND_DEVICE)
        fun getBindDevices(): Observable<ApiResult<List<TorraVelDevice>>>
    }
}
