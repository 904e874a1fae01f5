/*
 * Submits a sign-up tied to a QQ openId through UserInfoCase and reports the outcome on
 * IQQSignUpView, so setView must run first. On success it toasts the bind-success text, makes the
 * master user the current user and closes the view. On a BizErrorException it toasts the
 * exception's message; any other error gets only the DefaultSubscriber handling.
 */
package com.torravel.health.system.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.system.presentation.QQSignUpPresenter;
import com.torravel.health.system.view.behavior.IQQSignUpView;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.CurUser;

public class QQSignUpPresenterImpl implements QQSignUpPresenter {
    IQQSignUpView qqSignUpView;
    UserInfoCase userInfoCase =UserInfoCase.INSTANCE;

    @Override
    public void qqSignUp(String phone,String password,String openId,String identifyCode,long userId) {
        userInfoCase.qqSignUp(phone,password,openId,identifyCode,userId).subscribe(new DefaultSubscriber<Object>(){

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(e instanceof  BizErrorException){
                    ToastMaker.show(qqSignUpView.getContext(),e.getMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                ToastMaker.show(qqSignUpView.getContext(),"绑定成功");
                CurUser.INSTANCE.initMasterUserAsCurUser(true);
                qqSignUpView.finish();
            }
        });
    }

    @Override
    public void setView(IQQSignUpView qqSignUpView) {
        this.qqSignUpView=qqSignUpView;
    }
}
