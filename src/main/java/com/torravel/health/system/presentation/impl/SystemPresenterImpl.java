/*
 * Presenter for the main system screen. It shows a new-version hint, both from a saved flag at
 * start and from the local "action_new_version" broadcast, and it routes the QQ health flow.
 * handleQQHealth compares the incoming QQ account with the one saved in preferences. It then binds
 * automatically, saves and goes on, or asks the user to switch. Each path that continues ends in
 * getUerInfo, which fetches the QQ profile and opens SynchronousQQActivity. setView must run
 * before initData, destroy and doLogout, which read the view's context.
 */
package com.torravel.health.system.presentation.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.baseuilistener.BaseUIListener;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.system.presentation.SystemPresenter;
import com.torravel.health.system.view.activity.SynchronousQQActivity;
import com.torravel.health.system.view.behavior.ISystemView;
import com.torravel.health.user.bizcase.LoginCase;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.RegisterActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.tauth.Tencent;

import com.tencent.connect.UserInfo;

/**
 * Extends BroadcastReceiver so that initData can register the presenter itself for version
 * broadcasts.
 */
public class SystemPresenterImpl extends BroadcastReceiver implements SystemPresenter {

    ISystemView systemView;
    SpHelper spHelper = SpHelper.getInstance();
    LoginCase loginCase = new LoginCase();


    @Override
    public void initData() {
        // The saved flag covers a new version found before this screen registered. Later ones
        // arrive through onReceive.
        boolean hasNewVersion = spHelper.getBoolean("new_version", false, true);
        if (hasNewVersion) {
            systemView.showNewVersion();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_new_version");
        LocalBroadcastManager.getInstance(systemView.getContext()).registerReceiver(this, filter);
    }

    @Override
    public void destroy() {
        LocalBroadcastManager.getInstance(systemView.getContext()).unregisterReceiver(this);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // A switch on a String throws NullPointerException if the intent has no action. Only the
        // single action in the filter is handled.
        switch (action) {
            case "action_new_version":
                systemView.showNewVersion();
                break;
        }
    }

    @Override
    public void setView(ISystemView view) {
        this.systemView = view;
    }

    @Override
    public void getUerInfo(final QQInfoModel qqInfoModel, final INavigateView iView) {
        // Builds a session from the given openId, token and expiry instead of starting a new
        // login, then asks for the profile with that token.
        Tencent session = Tencent.createInstance("YOUR_QQ_APP_ID", iView.getContext());
        session.setOpenId(qqInfoModel.openId);
        session.setAccessToken(qqInfoModel.token, qqInfoModel.overTime);
        UserInfo userInfoApi = new UserInfo(iView.getContext(), session.getQQToken());
        // The profile arrives asynchronously through this listener. Navigation happens only when
        // getQQUserInfo is called back.
        BaseUIListener listener = new BaseUIListener(iView.getContext(), "get_user_info");
        listener.setListener(new BaseUIListener.QQUserInfoListener() {
            @Override
            public void getQQUserInfo(UserModel userModel) {
                Intent intent = SynchronousQQActivity.getCallIntent(iView.getContext(), userModel, qqInfoModel);
                iView.navigate(intent);
            }
        });
        userInfoApi.getUserInfo(listener);
    }

    @Override
    public void doLogout(INavigateView iBackView) {
        // This only sends the local "action_user_logout" broadcast. The logout itself is done by
        // whatever receives it.
        LocalBroadcastManager.getInstance(systemView.getContext()).sendBroadcast(new Intent("action_user_logout"));
    }

    /**
     * Opens the register screen with the new QQ data and the current master user, so that the user
     * can log in with QQ or bind it.
     */
    public void loginQQOrBind(QQInfoModel qqInfoModel, INavigateView iView) {
        UserModel cur = CurUser.getMasterUser();
        iView.getContext().startActivity(RegisterActivity.getCallIntent(iView.getContext(), qqInfoModel, cur));
    }

    @Override
    public void handleQQHealth(final QQInfoModel qqInfoModel, final INavigateView iView) {
        // Built from preferences, so it stands for the QQ account already saved on the device.
        final QQInfoModel curQQInfoModel = new QQInfoModel(spHelper);
        // Example: with no saved openId it binds at once. With the same openId it saves again and
        // fetches the profile. With a different one it asks before switching.
        if (StringUtils.isEmpty(curQQInfoModel.openId)) {
            accountHasLoginNeedBind(qqInfoModel, iView);
        } else if (qqInfoModel.openId.equals(curQQInfoModel.openId)) {
            saveAccountWithQQ(qqInfoModel);
            getUerInfo(qqInfoModel, iView);
        } else {
            // Only onConfirmClick is overridden here. On confirm, the logout broadcast is sent
            // first and the register screen is opened after it.
            MessageDialog dialog = new MessageDialog.Builder()
                    .setMessage("您当前账号已绑定其他QQ账号，是否需要切换账号?")
                    .setContext(iView.getContext())
                    .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            doLogout(iView);
                            loginQQOrBind(qqInfoModel, iView);
                        }
                    }).build();
            dialog.show();
        }
    }

    /**
     * Binds the QQ account through LoginCase with flag 1. Each value the bind emits triggers a
     * profile fetch, which leads on to the sync screen. A failure is shown as a toast with the
     * exception's message.
     */
    public void accountHasLoginNeedBind(final QQInfoModel qqInfoModel, final INavigateView iView) {
        //自动绑定逻辑
        loginCase.bindQQ(1, qqInfoModel).subscribe(new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                getUerInfo(qqInfoModel, iView);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(iView.getContext(), e.getMessage());
            }
        });
    }

    /**
     * Writes the QQ data into preferences, where the next handleQQHealth reads it back as the
     * current account.
     */
    public void saveAccountWithQQ(QQInfoModel qqInfoModel) {
        qqInfoModel.saveToSp(spHelper);
    }
}
