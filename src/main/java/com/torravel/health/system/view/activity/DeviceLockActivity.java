/*
 * Full-screen password gate shown while the device is locked. It extends a plain Activity, so
 * onCreate itself sets the layout, binds the views and reads the theme color and the DeviceLocker
 * from the application object, then runs initData and initThemeColor in that order. The password
 * view reports completed input and forget taps back through LockPwdListener. A matching password
 * closes the screen and unlocks, while forget offers a logout that the user confirms in a dialog.
 */
package com.torravel.health.system.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.lockpwdview.LockPwdView;
import com.torravel.health.system.view.receiver.DeviceLocker;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DeviceLockActivity extends Activity implements LockPwdView.LockPwdListener{
    @BindView(R.id.lockPwdView)
    LockPwdView lockpwdView;
    DeviceLocker deviceLocker;
    int themeColor;
    SpHelper spHelper = SpHelper.getInstance();

    protected void initData() {
        lockpwdView.setLockPwdListener(this);
    }

    protected void initThemeColor() {
        lockpwdView.initThemeColor(themeColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_lock_activity);
        // Binding must come before initData and initThemeColor, because both dereference
        // lockpwdView.
        ButterKnife.bind(this);
        themeColor = ((BaseApplication)getApplication()).getThemeColor();
        deviceLocker = ((BaseApplication)getApplication()).getDeviceLocker();
        initData();
        initThemeColor();
    }

    /**
     * Left empty so the back key cannot dismiss the lock screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean showForgetText() {
        return true;
    }

    @Override
    public void onForgetTextClick() {
        //重新登陆
        new MessageDialog.Builder()
                .setMessage("您确定注销用户并重新登录？")
                .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener(){
                    @Override
                    public void onConfirmClick() {
                        // Logout is requested by a local broadcast; this activity does not finish
                        // itself here.
                        LocalBroadcastManager.getInstance(lockpwdView.getContext()).sendBroadcast(new Intent("action_user_logout"));
                    }
                })
                .setContext(this)
                .build().show();
    }

    @Override
    public void onInputCompleted(String pwd) {
        String storePwd = spHelper.getString("lock_pwd", null);
        // When nothing is stored under lock_pwd, any input is accepted. Otherwise the entry must
        // equal the stored string exactly, so "1234" does not match " 1234".
        if (storePwd == null || pwd.equals(storePwd)){
            // The screen is finished before the locker is told to unlock.
            finish();
            deviceLocker.unLock();
        }else {
            ToastMaker.show(this, "您输入的密码有误，请重新输入！");
        }
    }
}
