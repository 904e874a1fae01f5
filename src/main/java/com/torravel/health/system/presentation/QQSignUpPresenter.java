package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.IQQSignUpView;

public interface QQSignUpPresenter extends SetViewPresenter<IQQSignUpView> {

    /**
     * qq_birthday is a long and is passed on unchanged to the sign-up call.
     */
    void qqSignUp(String openid,String access_token,String qq_nick,String avatar_url,long qq_birthday);
}
