/*
 * Each broadcast makes the master user the current user; only when the network check passes does
 * it then load version info to either open the upgrade screen or store the new version, and, if a
 * current user exists, start measurement sync for that user's server id and upload unsynced
 * devices. hasShowUpgrade limits the upgrade screen to one launch per receiver instance.
 */
package com.torravel.health.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.domain.base.http.Api
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.main.model.VersionData
import com.torravel.health.main.view.activity.UpgradeActivity
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.bizcase.DeviceInfoCase
import com.torravel.health.measure.service.MeasureDataSyncHelper
import com.torravel.health.user.model.CurUser

class NetworkStateListener : BroadcastReceiver() {

    var hasShowUpgrade = false

    internal var bleCase = BleCase()
    internal var deviceInfoCase = DeviceInfoCase()
    internal var spHelper = SpHelper.getInstance()

    override fun onReceive(context: Context, intent: Intent) {
        val curUser = CurUser
        curUser.initMasterUserAsCurUser()
        if (Api.checkNetwork(context)) {
            deviceInfoCase.initDeviceInfo().subscribe(object : DefaultSubscriber<VersionData>() {
                override fun onNext(versionData: VersionData?) {
                    // A null result, one that needShow rejects, or an upgrade already shown by
                    // this instance goes to setNewVersion instead of opening the screen.
                    if (versionData != null && versionData.needShow(spHelper) && !hasShowUpgrade) {
                        hasShowUpgrade = true
                        context.startActivity(UpgradeActivity.getCallIntent(context, versionData))
                    } else {
                        versionData?.setNewVersion(context, spHelper)
                    }
                }
            })

            // The version check above runs even with no current user; only sync and device upload
            // require one.
            if (curUser.curUser == null) {
                return
            }
            MeasureDataSyncHelper.startSyn(curUser.curUser!!.serverId)
            bleCase.uploadAllUnSynDevice()
        }
    }
}
