/*
 * Declares a presenter that changes the password given the old and the new one.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.view.behavior.IModifyPwdView;

public interface ModifyPwdPresenter extends SetViewPresenter<IModifyPwdView> {
    void modifyPassword(String oldPassword,String newPassword);
}
