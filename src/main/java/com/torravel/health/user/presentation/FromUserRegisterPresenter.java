/*
 * Declares a presenter that registers a new user from a UserModel and password, reporting to its
 * view.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.behavior.IFromUserRegisterView;

public interface FromUserRegisterPresenter extends SetViewPresenter<IFromUserRegisterView> {
    void register(UserModel userModel, String pwd);
}
