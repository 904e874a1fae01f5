/*
 * Navigation view contract that only defines a user model key.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IFromUserRegisterView extends INavigateView{
    String KEY_USER_MODEL="user_model";
}
