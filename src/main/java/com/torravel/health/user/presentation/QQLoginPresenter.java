/*
 * Declares a presenter for the QQ login screen that binds an account to a phone number.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.view.behavior.IQQLoginView;

public interface QQLoginPresenter extends SetViewPresenter<IQQLoginView> {
    //手机号绑定
    void BindAccount(String phone);
}
