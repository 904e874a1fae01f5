/*
 * Registers a new user by plain account, Weixin or Weibo, or QQ. Each path first runs
 * AddressStore.checkRegisterStatus, and flatMap starts the LoginCase registration once per value
 * the check emits, so a check that errors or emits nothing never registers. All three paths share
 * RegisterSubscriber, which shows a progress message and on completion opens MainActivity in a
 * cleared task.
 */
package com.torravel.health.user.presentation.impl;

import android.content.Intent;

import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.user.bizcase.LoginCase;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.presentation.RegisterPresenter;
import com.torravel.health.user.store.AddressStore;
import com.torravel.health.user.view.behavior.IRegisterView;

import com.google.gson.JsonObject;
public class RegisterPresenterImpl implements RegisterPresenter {
    IRegisterView registerView;
    LoginCase loginCase = new LoginCase();

    @Override
    public void setView(IRegisterView registerView) {
        this.registerView = registerView;
    }

    void navigateToMainActivity() {
        Intent i = MainActivity.getCallIntent(registerView.getContext(), true);
        // Clearing the task drops the register screen and any login screens beneath it from the
        // back stack.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        registerView.navigate(i);
    }

    @Override
    public void register(final UserModel userModel, String password, String invitationCode) {
        // The emitted value b is ignored; it only gates whether doRegister runs.
        AddressStore.INSTANCE.checkRegisterStatus().flatMap((b) -> loginCase.doRegister(userModel, password, invitationCode)
        ).subscribe(new RegisterSubscriber());
    }

    @Override
    public void WeiXinOrWeiBoRegister(final UserModel userModel, final String password, final String openId, final int loginType, String invitationCode, String unionId) {
        // Unlike the other two paths, this one also passes openId, loginType, unionId and the
        // view's Context to LoginCase.
        AddressStore.INSTANCE.checkRegisterStatus().flatMap((b) -> loginCase.weixinOrWeiboRegister(userModel, password, openId, loginType, invitationCode, unionId, registerView.getContext())
        ).subscribe(new RegisterSubscriber());
    }

    @Override
    public void qqRegister(final UserModel userModel, final String password, final QQInfoModel qqInfoModel, String invitationCode) {
        AddressStore.INSTANCE.checkRegisterStatus().flatMap((b) -> loginCase.qqRegister(userModel, password, qqInfoModel, invitationCode)
        ).subscribe(new RegisterSubscriber());
    }

    /**
     * An inner class, so it reads registerView from the presenter; constructing it before setView
     * has been called would fail.
     */
    class RegisterSubscriber extends ProgressBarSubscriber<JsonObject> {
        public RegisterSubscriber() {
            super(registerView.getContext(), "正在注册，请稍等...", false);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Navigation depends only on completion; no emitted JsonObject is read.
            navigateToMainActivity();
        }
    }
}
