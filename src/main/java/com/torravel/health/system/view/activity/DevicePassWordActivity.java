/*
 * Settings screen with one switch for the device password lock. The presenter fills the switch
 * through render each time the screen resumes, so returning from DevicePassWordSetActivity shows
 * the current state. Turning the switch on opens the setup screen. Turning it off closes the lock
 * immediately and clears the stored flag and password through the set presenter.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.widget.switchbutton.SwitchButton;
import com.torravel.health.system.model.DevicePassWordDataModel;
import com.torravel.health.system.presentation.DevicePassWordPresenter;
import com.torravel.health.system.presentation.DevicePassWordSetPresenter;
import com.torravel.health.system.presentation.impl.DevicePassWordPresenterImpl;
import com.torravel.health.system.presentation.impl.DevicePassWordSetPresenterImpl;
import com.torravel.health.system.view.behavior.IDevicePassWordView;

public class DevicePassWordActivity extends BaseActivity implements IDevicePassWordView, SwitchButton.ChangeStateListener{
    DevicePassWordPresenter devicePassWordPresenter = new DevicePassWordPresenterImpl();
    DevicePassWordSetPresenter devicePassWordSetPresenter = new DevicePassWordSetPresenterImpl();
    @BindView(R.id.switchButton)
    SwitchButton switchBtn;

    boolean flag;

    public static Intent getCallIntent(Context context){
        return new Intent(context, DevicePassWordActivity.class);
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("设备密码");
        switchBtn.setChangeListener(this);
        // Only the view is attached here; data is loaded in onResume so that it refreshes on every
        // return to this screen.
        devicePassWordPresenter.setView(this);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        switchBtn.setThemeColor(getThemeColor());
    }

    @Override
    protected int getResId() {
        return R.layout.system_device_password_activity;
    }

    @Override
    public void render(DevicePassWordDataModel devicePassWordDataModel) {
        // flag mirrors the last rendered state.
        flag = devicePassWordDataModel.checkState;
        switchBtn.setChecked(devicePassWordDataModel.checkState);
    }

    @Override
    public void onChangeState(boolean open) {
        // Enabling only opens the setup screen and saves nothing; the next onResume re-renders the
        // switch from stored data. Disabling takes effect at once: the lock is closed, the flag is
        // cleared and the stored password is set to null, in that order.
        if (open){
            startActivity(DevicePassWordSetActivity.getCallIntent(this));
        }else {
            //关闭
            getDeviceLocker().closeLock();
            devicePassWordSetPresenter.setLockFlag(false);
            devicePassWordSetPresenter.saveDevicePwd(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        devicePassWordPresenter.initData();
    }
}
