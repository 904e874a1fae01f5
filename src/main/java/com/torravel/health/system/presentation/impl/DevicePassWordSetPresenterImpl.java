/*
 * Writes the device lock settings through SpHelper's config editor. setLockFlag stores the on/off
 * switch under "lock_flag", the same key name DevicePassWordPresenterImpl reads. saveDevicePwd
 * stores the given string as is under "lock_pwd".
 */
package com.torravel.health.system.presentation.impl;

import android.content.SharedPreferences;

import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.system.presentation.DevicePassWordSetPresenter;
import com.torravel.health.system.view.behavior.IDevicePassWordSetView;

public class DevicePassWordSetPresenterImpl implements DevicePassWordSetPresenter {
     SpHelper spHelper=SpHelper.getInstance();
     IDevicePassWordSetView iDevicePassWordSetView;
    @Override
    public void setLockFlag(boolean flag) {
        SharedPreferences.Editor editor = this.spHelper.getConfigEditor();
        editor.putBoolean("lock_flag",flag);
        // Each setter commits at once, so the value is written before the call returns.
        editor.commit();
    }

    @Override
    public void saveDevicePwd(String pwd) {
        SharedPreferences.Editor editor = this.spHelper.getConfigEditor();
        editor.putString("lock_pwd",pwd);
        editor.commit();
    }

    @Override
    public void setView(IDevicePassWordSetView iDevicePassWordSetView) {
       this.iDevicePassWordSetView=iDevicePassWordSetView;
    }
}
