package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.IQQSignUpView;

public interface QQSignUpPresenter extends SetViewPresenter<IQQSignUpView> {

    /**
     * userId is a long and is passed on unchanged to the sign-up call.
     */
    void qqSignUp(String phone,String password,String openId,String identifyCode,long userId);
}
