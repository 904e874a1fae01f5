/*
 * Presenter for the device detail screen: deletes, renames and selects bound devices, and keeps
 * the current scale choice in sync. The current scale is read from BleCase once, when the
 * presenter is built. It is then changed only by onChooseCurrentDevice and initAfterDelete, which
 * also write its mac to the persistent "current_device" preference and broadcast the new value
 * locally. Deleting, saving and the deletion follow-up report back to DeviceDetailView callbacks.
 */
package com.torravel.health.measure.presentation.impl

import android.content.Intent
import android.widget.Toast
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.Presenter
import com.torravel.health.base.ProgressSubscriber
import com.torravel.health.domain.measure.constant.MeasureConst
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.model.TorraVelDeviceModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject

class DeviceDetailPresenter(view: DeviceDetailView) : Presenter<DeviceDetailView>(view) {

    val bleCase = BleCase()
    val spHelper = SpHelper.getInstance()
    /**
     * Snapshot taken at construction. If another screen changes the current scale, this copy is
     * not refreshed.
     */
    var currentDevice:TorraVelDeviceModel? = bleCase.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE)

    fun deleteBindDevice(position:Int, model: TorraVelDeviceModel){
        // initAfterDelete runs from onCompleted, which an Rx subscriber gets only when the delete
        // stream ends without error.
        bleCase.deleteDevice(model).subscribe(object :ProgressSubscriber<JsonObject>(view.ctx){
            override fun onCompleted() {
                super.onCompleted()
                initAfterDelete(position,model)
            }
        })
    }

    /**
     * Unlike deleteBindDevice, this path skips initAfterDelete, so the current-device preference
     * and the delete broadcasts are left as they are.
     */
    fun deleteBindDeviceFromCode(model: TorraVelDeviceModel){
        bleCase.deleteDevice(model).subscribe(object :ProgressSubscriber<JsonObject>(view.ctx){
            override fun onNext(t: JsonObject) {
                Toast.makeText(view.ctx,"删除成功", Toast.LENGTH_SHORT).show()
                view.deleteSuccess()
            }
        })
    }

    /**
     * The model is saved as passed. name is used only to update the view after the save succeeds,
     * and the broadcast carries the saved model.
     */
    fun editDevice(model: TorraVelDeviceModel,name:String){
            bleCase.saveDevice(model).subscribe(object : DefaultSubscriber<JsonObject>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                Toast.makeText(view.ctx, "修改设备备注失败", Toast.LENGTH_SHORT).show()
            }
            override fun onNext(obj: JsonObject?) {
                LocalBroadcastManager.getInstance(view.ctx).sendBroadcast(Intent("intent_device_alis_change").putExtra("key_alias_change_device",model))
                view.editNameSus(name)
            }
        })
    }

    internal fun initAfterDelete(pos:Int, model: TorraVelDeviceModel){
        // The device list is read after the server delete has finished, and pos is matched against
        // this list.
        val allDevice = bleCase.getAllDevice()
        // Deleting a wristband only broadcasts the deletion. The current scale is kept.
        if(null!=model.deviceInfo&&MeasureConst.DEVICE_TYPE_WRISTBAND==model.deviceInfo.deviceType){
            LocalBroadcastManager.getInstance(view.ctx).sendBroadcast(Intent("intent_delete_device"))
        }else{
            LocalBroadcastManager.getInstance(view.ctx).sendBroadcast(Intent("intent_delete_device"))
            //如果删除的是当前体重秤
            if(currentDevice!=null&&model.mac==currentDevice!!.mac){
                currentDevice = null
                // Select the neighbour if it is a scale. Deleting index 2 of [A,B,C,D] leaves [A,B,D] and picks
                // index 1, which is B. Deleting index 0 picks the new first device. An empty list
                // leaves no current device.
                var delPos = pos
                if(delPos>0){
                    delPos-=1
                }
                // The bounds check covers an empty list and a deleted last item. A neighbour that
                // is not a scale leaves currentDevice null.
                if(delPos<allDevice.size&&MeasureConst.DEVICE_TYPE_SCALE==allDevice[delPos].deviceType){
                    currentDevice = allDevice[delPos]
                }

                // An empty string stands for no current scale.
                spHelper.getPersistentEditor().putString("current_device",if(currentDevice==null) "" else currentDevice!!.mac).apply()

                // When no replacement scale was found, the extra is null.
                LocalBroadcastManager.getInstance(view.ctx).sendBroadcast(Intent("intent_current_device_change").putExtra("key_current_device",currentDevice))
            }
        }
        Toast.makeText(view.ctx, "删除成功", Toast.LENGTH_SHORT).show()
        view.deleteSuccess()
    }

    fun onChooseCurrentDevice(model: TorraVelDeviceModel){

        // == calls equals, so choosing the current device again returns early and chooseDeviceBack
        // is not called.
        if(currentDevice==model)
            return
        when(model.deviceType){
            //手环
            MeasureConst.DEVICE_TYPE_WRISTBAND-> {}
            //秤
            MeasureConst.DEVICE_TYPE_SCALE->{
                spHelper.getPersistentEditor().putString("current_device",model.mac).apply()
                currentDevice = model
                LocalBroadcastManager.getInstance(view.ctx).sendBroadcast(Intent("intent_current_device_change").putExtra("key_current_device", currentDevice))
            }
        }
        // This runs for every type except a repeat of the current device. Wristbands and unknown
        // types are not stored.
        view.chooseDeviceBack()
    }
}
