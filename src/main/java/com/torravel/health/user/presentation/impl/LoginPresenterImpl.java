/*
 * Drives the login screen. Account-and-password and session-key logins go straight through
 * LoginCase. Weixin and QQ logins first ask LoginCase whether the external account is already
 * linked: a status of -1 leads to registration, and any other status opens MainActivity in a fresh
 * task. Registration happens only once AddressStore's registration check lets the callback run.
 * Every callback reads its Context from mLoginView, so setView must be called before any login
 * method, and destroy releases the loginCase subscriptions.
 */
package com.torravel.health.user.presentation.impl;

import android.content.Intent;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.base.ProgressSubscriber;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.baseuilistener.BaseUIListener;
import com.torravel.health.user.bizcase.LoginCase;
import com.torravel.health.user.bizcase.WeiboCase;
import com.torravel.health.user.bizcase.WeixinCase;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.model.WeiboInfoModel;
import com.torravel.health.user.model.WeixinInfoModel;
import com.torravel.health.user.presentation.LoginPresenter;
import com.torravel.health.user.store.AddressStore;
import com.torravel.health.user.view.activity.RegisterActivity;
import com.torravel.health.user.view.behavior.ILoginView;

import com.tencent.connect.UserInfo;

import com.tencent.tauth.Tencent;

public class LoginPresenterImpl implements LoginPresenter {
    private ILoginView mLoginView;
    /**
     * loginCase runs the login and link checks, and its subscriptions are the ones cancelled in
     * destroy.
     */
    private LoginCase loginCase = new LoginCase();
    WeixinCase weixinCase = new WeixinCase();
    WeiboCase weiboCase = new WeiboCase();

    /**
     * Shared preferences helper, used to rebuild the Weixin info after the profile fetch.
     */
    SpHelper spHelper = SpHelper.getInstance();

    @Override
    public void destroy() {
        loginCase.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void setView(ILoginView loginView) {
        mLoginView = loginView;
    }

    @Override
    public void login(String account, String pwd) {
        // LoginSubscriber reports success in onCompleted rather than onNext, so loginSuccess fires
        // only after the stream finishes without error.
        loginCase.doLogin(mLoginView.getContext(), account, pwd, new LoginSubscriber(mLoginView));
    }

    @Override
    public void login(String sessionKey) {
        // Same subscriber as the password login, so both paths end in the same loginSuccess
        // callback.
        loginCase.doLogin(mLoginView.getContext(), sessionKey, new LoginSubscriber(mLoginView));
    }

    @Override
    public void loginWeiXinBind(WeixinInfoModel weixinInfoModel) {
        // Two steps: first fetch the Weixin user profile, then in onNext pass it to loginWeiXin
        // together with a WeixinInfoModel rebuilt from spHelper, not the argument received here.
        weixinCase.getUserInfo(weixinInfoModel).subscribe(new ProgressBarSubscriber<UserModel>(mLoginView.getContext()) {
            @Override
            public void onNext(UserModel userModel) {
                WeixinInfoModel weixinInfoModel = new WeixinInfoModel(spHelper);
                loginWeiXin(weixinInfoModel, userModel);
            }
        });
    }

    @Override
    public void loginQQOrBind(final QQInfoModel qqInfoModel) {
        loginCase.judgeQQ(mLoginView.getContext(), qqInfoModel).subscribe(new ProgressBarSubscriber<Integer>(mLoginView.getContext()) {
            @Override
            public void onNext(Integer userStatus) {
                // -1 means the QQ account has no linked user. The Integer is unboxed for the
                // comparison, so a null status would throw.
                if (userStatus == -1) {
                    //------------跳到注册
                    AddressStore.INSTANCE.checkRegisterStatus().subscribe(new StopRegisterCheckSubscriber(mLoginView.getContext(), () -> {
                        // Runs only when StopRegisterCheckSubscriber invokes the callback. The
                        // lambda must return a value, hence null.
                        initData(qqInfoModel);
                        return null;
                    }));
                } else {
                    //--------------跳转到主界面
                    Intent i = MainActivity.getCallIntent(mLoginView.getContext(), true);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing Back
                    // in MainActivity cannot return to the login screen.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mLoginView.navigate(i);
                }
            }
        });
    }

    /**
     * Same branching as loginQQOrBind, but the profile is already known, so registration opens
     * RegisterActivity directly instead of running a second lookup. This subscriber also toasts
     * the error's localized message.
     */
    private void loginWeiXin(final WeixinInfoModel weixinInfoModel, final UserModel userModel) {
        loginCase.judgeWeiXin(mLoginView.getContext(), weixinInfoModel).subscribe(new ProgressBarSubscriber<Integer>(mLoginView.getContext()) {
            @Override
            public void onNext(Integer userStatus) {
                if (userStatus == -1) {
                    //------------跳到注册
                    AddressStore.INSTANCE.checkRegisterStatus().subscribe(new StopRegisterCheckSubscriber(mLoginView.getContext(), () -> {
                        mLoginView.getContext().startActivity(RegisterActivity.getCallIntent(mLoginView.getContext(), weixinInfoModel, userModel));
                        return null;
                    }));

                } else {
                    //--------------跳转到主界面
                    Intent i = MainActivity.getCallIntent(mLoginView.getContext(), true);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mLoginView.navigate(i);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(mLoginView.getContext(), e.getLocalizedMessage());
            }
        });
    }

    public void initData(WeiboInfoModel weiboInfoModel) {
        // Each initData overload fetches the third-party profile and opens RegisterActivity with
        // it. The Weibo one uses DefaultSubscriber, so no progress bar is shown.
        weiboCase.getUserInfo(weiboInfoModel).subscribe(new DefaultSubscriber<UserModel>() {
            @Override
            public void onNext(UserModel userModel) {
                mLoginView.getContext().startActivity(RegisterActivity.getCallIntent(mLoginView.getContext(), weiboInfoModel, userModel));
            }
        });
    }

    public void initData(WeixinInfoModel weixinInfoModel) {
        // ProgressSubscriber is built from the view itself rather than from a Context.
        weixinCase.getUserInfo(weixinInfoModel).subscribe(new ProgressSubscriber<UserModel>(mLoginView) {
            @Override
            public void onNext(UserModel userModel) {
                mLoginView.getContext().startActivity(RegisterActivity.getCallIntent(mLoginView.getContext(), weixinInfoModel, userModel));
            }
        });
    }

    public void initData(QQInfoModel qqInfoModel) {
        // Rebuilds a Tencent session from the stored openId, token and expiry. If that session is
        // not valid, no profile request is sent and only a toast is shown.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mLoginView.getContext());
        mTencent.setOpenId(qqInfoModel.openId);
        mTencent.setAccessToken(qqInfoModel.token, qqInfoModel.overTime);
        if (mTencent.isSessionValid()) {
            UserInfo request = new UserInfo(mLoginView.getContext(), mTencent.getQQToken());
            BaseUIListener listener = new BaseUIListener(mLoginView.getContext(), "get_user_info");
            // The listener's callback delivers a UserModel, which opens RegisterActivity along
            // with the QQ info.
            listener.setListener(new BaseUIListener.QQUserInfoListener() {
                @Override
                public void getQQUserInfo(final UserModel userModel) {
                    mLoginView.getContext().startActivity(RegisterActivity.getCallIntent(mLoginView.getContext(), qqInfoModel, userModel));
                }
            });
            request.getUserInfo(listener);
        } else {
            ToastMaker.show(mLoginView.getContext(), "需要重新授权登入");
        }
    }

    private final class LoginSubscriber<JsonObject> extends ProgressBarSubscriber<JsonObject> {

        public LoginSubscriber(ILoginView loginView) {
            // The fixed message and the false flag are passed to ProgressBarSubscriber for every
            // login made through this presenter.
            super(loginView.getContext(), "正在登陆，请稍等...", false);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Runs after super.onCompleted(), so the base subscriber finishes its own completion
            // work before the view is told.
            mLoginView.loginSuccess();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
