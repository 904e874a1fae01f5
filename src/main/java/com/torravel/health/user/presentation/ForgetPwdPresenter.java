/*
 * Declares a presenter that resets a password from a phone number, new password and verification
 * code.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.view.behavior.IForgetPwdView;

public interface ForgetPwdPresenter extends SetViewPresenter<IForgetPwdView> {
    void forgetPwd(String phone, String pwd, String verifyNum);
}
