/*
 * View contract that renders a UserModel and defines keys for the user and the action type.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.user.model.UserModel;

public interface IUserEditView extends INavigateView {
    void render(UserModel userModel);

    String KEY_USER = "key_user";
    String KEY_ACTION_TYPE = "action_type";
    /**
     * Values stored under KEY_ACTION_TYPE: edit is 0 and add is 1.
     */
    int ACTION_TYPE_EDIT = 0;
    int ACTION_TYPE_ADD = 1;
}
