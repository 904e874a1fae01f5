/*
 * View contract that renders a UserModel for a handled request and defines two keys for notice
 * data.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.user.model.UserModel;

public interface IHandleUserRequestView extends INavigateView{
    String KEY_NOTICE_REQUEST_TYPE_="key_notice_request_type_";
    String KEY_NOTICE="notice";
    void render(UserModel userModel);
}
