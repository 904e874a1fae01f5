/*
 * Base presenter for measurement screens that listens for local broadcasts and refreshes the view.
 * initData must run after view is set, because it registers this receiver through view.context,
 * and destroy unregisters it the same way. Data-change broadcasts for the current measure user
 * reload the newest local measurement. If it has the same serverId as the last one shown it is
 * skipped; otherwise the matching device info is looked up and a ReportData, or null, goes to the
 * view's indicator. Subclasses supply the measure user and getOtherData.
 */
package com.torravel.health.measure.presentation.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.dietexercise.model.FoodModel
import com.torravel.health.domain.measure.constant.MeasureConst
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.bizcase.DeviceInfoCase
import com.torravel.health.measure.bizcase.GetMeasureDataCase
import com.torravel.health.measure.model.DeviceInfoModel
import com.torravel.health.measure.model.TorraVelDeviceModel
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.ReportData
import com.torravel.health.measure.presentation.MeasurePresenter
import com.torravel.health.measure.view.behavior.IMeasureView
import com.torravel.health.user.model.UserModel

abstract class AbstractMeasurePresenter<T : IMeasureView> : BroadcastReceiver(), MeasurePresenter {

    /**
     * Lateinit, so initData, destroy and onReceive all throw if they run before it is assigned.
     */
    lateinit var view: T

    internal var getMeasureDataCase: GetMeasureDataCase = GetMeasureDataCase
    internal var deviceInfoCase: DeviceInfoCase = DeviceInfoCase()

    internal var latestMeasuredDataModel: MeasuredDataModel? = null

    override fun pause() {

    }

    override fun resume() {
    }

    /**
     * Uses the same view context's LocalBroadcastManager that initData registered with.
     */
    override fun destroy() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(view.context).unregisterReceiver(this)
    }

    override fun getCurrentDevice(): TorraVelDeviceModel {
        return BleCase().getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE)
    }

    override fun initData() {
        //用户改变 测量数据更新 测量数据全部更新 测重单位更新
        val intentFilter = IntentFilter("action_user_list_update")
        intentFilter.addAction("action_weight_unit_change")
        intentFilter.addAction("action_measured_data_update")
        intentFilter.addAction("action_measured_data_update_all")
        intentFilter.addAction("action_delete_master_data")
        intentFilter.addAction("action_delete_baby_data")
        intentFilter.addAction("action_delete_family_data")
        intentFilter.addAction("intent_current_device_change")
        intentFilter.addAction("ACTION_GOAL_CHANGE")
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(view.context).registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Data changes for another user return early, and unit and goal changes notify the view
        // and return. Data changes for this user and the remaining registered actions (user list
        // update, current device change) all end in view.initCurUserData().
        when (intent.action) {
            "action_measured_data_update_all", "action_measured_data_update", "action_delete_family_data", "action_delete_baby_data", "action_delete_master_data" -> {
                // A missing extra yields 0, which passes the check only if the measure user's
                // serverId is also 0.
                val changedUserId = intent.getLongExtra("key_user_id", 0L)

                //不是当前测量用户的话，就不往下走了
                if (changedUserId != getMeasureUser().serverId) {
                    return
                }
                getMeasuredDataFromLocal()
            }
            "action_weight_unit_change" -> {
                view.onWeightUnitChange()
                return
            }
            "ACTION_GOAL_CHANGE" -> {
                view.onGoalChange()
                return
            }

        }
        view.initCurUserData()
    }

    protected abstract fun getMeasureUser(): UserModel

    abstract fun getOtherData()

    /** 从本地获得测量数据 */
    protected fun getMeasuredDataFromLocal() {
        try {
            //获取当前磅秤最新的数据,判断一下是否真的有数据更新
            val newData = getMeasureDataCase.getLastMeasuredDataFromLocal()

            // Repeat broadcasts for the record already shown (same serverId) are ignored; a null
            // result still replaces the cache and clears the indicator.
            if (newData != null && latestMeasuredDataModel != null && newData.serverId == latestMeasuredDataModel!!.serverId) {
                //不用刷新，新的数据和之前的数据是同一条
                return
            }
            latestMeasuredDataModel = newData
            showMeasureData(newData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun showMeasureData(latestMeasuredDataModel: MeasuredDataModel?) {
        if (latestMeasuredDataModel == null) {
            view.showIndicator(null)
            return
        }

        //获得该数据对应设备的信息
        deviceInfoCase.getDeviceInfoWithScaleName(latestMeasuredDataModel.scaleName, latestMeasuredDataModel.internalModel, latestMeasuredDataModel.mac).subscribe(object : DefaultSubscriber<DeviceInfoModel>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                view.showIndicator(null)
            }

            override fun onNext(deviceInfoModel: DeviceInfoModel) {
                val reportData = ReportData(latestMeasuredDataModel, deviceInfoModel)
                view.showIndicator(reportData)
            }
        })
    }

    interface MeasureRecordListener {
        fun recordSuccess(record: FoodModel)
    }

}
