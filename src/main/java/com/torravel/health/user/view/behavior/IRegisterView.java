/*
 * Registration view contract with no methods of its own. It defines string keys for login type,
 * phone, password, invitation code, user and open id.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IRegisterView extends INavigateView{
    String KEY_LOGIN_TYPE="key_login_type";
    String KEY_REGISTER_PASSWORD="key_register_password";
    String KEY_REGISTER_PHONE="key_register_phone";
    String KEY_INVITATION_CODE="key_invitation_code";
    String KEY_USER="key_user";
    String QQ_OPEN_ID="qq_open_id";
}
