/*
 * Sends a password reset through its own LoginCase, with phone, new password and verification
 * code, and shows progress through ProgressSubscriber. On success it toasts and tells the view
 * modifySuccess; on failure it toasts the error message.
 */
package com.torravel.health.user.presentation.impl;

import com.torravel.health.base.ProgressSubscriber;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.bizcase.LoginCase;
import com.torravel.health.user.presentation.ForgetPwdPresenter;
import com.torravel.health.user.view.behavior.IForgetPwdView;

public class ForgetPwdPresenterImpl implements ForgetPwdPresenter {

    IForgetPwdView forgetPwdView;
    LoginCase loginCase = new LoginCase();

    @Override
    public void setView(IForgetPwdView view) {
        this.forgetPwdView = view;
    }


    @Override
    public void forgetPwd(String phone, String pwd, String verifyNum) {
        loginCase.forgetPwd(phone,pwd,verifyNum).subscribe(new ProgressSubscriber(forgetPwdView.getContext()) {
            @Override
            public void onError(Throwable e) {
                // super.onError is not called here; the only error handling is this toast of the
                // message.
                ToastMaker.show(forgetPwdView.getContext(),e.getMessage());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(Object obj) {
                // Success is reported in onNext, so the view hears of it only if the reset request
                // emits a value.
                ToastMaker.show(forgetPwdView.getContext(),"修改密码成功");
                forgetPwdView.modifySuccess();
            }
        });
    }

}
