/*
 * Drives the settings screen: it hands itself to a SystemPresenterImpl as the ISystemView, wires
 * each settings row to a click handler, and keeps the weight-unit switch in step with shared
 * preferences. Most rows just start another activity. The QQ row instead checks the stored QQ
 * token and either passes it to the presenter, or shows a confirm dialog and runs a fresh
 * QQAuthorised flow whose result also goes to the presenter. The presenter reports back through
 * showNewVersion, and onDestroy calls destroy on it after the base class has torn down.
 */
package com.torravel.health.system.view.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.measure.view.activity.NewMyDeviceActivity;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.qqauthorised.QQAuthorised;
import com.torravel.health.other.widget.switchbutton.SwitchButton;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.system.presentation.SystemPresenter;
import com.torravel.health.system.presentation.impl.SystemPresenterImpl;
import com.torravel.health.system.view.activity.AboutActivity;
import com.torravel.health.system.view.activity.AppHomePageActivity;
import com.torravel.health.system.view.activity.DevicePassWordActivity;
import com.torravel.health.system.view.activity.KeepSetActivity;
import com.torravel.health.system.view.activity.UserGuideActivity;
import com.torravel.health.system.view.activity.VoiceSetActivity;
import com.torravel.health.system.view.activity.WeighRemindActivity;
import com.torravel.health.system.view.behavior.ISystemView;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.view.activity.AccountManagerActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SystemSetActivity extends BaseActivity implements ISystemView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.pushSwitchBtn)
    SwitchButton pushMsgSwitchBtn;
    @BindView(R.id.weightUnitSwitchBtn)
    SwitchButton weightUnitSwitchBtn;
    @BindView(R.id.newVersionIv)
    ImageView newVersionIv;

    /**
     * Each activity instance gets its own presenter, created at construction; it only knows this
     * view once initData calls setView.
     */
    SystemPresenter systemPresenter = new SystemPresenterImpl();
    /**
     * Helper obtained from SpHelper.getInstance(); the QQ token model and the weight-unit switch
     * both read or write preferences through it.
     */
    SpHelper spHelper = SpHelper.getInstance();


    @Override
    protected void initData() {
        titleBar.setCaptionText("设置");
        // setView has to come before initData so the presenter already has this view to call, for
        // example showNewVersion, while it initialises.
        systemPresenter.setView(this);
        systemPresenter.initData();
        // The switch starts from the stored unit: checked when isJin() reports true.
        weightUnitSwitchBtn.setChecked(spHelper.isJin());
    }


    @OnClick(R.id.l_about)
    public void onClickAbout() {
        startActivity(AboutActivity.getCallIntent(this));
    }


    @OnClick(R.id.l_clock)
    public void onClickClock() {
        startActivity(WeighRemindActivity.getCallIntent(this));
    }


    @OnClick(R.id.l_guide)
    public void onClickGuide() {
        startActivity(UserGuideActivity.getCallIntent(this));
    }


    @OnClick(R.id.l_devicepsw)
    public void onClickDevicePwd() {
        startActivity(DevicePassWordActivity.getCallIntent(this));
    }


    @OnClick(R.id.receivePushMessageFly)
    public void onClickOpenPushMsg() {

    }


    @OnClick(R.id.l_qq_set)
    public void onClickSynQQ() {
        // The model is built from stored preferences. The token is used only if it is non-empty
        // and isQQTokenTimeAfterValue() holds; otherwise the user is asked to re-authorise.
        final QQInfoModel model = new QQInfoModel(spHelper);
        if (model.isQQTokenTimeAfterValue() && !StringUtils.isEmpty(model.token)) {
            systemPresenter.getUerInfo(model, this);
        } else {
            // Token expired or missing: ask the user to authorise QQ again
            new MessageDialog.Builder()
                    .setMessage("您的QQ登入账号已失效，是否需要重新授权")
                    .setContext(this)
                    .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Authorisation starts only after the user confirms the dialog, and
                            // its result arrives through the listener below.
                            new QQAuthorised(SystemSetActivity.this)
                                    .setListener(new QQAuthorised.QQAuthorisedListener() {
                                        @Override
                                        public void authorised(String[] arr) {
                                            // The callback array is read by position: index 0 is
                                            // the open id, 1 the token and 2 the expiry, so it
                                            // needs at least three entries or this throws
                                            // ArrayIndexOutOfBoundsException. This fresh model
                                            // goes to handleQQHealth, not getUerInfo.
                                            QQInfoModel model = new QQInfoModel();
                                            model.openId = arr[0];
                                            model.token = arr[1];
                                            model.overTime = arr[2];
                                            // SystemSetActivity.this is needed because a plain
                                            // this here would be the anonymous listener.
                                            systemPresenter.handleQQHealth(model, SystemSetActivity.this);
                                        }
                                    });

                        }
                    })
                    .build()
                    .show();
        }


    }



    @OnClick(R.id.l_device)
    public void onClickDevice() {
        // NewMyDeviceActivity exposes its intent factory on its Kotlin companion object, hence the
        // Companion access from Java.
        startActivity(NewMyDeviceActivity.Companion.getCallIntent(this));
    }


    @OnClick(R.id.l_voice_set)
    public void onClickVoice() {
        startActivity(VoiceSetActivity.getCallIntent(this));
    }


    @OnClick(R.id.setAppHomePageFly)
    public void onClickSetAppHomePage() {
        startActivity(AppHomePageActivity.getCallIntent(this));
    }


    @Override
    protected void initThemeColor() {
        // Every themed widget takes the same getThemeColor() value.
        titleBar.initThemeColor(getThemeColor());
        pushMsgSwitchBtn.setThemeColor(getThemeColor());
        weightUnitSwitchBtn.setThemeColor(getThemeColor());
        // On each toggle the unit is stored as an int, 1 for jin and 0 otherwise, and a local
        // broadcast then tells other screens about the change.
        weightUnitSwitchBtn.setChangeListener(new SwitchButton.ChangeStateListener() {
            @Override
            public void onChangeState(boolean isJin) {
                SharedPreferences.Editor editor = spHelper.getPersistentEditor();
                editor.putInt("weight_unit", isJin ? 1 : 0);
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // receivers of the broadcast sent next already read the new value.
                editor.apply();
                // The intent carries no extras, so receivers must read the unit from preferences
                // themselves; LocalBroadcastManager keeps it inside this app's process.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("action_weight_unit_change"));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has finished its own teardown.
        systemPresenter.destroy();
    }

    @Override
    protected int getResId() {
        // This layout must contain every id the view binding looks up, or binding fails when the
        // screen opens.
        return R.layout.system_fragment;
    }

    @Override
    public void showNewVersion() {
        // Nothing in this class hides the badge again once it is shown.
        newVersionIv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.keepFly)
    public void onClickKeepFly() {
        // These two screens are started with explicit intents rather than a getCallIntent factory.
        startActivity(new Intent(this, KeepSetActivity.class));
    }

    @OnClick(R.id.accountManagerTv)
    public void onClickAccountManger() {
        startActivity(new Intent(this, AccountManagerActivity.class));
    }
}
