/*
 * Runs a two-step entry to set the device management password through the LockPwdView callback.
 * The first completed entry is held in pwd and the second is compared against it. On a match, the
 * presenter sets the lock flag and saves the password, the device locker is opened, and the screen
 * finishes. On a mismatch, pwd is cleared so both entries must be made again. Leaving with Back
 * clears the lock flag.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.widget.lockpwdview.LockPwdView;
import com.torravel.health.system.presentation.DevicePassWordSetPresenter;
import com.torravel.health.system.presentation.impl.DevicePassWordSetPresenterImpl;

public class DevicePassWordSetActivity extends BaseActivity implements LockPwdView.LockPwdListener{
    @BindView(R.id.lockPwdView)
    LockPwdView lockPwdView;
    /**
     * Null means the first entry is expected, and non-null means the confirming entry is expected.
     */
    private String pwd; // 设置流程中记录的密码
    DevicePassWordSetPresenter devicePassWordSetPresenter = new DevicePassWordSetPresenterImpl();

    public static Intent getCallIntent(Context context){
        return new Intent(context, DevicePassWordSetActivity.class);
    }

    @Override
    protected int getResId() {
        return R.layout.system_device_password_set_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("设置管理密码");
        lockPwdView.setLockPwdListener(this);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        lockPwdView.initThemeColor(getThemeColor());
    }

    @Override
    public boolean showForgetText() {
        return false;
    }

    @Override
    public void onInputCompleted(String s) {
        // Example: the first entry "1234" is stored. A second "1234" saves the password, while a
        // second "1243" resets pwd to null and restarts the prompts.
        if (pwd == null) {
            pwd = s;
            lockPwdView.setBottomText("");
            lockPwdView.setTopText("请再次输入");
        } else {
            if (pwd.equals(s)) { // 两次输入密码相等
                Toast.makeText(this,"密码设置成功",Toast.LENGTH_SHORT).show();
                // The flag is set before the password is saved and the locker opened, and finish
                // closes the screen only after all three steps.
                devicePassWordSetPresenter.setLockFlag(true);
                devicePassWordSetPresenter.saveDevicePwd(s);
                getDeviceLocker().openLock();
                finish();
            } else { // 两次输入密码不相等
                pwd = null;
                lockPwdView.setTopText("请输入密码");
                lockPwdView.setBottomText("密码不一致，请重新输入");
            }
        }
    }

    @Override
    public void onForgetTextClick() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the lock flag to false whenever the user backs out, including after only the first
        // entry.
        devicePassWordSetPresenter.setLockFlag(false);
    }
}
