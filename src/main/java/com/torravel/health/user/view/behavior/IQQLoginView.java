/*
 * Navigation view asked to bind an account from an open id; it defines two keys.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IQQLoginView extends INavigateView{
    String KEY_LOGIN_TYPE="key_login_type";
    String KEY_USER_MODEL="key_user_model";
    void BindAccount(String openId);
}
